/*
 * Converts FilterConditionsInfo to and from JSON for Moshi. fromJson looks up each key in a fixed
 * name table and passes the value to one of three list adapters, which are built once in the
 * constructor. Unknown keys are skipped. toJson writes all five keys in a fixed order. A key that
 * is missing or null ends up as a null field, so no key is ever required when reading.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FilterConditionsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterConditionsInfo>() {
  /**
   * selectName returns an index into this table, so the order here must match the when branches in
   * fromJson: 0 is area and 4 is sort.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area", "category", "cost", "era",
      "sort")

  /**
   * Both area and era use this adapter because both are string lists. The "area" argument is only
   * the field name Moshi reports in errors.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "area")

  private val nullableListOfCategoryConditionsInfoAdapter:
      JsonAdapter<List<CategoryConditionsInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryConditionsInfo::class.java),
      emptySet(), "category")

  /**
   * Both cost and sort use this adapter, since they have the same element type.
   */
  private val nullableListOfConditionsInfoAdapter: JsonAdapter<List<ConditionsInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConditionsInfo::class.java),
      emptySet(), "cost")

  /**
   * 42 is exactly the length of "GeneratedJsonAdapter(FilterConditionsInfo)", so the builder never
   * grows.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FilterConditionsInfo").append(')') }

  override fun fromJson(reader: JsonReader): FilterConditionsInfo {
    // Each slot starts as null, so a key that is absent from the JSON leaves that field null in
    // the result.
    var area: List<String>? = null
    var category: List<CategoryConditionsInfo>? = null
    var cost: List<ConditionsInfo>? = null
    var era: List<String>? = null
    var sort: List<ConditionsInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's position in options, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        0 -> area = nullableListOfStringAdapter.fromJson(reader)
        1 -> category = nullableListOfCategoryConditionsInfoAdapter.fromJson(reader)
        2 -> cost = nullableListOfConditionsInfoAdapter.fromJson(reader)
        3 -> era = nullableListOfStringAdapter.fromJson(reader)
        4 -> sort = nullableListOfConditionsInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped, so the next pass of the loop starts at the
          // following key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. If a key appeared twice, its last value has already replaced the
    // earlier one.
    reader.endObject()
    return FilterConditionsInfo(
        area = area,
        category = category,
        cost = cost,
        era = era,
        sort = sort,
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterConditionsInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written every time, in the same order as options, even when a field is
    // null.
    writer.beginObject()
    writer.name("area")
    nullableListOfStringAdapter.toJson(writer, value_.area)
    writer.name("category")
    nullableListOfCategoryConditionsInfoAdapter.toJson(writer, value_.category)
    writer.name("cost")
    nullableListOfConditionsInfoAdapter.toJson(writer, value_.cost)
    writer.name("era")
    nullableListOfStringAdapter.toJson(writer, value_.era)
    writer.name("sort")
    nullableListOfConditionsInfoAdapter.toJson(writer, value_.sort)
    writer.endObject()
  }
}
