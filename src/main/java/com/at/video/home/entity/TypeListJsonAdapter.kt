/*
 * Reads and writes TypeList as a JSON object with a list of TypeBean under "list" and a string
 * under "total", handing each value to a Moshi adapter built once in the constructor. fromJson
 * accepts the keys in any order, skips unknown keys, and leaves an absent key as null; toJson
 * refuses a null TypeList.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class TypeListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypeList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

  private val nullableListOfTypeBeanAdapter: JsonAdapter<List<TypeBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TypeBean::class.java), emptySet(),
      "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TypeList").append(')') }

  override fun fromJson(reader: JsonReader): TypeList {
    var list: List<TypeBean>? = null
    var total: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, so 0 is "list" and 1 is "total"; a key
      // repeated in the JSON overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          list = nullableListOfTypeBeanAdapter.fromJson(reader)
        }
        1 -> {
          total = nullableStringAdapter.fromJson(reader)
        }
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

  override fun toJson(writer: JsonWriter, value_: TypeList?) {
    // A null TypeList gives no object to write, so callers must wrap the adapter with nullSafe()
    // to emit a JSON null.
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
