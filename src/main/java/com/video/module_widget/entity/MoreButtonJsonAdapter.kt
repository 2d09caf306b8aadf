/*
 * Converts MoreButton to and from a JSON object with two required fields, passing each value to a
 * primitive adapter taken from Moshi at construction. Reading matches keys by their position in a
 * fixed options list, and writing always emits both keys.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoreButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MoreButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enable", "style")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enable")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "style")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MoreButton").append(')') }

  public override fun fromJson(reader: JsonReader): MoreButton {
    var enable: Boolean? = null
    var style: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 or 1 by position in options, or -1 for any other key, whose name and
      // value are both skipped.
      when (reader.selectName(options)) {
        0 -> enable = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("enable", "enable", reader)
        1 -> style = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its local null, so building fails here with a
    // missing-property error; an explicit JSON null fails earlier, inside the loop.
    return MoreButton(
        enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
        style = style ?: throw Util.missingProperty("style", "style", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MoreButton?) {
    if (value_ == null) {
      // Null is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable")
    booleanAdapter.toJson(writer, value_.enable)
    writer.name("style")
    intAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
