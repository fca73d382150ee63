/*
 * Checks that ReadAvro.main converts the bundled Avro file into Parquet at a given path, and that
 * a second run replaces a file already there. Both sides are compared as lists of record toString
 * forms, so values and order must match.
 */
package com.zalrovik

import java.io.File
import java.nio.file.Files

import scala.collection.JavaConverters._

import org.apache.avro.file.DataFileReader
import org.apache.avro.generic.{GenericDatumReader, GenericRecord}
import org.apache.hadoop.fs.Path
import org.apache.parquet.avro.AvroParquetReader
import org.junit.Assert.assertEquals
import org.junit.Test

class ReadAvroTest {

  private def parquetRecords(file: File): List[String] = {
    val reader = AvroParquetReader.builder[GenericRecord](new Path(file.getPath)).build()
    // read() returns null at end of file, which ends takeWhile; finally closes the reader even if
    // reading fails.
    try Iterator.continually(reader.read()).takeWhile(_ != null).map(_.toString).toList
    finally reader.close()
  }

  @Test def writesAvroRecordsToParquetAndReplacesOldOutput(): Unit = {
    val avro = new DataFileReader[GenericRecord](new File("resources/avroConFile.avro"),
      new GenericDatumReader[GenericRecord])
    val expected = try avro.iterator.asScala.map(_.toString).toList finally avro.close()
    val out = new File(Files.createTempDirectory("parquet").toFile, "employees.parquet")
    ReadAvro.main(Array(out.getPath))
    assertEquals(expected, parquetRecords(out))
    // Overwriting with non-Parquet bytes means the second comparison passes only if the old file
    // is replaced.
    Files.write(out.toPath, "stale".getBytes)
    ReadAvro.main(Array(out.getPath))
    assertEquals(expected, parquetRecords(out))
  }
}
