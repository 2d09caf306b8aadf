package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Auto-generated adapter. DO NOT edit by hand.
 */
public class AlbumListJsonAdapter(moshi: Moshi) : JsonAdapter<AlbumList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

  private val nullableListOfAlbumBeanAdapter: JsonAdapter<List<AlbumBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlbumBean::class.java), emptySet(),
      "list")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "total")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AlbumList").append(')') }

  override fun fromJson(reader: JsonReader): AlbumList {
    var list: List<AlbumBean>? = null
    var total: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> list = nullableListOfAlbumBeanAdapter.fromJson(reader)
        1 -> total = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlbumList(
        list = list,
        total = total
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlbumList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfAlbumBeanAdapter.toJson(writer, value_.list)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
