/*
 * Converts SubCategoryList to and from JSON with Moshi. Both properties are nullable and have no
 * defaults, so fromJson needs neither missing-property checks nor a reflective constructor: absent
 * or null keys simply leave null. Category items are delegated to the list adapter that Moshi
 * supplies.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubCategoryListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubCategoryList>() {
  /**
   * Branch 0 of fromJson reads list and branch 1 reads total, matching these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

  private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
      "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SubCategoryList").append(')') }

  override fun fromJson(reader: JsonReader): SubCategoryList {
    var list: List<Category>? = null
    var total: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated list key replaces the earlier value, so the last occurrence wins.
          list = nullableListOfCategoryAdapter.fromJson(reader)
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
    return SubCategoryList(
        list = list,
        total = total
    )
  }

  /**
   * A null top-level value is refused; otherwise both keys are written, list first.
   */
  override fun toJson(writer: JsonWriter, value_: SubCategoryList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfCategoryAdapter.toJson(writer, value_.list)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
