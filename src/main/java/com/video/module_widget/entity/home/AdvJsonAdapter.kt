/*
 * Converts Adv to and from JSON objects through per-type adapters taken from Moshi at
 * construction. fromJson tracks in a bitmask which of the four keys appeared. When all four
 * appeared it calls the plain constructor; otherwise it calls the reflective defaults constructor.
 * toJson writes all four keys in a fixed order.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdvJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Adv>() {
  @Volatile
  private var constructorRef: Constructor<Adv>? = null

  /**
   * Key order fixes the indexes selectName returns: 0 radius, 1 background, 2 height, 3 show.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("radius",
      "background", "height", "show")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "radius")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "background")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "show")

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Adv").append(')') }

  override fun fromJson(reader: JsonReader): Adv {
    var radius: Int? = 0
    var background: String? = ""
    var height: Int? = 200
    var show: Boolean? = false
    reader.beginObject()
    // Every bit starts set, and reading a key clears its bit (radius 1, background 2, height 4,
    // show 8), so a bit still set marks a property that takes its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for this non-nullable Int raises Moshi's unexpected-null error rather than
          // falling back to the default.
          radius = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // A JSON null is kept, so background becomes null rather than its empty-string default.
          background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          show = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show", "show", reader)
          mask0 = mask0 and (8.inv())

        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means the low four bits are all clear; input with only radius and show gives -1 &
    // ~1 & ~8 = 0xfffffff6, so background and height come from their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        Adv(
          radius = radius!!,
          background = background,
          height = height!!,
          show = show!!
        )
      } else {
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<Adv> = this.constructorRef ?:
            Adv::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
        // mask0 tells the constructor which arguments to replace with defaults, and the trailing
        // null fills the marker parameter.
        localConstructor.newInstance(
          radius,
          background,
          height,
          show,
          mask0,
          null
        )
      }
  }

  override fun toJson(writer: JsonWriter, value_: Adv?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("radius")
    intAdapter.toJson(writer, value_.radius)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("show")
    booleanAdapter.toJson(writer, value_.show)
    writer.endObject()
  }
}
