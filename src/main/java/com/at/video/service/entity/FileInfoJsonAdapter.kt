/*
 * Converts FileInfo to and from JSON objects with two string fields, both handled by one nullable
 * string adapter. Neither property has a default, so no presence bitmask or reflective constructor
 * is needed.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FileInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FileInfo>() {
  /**
   * Position 0 is path and position 1 is name, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("path", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "path")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FileInfo").append(')') }

  override fun fromJson(reader: JsonReader): FileInfo {
    var path: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> path = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that are missing from the JSON leave path or name null.
    return FileInfo(
      path = path,
      name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: FileInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
