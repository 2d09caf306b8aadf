/*
 * Converts UploadData to and from a JSON object with the keys address, code and reason, plus
 * message. fromJson reads the keys in any order into locals and records in a bit mask whether code
 * appeared. It then builds the object through the plain constructor, or, when code is missing,
 * through the reflective defaults constructor cached in constructorRef. toJson writes the four
 * keys in a fixed order through the same two delegate adapters.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadData>() {
  /**
   * The position of each name is the branch number that selectName returns in fromJson, so this
   * order must match the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "code", "reason",
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  /**
   * The constructor is looked up on first need; if two threads both look it up, whichever stores
   * last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<UploadData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UploadData)"

  override fun fromJson(reader: JsonReader): UploadData {
    // The mask starts with every bit set, and clearing bit 1 records that code was present. It
    // ends as -1 when code is missing and as 0xfffffffd when it is present.
    var mask0 = -1
    var address: String? = null
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = nullableStringAdapter.fromJson(reader)
        1 -> {
          code = intAdapter.fromJson(reader)
          // A JSON null for code is rejected here, while an absent code goes to the defaults path
          // instead.
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> reason = nullableStringAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      UploadData(
          address = address,
          code = code!!,
          reason = reason,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<UploadData> = this.constructorRef ?:
          UploadData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 1, still set in mask0, makes the constructor use its own default for code rather than
      // the 0 held locally. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          address,
          code,
          reason,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UploadData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)

    writer.name("code")
    intAdapter.toJson(writer, value_.code)

    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)

    writer.endObject()
  }
}
