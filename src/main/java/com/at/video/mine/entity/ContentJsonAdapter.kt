/*
 * Converts Content to and from a JSON object with the keys article, image and video, all read and
 * written through one shared nullable String adapter. fromJson walks the object key by key, so a
 * missing key leaves its field null and an unknown key is skipped; toJson writes the three keys in
 * a fixed order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
  /**
   * The index selectName returns is the position in this list, and the when branches in fromJson
   * rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article", "image", "video")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "article")

  /**
   * 29 is the exact length: 21 prefix characters, 7 for the name, 1 for the bracket.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Content").append(')') }

  override fun fromJson(reader: JsonReader): Content {
    var article: String? = null
    var image: String? = null
    var video: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A repeated key overwrites the earlier value, so the last one wins.
        0 -> article = this.nullableStringAdapter.fromJson(reader)
        1 -> image = this.nullableStringAdapter.fromJson(reader)
        2 -> video = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Content(
        article = article,
        image = image,
        video = video
    )
  }

  override fun toJson(writer: JsonWriter, value_: Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    this.nullableStringAdapter.toJson(writer, value_.article)
    writer.name("image")
    this.nullableStringAdapter.toJson(writer, value_.image)
    writer.name("video")
    this.nullableStringAdapter.toJson(writer, value_.video)
    writer.endObject()
  }
}
