/*
 * Converts WatchHistory to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed table of fourteen names, stores its value in a local, and builds the record once the
 * object closes. toJson writes the same fourteen keys in the same order. Two delegate adapters,
 * one for nullable strings and one for nullable Int, convert the values in both directions.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WatchHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WatchHistory>() {
  /**
   * The positions here are the numbers in fromJson's when, so inserting or reordering a name
   * shifts every later index; for example, "type" is 11 and must stay paired with the Int branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("belong_app_id", "cover",
      "created_at", "episode", "id", "name", "percentage", "price", "price_type", "progress",
      "resource_id", "type", "updated_at", "user_id")

  /**
   * This adapter is shared by all thirteen String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "belong_app_id")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null can be read into type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WatchHistory").append(')') }

  override fun fromJson(reader: JsonReader): WatchHistory {
    // Every local starts as null, so a key missing from the input leaves that property null.
    var belong_app_id: String? = null
    var cover: String? = null
    var created_at: String? = null
    var episode: String? = null
    var id: String? = null
    var name: String? = null
    var percentage: String? = null
    var price: String? = null
    var price_type: String? = null
    var progress: String? = null
    var resource_id: String? = null
    var type: Int? = null
    var updated_at: String? = null
    var user_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key.
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> belong_app_id = nullableStringAdapter.fromJson(reader)
        1 -> cover = nullableStringAdapter.fromJson(reader)
        2 -> created_at = nullableStringAdapter.fromJson(reader)
        3 -> episode = nullableStringAdapter.fromJson(reader)
        4 -> id = nullableStringAdapter.fromJson(reader)
        5 -> name = nullableStringAdapter.fromJson(reader)
        6 -> percentage = nullableStringAdapter.fromJson(reader)
        7 -> price = nullableStringAdapter.fromJson(reader)
        8 -> price_type = nullableStringAdapter.fromJson(reader)
        9 -> progress = nullableStringAdapter.fromJson(reader)
        10 -> resource_id = nullableStringAdapter.fromJson(reader)
        11 -> type = nullableIntAdapter.fromJson(reader)
        12 -> updated_at = nullableStringAdapter.fromJson(reader)
        13 -> user_id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be skipped, or the next selectName would land on it instead of the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WatchHistory(
        belong_app_id = belong_app_id,
        cover = cover,
        created_at = created_at,
        episode = episode,
        id = id,
        name = name,
        percentage = percentage,
        price = price,
        price_type = price_type,
        progress = progress,
        resource_id = resource_id,
        type = type,
        updated_at = updated_at,
        user_id = user_id
    )
  }

  override fun toJson(writer: JsonWriter, value_: WatchHistory?) {
    // A null record is rejected rather than written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name call is followed by exactly one value write, in the same order as options.
    writer.name("belong_app_id")
    nullableStringAdapter.toJson(writer, value_.belong_app_id)
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("episode")
    nullableStringAdapter.toJson(writer, value_.episode)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("percentage")
    nullableStringAdapter.toJson(writer, value_.percentage)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("price_type")
    nullableStringAdapter.toJson(writer, value_.price_type)
    writer.name("progress")
    nullableStringAdapter.toJson(writer, value_.progress)
    writer.name("resource_id")
    nullableStringAdapter.toJson(writer, value_.resource_id)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.user_id)
    writer.endObject()
  }
}
