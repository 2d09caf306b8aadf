/*
 * Reads and writes TrackerBean JSON through Moshi. Known keys go to a list, Int or nullable-String
 * adapter, and unknown keys are skipped. Which constructor runs depends on whether "code"
 * appeared. When it is missing, a cached reflective defaults constructor receives a bitmask, so
 * the bean's default of 200 applies.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackerBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TrackerBean>() {
  /**
   * Index 1 is "code"; these indices must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trackers", "code", "reason",
      "message")


  /**
   * Built from a parameterized List<String> type because the raw List class carries no element
   * type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "trackers")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  @Volatile
  private var constructorRef: Constructor<TrackerBean>? = null

  /**
   * 33 is 21 characters of prefix, 11 for TrackerBean and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TrackerBean").append(')') }

  override fun fromJson(reader: JsonReader): TrackerBean {
    var trackers: List<String>? = null
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    // Only bit 1 (value 2, the second argument, code) is cleared, and only when "code" is read.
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
          trackers = this.nullableListOfStringAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null for "code" throws instead of using 200.
          code = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          reason = this.nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          message = this.nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Example: {"trackers":[]} leaves mask0 at -1, so the defaults constructor builds the bean
    // with code 200; with "code":404 the direct constructor receives 404.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TrackerBean(
          trackers = trackers,
          code = code ?: throw Util.missingProperty("code", "code", reader),
          reason = reason,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TrackerBean> = this.constructorRef ?:
          TrackerBean::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
              String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing null fills the marker parameter of the synthetic constructor; the placeholder
      // 0 for code is ignored while bit 1 is set.
      localConstructor.newInstance(
          trackers,
          code,
          reason,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrackerBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written even when their values are null, in the same order as options.
    writer.beginObject()
    writer.name("trackers")
    this.nullableListOfStringAdapter.toJson(writer, value_.trackers)
    writer.name("code")
    this.intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    this.nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("message")
    this.nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
