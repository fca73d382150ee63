/*
 * Creates one directory per day, named by abbreviated month and day such as a "Sep-21" style name,
 * under a base path taken from the first argument or a fixed default.
 */
package com.zalrovik;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class CreateDirectory {

	public static void main(String[] args) throws ParseException, IOException {

		DateTimeFormatter df = DateTimeFormatter.ofPattern("MMM-dd");

		String basePath = args.length > 0 ? args[0] : "C:\\Users\\user01\\Desktop\\uber";

		LocalDate localDate = LocalDate.of(2018, 9, 20);
		// The date is advanced before formatting, so the start date is skipped: directories are
		// made for the 21st through the 30th, ten in all.
		while (!localDate.isEqual(LocalDate.of(2018, 9, 30))) {
			localDate = localDate.plusDays(1);
			String format = localDate.format(df);

			// Files.createDirectory throws if a name already exists or the base path is absent,
			// ending the run partway.
			Files.createDirectory(Paths.get(basePath, format));
		}

	}

}
