/*
 * Converts Video objects to and from JSON objects keyed by snake_case names, covering 15 fields
 * with Moshi. Every field is nullable, and no presence is tracked. fromJson starts each local at
 * null, overwrites it when the matching name appears, and then calls the Video constructor with
 * all 15 values. Three delegate adapters cover strings, integers and string lists, and toJson
 * writes the same names in the same order.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Uses Moshi only to resolve the three delegates; all of its properties are read-only afterwards.
 */
class VideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Video>() {
  /**
   * Each name's position here is the index selectName returns and the when in fromJson switches
   * on, so this list and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updated_at", "album",
      "categ_id", "categ_name", "cover", "id", "name", "popularity", "price", "score", "status",
      "subcateg_id", "subcateg_name", "album_ids", "price_type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "updated_at")

  /**
   * Shared by price, album_ids and price_type; the trailing name only labels lookup errors.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "price")

  /**
   * Shared by score and status, so both accept a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(kotlin.Int::class.javaObjectType,
      emptySet(), "score")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Video").append(')') }

  /**
   * A name missing from the JSON leaves its field null, and a repeated name keeps the last value
   * read. An explicit JSON null is accepted for every field, so this method throws only on
   * malformed JSON or a value its delegate cannot read.
   */
  override fun fromJson(reader: JsonReader): Video {
    reader.beginObject()
    var updatedAt: String? = null
    var album: String? = null
    var categId: String? = null
    var categName: String? = null
    var cover: String? = null
    var id: String? = null
    var name: String? = null
    var popularity: String? = null
    var price: List<String>? = null
    var score: Int? = null
    var status: Int? = null
    var subcategId: String? = null
    var subcategName: String? = null
    var albumIds: List<String>? = null
    var priceType: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name, so the loop resumes at the next name.
          reader.skipValue()
        }
        0 -> updatedAt = this.nullableStringAdapter.fromJson(reader)
        1 -> album = this.nullableStringAdapter.fromJson(reader)
        2 -> categId = this.nullableStringAdapter.fromJson(reader)
        3 -> categName = this.nullableStringAdapter.fromJson(reader)
        4 -> cover = this.nullableStringAdapter.fromJson(reader)
        5 -> id = this.nullableStringAdapter.fromJson(reader)
        6 -> name = this.nullableStringAdapter.fromJson(reader)
        7 -> popularity = this.nullableStringAdapter.fromJson(reader)
        8 -> price = this.nullableListOfStringAdapter.fromJson(reader)
        9 -> score = this.nullableIntAdapter.fromJson(reader)
        10 -> status = this.nullableIntAdapter.fromJson(reader)
        11 -> subcategId = this.nullableStringAdapter.fromJson(reader)
        12 -> subcategName = this.nullableStringAdapter.fromJson(reader)
        13 -> albumIds = this.nullableListOfStringAdapter.fromJson(reader)
        14 -> priceType = this.nullableListOfStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Every argument is passed by name, so any default declared on Video's constructor is never
    // used here; an absent field arrives as null.
    return Video(
        updated_at = updatedAt,
        album = album,
        categ_id = categId,
        categ_name = categName,
        cover = cover,
        id = id,
        name = name,
        popularity = popularity,
        price = price,
        score = score,
        status = status,
        subcateg_id = subcategId,
        subcateg_name = subcategName,
        album_ids = albumIds,
        price_type = priceType
    )
  }

  /**
   * Writes all 15 names, including null values, which the writer may omit depending on its
   * serializeNulls setting. A null Video throws NullPointerException instead of being written as
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updated_at")
    this.nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.name("album")
    this.nullableStringAdapter.toJson(writer, value_.album)
    writer.name("categ_id")
    this.nullableStringAdapter.toJson(writer, value_.categ_id)
    writer.name("categ_name")
    this.nullableStringAdapter.toJson(writer, value_.categ_name)
    writer.name("cover")
    this.nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("popularity")
    this.nullableStringAdapter.toJson(writer, value_.popularity)
    writer.name("price")
    // List fields are passed to the list adapter unchanged, with no copy, unlike lines in the
    // VideoInfo adapter.
    this.nullableListOfStringAdapter.toJson(writer, value_.price)
    writer.name("score")
    this.nullableIntAdapter.toJson(writer, value_.score)
    writer.name("status")
    this.nullableIntAdapter.toJson(writer, value_.status)
    writer.name("subcateg_id")
    this.nullableStringAdapter.toJson(writer, value_.subcateg_id)
    writer.name("subcateg_name")
    this.nullableStringAdapter.toJson(writer, value_.subcateg_name)
    writer.name("album_ids")
    this.nullableListOfStringAdapter.toJson(writer, value_.album_ids)
    writer.name("price_type")
    this.nullableListOfStringAdapter.toJson(writer, value_.price_type)
    writer.endObject()
  }
}
