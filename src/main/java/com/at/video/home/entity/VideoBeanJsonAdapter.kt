/*
 * Converts between JSON objects and VideoBean for Moshi by mapping forty JSON keys onto
 * VideoBean's constructor parameters. fromJson reads the keys in any order into local variables
 * and records in a bit mask which of is_collect and itemType appeared. If both appeared, it calls
 * the constructor directly; if either is absent, it reflectively invokes Kotlin's synthetic
 * defaults constructor to fill in the missing ones. The reflected constructor is looked up once
 * and cached in a volatile field shared across calls. toJson writes all forty properties in a
 * fixed order.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class VideoBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoBean>() {
  /**
   * selectName returns each key's position in this list, and the when branches in fromJson are
   * keyed by those positions, so inserting or reordering a name shifts every later branch; for
   * example, is_collect is position 38 and itemType is 39. Matching is exact, so "Origin" needs
   * its capital O.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Origin", "actors", "area",
      "area_id", "categ_id", "categ_name", "cover_horizontal", "cover_vertical", "created_at",
      "directors", "duration", "episode", "episode_total", "highlight", "id", "introduction",
      "keywords", "lang", "name", "name_alias", "name_eng", "note", "play_url", "popularity",
      "price", "price_type", "publish_status", "release_date", "score", "score_douban", "score_imdb",
      "site_id", "status", "subcateg_id", "subcateg_name", "tags", "updated_at", "year", "is_collect",
      "itemType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "Origin")

  /**
   * A boxed Int adapter, so status can hold a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  /**
   * A primitive Int adapter for is_collect and itemType, which VideoBean takes as non-null Ints; a
   * JSON null for either fails instead of storing null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "is_collect")

  @Volatile
  private var constructorRef: Constructor<VideoBean>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VideoBean").append(')') }

  override fun fromJson(reader: JsonReader): VideoBean {
    // Bit mask for constructor parameters 32 onward, starting with every bit set; a cleared bit
    // records that the matching key was read. Bit 6 stands for is_collect (parameter 38, and 38 -
    // 32 = 6), and bit 7 stands for itemType (parameter 39).
    var _mask0 = -1
    var origin: String? = null
    var actors: String? = null
    var area: String? = null
    var area_id: String? = null
    var categ_id: String? = null
    var categ_name: String? = null
    var cover_horizontal: String? = null
    var cover_vertical: String? = null
    var created_at: String? = null
    var directors: String? = null
    var duration: String? = null
    var episode: String? = null
    var episode_total: String? = null
    var highlight: String? = null
    var id: String? = null
    var introduction: String? = null
    var keywords: String? = null
    var lang: String? = null
    var name: String? = null
    var name_alias: String? = null
    var name_eng: String? = null
    var note: String? = null
    var play_url: String? = null
    var popularity: String? = null
    var price: String? = null
    var price_type: String? = null
    var publish_status: String? = null
    var release_date: String? = null
    var score: String? = null
    var score_douban: String? = null
    var score_imdb: String? = null
    var site_id: String? = null
    var status: Int? = null
    var subcateg_id: String? = null
    var subcateg_name: String? = null
    var tags: String? = null
    var updated_at: String? = null
    var year: String? = null
    // These start at 0 only so the locals are initialized; on the reflective path the passed value
    // is ignored while the matching mask bit is still set.
    var is_collect: Int? = 0
    var itemType: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch assigns directly, so a key missing from the JSON leaves its local at the
      // initial null or 0.
      when (reader.selectName(options)) {
        0 -> origin = nullableStringAdapter.fromJson(reader)
        1 -> actors = nullableStringAdapter.fromJson(reader)
        2 -> area = nullableStringAdapter.fromJson(reader)
        3 -> area_id = nullableStringAdapter.fromJson(reader)
        4 -> categ_id = nullableStringAdapter.fromJson(reader)
        5 -> categ_name = nullableStringAdapter.fromJson(reader)
        6 -> cover_horizontal = nullableStringAdapter.fromJson(reader)
        7 -> cover_vertical = nullableStringAdapter.fromJson(reader)
        8 -> created_at = nullableStringAdapter.fromJson(reader)
        9 -> directors = nullableStringAdapter.fromJson(reader)
        10 -> duration = nullableStringAdapter.fromJson(reader)
        11 -> episode = nullableStringAdapter.fromJson(reader)
        12 -> episode_total = nullableStringAdapter.fromJson(reader)
        13 -> highlight = nullableStringAdapter.fromJson(reader)
        14 -> id = nullableStringAdapter.fromJson(reader)
        15 -> introduction = nullableStringAdapter.fromJson(reader)
        16 -> keywords = nullableStringAdapter.fromJson(reader)
        17 -> lang = nullableStringAdapter.fromJson(reader)
        18 -> name = nullableStringAdapter.fromJson(reader)
        19 -> name_alias = nullableStringAdapter.fromJson(reader)
        20 -> name_eng = nullableStringAdapter.fromJson(reader)
        21 -> note = nullableStringAdapter.fromJson(reader)
        22 -> play_url = nullableStringAdapter.fromJson(reader)
        23 -> popularity = nullableStringAdapter.fromJson(reader)
        24 -> price = nullableStringAdapter.fromJson(reader)
        25 -> price_type = nullableStringAdapter.fromJson(reader)
        26 -> publish_status = nullableStringAdapter.fromJson(reader)
        27 -> release_date = nullableStringAdapter.fromJson(reader)
        28 -> score = nullableStringAdapter.fromJson(reader)
        29 -> score_douban = nullableStringAdapter.fromJson(reader)
        30 -> score_imdb = nullableStringAdapter.fromJson(reader)
        31 -> site_id = nullableStringAdapter.fromJson(reader)
        32 -> {
          status = nullableIntAdapter.fromJson(reader)
        }
        33 -> subcateg_id = nullableStringAdapter.fromJson(reader)
        34 -> subcateg_name = nullableStringAdapter.fromJson(reader)
        35 -> tags = nullableStringAdapter.fromJson(reader)
        36 -> updated_at = nullableStringAdapter.fromJson(reader)
        37 -> year = nullableStringAdapter.fromJson(reader)
        38 -> {
          is_collect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_collect",
              "is_collect", reader)
          // Clear bit 6 (0x40) to mark is_collect as supplied; a repeated key overwrites the value
          // and clears the same bit again, with no other effect.
          _mask0 = _mask0 and 0x00000040.inv()
        }
        39 -> {
          itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType",
              "itemType", reader)
          // Clear bit 7 (0x80) for itemType; when both keys are present, _mask0 becomes -1 & ~0x40
          // & ~0x80 = 0xffffff3f.
          _mask0 = _mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so an unknown structured value does
          // not leave the reader out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff3f means both is_collect and itemType were read, so every argument is known and the
    // ordinary constructor runs without reflection. If only is_collect was present, _mask0 is
    // 0xffffffbf, this test fails, and the else branch runs.
    if (_mask0 == 0xffffff3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VideoBean(
        Origin = origin,
        actors = actors,
        area = area,
        area_id = area_id,
        categ_id = categ_id,
        categ_name = categ_name,
        cover_horizontal = cover_horizontal,
        cover_vertical = cover_vertical,
        created_at = created_at,
        directors = directors,
        duration = duration,
        episode = episode,
        episode_total = episode_total,
        highlight = highlight,
        id = id,
        introduction = introduction,
        keywords = keywords,
        lang = lang,
        name = name,
        name_alias = name_alias,
        name_eng = name_eng,
        note = note,
        play_url = play_url,
        popularity = popularity,
        price = price,
        price_type = price_type,
        publish_status = publish_status,
        release_date = release_date,
        score = score,
        score_douban = score_douban,
        score_imdb = score_imdb,
        site_id = site_id,
        status = status,
        subcateg_id = subcateg_id,
        subcateg_name = subcateg_name,
        tags = tags,
        updated_at = updated_at,
        year = year,
        is_collect = is_collect!!,
        itemType = itemType!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: VideoBean::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.java,
          Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The parameter types above are the forty VideoBean parameters followed by two Int masks
        // and the marker. They must match the synthetic constructor exactly, or
        // getDeclaredConstructor throws NoSuchMethodException. The result is stored so that later
        // calls skip the lookup.
        this.constructorRef = it }
      // The arguments follow declaration order, then -1 as the mask for the first 32 parameters,
      // _mask0 for parameters 32 onward, and null for the marker. A set bit in _mask0 makes the
      // synthetic constructor use the declared default. For example, with itemType missing (_mask0
      // = 0xffffffbf), bit 7 is set and the local 0 in itemType is discarded. newInstance wraps
      // any exception thrown by the constructor in an InvocationTargetException.
      return localConstructor.newInstance(
      origin,
      actors,
      area,
      area_id,
      categ_id,
      categ_name,
      cover_horizontal,
      cover_vertical,
      created_at,
      directors,
      duration,
      episode,
      episode_total,
      highlight,
      id,
      introduction,
      keywords,
      lang,
      name,
      name_alias,
      name_eng,
      note,
      play_url,
      popularity,
      price,
      price_type,
      publish_status,
      release_date,
      score,
      score_douban,
      score_imdb,
      site_id,
      status,
      subcateg_id,
      subcateg_name,
      tags,
      updated_at,
      year,
      is_collect,
      itemType,
      -1,
      _mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VideoBean?) {
    // A null VideoBean has nothing to write, so the exception points callers to nullSafe(), which
    // writes a JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names and values are written in the same order as options. A null String or status reaches
    // the writer as a null value, and whether its name then appears in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("Origin")
    nullableStringAdapter.toJson(writer, value_.Origin)
    writer.name("actors")
    nullableStringAdapter.toJson(writer, value_.actors)
    writer.name("area")
    nullableStringAdapter.toJson(writer, value_.area)
    writer.name("area_id")
    nullableStringAdapter.toJson(writer, value_.area_id)
    writer.name("categ_id")
    nullableStringAdapter.toJson(writer, value_.categ_id)
    writer.name("categ_name")
    nullableStringAdapter.toJson(writer, value_.categ_name)
    writer.name("cover_horizontal")
    nullableStringAdapter.toJson(writer, value_.cover_horizontal)
    writer.name("cover_vertical")
    nullableStringAdapter.toJson(writer, value_.cover_vertical)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("directors")
    nullableStringAdapter.toJson(writer, value_.directors)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.name("episode")
    nullableStringAdapter.toJson(writer, value_.episode)
    writer.name("episode_total")
    nullableStringAdapter.toJson(writer, value_.episode_total)
    writer.name("highlight")
    nullableStringAdapter.toJson(writer, value_.highlight)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("introduction")
    nullableStringAdapter.toJson(writer, value_.introduction)
    writer.name("keywords")
    nullableStringAdapter.toJson(writer, value_.keywords)
    writer.name("lang")
    nullableStringAdapter.toJson(writer, value_.lang)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("name_alias")
    nullableStringAdapter.toJson(writer, value_.name_alias)
    writer.name("name_eng")
    nullableStringAdapter.toJson(writer, value_.name_eng)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.name("play_url")
    nullableStringAdapter.toJson(writer, value_.play_url)
    writer.name("popularity")
    nullableStringAdapter.toJson(writer, value_.popularity)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("price_type")
    nullableStringAdapter.toJson(writer, value_.price_type)
    writer.name("publish_status")
    nullableStringAdapter.toJson(writer, value_.publish_status)
    writer.name("release_date")
    nullableStringAdapter.toJson(writer, value_.release_date)
    writer.name("score")
    nullableStringAdapter.toJson(writer, value_.score)
    writer.name("score_douban")
    nullableStringAdapter.toJson(writer, value_.score_douban)
    writer.name("score_imdb")
    nullableStringAdapter.toJson(writer, value_.score_imdb)
    writer.name("site_id")
    nullableStringAdapter.toJson(writer, value_.site_id)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("subcateg_id")
    nullableStringAdapter.toJson(writer, value_.subcateg_id)
    writer.name("subcateg_name")
    nullableStringAdapter.toJson(writer, value_.subcateg_name)
    writer.name("tags")
    nullableStringAdapter.toJson(writer, value_.tags)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.name("year")
    nullableStringAdapter.toJson(writer, value_.year)
    writer.name("is_collect")
    // is_collect and itemType are plain Ints, so they always appear in the output as numbers.
    intAdapter.toJson(writer, value_.is_collect)
    writer.name("itemType")
    intAdapter.toJson(writer, value_.itemType)
    writer.endObject()
  }
}
