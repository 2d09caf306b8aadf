/*
 * Converts Logo objects to and from JSON with Moshi, reading style, image and mode through
 * adapters for their types. It records in mask0 which keys appeared and uses a cached reflective
 * constructor that applies the Kotlin defaults when any key is missing.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Logo>() {
  /**
   * Indices 0 to 2 must match the when branches in fromJson and the constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("style", "image", "mode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "style")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<Logo>? = null

  /**
   * The capacity of 26 is 21 + 4 + 1 characters.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Logo").append(')') }

  /**
   * Bits 0, 1 and 2 of mask0 stand for style, image and mode, and each bit is cleared when its key
   * is read.
   */
  override fun fromJson(reader: JsonReader): Logo {
    var style: Int? = 0
    var mode: Int? = 0
    var mask0 = -1
    reader.beginObject()
    var image: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          style = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null for mode throws, since mode is a non-null Int.
          mode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three keys were present, so the plain constructor takes them directly.
    if (mask0 == 0xfffffff8.toInt()) {
      return Logo(
        style = style!!,
        image = image,
        mode = mode!!
      )
    } else {
      // The still-set bits select the defaults: {"style":2} leaves mask0 at 0xfffffffe, which
      // gives image null and mode 1.
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: Logo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return constructor.newInstance(
          style,
          image,
          mode,
          mask0,
          null
      )
    }
  }

  /**
   * Nulls are rejected, and all three properties are written in the key order.
   */
  override fun toJson(writer: JsonWriter, value_: Logo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    intAdapter.toJson(writer, value_.style)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("mode")
    intAdapter.toJson(writer, value_.mode)
    writer.endObject()
  }
}
