/*
 * Converts SplashConfig to and from JSON, passing each property to a nullable adapter obtained
 * from Moshi at construction. Reading walks the object's names, decodes the known ones and records
 * in a bitmask which ones were seen. If all four were seen, the primary constructor is called.
 * Otherwise a reflected Kotlin defaults constructor receives the mask, so missing properties take
 * their declared defaults. Writing emits the four names in a fixed order.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SplashConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SplashConfig>() {
  /**
   * The name order here fixes the indices that selectName returns in fromJson: logo 0, text 1,
   * background 2, bg 3.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("logo", "text", "background", "bg")
  /**
   * Caches the defaults constructor, which is looked up only when a property is missing; the field
   * is volatile so that a constructor stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<SplashConfig>? = null

  private val nullableLogoAdapter: JsonAdapter<Logo?> =
          moshi.adapter(Logo::class.java, emptySet(), "logo")

  private val nullableTextConfigAdapter: JsonAdapter<TextConfig?> =
          moshi.adapter(TextConfig::class.java, emptySet(), "text")

  private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter(String::class.java, emptySet(), "background")

  private val nullableBgAdapter: JsonAdapter<Bg?> =
          moshi.adapter(Bg::class.java, emptySet(), "bg")

  override fun toString(): String {
    // Capacity 34 is the exact length: 21 characters of prefix, 12 of name and 1 parenthesis.
    return buildString(capacity = 34) {
      append("GeneratedJsonAdapter(").append("SplashConfig").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): SplashConfig? {
    var logo: Logo? = null
    var text: TextConfig? = null
    var background: String? = null
    var bg: Bg? = null
    // All bits start set, and each decoded property clears its own bit, from logo at bit 0 to bg
    // at bit 3; an explicit JSON null still clears the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          logo = nullableLogoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          text = nullableTextConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          bg = nullableBgAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, JSON with only logo leaves 0xfffffffe rather than 0xfffffff0, so the defaults
    // branch runs with bits 1 to 3 still set.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters are present
      SplashConfig(
              logo = logo,
              text = text,
              background = background,
              bg = bg
          )
    } else {
      val localConstructor = this.constructorRef ?:
              SplashConfig::class.java.getDeclaredConstructor(Logo::class.java, TextConfig::class.java,
              String::class.java, Bg::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          logo,
          text,
          background,
          bg,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SplashConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("logo")
    nullableLogoAdapter.toJson(writer, value_.logo)
    writer.name("text")
    nullableTextConfigAdapter.toJson(writer, value_.text)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("bg")
    nullableBgAdapter.toJson(writer, value_.bg)
    writer.endObject()
  }
}
