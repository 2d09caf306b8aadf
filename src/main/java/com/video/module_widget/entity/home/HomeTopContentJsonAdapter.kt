/*
 * Converts HomeTopContent to and from a JSON object with the keys type and config. fromJson
 * records in a bit mask which keys it read. It calls the primary constructor only when both
 * appeared. Otherwise it calls a cached reflective constructor, which receives the mask and fills
 * the missing properties with their defaults. toJson always writes both keys.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeTopContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeTopContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "config")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableContentConfigAdapter: JsonAdapter<ContentConfig?> =
      moshi.adapter(ContentConfig::class.java, emptySet(), "config")

  @Volatile
  private var constructorRef: Constructor<HomeTopContent>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HomeTopContent").append(')') }

  override fun fromJson(reader: JsonReader): HomeTopContent = reader.run {
    var type: String? = null
    var config: ContentConfig? = null
    // Bit 0 is cleared for type and bit 1 for config, so 0xfffffffc means both were read; with
    // only config present the mask stays 0xfffffffe and type falls back to its default.
    var mask = -1

    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          // A JSON null for type throws; only an absent key leads to the default.
          type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "type", this)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // config accepts JSON null, which clears bit 1 and keeps the property null.
          config = nullableContentConfigAdapter.fromJson(this)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    if (mask == 0xfffffffc.toInt()) {
      return HomeTopContent(
        type = type!!,
        config = config
      )
    } else {
      // The looked-up constructor is stored in constructorRef, so after the first partial object
      // the reflection lookup is skipped.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<HomeTopContent> = constructorRef
          ?: HomeTopContent::class.java.getDeclaredConstructor(String::class.java,
          ContentConfig::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        constructorRef = it
      }
      return localConstructor.newInstance(
        type,
        config,
        mask,
        null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomeTopContent?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    beginObject()
    name("type")
    stringAdapter.toJson(this, value_.type)
    name("config")
    nullableContentConfigAdapter.toJson(this, value_.config)
    endObject()
  }
}
