/*
 * Moshi adapter that turns a JSON object into a HistoryInfo and back. fromJson reads the keys in
 * any order into locals and skips unknown keys. It then builds the object directly when "code" was
 * present. When "code" was absent, it uses the data class's synthetic defaults constructor so that
 * the declared default of 200 applies. toJson always writes the five fields in a fixed order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryInfo>() {
  /**
   * Indexes 0 to 4 here must match the when branches in fromJson; reordering these names reroutes
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code", "reason",
      "message")

  /**
   * "list", "total", "reason" and "message" accept JSON null; only "code" goes through a non-null
   * adapter.
   */
  private val nullableListOfHistoryBeanAdapter: JsonAdapter<List<HistoryBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HistoryBean::class.java), emptySet(),
      "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<HistoryInfo>? = null

  /**
   * The capacity of 33 is the exact length of "GeneratedJsonAdapter(HistoryInfo)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HistoryInfo").append(')') }

  override fun fromJson(reader: JsonReader): HistoryInfo {
      var list: List<HistoryBean>? = null
      var total: String? = null
      // The 0 is only a placeholder; when "code" is absent the defaults constructor replaces it
      // with 200.
      var code: Int? = 0
      var reason: String? = null
      var message: String? = null
      // All bits start set, and a set bit means the parameter at that index takes its default.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> list = nullableListOfHistoryBeanAdapter.fromJson(reader)
              1 -> total = nullableStringAdapter.fromJson(reader)
              2 -> {
                  // An explicit JSON null for "code" fails here with a JsonDataException; only an
                  // absent key falls back to the default.
                  code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                  // Clears bit 2 (0x4), which is the position of the code parameter, to mark that
                  // code was supplied.
                  mask = mask and 0xfffffffb.toInt()
              }
              3 -> reason = nullableStringAdapter.fromJson(reader)
              4 -> message = nullableStringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Example: {"code":500} leaves mask as ~4 and takes this branch; {} leaves mask at -1 and
      // goes to the reflective path, giving code 200.
      if (mask == 0xfffffffb.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return HistoryInfo(
              list = list,
              total = total,
              code = code!!,
              reason = reason,
              message = message
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<HistoryInfo> = this.constructorRef ?:
              HistoryInfo::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
          // The argument order follows the synthetic constructor: the five fields, then the mask,
          // then null for the marker parameter.
          return localConstructor.newInstance(
              list,
              total,
              code,
              reason,
              message,
              mask,
              null
          )
      }
  }

  /**
   * Null fields are handed to the nullable adapter, so whether they appear in the output depends
   * on the writer's null settings.
   */
  override fun toJson(writer: JsonWriter, value_: HistoryInfo?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("list")
      nullableListOfHistoryBeanAdapter.toJson(writer, value_.list)
      writer.name("total")
      nullableStringAdapter.toJson(writer, value_.total)
      writer.name("code")
      intAdapter.toJson(writer, value_.code)
      writer.name("reason")
      nullableStringAdapter.toJson(writer, value_.reason)
      writer.name("message")
      nullableStringAdapter.toJson(writer, value_.message)
      writer.endObject()
  }
}
