/*
 * Converts between a flat JSON object and StarVideoInfo with Moshi, covering 38 keys held in a
 * fixed option table. fromJson walks the object once and matches each key against that table. It
 * stores the value in the local at the matching index, then builds StarVideoInfo from those locals
 * after the closing brace. All values go through two nullable adapters created once in the
 * constructor, so a missing key or a JSON null leaves that property null. toJson rejects a null
 * root value and otherwise writes all 38 names in table order.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "PrivatePropertyName")
class StarVideoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StarVideoInfo>() {
    /**
     * Each name's position here is the index that selectName returns, so 0 is "Origin" and 37 is
     * "year". The when branches in fromJson depend on this order, and inserting a name shifts
     * every later index. Matching is exact and case-sensitive, so a lowercase "origin" key counts
     * as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Origin", "actors", "area",
            "area_id", "categ_id", "categ_name", "cover_horizontal", "cover_vertical", "created_at",
            "directors", "duration", "episode", "episode_total", "highlight", "id", "introduction",
            "keywords", "lang", "name", "name_alias", "name_eng", "note", "play_url", "popularity",
            "price", "price_type", "publish_status", "release_date", "score", "score_douban",
            "score_imdb", "site_id", "status", "subcateg_id", "subcateg_name", "tags", "updated_at",
            "year")

    /**
     * Shared by 37 of the 38 keys. JsonReader.nextString also accepts a JSON number and returns
     * its text, so "year": 2020 reads as "2020".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "Origin")
    /**
     * Used only for "status", the single integer property. A quoted numeric string such as "3" is
     * parsed to 3, while a non-integral number such as 1.5 fails with a JsonDataException.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    override fun toString(): String {
        // Capacity 35 is the exact length of "GeneratedJsonAdapter(StarVideoInfo)": 21 for the
        // prefix and parenthesis, plus 13 for the type name, plus 1 for the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("StarVideoInfo").append(')')
        }
    }

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader): StarVideoInfo {
        reader.beginObject()
        // Every local starts null and changes only if its key appears, which is how absent keys
        // become null properties.
        var origin: String? = null
        var actors: String? = null
        var area: String? = null
        var areaId: String? = null
        var categId: String? = null
        var categName: String? = null
        var coverHorizontal: String? = null
        var coverVertical: String? = null
        var createdAt: String? = null
        var directors: String? = null
        var duration: String? = null
        var episode: String? = null
        var episodeTotal: String? = null
        var highlight: String? = null
        var id: String? = null
        var introduction: String? = null
        var keywords: String? = null
        var lang: String? = null
        var name: String? = null
        var nameAlias: String? = null
        var nameEng: String? = null
        var note: String? = null
        var playUrl: String? = null
        var popularity: String? = null
        var price: String? = null
        var priceType: String? = null
        var publishStatus: String? = null
        var releaseDate: String? = null
        var score: String? = null
        var scoreDouban: String? = null
        var scoreImdb: String? = null
        var siteId: String? = null
        var status: Int? = null
        var subcategId: String? = null
        var subcategName: String? = null
        var tags: String? = null
        var updatedAt: String? = null
        var year: String? = null
        // If a key repeats within one object, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                0 -> origin = nullableStringAdapter.fromJson(reader)
                1 -> actors = nullableStringAdapter.fromJson(reader)
                2 -> area = nullableStringAdapter.fromJson(reader)
                3 -> areaId = nullableStringAdapter.fromJson(reader)
                4 -> categId = nullableStringAdapter.fromJson(reader)
                5 -> categName = nullableStringAdapter.fromJson(reader)
                6 -> coverHorizontal = nullableStringAdapter.fromJson(reader)
                7 -> coverVertical = nullableStringAdapter.fromJson(reader)
                8 -> createdAt = nullableStringAdapter.fromJson(reader)
                9 -> directors = nullableStringAdapter.fromJson(reader)
                10 -> duration = nullableStringAdapter.fromJson(reader)
                11 -> episode = nullableStringAdapter.fromJson(reader)
                12 -> episodeTotal = nullableStringAdapter.fromJson(reader)
                13 -> highlight = nullableStringAdapter.fromJson(reader)
                14 -> id = nullableStringAdapter.fromJson(reader)
                15 -> introduction = nullableStringAdapter.fromJson(reader)
                16 -> keywords = nullableStringAdapter.fromJson(reader)
                17 -> lang = nullableStringAdapter.fromJson(reader)
                18 -> name = nullableStringAdapter.fromJson(reader)
                19 -> nameAlias = nullableStringAdapter.fromJson(reader)
                20 -> nameEng = nullableStringAdapter.fromJson(reader)
                21 -> note = nullableStringAdapter.fromJson(reader)
                22 -> playUrl = nullableStringAdapter.fromJson(reader)
                23 -> popularity = nullableStringAdapter.fromJson(reader)
                24 -> price = nullableStringAdapter.fromJson(reader)
                25 -> priceType = nullableStringAdapter.fromJson(reader)
                26 -> publishStatus = nullableStringAdapter.fromJson(reader)
                27 -> releaseDate = nullableStringAdapter.fromJson(reader)
                28 -> score = nullableStringAdapter.fromJson(reader)
                29 -> scoreDouban = nullableStringAdapter.fromJson(reader)
                30 -> scoreImdb = nullableStringAdapter.fromJson(reader)
                31 -> siteId = nullableStringAdapter.fromJson(reader)
                // The one branch that uses the Int adapter, because status is the only non-string
                // property.
                32 -> status = nullableIntAdapter.fromJson(reader)
                33 -> subcategId = nullableStringAdapter.fromJson(reader)
                34 -> subcategName = nullableStringAdapter.fromJson(reader)
                35 -> tags = nullableStringAdapter.fromJson(reader)
                36 -> updatedAt = nullableStringAdapter.fromJson(reader)
                37 -> year = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, skipName consumes the name and skipValue consumes the
                    // whole value, including nested objects or arrays. Without both calls, the
                    // next selectName would face the same unread name again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The loop ends only when hasNext is false, so this consumes the closing brace that
        // matches beginObject.
        reader.endObject()
        // Arguments are positional and follow the options order, so adding a key means updating
        // options, a local, a when branch, this call and toJson together.
        return StarVideoInfo(origin, actors, area, areaId, categId, categName, coverHorizontal,
                coverVertical, createdAt, directors, duration, episode, episodeTotal, highlight, id,
                introduction, keywords, lang, name, nameAlias, nameEng, note, playUrl, popularity, price,
                priceType, publishStatus, releaseDate, score, scoreDouban, scoreImdb, siteId, status,
                subcategId, subcategName, tags, updatedAt, year)
    }

    @Suppress("DuplicatedCode")
    override fun toJson(writer: JsonWriter, value_: StarVideoInfo?) {
        // A null StarVideoInfo is rejected rather than written as JSON null; null properties
        // further down are still handled by the property adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, so a round trip keeps the key order.
        writer.beginObject()
        // Properties of StarVideoInfo are read by their snake_case names, and Origin keeps its
        // capital O, matching the JSON keys exactly.
        writer.name("Origin")
        // A null property makes the adapter write JSON null. When the writer's serializeNulls is
        // off, Moshi's JsonWriter also drops the pending name, so the key is left out entirely.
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
        writer.endObject()
    }
}
