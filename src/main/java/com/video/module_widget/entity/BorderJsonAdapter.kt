/*
 * Maps Border to and from a JSON object with radius, color and selected keys through Moshi.
 * fromJson skips unknown keys, rejects a null radius, and uses a bitmask of read keys to choose
 * between the primary constructor and the cached reflective defaults constructor.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BorderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Border>() {
  private val options: JsonReader.Options = JsonReader.Options.of("radius", "color", "selected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "radius")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "color")

  @Volatile
  private var constructorRef: Constructor<Border>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Border").append(')') }

  override fun fromJson(reader: JsonReader): Border {
    var radius: Int? = 0
    var color: String? = null
    var selected: String? = null
    // Bits 1, 2 and 4 stand for radius, color and selected; a bit left set sends that parameter to
    // its default.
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
          // A missing radius is allowed, but an explicit JSON null throws because the constructor
          // takes a primitive int.
          radius = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius",
              reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          selected = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.inv())
        }
      }
    }
    reader.endObject()
    // Example: reading only color leaves 0xfffffffd, which fails this check, so radius and
    // selected take Border's defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, construct the object directly.
      return Border(
          radius = radius!!,
          color = color,
          selected = selected
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<Border> = this.constructorRef ?:
          Border::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor takes radius, color, selected, the Int mask and a null marker, matching
      // the lookup above.
      return localConstructor.newInstance(
          radius,
          color,
          selected,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes radius, color and selected in that order, whichever of them were present when read.
   */
  override fun toJson(writer: JsonWriter, value_: Border?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("radius")
    intAdapter.toJson(writer, value_.radius)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("selected")
    nullableStringAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
