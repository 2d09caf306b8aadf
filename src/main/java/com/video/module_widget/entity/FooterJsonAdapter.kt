/*
 * Converts Footer to and from JSON, using one string adapter for both text and color. Each field
 * read clears its bit in a mask. With both fields present the primary constructor builds the
 * object. Otherwise a reflectively found defaults constructor, cached in a volatile field, fills
 * the missing fields from Footer's defaults. Writing emits both fields in a fixed order.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FooterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Footer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<Footer>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Footer").append(')')
  }

  override fun fromJson(reader: JsonReader): Footer {
    var text: String? = null
    var color: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for text throws instead of using the default, and the same holds for color
          // below.
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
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
    // Both low bits cleared means both fields were read, so the !! casts cannot fail here.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return Footer(
        text = text!!,
        color = color!!
      )
    } else {
      // The constructor is looked up only when the cache is empty and is then stored for later
      // calls.
      val localConstructor: Constructor<Footer> = this.constructorRef ?:
          Footer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For example, if only color is given the mask is -3 with bit 0 set, so text is passed as
      // null and the constructor supplies the default text.
      return localConstructor.newInstance(
          text,
          color,
          mask0,
          null
      )
    }
  }

  /**
   * Both fields are written even when they equal their defaults.
   */
  override fun toJson(writer: JsonWriter, value_: Footer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
