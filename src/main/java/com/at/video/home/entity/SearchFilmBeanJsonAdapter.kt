/*
 * Converts between JSON objects and SearchFilmBean for Moshi. fromJson matches each key by its
 * position in options, reads it with the adapter for its type, and tracks in a bitmask whether
 * code was present. It then builds the bean with the primary constructor or with a reflectively
 * found defaults constructor, which is cached in constructorRef. toJson writes all five keys in a
 * fixed order.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchFilmBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SearchFilmBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("film_list", "actor_list", "code",
      "reason", "message")

  private val nullableVideoListAdapter: JsonAdapter<VideoList?> = moshi.adapter(VideoList::class.java,
      emptySet(), "film_list")

  private val nullableActorListAdapter: JsonAdapter<ActorList?> = moshi.adapter(ActorList::class.java,
      emptySet(), "actor_list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  @Volatile
  private var constructorRef: Constructor<SearchFilmBean>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SearchFilmBean").append(')')
  }

  public override fun fromJson(reader: JsonReader): SearchFilmBean {
    var film_list: VideoList? = null
    var actor_list: ActorList? = null
    // Placeholder only: when the JSON has no code, bit 2 stays set and the defaults constructor
    // ignores this value.
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    // Starts with every bit set; bit 2 stands for code and is cleared only when code is read, so a
    // mask of 0xfffffffb means code was supplied.
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for any key that is not listed.
      when (reader.selectName(options)) {
        0 -> {
            film_list = nullableVideoListAdapter.fromJson(reader)
        }
        1 -> {
            actor_list = nullableActorListAdapter.fromJson(reader)
        }
        2 -> {
            // An explicit JSON null for code is rejected rather than replaced by the default.
            code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            _mask = _mask and 0xfffffffb.toInt()
        }
        3 -> {
            reason = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
            message = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_mask == 0xfffffffb.toInt()) {
      // All parameters with default values are set, use the primary constructor directly.
      return SearchFilmBean(
          film_list = film_list,
          actor_list = actor_list,
          code = code!!,
          reason = reason,
          message = message
      )
    }
    // The lookup is reflective and cached; concurrent first calls may each do the lookup, which
    // only repeats the work.
    val localConstructor: Constructor<SearchFilmBean> = this.constructorRef
        ?: SearchFilmBean::class.java.getDeclaredConstructor(VideoList::class.java,
        ActorList::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The mask makes the constructor apply SearchFilmBean's own default for code; the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
        film_list,
        actor_list,
        code,
        reason,
        message,
        _mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchFilmBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("film_list")
    nullableVideoListAdapter.toJson(writer, value_.film_list)
    writer.name("actor_list")
    nullableActorListAdapter.toJson(writer, value_.actor_list)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
