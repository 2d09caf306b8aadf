/*
 * Converts JSON objects to TemplateBean and back with Moshi. fromJson reads each of twelve known
 * keys through a shared nullable-String adapter or an Int adapter and skips unknown keys. It then
 * uses the ordinary constructor if "code" was present, or otherwise a reflectively found defaults
 * constructor cached in a field. A bitmask local records whether "code" was seen. toJson writes
 * every key in a fixed order.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TemplateBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateBean>() {
  /**
   * selectName returns a matched key's position in this list, so this order must match the when
   * branches in fromJson; index 9 is "code".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adv_lib_id", "content",
      "created_at", "data", "id", "name", "site_id", "style", "updated_at", "code", "reason",
      "message")


  /**
   * One adapter is reused for all eleven string keys, not only adv_lib_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "adv_lib_id")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  @Volatile
  private var constructorRef: Constructor<TemplateBean>? = null

  /**
   * Capacity 34 is the exact length: 21 characters of prefix, 12 for TemplateBean and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TemplateBean").append(')') }

  override fun fromJson(reader: JsonReader): TemplateBean {
    var adv_lib_id: String? = null
    var content: String? = null
    var created_at: String? = null
    var data: String? = null
    var id: String? = null
    var name: String? = null
    var site_id: String? = null
    var style: String? = null
    var updated_at: String? = null
    // The 0 is only a placeholder; when "code" is absent the mask tells the defaults constructor
    // to ignore it.
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    // With all 32 bits set, every defaulted argument counts as missing; only bit 9 (value 512, the
    // tenth argument, code) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          adv_lib_id = this.nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          content = this.nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          created_at = this.nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          data = this.nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          id = this.nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          name = this.nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          site_id = this.nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          style = this.nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          updated_at = this.nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          // A JSON null for "code" throws rather than falling back to the default, and a repeated
          // key overwrites the earlier value.
          code = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          reason = this.nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          message = this.nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Example: with "code" present, mask0 is -1 with bit 9 cleared, which equals 0xfffffdff, so
    // the plain constructor runs; without it, mask0 stays -1 and the else branch runs.
    return if (mask0 == 0xfffffdff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TemplateBean(
          adv_lib_id = adv_lib_id,
          content = content,
          created_at = created_at,
          data = data,
          id = id,
          name = name,
          site_id = site_id,
          style = style,
          updated_at = updated_at,
          code = code ?: throw Util.missingProperty("code", "code", reader),
          reason = reason,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TemplateBean> = this.constructorRef ?:
          TemplateBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.java,
              String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask follows the twelve values and the trailing null fills the marker parameter;
      // because bit 9 is still set, Kotlin uses code's declared default instead of the 0 passed
      // here.
      localConstructor.newInstance(
          adv_lib_id,
          content,
          created_at,
          data,
          id,
          name,
          site_id,
          style,
          updated_at,
          code,
          reason,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TemplateBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its property is null, in the same order as options.
    writer.beginObject()
    writer.name("adv_lib_id")
    this.nullableStringAdapter.toJson(writer, value_.adv_lib_id)
    writer.name("content")
    this.nullableStringAdapter.toJson(writer, value_.content)
    writer.name("created_at")
    this.nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("data")
    this.nullableStringAdapter.toJson(writer, value_.data)
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("site_id")
    this.nullableStringAdapter.toJson(writer, value_.site_id)
    writer.name("style")
    this.nullableStringAdapter.toJson(writer, value_.style)
    writer.name("updated_at")
    this.nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.name("code")
    this.intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    this.nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("message")
    this.nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
