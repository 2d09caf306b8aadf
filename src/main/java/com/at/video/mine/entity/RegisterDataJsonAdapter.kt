/*
 * Converts RegisterData to and from JSON with Moshi. fromJson matches each key to its index in
 * options, passes the value to the string, int or nullable-string adapter, and records in mask0
 * whether code was seen. When code was read, the class constructor is called directly. Otherwise a
 * defaults constructor, found by reflection and cached in constructorRef, receives the mask so
 * that code takes its default. toJson writes all five fields in a fixed order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterData>() {
  /**
   * The index order here must match the when branches in fromJson, from 0 for username through 4
   * for message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "code",
      "reason", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  /**
   * Set on the first decode that lacks code and reused after that; volatile so other threads see
   * the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterData>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RegisterData").append(')')
    }

  override fun fromJson(reader: JsonReader): RegisterData {
    var username: String? = null
    var password: String? = null
    // Placeholder passed to the defaults constructor when code is absent; the mask makes that
    // constructor ignore it.
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    // Each set bit marks a defaulted parameter that is still unset, so it starts as all ones (-1).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) {
            // A JSON null for a non-null property fails here, while an absent key is reported
            // later by missingProperty.
            throw Util.unexpectedNull("username", "username", reader)
          }
        }
        1 -> {
          password = stringAdapter.fromJson(reader)
          if (password == null) {
            throw Util.unexpectedNull("password", "password", reader)
          }
        }
        2 -> {
          code = intAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
          // Clears bit 2, the position of code among the parameters, which gives 0xfffffffb (-5).
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // These have no defaults, so an absent key or a JSON null both leave the value null.
        3 -> reason = nullableStringAdapter.fromJson(reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // This matches only when code was read; for example, {"username":"a","password":"b"} leaves
    // mask0 at -1 and takes the reflective path.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegisterData(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        code = code!!,
        reason = reason,
        message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RegisterData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Arguments follow the parameter order, then the mask and a null marker; with bit 2 set,
      // code becomes 200 instead of the 0 held here.
      return localConstructor.newInstance(
          username ?: throw Util.missingProperty("username", "username", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          code,
          reason,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterData?) {
    if (value_ == null) {
      // Only non-null values are accepted; to write a nullable value, wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
