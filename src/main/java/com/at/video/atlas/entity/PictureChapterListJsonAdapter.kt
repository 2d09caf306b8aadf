/*
 * Converts between a JSON object with "list" and "total" keys and a PictureChapterList using
 * Moshi. The nested adapters come from the Moshi instance once, at construction. Reading matches
 * each name by its index in the options table and skips unknown names. Writing always emits both
 * keys, even when their values are null.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PictureChapterListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PictureChapterList>() {
  /**
   * The index order must match the branches in fromJson: 0 is "list" and 1 is "total".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

  private val nullableListOfPictureChapterAdapter: JsonAdapter<List<PictureChapter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PictureChapter::class.java), emptySet(), "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "total")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PictureChapterList").append(')')
  }

  override fun fromJson(reader: JsonReader): PictureChapterList {
    // A key missing from the JSON leaves its value null, and a repeated key keeps the last value
    // read.
    var list: List<PictureChapter>? = null
    var total: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> list = nullableListOfPictureChapterAdapter.fromJson(reader)
        1 -> total = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PictureChapterList(
        list = list,
        total = total
    )
  }

  override fun toJson(writer: JsonWriter, value_: PictureChapterList?) {
    if (value_ == null) {
      // A null object is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfPictureChapterAdapter.toJson(writer, value_.list)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
