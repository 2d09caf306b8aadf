/*
 * Converts VideoBean to and from JSON objects for Moshi. Reading matches each key against a fixed
 * name table, skips unknown keys, and then builds the bean in one of two ways. When is_collect,
 * is_star and code were all present, it calls the normal constructor. Otherwise it uses the Kotlin
 * defaults constructor, which it looks up by reflection and caches in constructorRef. Writing
 * emits all 41 keys in table order, and both directions share four delegate adapters resolved once
 * from the Moshi passed in.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * A `JsonAdapter` for [VideoBean] with Moshi.
 */
@Suppress("DEPRECATION")
public class VideoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VideoBean>() {
  /**
   * The capacity 31 is the exact result length: 21 for "GeneratedJsonAdapter(", 9 for "VideoBean"
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VideoBean").append(')')
    }

  /**
   * selectName returns a key's position in this list, so the list order must stay in step with the
   * when branches in fromJson (position 36 is is_collect, 37 is_star, 38 code). Matching is exact,
   * so the JSON key must be "Origin" with a capital O to fill the origin property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_alias",
      "categ_id", "categ_name", "subcateg_id", "subcateg_name", "introduction", "cover_horizontal",
      "cover_vertical", "Origin", "status", "area", "area_id", "year", "lang", "duration",
      "publish_status", "actors", "directors", "release_date", "episode", "episode_total", "keyword",
      "name_eng", "note", "play_url", "price", "price_type", "score_douban", "score_imdb", "score",
      "popularity", "site_id", "tags", "highlight", "is_collect", "is_star", "code", "reason",
      "message")

  /**
   * One adapter serves every nullable String property in both directions; "id" is only the first
   * field that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Used only for status, so a JSON null or a missing key leaves status null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  /**
   * Shared by is_collect and code; being a primitive adapter, it does not accept a JSON null,
   * which ends in an exception instead of a 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "is_collect")

  /**
   * Used only for is_star; like intAdapter, it rejects a JSON null with an exception.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_star")

  @Volatile
  private var constructorRef: Constructor<VideoBean>? = null

  /**
   * Expects the reader to be at a JSON object; any other token makes beginObject throw before a
   * field is read.
   */
  public override fun fromJson(reader: JsonReader): VideoBean {
    var id: String? = null
    var name: String? = null
    var name_alias: String? = null
    var categ_id: String? = null
    var categ_name: String? = null
    var subcateg_id: String? = null
    var subcateg_name: String? = null
    var introduction: String? = null
    var cover_horizontal: String? = null
    var cover_vertical: String? = null
    var origin: String? = null
    var status: Int? = null
    var area: String? = null
    var area_id: String? = null
    var year: String? = null
    var lang: String? = null
    var duration: String? = null
    var publish_status: String? = null
    var actors: String? = null
    var directors: String? = null
    var release_date: String? = null
    var episode: String? = null
    var episode_total: String? = null
    var keyword: String? = null
    var name_eng: String? = null
    var note: String? = null
    var play_url: String? = null
    var price: String? = null
    var price_type: String? = null
    var score_douban: String? = null
    var score_imdb: String? = null
    var score: String? = null
    var popularity: String? = null
    var site_id: String? = null
    var tags: String? = null
    var highlight: String? = null
    // These three starting values are placeholders only: if their key never arrives, the mask bit
    // stays set and the defaults constructor substitutes VideoBean's own defaults.
    var is_collect: Int? = 0
    var is_star: Boolean? = false
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    // Tracks which defaulted parameters (indices 32..63) were read; a cleared bit means present
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that occurs twice is read twice and the later value wins; for the three defaulted
      // keys, the mask bit simply stays cleared.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> name_alias = nullableStringAdapter.fromJson(reader)
        3 -> categ_id = nullableStringAdapter.fromJson(reader)
        4 -> categ_name = nullableStringAdapter.fromJson(reader)
        5 -> subcateg_id = nullableStringAdapter.fromJson(reader)
        6 -> subcateg_name = nullableStringAdapter.fromJson(reader)
        7 -> introduction = nullableStringAdapter.fromJson(reader)
        8 -> cover_horizontal = nullableStringAdapter.fromJson(reader)
        9 -> cover_vertical = nullableStringAdapter.fromJson(reader)
        10 -> origin = nullableStringAdapter.fromJson(reader)
        11 -> status = nullableIntAdapter.fromJson(reader)
        12 -> area = nullableStringAdapter.fromJson(reader)
        13 -> area_id = nullableStringAdapter.fromJson(reader)
        14 -> year = nullableStringAdapter.fromJson(reader)
        15 -> lang = nullableStringAdapter.fromJson(reader)
        16 -> duration = nullableStringAdapter.fromJson(reader)
        17 -> publish_status = nullableStringAdapter.fromJson(reader)
        18 -> actors = nullableStringAdapter.fromJson(reader)
        19 -> directors = nullableStringAdapter.fromJson(reader)
        20 -> release_date = nullableStringAdapter.fromJson(reader)
        21 -> episode = nullableStringAdapter.fromJson(reader)
        22 -> episode_total = nullableStringAdapter.fromJson(reader)
        23 -> keyword = nullableStringAdapter.fromJson(reader)
        24 -> name_eng = nullableStringAdapter.fromJson(reader)
        25 -> note = nullableStringAdapter.fromJson(reader)
        26 -> play_url = nullableStringAdapter.fromJson(reader)
        27 -> price = nullableStringAdapter.fromJson(reader)
        28 -> price_type = nullableStringAdapter.fromJson(reader)
        29 -> score_douban = nullableStringAdapter.fromJson(reader)
        30 -> score_imdb = nullableStringAdapter.fromJson(reader)
        31 -> score = nullableStringAdapter.fromJson(reader)
        32 -> popularity = nullableStringAdapter.fromJson(reader)
        33 -> site_id = nullableStringAdapter.fromJson(reader)
        34 -> tags = nullableStringAdapter.fromJson(reader)
        35 -> highlight = nullableStringAdapter.fromJson(reader)
        36 -> {
          // A JSON null here becomes an exception naming is_collect, so the property can never end
          // up null.
          is_collect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_collect",
              "is_collect", reader)
          // 0x10 is bit 4, which is parameter 36 minus the 32 covered by the first mask.
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          is_star = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_star",
              "is_star", reader)
          // 0x20 is bit 5, which is parameter 37, is_star.
          mask1 = mask1 and 0x20.inv()
        }
        38 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          // 0x40 is bit 6, which is parameter 38, code.
          mask1 = mask1 and 0x40.inv()
        }
        39 -> reason = nullableStringAdapter.fromJson(reader)
        40 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -113 is -1 with bits 0x10, 0x20 and 0x40 cleared (-1 - 16 - 32 - 64). For example, JSON that
    // has is_star and code but no is_collect leaves mask1 at -1 - 32 - 64 = -97, so control falls
    // through to the reflective path.
    if (mask1 == -113) {
      // All defaulted properties were present, call the constructor directly
      return VideoBean(
          id = id,
          name = name,
          name_alias = name_alias,
          categ_id = categ_id,
          categ_name = categ_name,
          subcateg_id = subcateg_id,
          subcateg_name = subcateg_name,
          introduction = introduction,
          cover_horizontal = cover_horizontal,
          cover_vertical = cover_vertical,
          origin = origin,
          status = status,
          area = area,
          area_id = area_id,
          year = year,
          lang = lang,
          duration = duration,
          publish_status = publish_status,
          actors = actors,
          directors = directors,
          release_date = release_date,
          episode = episode,
          episode_total = episode_total,
          keyword = keyword,
          name_eng = name_eng,
          note = note,
          play_url = play_url,
          price = price,
          price_type = price_type,
          score_douban = score_douban,
          score_imdb = score_imdb,
          score = score,
          popularity = popularity,
          site_id = site_id,
          tags = tags,
          highlight = highlight,
          is_collect = is_collect as Int,
          is_star = is_star as Boolean,
          code = code as Int,
          reason = reason,
          message = message
      )
    }
    // Some defaulted properties are missing, go through the synthetic defaults constructor
    val localConstructor: Constructor<VideoBean> = this.constructorRef
        ?: VideoBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments must match the parameter types looked up above, position for position. After
    // the 41 values come -1 as the mask for parameters 0..31, mask1 for parameters 32..63, and
    // null for the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        id,
        name,
        name_alias,
        categ_id,
        categ_name,
        subcateg_id,
        subcateg_name,
        introduction,
        cover_horizontal,
        cover_vertical,
        origin,
        status,
        area,
        area_id,
        year,
        lang,
        duration,
        publish_status,
        actors,
        directors,
        release_date,
        episode,
        episode_total,
        keyword,
        name_eng,
        note,
        play_url,
        price,
        price_type,
        score_douban,
        score_imdb,
        score,
        popularity,
        site_id,
        tags,
        highlight,
        is_collect,
        is_star,
        code,
        reason,
        message,
        -1,
        mask1,
        null
    )
  }

  /**
   * Writes one name and value pair for every property, in the same order as the options table, so
   * reading back what was written takes the direct constructor path.
   */
  public override fun toJson(writer: JsonWriter, value_: VideoBean?) {
    // A null bean is refused outright; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("name_alias")
    nullableStringAdapter.toJson(writer, value_.name_alias)
    writer.name("categ_id")
    nullableStringAdapter.toJson(writer, value_.categ_id)
    writer.name("categ_name")
    nullableStringAdapter.toJson(writer, value_.categ_name)
    writer.name("subcateg_id")
    nullableStringAdapter.toJson(writer, value_.subcateg_id)
    writer.name("subcateg_name")
    nullableStringAdapter.toJson(writer, value_.subcateg_name)
    writer.name("introduction")
    nullableStringAdapter.toJson(writer, value_.introduction)
    writer.name("cover_horizontal")
    nullableStringAdapter.toJson(writer, value_.cover_horizontal)
    writer.name("cover_vertical")
    nullableStringAdapter.toJson(writer, value_.cover_vertical)
    // The key is written as "Origin" to match the reading table, even though the property is
    // origin.
    writer.name("Origin")
    nullableStringAdapter.toJson(writer, value_.origin)
    writer.name("status")
    // Whether a null status, or any other null property, shows up in the output depends on the
    // writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("area")
    nullableStringAdapter.toJson(writer, value_.area)
    writer.name("area_id")
    nullableStringAdapter.toJson(writer, value_.area_id)
    writer.name("year")
    nullableStringAdapter.toJson(writer, value_.year)
    writer.name("lang")
    nullableStringAdapter.toJson(writer, value_.lang)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.name("publish_status")
    nullableStringAdapter.toJson(writer, value_.publish_status)
    writer.name("actors")
    nullableStringAdapter.toJson(writer, value_.actors)
    writer.name("directors")
    nullableStringAdapter.toJson(writer, value_.directors)
    writer.name("release_date")
    nullableStringAdapter.toJson(writer, value_.release_date)
    writer.name("episode")
    nullableStringAdapter.toJson(writer, value_.episode)
    writer.name("episode_total")
    nullableStringAdapter.toJson(writer, value_.episode_total)
    writer.name("keyword")
    nullableStringAdapter.toJson(writer, value_.keyword)
    writer.name("name_eng")
    nullableStringAdapter.toJson(writer, value_.name_eng)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.name("play_url")
    nullableStringAdapter.toJson(writer, value_.play_url)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("price_type")
    nullableStringAdapter.toJson(writer, value_.price_type)
    writer.name("score_douban")
    nullableStringAdapter.toJson(writer, value_.score_douban)
    writer.name("score_imdb")
    nullableStringAdapter.toJson(writer, value_.score_imdb)
    writer.name("score")
    nullableStringAdapter.toJson(writer, value_.score)
    writer.name("popularity")
    nullableStringAdapter.toJson(writer, value_.popularity)
    writer.name("site_id")
    nullableStringAdapter.toJson(writer, value_.site_id)
    writer.name("tags")
    nullableStringAdapter.toJson(writer, value_.tags)
    writer.name("highlight")
    nullableStringAdapter.toJson(writer, value_.highlight)
    writer.name("is_collect")
    // is_collect, is_star and code are non-null, so they are always written as values.
    intAdapter.toJson(writer, value_.is_collect)
    writer.name("is_star")
    booleanAdapter.toJson(writer, value_.is_star)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
