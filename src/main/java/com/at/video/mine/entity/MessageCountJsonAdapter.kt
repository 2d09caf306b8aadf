/*
 * Reads and writes MessageCount as a JSON object whose only known key is total; other keys are
 * skipped while reading, and toJson writes total alone.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageCountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "total")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MessageCount").append(')')
    }

  override fun fromJson(reader: JsonReader): MessageCount {
    // Stays null until total is read, so a missing key throws missingProperty after the loop,
    // while an explicit JSON null throws unexpectedNull at once.
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for total and -1 for any name outside options.
      when (reader.selectName(options)) {
        0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageCount(
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
