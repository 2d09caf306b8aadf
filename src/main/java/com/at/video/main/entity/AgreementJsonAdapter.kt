/*
 * Converts Agreement to and from JSON through Moshi, mapping the keys agreement_type and content
 * to an integer and a string. fromJson accepts them in any order, skips unknown keys, and throws
 * if either is JSON null or absent. toJson writes both in a fixed order and rejects a null value.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgreementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Agreement>() {
  /**
   * Option indexes match the when branches in fromJson: 0 is agreement_type and 1 is content.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_type", "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "agreement_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  override fun fromJson(reader: JsonReader): Agreement {
    var agreement_type: Int? = null
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          agreement_type = intAdapter.fromJson(reader)
          // A null that is present fails here at once, while a missing key fails only when the
          // object is built after endObject.
          if (agreement_type == null) {
            throw Util.unexpectedNull("agreement_type", "agreement_type", reader)
          }
        }
        1 -> {
          content = stringAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Repeated keys keep the last value read, since each match overwrites the local variable.
    return Agreement(
        agreement_type = agreement_type ?: throw Util.missingProperty("agreement_type",
            "agreement_type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Agreement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_type")
    intAdapter.toJson(writer, value_.agreement_type)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Agreement").append(')') }
}
