/*
 * Maps BorderConfig to and from a JSON object with radius, color, width and selected keys through
 * Moshi. fromJson accepts keys in any order, skips unknown ones, and records in a bitmask which
 * keys it read. If all four were present it calls the primary constructor; otherwise the Kotlin
 * defaults constructor fills in the missing ones, looked up once by reflection and cached in a
 * volatile field.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BorderConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BorderConfig>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("radius", "color", "width",
      "selected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "radius")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "color")

  @Volatile
  private var constructorRef: Constructor<BorderConfig>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BorderConfig").append(')') }

  override fun fromJson(reader: JsonReader): BorderConfig {
    var radius: Int? = 0
    var color: String? = null
    var width: Int? = 0
    var selected: String? = null
    // All bits start set; reading radius, color, width or selected clears bit 1, 2, 4 or 8, so a
    // bit still set marks a parameter that takes its default.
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
          radius = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius",
              reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          // A JSON null is accepted and still clears the bit, so it overrides any default color.
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
          mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
          selected = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008.inv())
        }
      }
    }
    reader.endObject()
    // Example: reading all four keys leaves 0xfffffff0; reading only radius leaves 0xfffffffe, so
    // color, width and selected come from defaults below.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, construct the object directly.
      return BorderConfig(
          radius = radius!!,
          color = color,
          width = width!!,
          selected = selected
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<BorderConfig> = this.constructorRef ?:
          BorderConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Arguments follow the looked-up signature: four fields, the mask, then a null marker;
      // placeholder zeros are ignored where the mask bit is set.
      return localConstructor.newInstance(
          radius,
          color,
          width,
          selected,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all four keys in fixed order; a null color or selected is passed to the writer as a
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: BorderConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("radius")
    intAdapter.toJson(writer, value_.radius)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("selected")
    nullableStringAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
