/*
 * Maps Exchange to and from a JSON object with enable and style keys, reading a Boolean and an Int
 * through Moshi adapters. fromJson clears one mask bit for each key it sees and calls the plain
 * constructor only when both keys are present. Otherwise it invokes Kotlin's default-arguments
 * constructor, looked up once and cached in constructorRef, so a missing key takes its default.
 * Neither key accepts null, and toJson writes both keys in order.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExchangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Exchange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enable", "style")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enable")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "style")

  @Volatile
  private var constructorRef: Constructor<Exchange>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Exchange").append(')') }

  override fun fromJson(reader: JsonReader): Exchange {
    // false and 0 are placeholders: the reflective path unboxes them into primitive parameters,
    // where null would fail, and ignores them while the key's bit stays set. An object holding
    // only style 3 leaves mask0 at 0xfffffffd and yields enable true with style 3.
    var enable: Boolean? = false
    var style: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            // A null here is rejected with an exception instead of taking the default true.
            enable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable", "enable",
                reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            style = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
                reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, call the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return Exchange(
        enable = enable!!,
        style = style!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Exchange> = this.constructorRef ?:
          Exchange::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup above uses boolean, int, the int mask and the marker, in that order; it must
      // mirror Exchange's properties or getDeclaredConstructor throws NoSuchMethodException.
      return localConstructor.newInstance(
          /* p0 = */enable,
          /* p1 = */style,
          /* p2 = */mask0,
          /* p3 = */null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Exchange?) {
    if (value_ == null) {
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
