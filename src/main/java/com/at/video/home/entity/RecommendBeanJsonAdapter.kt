/*
 * Turns RecommendBean objects into JSON objects with seven keys and back. fromJson reads keys in
 * any order, passes each value to a child adapter obtained from Moshi at construction, and tracks
 * in mask0 whether code was seen. When it was, the plain constructor runs. Otherwise a defaults
 * constructor, found by reflection once and cached in constructorRef, fills code with 200. toJson
 * writes every key in fixed order.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendBean>() {
  /**
   * Indexes returned by selectName follow this order, so code is 0 and album_list is 6; reordering
   * requires matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "code",
      "reason",
      "message",
      "latest_list",
      "hot_list",
      "category_list",
      "album_list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")
  /**
   * Both latest_list and hot_list share this one adapter.
   */
  private val nullableVideoListAdapter: JsonAdapter<VideoList?> =
      moshi.adapter(VideoList::class.java, emptySet(), "latest_list")
  private val nullableListOfCategoryVideoListAdapter:
      JsonAdapter<List<CategoryVideoList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CategoryVideoList::class.java), emptySet(), "category_list")
  private val nullableListOfAlbumVideoListAdapter:
      JsonAdapter<List<AlbumVideoList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlbumVideoList::class.java),
      emptySet(), "album_list")

  @Volatile
  private var constructorRef: Constructor<RecommendBean>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RecommendBean").append(')') }

  override fun fromJson(reader: JsonReader): RecommendBean {
    // Example: for {"reason":"x"} this 0 is passed but ignored, because bit 0 of mask0 is still
    // set and the defaults constructor substitutes 200.
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    var latest_list: VideoList? = null
    var hot_list: VideoList? = null
    var category_list: List<CategoryVideoList>? = null
    var album_list: List<AlbumVideoList>? = null
    // All bits set means all defaulted parameters are missing; code is the only one, at bit 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code throws instead of falling back to 200; a repeated code key
        // overwrites the earlier value.
        0 -> {
          code = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("code", "code", reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> reason = nullableStringAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        3 -> latest_list = nullableVideoListAdapter.fromJson(reader)
        4 -> hot_list = nullableVideoListAdapter.fromJson(reader)
        5 -> category_list = nullableListOfCategoryVideoListAdapter.fromJson(reader)
        6 -> album_list = nullableListOfAlbumVideoListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes nested objects and arrays whole, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to 0xfffffffe only when bit 0 alone was cleared, that is, when a code key was read.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RecommendBean(
          code = code!!,
          reason = reason,
          message = message,
          latest_list = latest_list,
          hot_list = hot_list,
          category_list = category_list,
          album_list = album_list
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RecommendBean> = this.constructorRef ?:
          RecommendBean::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, VideoList::class.java, VideoList::class.java, List::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // mask0 tells the constructor which parameters to default; the trailing null fills its
      // marker parameter.
      localConstructor.newInstance(
          code,
          reason,
          message,
          latest_list,
          hot_list,
          category_list,
          album_list,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in this fixed order, independent of the order fromJson read them in.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)

    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)

    writer.name("latest_list")
    nullableVideoListAdapter.toJson(writer, value_.latest_list)

    writer.name("hot_list")
    nullableVideoListAdapter.toJson(writer, value_.hot_list)

    writer.name("category_list")
    nullableListOfCategoryVideoListAdapter.toJson(writer, value_.category_list)

    writer.name("album_list")
    nullableListOfAlbumVideoListAdapter.toJson(writer, value_.album_list)

    writer.endObject()
  }
}
