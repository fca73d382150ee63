/*
 * Runs CreateDirectory.main twice on one fresh temp directory: the first run must create exactly
 * Sep-21 to Sep-30, and the second must fail because those folders exist.
 */
package com.zalrovik

import java.nio.file.{FileAlreadyExistsException, Files}

import org.junit.Assert.{assertEquals, assertThrows}
import org.junit.Test

class CreateDirectoryTest {

  @Test def makesTenDayFoldersAndStopsAtAnExistingOne(): Unit = {
    val base = Files.createTempDirectory("days").toString
    CreateDirectory.main(Array(base))
    // Sorting the listing makes the check independent of filesystem order.
    assertEquals((21 to 30).map(day => s"Sep-$day"), new java.io.File(base).list.sorted.toSeq)
    assertThrows(classOf[FileAlreadyExistsException], () => CreateDirectory.main(Array(base)))
  }
}
