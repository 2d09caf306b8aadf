package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Auto-generated adapter. DO NOT edit by hand.
 */
public class AlbumVideoListJsonAdapter(moshi: Moshi) : JsonAdapter<AlbumVideoList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("album", "list")

  private val nullableAlbumBeanAdapter: JsonAdapter<AlbumBean?> =
      moshi.adapter(AlbumBean::class.java, emptySet(), "album")

  private val nullableVideoListAdapter: JsonAdapter<VideoList?> =
      moshi.adapter(VideoList::class.java, emptySet(), "list")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AlbumVideoList").append(')') }

  override fun fromJson(reader: JsonReader): AlbumVideoList {
    var album: AlbumBean? = null
    var list: VideoList? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> album = nullableAlbumBeanAdapter.fromJson(reader)
        1 -> list = nullableVideoListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlbumVideoList(
        album = album,
        list = list
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlbumVideoList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("album")
    nullableAlbumBeanAdapter.toJson(writer, value_.album)
    writer.name("list")
    nullableVideoListAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
