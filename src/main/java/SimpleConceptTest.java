/*
 * Prints the current local time once as year, abbreviated month, day and 12-hour time with no
 * AM/PM marker, joined by underscores.
 */
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class SimpleConceptTest {

	public static void main(String[] args) {
		
		String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyy'_'MMM'_'dd'_'hhmm"));
		System.out.println(time);
	}

}
