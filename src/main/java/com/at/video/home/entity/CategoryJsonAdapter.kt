/*
 * Converts Category to and from a JSON object with Moshi, using two shared adapters: one for
 * String? and one for Int? properties. fromJson collects each known key into a local by its index
 * in options and always builds Category with the plain constructor. toJson writes the same eleven
 * keys back in options order.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Category>() {
  /**
   * Index order here must match the when branches below. Keys are matched exactly, including the
   * underscores.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "module", "status",
      "position", "name", "cover", "order", "parent_id", "site_id", "created_at", "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "module")

  /**
   * Capacity 30 equals the result's length: 21 for "GeneratedJsonAdapter(", 8 for "Category" and 1
   * for ")".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  /**
   * Any key may be missing or null, and the result then keeps null for it. A repeated key keeps
   * its last value, and unknown keys are skipped along with any nested content. Example:
   * {"id":"7","module":null,"extra":[1,2]} yields id "7" and every other field null.
   */
  override fun fromJson(reader: JsonReader): Category {
    var id: String? = null
    var module: Int? = null
    var status: Int? = null
    var position: Int? = null
    var name: String? = null
    var cover: String? = null
    var `order`: String? = null
    var parent_id: String? = null
    var site_id: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> module = nullableIntAdapter.fromJson(reader)
        2 -> status = nullableIntAdapter.fromJson(reader)
        3 -> position = nullableIntAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> cover = nullableStringAdapter.fromJson(reader)
        6 -> `order` = nullableStringAdapter.fromJson(reader)
        7 -> parent_id = nullableStringAdapter.fromJson(reader)
        8 -> site_id = nullableStringAdapter.fromJson(reader)
        9 -> created_at = nullableStringAdapter.fromJson(reader)
        10 -> updated_at = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Category(
        id = id,
        module = module,
        status = status,
        position = position,
        name = name,
        cover = cover,
        order = `order`,
        parent_id = parent_id,
        site_id = site_id,
        created_at = created_at,
        updated_at = updated_at
    )
  }

  /**
   * A null property follows the writer's null policy; with Moshi's default settings its key is
   * left out of the output.
   */
  override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("module")
    nullableIntAdapter.toJson(writer, value_.module)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("order")
    nullableStringAdapter.toJson(writer, value_.order)
    writer.name("parent_id")
    nullableStringAdapter.toJson(writer, value_.parent_id)
    writer.name("site_id")
    nullableStringAdapter.toJson(writer, value_.site_id)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }
}
