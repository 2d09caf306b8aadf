/*
 * Converts a Category to and from a JSON object with Moshi. The Moshi instance builds a name table
 * and two delegate adapters once, at construction, and every fromJson and toJson call reuses them.
 * fromJson accepts the keys in any order and matches each one to a when branch by its index in the
 * table. toJson writes the eleven fields in a fixed order. No key is required, so any missing key
 * leaves its field null.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  /**
   * The position of each name here is its branch number in fromJson's when, so inserting or
   * reordering a name means renumbering every branch after it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("cover", "created_at", "id", "module", "name", "order", "parent_id",
      "position", "site_id", "status", "updated_at")

  /**
   * One nullable String adapter serves all eight String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cover")

  /**
   * javaObjectType gives the boxed Integer, so this adapter can return null; module, position and
   * status share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "module")

  /**
   * Capacity 30 is the exact length of "GeneratedJsonAdapter(Category)": 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  override fun fromJson(reader: JsonReader): Category {
    reader.beginObject()
    // Every field starts null, so an absent key and an explicit JSON null both end up as null in
    // the Category.
    var cover: String? = null
    var created_at: String? = null
    var id: String? = null
    var module: Int? = null
    var name: String? = null
    var order: String? = null
    var parent_id: String? = null
    var position: Int? = null
    var site_id: String? = null
    var status: Int? = null
    var updated_at: String? = null
    while (reader.hasNext()) {
      // selectName gives the index into options, or -1 for a name not in the table; a key repeated
      // in the JSON overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> cover = nullableStringAdapter.fromJson(reader)
        1 -> created_at = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> module = nullableIntAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> order = nullableStringAdapter.fromJson(reader)
        6 -> parent_id = nullableStringAdapter.fromJson(reader)
        7 -> position = nullableIntAdapter.fromJson(reader)
        8 -> site_id = nullableStringAdapter.fromJson(reader)
        9 -> status = nullableIntAdapter.fromJson(reader)
        10 -> updated_at = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops a nested object or array whole, so unknown keys of any shape do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Category(
        cover = cover,
        created_at = created_at,
        id = id,
        module = module,
        name = name,
        order = order,
        parent_id = parent_id,
        position = position,
        site_id = site_id,
        status = status,
        updated_at = updated_at
    )
  }

  override fun toJson(writer: JsonWriter, value_: Category?) {
    // A null value is rejected here; an adapter wrapped with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // With JsonWriter's default serializeNulls off, a name followed by a null value is dropped, so
    // null fields are left out of the output.
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("module")
    nullableIntAdapter.toJson(writer, value_.module)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("order")
    nullableStringAdapter.toJson(writer, value_.order)
    writer.name("parent_id")
    nullableStringAdapter.toJson(writer, value_.parent_id)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.name("site_id")
    nullableStringAdapter.toJson(writer, value_.site_id)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }
}
