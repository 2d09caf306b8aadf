/*
 * Converts AgreementBean to and from JSON with Moshi, using list, integer and string adapters
 * taken from the Moshi instance when the adapter is built. fromJson reads the four known keys in
 * any order, skips unknown keys, and records in a bit mask whether code was supplied. If code was
 * present, it calls the constructor directly. Otherwise it uses a cached reflective constructor so
 * that the data class default of 200 applies. toJson writes all four keys in a fixed order.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgreementBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgreementBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agreements", "code", "reason",
      "message")

  private val nullableListOfAgreementAdapter: JsonAdapter<List<Agreement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Agreement::class.java),
      emptySet(), "agreements")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  @Volatile
  private var constructorRef: Constructor<AgreementBean>? = null

  override fun fromJson(reader: JsonReader): AgreementBean {
    var agreements: List<Agreement>? = null
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    // All bits set means no defaulted parameter has been supplied yet; bit 1 stands for code, the
    // second constructor parameter.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { agreements = nullableListOfAgreementAdapter.fromJson(reader) }
        1 -> {
          code = intAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          } else {
            mask = mask and 0x00000002.inv()
          }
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
    // Example: once code is read, mask is -1 with bit 1 cleared, which as an Int equals
    // 0xFFFFFFFD, so the plain constructor runs.
    return if (mask == 0xFFFFFFFD.toInt()) {
      AgreementBean(
          agreements = agreements,
          code = code!!,
          reason = reason,
          message = message
      )
    } else {
      // The defaults constructor takes the mask and a marker after the four properties; it is
      // looked up once and then reused through constructorRef.
      val localConstructor: Constructor<AgreementBean> = this.constructorRef ?:
          AgreementBean::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // With bit 1 still set, the placeholder 0 in code is ignored, so input such as
      // {"message":"x"} yields code 200.
      localConstructor.newInstance(
          agreements,
          code,
          reason,
          message,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AgreementBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreements")
    nullableListOfAgreementAdapter.toJson(writer, value_.agreements)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AgreementBean").append(')') }
}
