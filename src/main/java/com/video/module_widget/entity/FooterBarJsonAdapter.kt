/*
 * Reads and writes FooterBar JSON through Moshi, matching field names by index and handing the
 * values to an int adapter and a nullable-string adapter. fromJson clears one mask bit for each
 * known field it reads. When both fields are present it calls the primary constructor. Otherwise
 * it looks up the synthetic defaults constructor by reflection, caches it, and passes it the mask
 * so missing fields get their defaults. toJson always writes both fields.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FooterBarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FooterBar>() {
  /**
   * The index order here (style is 0, background is 1) must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("style", "background")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "style")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "background")

  @Volatile
  private var constructorRef: Constructor<FooterBar>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("FooterBar").append(')')
  }

  override fun fromJson(reader: JsonReader): FooterBar {
    var style: Int? = 0
    var background: String? = null
    // All bits start set; bit 0 is cleared once style is read and bit 1 once background is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for style throws instead of falling back to the default.
          style = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
              reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          // A JSON null is stored and still counts as present, because its bit is cleared below.
          background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC is -1 with the low two bits cleared, so it matches only when both fields were
    // read and no defaults are needed.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return FooterBar(
        style = style!!,
        background = background
      )
    } else {
      val localConstructor: Constructor<FooterBar> = this.constructorRef ?:
          FooterBar::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the synthetic constructor which arguments to replace with defaults. For
      // example, if only background is read the mask is -3 with bit 0 still set, so the
      // placeholder style 0 is replaced by the default 1.
      return localConstructor.newInstance(
          style,
          background,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FooterBar?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    intAdapter.toJson(writer, value_.style)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.endObject()
  }
}
