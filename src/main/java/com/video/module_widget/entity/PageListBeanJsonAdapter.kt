/*
 * Reads and writes PageListBean<T> JSON, resolving the list adapter from the single type argument
 * given at construction. fromJson records in a bit mask which defaulted fields (total, code)
 * appeared. When both appear it calls the primary constructor directly; otherwise it reflectively
 * calls the synthetic defaults constructor, cached in a volatile field, so Kotlin fills in the
 * declared defaults. toJson always writes all five keys, nulls included.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PageListBeanJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>,
) : JsonAdapter<PageListBean<T>>() {
  init {
    // Exactly one type argument is required because types[0] builds the List<T> adapter below.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code", "reason",
      "message")

  private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  @Volatile
  private var constructorRef: Constructor<PageListBean<T>>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PageListBean").append(')') }

  public override fun fromJson(reader: JsonReader): PageListBean<T> {
    var list: List<T>? = null
    var total: String? = null
    // The initial 0 is only a placeholder; when code is absent, its mask bit stays set and the
    // constructor uses the default of 200.
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    // All bits start set, each set bit meaning "use the default"; reading total clears bit 1 and
    // reading code clears bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          list = nullableListOfTNullableAnyAdapter.fromJson(reader)
        }
        1 -> {
          total = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("total", "total", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          code = intAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          reason = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          message = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both defaulted fields were present, so
    // no defaults are needed.
    if (mask0 == 0xfffffff9.toInt()) {
      return PageListBean<T>(
        total = total!!,
        code = code!!,
        list = list,
        reason = reason,
        message = message
      )
    }
    // The lookup result is cached for reuse; concurrent first calls may each perform the lookup
    // before one stores it.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        (PageListBean::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<PageListBean<T>>).also { this.constructorRef = it }
    // For example, JSON holding only list leaves mask0 at -1, so total becomes "" and code becomes
    // 200; the trailing null fills the marker slot.
    return localConstructor.newInstance(
        list,
        total,
        code,
        reason,
        message,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PageListBean<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfTNullableAnyAdapter.toJson(writer, value_.list)
    writer.name("total")
    stringAdapter.toJson(writer, value_.total)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
