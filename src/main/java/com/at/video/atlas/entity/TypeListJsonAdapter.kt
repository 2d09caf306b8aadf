/*
 * Converts TypeList to and from a JSON object with the keys list and total. The list goes to a
 * Moshi adapter for List<TypeBean>, which reads and writes each element with the TypeBean adapter.
 * Both fields are nullable and have no defaults, so fromJson calls the constructor directly, with
 * no mask or reflection.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TypeListJsonAdapter(moshi: Moshi) : JsonAdapter<TypeList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

  private val nullableListOfTypeBeanAdapter: JsonAdapter<List<TypeBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TypeBean::class.java),
      emptySet(), "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TypeList").append(')') }

  override fun fromJson(reader: JsonReader): TypeList {
    reader.beginObject()
    var list: List<TypeBean>? = null
    var total: String? = null
    // A missing key leaves its value null, a repeated key keeps the last value, and unknown keys
    // are skipped along with their values.
    while (reader.hasNext()) {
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
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, null or not, leaving the handling of nulls to the writer.
    writer.beginObject()
    writer.name("list")
    nullableListOfTypeBeanAdapter.toJson(writer, value_.list)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
