/*
 * Converts WatchHistorys to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and reads its value with one of two
 * delegate adapters. It skips unknown keys and builds the object only after the closing brace.
 * toJson writes all fifteen keys in one fixed order.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WatchHistorysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WatchHistorys>() {

  /**
   * selectName returns a name's position in this table, so the numbered when branches in fromJson
   * depend on this order. For example, "type" is index 11, and inserting a name before it would
   * shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "belong_app_id",
      "cover",
      "created_at",
      "episode",
      "id",
      "name",
      "percentage",
      "price",
      "price_type",
      "progress",
      "resource_id",
      "type",
      "updated_at",
      "user_id",
      "play_index")

  /**
   * One String adapter serves all fourteen string fields; the last argument only names the field
   * in Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "belong_app_id")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null for type where
   * the primitive int adapter would fail.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

  /**
   * 35 is the exact length of the label: 21 for "GeneratedJsonAdapter(", 13 for the class name and
   * 1 for the bracket.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WatchHistorys").append(')')
  }

  /**
   * Keys may come in any order and any of them may be missing. A repeated key overwrites the
   * earlier value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): WatchHistorys {
    reader.beginObject()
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
    var play_index: String? = null
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options; the reader stays positioned on that name.
      when (reader.selectName(options)) {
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
        14 -> play_index = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, otherwise the next selectName would land on a value
          // where a name is expected.
          reader.skipValue()
        }
      }
    }
    // This throws unless every member of the object has been consumed.
    reader.endObject()
    // There is no required-field check, so {} yields an object whose fields are all null.
    return WatchHistorys(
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
        user_id = user_id,
        play_index = play_index)
  }

  override fun toJson(writer: JsonWriter, value: WatchHistorys?) {
    // A null top-level value is rejected here; a nullSafe() wrapper writes it as JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still passed to the delegates, so whether the key appears depends on the
    // writer's null settings.
    writer.beginObject()
    writer.name("belong_app_id")
    nullableStringAdapter.toJson(writer, value.belong_app_id)
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value.cover)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.created_at)
    writer.name("episode")
    nullableStringAdapter.toJson(writer, value.episode)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("percentage")
    nullableStringAdapter.toJson(writer, value.percentage)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value.price)
    writer.name("price_type")
    nullableStringAdapter.toJson(writer, value.price_type)
    writer.name("progress")
    nullableStringAdapter.toJson(writer, value.progress)
    writer.name("resource_id")
    nullableStringAdapter.toJson(writer, value.resource_id)
    writer.name("type")
    // type is written as a JSON number, unlike the other fields, which are strings.
    nullableIntAdapter.toJson(writer, value.type)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value.updated_at)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.user_id)
    writer.name("play_index")
    nullableStringAdapter.toJson(writer, value.play_index)
    writer.endObject()
  }
}
