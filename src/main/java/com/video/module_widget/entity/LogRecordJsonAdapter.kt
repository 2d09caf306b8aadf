/*
 * Converts LogRecord objects to and from JSON objects with Moshi. fromJson reads each key through
 * the options table and hands its value to the delegate adapter for its type. It also tracks in
 * mask0 which of the four defaulted constructor parameters the JSON supplied. It then builds the
 * record with the plain constructor, or, when any of those four is absent, through a cached
 * reflective constructor that applies the Kotlin defaults. toJson writes all thirteen properties
 * in a fixed order, and the cached constructor is the adapter's only mutable state.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogRecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogRecord>() {
  /**
   * The key order fixes the indices that selectName returns, so it must stay in step with the when
   * branches in fromJson and with the parameter order of LogRecord.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id",
      "webmaster_id", "app_id", "source", "app_version", "content", "device_id", "device_model",
      "device_system", "device_brand", "sdk_version", "system_version", "report_time")

  /**
   * One adapter is shared by all eleven String properties, and each of them accepts a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "user_id")

  /**
   * This primitive int adapter yields null for a JSON null, and fromJson turns that null into an
   * error for source.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "source")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "report_time")

  @Volatile
  private var constructorRef: Constructor<LogRecord>? = null

  /**
   * The capacity of 31 is 21 + 9 + 1, the length of the three appended pieces.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LogRecord").append(')') }

  /**
   * The primitive locals start at 0 and 0L only as placeholders. mask0 starts with every bit set,
   * and a bit is cleared when the JSON supplies the matching defaulted parameter: bit 0 is
   * user_id, bit 3 is source, bit 5 is content and bit 12 is report_time, which are their
   * positions in the constructor.
   */
  override fun fromJson(reader: JsonReader): LogRecord {
    var user_id: String? = null
    var source: Int? = 0
    var report_time: Long? = 0L
    var mask0 = -1
    reader.beginObject()
    var webmaster_id: String? = null
    var app_id: String? = null
    var app_version: String? = null
    var content: String? = null
    var device_id: String? = null
    var device_model: String? = null
    var device_system: String? = null
    var device_brand: String? = null
    var sdk_version: String? = null
    var system_version: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          user_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> webmaster_id = nullableStringAdapter.fromJson(reader)
        2 -> app_id = nullableStringAdapter.fromJson(reader)
        3 -> {
          // An explicit JSON null is rejected here because source is a non-null Int.
          source = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("source", "source", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> app_version = nullableStringAdapter.fromJson(reader)
        5 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> device_id = nullableStringAdapter.fromJson(reader)
        7 -> device_model = nullableStringAdapter.fromJson(reader)
        8 -> device_system = nullableStringAdapter.fromJson(reader)
        9 -> device_brand = nullableStringAdapter.fromJson(reader)
        10 -> sdk_version = nullableStringAdapter.fromJson(reader)
        11 -> system_version = nullableStringAdapter.fromJson(reader)
        12 -> {
          // An explicit null is rejected for the same reason, since report_time is a non-null
          // Long.
          report_time = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("report_time", "report_time", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffefd6 is -1 with bits 0, 3, 5 and 12 cleared, meaning all four defaulted keys were
    // present, so every value can go to the ordinary constructor. The !! cannot fail here because
    // source and report_time were then assigned non-null values.
    if (mask0 == 0xffffefd6.toInt()) {
      return LogRecord(
        user_id = user_id,
        webmaster_id = webmaster_id,
        app_id = app_id,
        source = source!!,
        app_version = app_version,
        content = content,
        device_id = device_id,
        device_model = device_model,
        device_system = device_system,
        device_brand = device_brand,
        sdk_version = sdk_version,
        system_version = system_version,
        report_time = report_time!!
      )
    } else {
      // At least one defaulted key was missing, so the Kotlin default-argument constructor
      // receives mask0, where a still-set bit means use the declared default. For example, JSON
      // without report_time leaves mask0 at 0xffffffd6, so report_time becomes
      // System.currentTimeMillis() rather than the 0L placeholder.
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: LogRecord::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter that only distinguishes this constructor's
      // signature.
      return constructor.newInstance(
          user_id,
          webmaster_id,
          app_id,
          source,
          app_version,
          content,
          device_id,
          device_model,
          device_system,
          device_brand,
          sdk_version,
          system_version,
          report_time,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, including null strings, in the same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value_: LogRecord?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.user_id)
    writer.name("webmaster_id")
    nullableStringAdapter.toJson(writer, value_.webmaster_id)
    writer.name("app_id")
    nullableStringAdapter.toJson(writer, value_.app_id)
    writer.name("source")
    intAdapter.toJson(writer, value_.source)
    writer.name("app_version")
    nullableStringAdapter.toJson(writer, value_.app_version)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("device_id")
    nullableStringAdapter.toJson(writer, value_.device_id)
    writer.name("device_model")
    nullableStringAdapter.toJson(writer, value_.device_model)
    writer.name("device_system")
    nullableStringAdapter.toJson(writer, value_.device_system)
    writer.name("device_brand")
    nullableStringAdapter.toJson(writer, value_.device_brand)
    writer.name("sdk_version")
    nullableStringAdapter.toJson(writer, value_.sdk_version)
    writer.name("system_version")
    nullableStringAdapter.toJson(writer, value_.system_version)
    writer.name("report_time")
    longAdapter.toJson(writer, value_.report_time)
    writer.endObject()
  }
}
