/*
 * Feeds SparkScalaSolution.main a generated CSV of product actions and checks that its output
 * holds the ten most-browsed products. A second run into the same output must fail with
 * PATH_ALREADY_EXISTS.
 */
package spark

import java.nio.file.Files

import scala.collection.JavaConverters._

import org.apache.spark.sql.{AnalysisException, SparkSession}
import org.junit.Assert.{assertEquals, assertThrows}
import org.junit.Test

class SparkScalaSolutionTest {

  @Test def writesTenMostViewedProductsAndRefusesExistingOutput(): Unit = {
    val dir = Files.createTempDirectory("events")
    // Product p has p browses and one click; other actions must not lift product 1 to the top.
    val events = (1 to 12).flatMap(p => Seq.fill(p)(s"$p,browse") :+ s"$p,click") ++ Seq.fill(20)("1,purchase")
    val input = Files.write(dir.resolve("in.csv"), ("productID,action" +: events).asJava).toString
    val output = dir.resolve("out")
    SparkScalaSolution.main(Array(input, output.toString))
    // Only part files ending in .csv are read, skipping other files in the folder.
    val rows = Files.list(output).iterator.asScala.filter(_.toString.endsWith(".csv"))
      .flatMap(Files.readAllLines(_).asScala).toList
    // Product 12 gives "12,12,1"; products 1 and 2 have the fewest browses and drop out, despite
    // product 1's purchases.
    assertEquals((3 to 12).map(p => s"$p,$p,1").sorted, rows.sorted)

    // SparkSession.active throws if none is running, so this relies on main leaving its session
    // open.
    SparkSession.active.stop()
    val refused = assertThrows(classOf[AnalysisException], () => SparkScalaSolution.main(Array(input, output.toString)))
    assertEquals("PATH_ALREADY_EXISTS", refused.getErrorClass)
  }
}
