/*
 * Reads and writes PageBean JSON objects, with the list adapter built from List parameterized by
 * the single type argument and one Int adapter shared by count and total. fromJson reads fields in
 * any order and tracks which defaulted fields were present in a bit mask. It uses the plain
 * constructor when both count and total appeared, otherwise the cached defaults-aware constructor.
 * toJson writes all three names.
 */
package com.at.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PageBeanJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<PageBean<T>>() {
  init {
    // types[0] is the element type used to build the list adapter.
    require(types.size == 1) {
          "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("list", "count", "total")

  private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  @Volatile
  private var constructorRef: Constructor<PageBean<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PageBean)"

  override fun fromJson(reader: JsonReader): PageBean<T> {
    var list: List<T>? = null
    var count = 0
    var total = 0
    // Starts as all ones; count clears bit 2 and total clears bit 4, while list has no default and
    // clears nothing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A missing or null list leaves list null.
        0 -> list = nullableListOfTNullableAnyAdapter.fromJson(reader)
        1 -> {
          val temp_count = intAdapter.fromJson(reader)
          if (temp_count == null) {
            // A null count fails because the field is a non-null Int; total below is handled the
            // same way.
            throw Util.unexpectedNull("count", "count", reader)
          } else {
            count = temp_count
          }
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          val temp_total = intAdapter.fromJson(reader)
          if (temp_total == null) {
            throw Util.unexpectedNull("total", "total", reader)
          } else {
            total = temp_total
          }
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // Equals -1 with bits 2 and 4 cleared, so both count and total were present.
    if (mask0 == 0xFFFFFFF9.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return PageBean(
          list = list,
          count = count,
          total = total)
    } else {
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PageBean<T>> =
          this.constructorRef ?: (PageBean::class.java as Class<PageBean<T>>).getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Example: JSON with only list and total leaves bit 2 set, so the constructor defaults count
      // to 0.
      return localConstructor.newInstance(list, count, total, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PageBean<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("list")
    nullableListOfTNullableAnyAdapter.toJson(writer, value_.list)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
