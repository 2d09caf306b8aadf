/*
 * Converts JSON objects to and from Adv with Moshi. fromJson reads the six keys in any order and
 * clears one bit of mask0 for each key seen. If all six were present it calls the Adv constructor
 * directly; otherwise it calls a reflected synthetic constructor that takes the mask and fills
 * unset positions with Adv's declared defaults. toJson always writes all six keys, and the
 * reflected constructor is cached in a volatile field reused across calls.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [Moshi] JsonAdapter for [Adv] with default Kotlin value support.
 */
@Suppress("unused")
class AdvJsonAdapter(moshi: Moshi) : JsonAdapter<Adv>() {
  /**
   * The index selectName returns from this list is also the parameter position and the mask bit
   * number used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "source", "radius",
      "width", "height", "show")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

  /**
   * No null check follows reads through this adapter, so a JSON null source is stored as is.
   */
  private val nullableDataSourceAdapter: JsonAdapter<DataSource?> =
      moshi.adapter(DataSource::class.java, emptySet(), "source")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "show")

  @Volatile
  private var constructorRef: Constructor<Adv>? = null

  /**
   * 25 is the exact output length: 21 prefix characters, 3 for "Adv" and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Adv").append(')')
    }

  override fun fromJson(reader: JsonReader): Adv {
    var duration: Int? = 0
    var source: DataSource? = null
    var radius: Int? = 0
    // This is a placeholder only: an absent width leaves bit 3 set, and Adv's default of 160 is
    // used instead of this 0.
    var width: Int? = 0
    var height: Int? = 0
    var show: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          duration = intAdapter.fromJson(reader)
          if (duration == null) {
            throw Util.unexpectedNull("duration", "duration", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          source = nullableDataSourceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          radius = intAdapter.fromJson(reader)
          if (radius == null) {
            throw Util.unexpectedNull("radius", "radius", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          width = intAdapter.fromJson(reader)
          if (width == null) {
            throw Util.unexpectedNull("width", "width", reader)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          height = intAdapter.fromJson(reader)
          if (height == null) {
            throw Util.unexpectedNull("height", "height", reader)
          }
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          show = booleanAdapter.fromJson(reader)
          if (show == null) {
            throw Util.unexpectedNull("show", "show", reader)
          }
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with bits 0 to 5 cleared. For {"width":200} only bit 3 is cleared, so mask0
    // is 0xfffffff7 and the synthetic constructor yields duration 3, source null, radius 0, width
    // 200, height 120 and show false.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Adv(
          duration = duration!!,
          source = source,
          radius = radius!!,
          width = width!!,
          height = height!!,
          show = show!!
      )
    } else {
      // Some parameters were absent: use the synthetic defaults constructor
      val localConstructor: Constructor<Adv> = this.constructorRef ?:
          Adv::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, DataSource::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the six values come the mask and a null for the marker parameter. The !! calls
      // cannot fail, because the non-null locals start with placeholders and null reads already
      // threw.
      @Suppress("DEPRECATION")
      return localConstructor.newInstance(
          duration!!, // 0
          source, // 1
          radius!!, // 2
          width!!, // 3
          height!!, // 4
          show!!, // 5
          mask0, // last mask
          null // constructor default marker (unused)
      )
    }
  }

  /**
   * A null value throws NullPointerException, so nullable writes need nullSafe(). All six keys are
   * written in parameter order.
   */
  override fun toJson(writer: JsonWriter, value_: Adv?): Unit = writer.run {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    beginObject()
    name("duration")
    intAdapter.toJson(writer, value_.duration)
    name("source")
    nullableDataSourceAdapter.toJson(writer, value_.source)
    name("radius")
    intAdapter.toJson(writer, value_.radius)
    name("width")
    intAdapter.toJson(writer, value_.width)
    name("height")
    intAdapter.toJson(writer, value_.height)
    name("show")
    booleanAdapter.toJson(writer, value_.show)
    endObject()
  }
}
