/*
 * Converts an Avro data file into a Parquet file on the local filesystem. Records are read
 * generically from the Avro container and written one at a time through an Avro-backed Parquet
 * writer built with a schema parsed from a separate schema file. The output path comes from the
 * first argument or a default, and anything already there is removed first. The writer is closed
 * before the reader, and any IOException is printed and ends the run.
 */
package com.zalrovik;

import java.io.File;
import java.io.IOException;

import org.apache.avro.Schema;
import org.apache.avro.file.DataFileReader;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.DatumReader;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.parquet.avro.AvroParquetWriter;
import org.apache.parquet.avro.AvroSchemaConverter;
import org.apache.parquet.avro.AvroWriteSupport;
import org.apache.parquet.hadoop.metadata.CompressionCodecName;
import org.apache.parquet.schema.MessageType;

public class ReadAvro {

	public static void main(String[] args) {

		File file = new File("resources/avroConFile.avro");
		File schemaFile = new File("resources/employee.avsc");

		try {

			final Schema schema = new Schema.Parser().parse(schemaFile);
			DatumReader<GenericRecord> dr = new GenericDatumReader<GenericRecord>();
			DataFileReader<GenericRecord> reader = new DataFileReader<GenericRecord>(file, dr);

			MessageType parSchema = new AvroSchemaConverter().convert(schema);
			CompressionCodecName compression = CompressionCodecName.UNCOMPRESSED;
			// Row-group size of 256 MiB and page size of 64 KiB go straight to the writer.
			int blockSize = 256 * 1024 * 1024;
			int pageSize = 64 * 1024;

			FileSystem fs = FileSystem.getLocal(new Configuration());
			Path path = new Path(args.length > 0 ? args[0] : "D:/outFile.txt");
			// Recursive delete of existing output lets repeated runs reuse the same path.
			if (fs.exists(path)) {
				fs.delete(path, true);
			}

			new AvroWriteSupport(parSchema, schema);
			AvroParquetWriter writer = new AvroParquetWriter(path, schema, compression, blockSize, pageSize);

			// Records are read with the data file's own schema but written against the parsed
			// schema, so the two must describe the same fields.
			while (reader.hasNext()) {
				writer.write(reader.next());
			}

			writer.close();
			reader.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
