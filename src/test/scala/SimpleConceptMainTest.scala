/*
 * Runs SimpleConceptTest.main with no arguments, captures its console output and checks it is one
 * line matching a fixed underscore-separated pattern.
 */
import java.io.{ByteArrayOutputStream, PrintStream}

import org.junit.Assert.assertTrue
import org.junit.Test

class SimpleConceptMainTest {

  @Test def printsOneLineInFolderNameFormat(): Unit = {
    val out = new ByteArrayOutputStream
    val console = System.out
    System.setOut(new PrintStream(out, true))
    // The finally restores the real console even if main throws.
    try SimpleConceptTest.main(Array[String]()) finally System.setOut(console)
    assertTrue(out.toString, out.toString.matches("""\d{4}_\p{L}+\.?_\d{2}_(0[1-9]|1[0-2])[0-5]\d\R"""))
  }
}
