package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Auto-generated adapter. DO NOT edit by hand.
 */
public class AlbumBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AlbumBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "module", "name", "order",
      "position", "price", "price_type", "status", "site_id", "created_at", "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "module")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AlbumBean").append(')') }

  override fun fromJson(reader: JsonReader): AlbumBean {
    var id: String? = null
    var module: Int? = null
    var name: String? = null
    var order: String? = null
    var position: Int? = null
    var price: String? = null
    var price_type: Int? = null
    var status: Int? = null
    var site_id: String? = null
    var created_at: String? = null
    var updated_at: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> module = nullableIntAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> order = nullableStringAdapter.fromJson(reader)
        4 -> position = nullableIntAdapter.fromJson(reader)
        5 -> price = nullableStringAdapter.fromJson(reader)
        6 -> price_type = nullableIntAdapter.fromJson(reader)
        7 -> status = nullableIntAdapter.fromJson(reader)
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
    return AlbumBean(
        id = id,
        module = module,
        name = name,
        order = order,
        position = position,
        price = price,
        price_type = price_type,
        status = status,
        site_id = site_id,
        created_at = created_at,
        updated_at = updated_at
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlbumBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("module")
    nullableIntAdapter.toJson(writer, value_.module)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("order")
    nullableStringAdapter.toJson(writer, value_.order)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("price_type")
    nullableIntAdapter.toJson(writer, value_.price_type)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("site_id")
    nullableStringAdapter.toJson(writer, value_.site_id)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }
}
