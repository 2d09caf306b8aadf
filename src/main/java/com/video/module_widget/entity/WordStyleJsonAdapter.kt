/*
 * Maps WordStyle to and from a JSON object with eight optional string keys. fromJson collects each
 * known key into a local, skips unknown ones and builds WordStyle from what it found, leaving
 * missing keys null. toJson writes all eight keys in a fixed order. Every field goes through one
 * nullable string adapter, so no key is required and a JSON null is accepted for any of them.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WordStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WordStyle>() {
  /**
   * The position of each name is the index matched by the when branches in fromJson, so adding a
   * field means updating both together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("fontSize", "color", "fontWeight", "height", "background", "alignItems",
      "justifyContent", "textAlign")

  /**
   * One adapter is shared by all eight fields, though it is created under the first field's name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fontSize")

  override fun toString(): String = "GeneratedJsonAdapter(WordStyle)"

  override fun fromJson(reader: JsonReader): WordStyle {
    var fontSize: String? = null
    var color: String? = null
    var fontWeight: String? = null
    var height: String? = null
    var background: String? = null
    var alignItems: String? = null
    var justifyContent: String? = null
    var textAlign: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> fontSize = nullableStringAdapter.fromJson(reader)
        1 -> color = nullableStringAdapter.fromJson(reader)
        2 -> fontWeight = nullableStringAdapter.fromJson(reader)
        3 -> height = nullableStringAdapter.fromJson(reader)
        4 -> background = nullableStringAdapter.fromJson(reader)
        5 -> alignItems = nullableStringAdapter.fromJson(reader)
        6 -> justifyContent = nullableStringAdapter.fromJson(reader)
        7 -> textAlign = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name so the reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A direct constructor call is enough because every parameter accepts null, so no defaults
    // mask is needed.
    return WordStyle(
        fontSize = fontSize,
        color = color,
        fontWeight = fontWeight,
        height = height,
        background = background,
        alignItems = alignItems,
        justifyContent = justifyContent,
        textAlign = textAlign
    )
  }

  override fun toJson(writer: JsonWriter, value_: WordStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fontSize")
    nullableStringAdapter.toJson(writer, value_.fontSize)

    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)

    writer.name("fontWeight")
    nullableStringAdapter.toJson(writer, value_.fontWeight)

    writer.name("height")
    nullableStringAdapter.toJson(writer, value_.height)

    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)

    writer.name("alignItems")
    nullableStringAdapter.toJson(writer, value_.alignItems)

    writer.name("justifyContent")
    nullableStringAdapter.toJson(writer, value_.justifyContent)

    writer.name("textAlign")
    nullableStringAdapter.toJson(writer, value_.textAlign)

    writer.endObject()
  }
}
