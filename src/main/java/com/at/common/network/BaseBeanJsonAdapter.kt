/*
 * Reads and writes BaseBean JSON objects, delegating each field to a Moshi adapter resolved once
 * at construction, with the data adapter built from the single supplied type argument. fromJson
 * accepts fields in any order and records in a bit mask which defaulted fields appeared. It then
 * builds the bean directly when all appeared, or otherwise through the cached defaults-aware
 * constructor. toJson always emits all three names.
 */
package com.at.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class BaseBeanJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<BaseBean<T>>() {
  init {
    // Exactly one type argument is needed because types[0] supplies the adapter for data.
    require(types.size == 1) {
          "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0],
      emptySet(), "data")


  /**
   * Looked up reflectively on first need and then cached; volatile so a constructor stored by one
   * thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<BaseBean<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BaseBean)"

  override fun fromJson(reader: JsonReader): BaseBean<T> {
    var code = 0
    var msg: String? = null
    var data: T? = null
    // Starts as all ones; reading code clears bit 1 and reading data clears bit 4, while msg has
    // no default and clears nothing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val temp_code = intAdapter.fromJson(reader)
          if (temp_code == null) {
            // A JSON null for code fails, since code is a non-null Int.
            throw Util.unexpectedNull("code", "code", reader)
          } else {
            code = temp_code
          }
          mask0 = mask0 and 1.inv()
        }

        1 -> msg = nullableStringAdapter.fromJson(reader)
        2 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // Equals -1 with bits 1 and 4 cleared, meaning code and data were both read, so no default is
    // needed.
    if (mask0 == 0xFFFFFFFA.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return BaseBean(
          code = code,
          msg = msg,
          data = data)
    } else {
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<BaseBean<T>> =
          this.constructorRef
              ?: (BaseBean::class.java as Class<BaseBean<T>>).getDeclaredConstructor(Int::class.javaPrimitiveType,
                  String::class.java, Object::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to default; for example, with
      // data absent, bit 4 stays set and data becomes null.
      return localConstructor.newInstance(code, msg, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BaseBean<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
