/*
 * Converts Splash to and from JSON, passing the single config property to the nullable
 * SplashConfig adapter. fromJson clears bit 0 of a mask when config is read. With that bit cleared
 * the primary constructor runs; otherwise the reflected defaults constructor receives the mask, so
 * config takes its declared default. toJson writes config and throws on a null Splash.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SplashJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Splash>() {
  private val options: JsonReader.Options = JsonReader.Options
      .of("config")
  @Volatile
  private var constructorRef: Constructor<Splash>? = null

  private val nullableSplashConfigAdapter: JsonAdapter<SplashConfig?> =
          moshi.adapter(SplashConfig::class.java, emptySet(), "config")

  override fun toString(): String {
    // Capacity 28 matches 21 prefix characters, 6 for the name and 1 parenthesis.
    return buildString(capacity = 28) {
      append("GeneratedJsonAdapter(").append("Splash").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Splash? {
    var config: SplashConfig? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          config = nullableSplashConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with no config key, such as {}, leaves the mask at -1 and takes the
    // reflection branch.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters are present
      Splash(
              config = config
          )
    } else {
      val localConstructor = this.constructorRef ?:
              Splash::class.java.getDeclaredConstructor(SplashConfig::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter of the defaults constructor.
      localConstructor.newInstance(
          config,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Splash?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("config")
    nullableSplashConfigAdapter.toJson(writer, value_.config)
    writer.endObject()
  }
}
