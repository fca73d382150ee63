/*
 * Reads a CSV action log, counts browse and click events per product, and writes the products with
 * the most such events, up to MAX_OUTPUT_RECORDS, as CSV.
 */
package spark

import org.apache.spark.sql.SparkSession

object SparkScalaSolution {

  val MAX_OUTPUT_RECORDS = 10

  def main(args: Array[String]): Unit = {

    // A missing argument throws ArrayIndexOutOfBoundsException before Spark starts.
    val INPUT_FILE_PATH = args(0)
    val OUTPUT_FILE_PATH = args(1)

    val spark = SparkSession
      .builder
      .appName("Top10ItemFinder")
      .master("local[*]")
      .getOrCreate()

    spark.sparkContext.setLogLevel("ERROR")

    val inputData = spark.read.option("delimiter", ",")
      .option("header", "true").option("inferSchema", "true")
      .csv(INPUT_FILE_PATH)

    // Keep only browse and click events
    val viewedItems = inputData.filter("action = 'browse' OR action = 'click'")

    // createTempView fails if this view name already exists in the session.
    viewedItems.createTempView("product_log_tbl")

    // Only browse and click rows remain, so total_cnt equals browse_cnt plus click_cnt; for
    // example, 3 browses and 2 clicks rank with a total of 5.
    val output = spark.sql(
      s"""select productID,
        | SUM(CASE WHEN action = 'browse' THEN 1 ELSE 0 END) as browse_cnt,
        | SUM(CASE WHEN action = 'click' THEN 1 ELSE 0 END) as click_cnt,
        | count(*) as total_cnt
        | FROM product_log_tbl
        | GROUP BY productID
        | ORDER BY total_cnt DESC
        | limit $MAX_OUTPUT_RECORDS
      """.stripMargin)

    val finalOutput = output.select("productID", "browse_cnt", "click_cnt")
    // The output has no header row, and with the default save mode the write fails if the output
    // path already exists.
    finalOutput.write.csv(OUTPUT_FILE_PATH)
  }
}
