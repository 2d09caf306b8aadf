/*
 * Converts CountryCodeInfo to and from JSON, keeping the class's default code of 200 when the key
 * is missing. fromJson collects each field into locals and records in a bit mask whether code was
 * seen. When code is present it calls the constructor directly; otherwise it calls the
 * defaults-aware constructor found by reflection and cached in constructorRef. toJson writes all
 * four keys in order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryCodeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCodeInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "code", "reason",
      "message")

  private val nullableListOfCountryCodeAdapter: JsonAdapter<List<CountryCode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CountryCode::class.java), emptySet(),
      "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  /**
   * Set on the first decode that lacks code and reused afterwards, so getDeclaredConstructor
   * normally runs once per adapter; volatile makes the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<CountryCodeInfo>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CountryCodeInfo").append(')') }

  override fun fromJson(reader: JsonReader): CountryCodeInfo {
    var code: Int? = 0
    reader.beginObject()
    var list: List<CountryCode>? = null
    var reason: String? = null
    var message: String? = null
    // Bit 1 stays set while "code" is absent, so the default constructor supplies its default
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> list = nullableListOfCountryCodeAdapter.fromJson(reader)
        1 -> {
          // An explicit JSON null for code is rejected with an error instead of falling back to
          // 200.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> reason = nullableStringAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 1 of -1 gives -3, so this holds only when code appeared in the JSON.
    if (mask0 == -3) {
      return CountryCodeInfo(
          list = list,
          code = code!!,
          reason = reason,
          message = message
      )
    }
    val localConstructor: Constructor<CountryCodeInfo> = this.constructorRef
        ?: CountryCodeInfo::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
            String::class.java, String::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For input {"list":[]}, mask0 stays -1, so the constructor ignores the 0 passed for code and
    // sets 200; the trailing null fills the marker parameter.
    return localConstructor.newInstance(list, code, reason, message, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CountryCodeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfCountryCodeAdapter.toJson(writer, value_.list)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
