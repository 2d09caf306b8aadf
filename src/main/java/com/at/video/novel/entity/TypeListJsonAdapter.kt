/*
 * Converts TypeList to and from a JSON object with list and total keys. fromJson hands the array
 * to a Moshi collection adapter, which uses TypeBean's adapter for each element. It skips unknown
 * keys and calls the constructor directly, since no property has a default. toJson writes both
 * keys in order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class TypeListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypeList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

  /**
   * Built from a parameterized type so that Moshi supplies a list adapter bound to TypeBean
   * elements.
   */
  private val nullableListOfTypeBeanAdapter: JsonAdapter<MutableList<TypeBean>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, TypeBean::class.java),
      emptySet(), "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TypeList").append(')') }

  /**
   * A missing key leaves its property null, the same as a key carrying a JSON null.
   */
  override fun fromJson(reader: JsonReader): TypeList {
    var list: MutableList<TypeBean>? = null
    var total: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> list = nullableListOfTypeBeanAdapter.fromJson(reader)
        1 -> total = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TypeList(
        list = list,
        total = total
    )
  }

  /**
   * A null value throws here; wrap this adapter with nullSafe() to allow one.
   */
  override fun toJson(writer: JsonWriter, value_: TypeList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfTypeBeanAdapter.toJson(writer, value_.list)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
