/*
 * Converts CountryCode to and from a JSON object with four string keys, all nullable and handled
 * by one shared String adapter. An absent key leaves its field null, an unknown key is skipped,
 * and a repeated key keeps its last value; toJson writes the keys in a fixed order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryCodeJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCode>() {
  /**
   * The position in this list is the index selectName returns, and fromJson matches it with
   * branches 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("english_name", "chinese_name",
      "country_code", "phone_code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "english_name")

  /**
   * 33 is the exact length: 21 prefix characters, 11 for the name, 1 for the bracket.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CountryCode").append(')') }

  override fun fromJson(reader: JsonReader): CountryCode {
    var english_name: String? = null
    var chinese_name: String? = null
    var country_code: String? = null
    var phone_code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> english_name = this.nullableStringAdapter.fromJson(reader)
        1 -> chinese_name = this.nullableStringAdapter.fromJson(reader)
        2 -> country_code = this.nullableStringAdapter.fromJson(reader)
        3 -> phone_code = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CountryCode(
        english_name = english_name,
        chinese_name = chinese_name,
        country_code = country_code,
        phone_code = phone_code
    )
  }

  override fun toJson(writer: JsonWriter, value_: CountryCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("english_name")
    // A null field goes through nullValue, so whether the key is emitted follows the writer's
    // serializeNulls setting.
    this.nullableStringAdapter.toJson(writer, value_.english_name)
    writer.name("chinese_name")
    this.nullableStringAdapter.toJson(writer, value_.chinese_name)
    writer.name("country_code")
    this.nullableStringAdapter.toJson(writer, value_.country_code)
    writer.name("phone_code")
    this.nullableStringAdapter.toJson(writer, value_.phone_code)
    writer.endObject()
  }
}
