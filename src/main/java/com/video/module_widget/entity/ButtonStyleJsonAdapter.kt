/*
 * Maps ButtonStyle to and from a JSON object with fill and color keys through Moshi. It skips
 * unknown keys on read and writes both keys on write.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ButtonStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ButtonStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fill", "color")

  /**
   * One nullable String adapter serves both fill and color.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fill")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ButtonStyle").append(')') }

  override fun fromJson(reader: JsonReader): ButtonStyle {
    // With no defaults to track, a key absent from the JSON leaves its field null, and an explicit
    // null is kept as is.
    var fill: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> fill = nullableStringAdapter.fromJson(reader)
        1 -> color = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ButtonStyle(
        fill = fill,
        color = color
    )
  }

  /**
   * Both keys are always written in this order, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: ButtonStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fill")
    nullableStringAdapter.toJson(writer, value_.fill)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
