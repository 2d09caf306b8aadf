/*
 * Converts PictureDetailBean to and from JSON objects with Moshi. fromJson matches each key
 * against the options table by index and reads its value through one of three shared delegate
 * adapters. It also records in a bit mask whether the two boolean fields were present, and that
 * mask decides between calling the constructor directly and calling Kotlin's default-arguments
 * constructor through a cached reflective handle. toJson writes all 24 properties back under the
 * same key names in the same order, and unknown input keys are skipped rather than failing the
 * parse.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PictureDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PictureDetailBean>() {
    /**
     * Position in this list is the index selectName returns, so the order must match the when
     * branches in fromJson: "id" is 0 and "is_star" is 23, and inserting a key shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "categ_id", "categ_name", "subcateg_id", "subcateg_name", "publish_state",
        "price", "price_type", "author", "introduction", "cover_horizontal",
        "cover_vertical", "origin", "chapter_count", "picture_count", "popularity",
        "tags", "keywords", "site_id", "created_at", "updated_at", "is_collect",
        "is_star")

    /**
     * Shared by all 21 string properties; the trailing name only identifies the field in Moshi's
     * lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Boxed Integer type, so a JSON null for publish_state yields Kotlin null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "publish_state")

    /**
     * Primitive boolean adapter: when is_collect or is_star is present it must be true or false,
     * and a JSON null is rejected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_collect")

    /**
     * Holds the reflected default-arguments constructor after its first lookup, and is volatile so
     * other threads see it. Two threads racing on a first slow-path parse may each look it up, and
     * the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<PictureDetailBean>? = null

    /**
     * Capacity 39 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 17 for
     * "PictureDetailBean" and 1 for the closing parenthesis.
     */
    override fun toString(): String  = buildString(39) {
            append("GeneratedJsonAdapter(").append("PictureDetailBean").append(')')
        }

    /**
     * Reads one JSON object into a bean; absent or null string and int keys leave their locals at
     * null.
     */
    override fun fromJson(reader: JsonReader): PictureDetailBean {
        var id: String? = null
        var name: String? = null
        var categ_id: String? = null
        var categ_name: String? = null
        var subcateg_id: String? = null
        var subcateg_name: String? = null
        var publish_state: Int? = null
        var price: String? = null
        var price_type: String? = null
        var author: String? = null
        var introduction: String? = null
        var cover_horizontal: String? = null
        var cover_vertical: String? = null
        var origin: String? = null
        var chapter_count: String? = null
        var picture_count: String? = null
        var popularity: String? = null
        var tags: String? = null
        var keywords: String? = null
        var site_id: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        // These false values only fill the argument slot when the key is absent, and in that case
        // the still-set mask bit makes the constructor use the property's own default.
        var is_collect: Boolean? = false
        var is_star: Boolean? = false
        // All 32 bits start set; reading is_collect clears bit 22 and reading is_star clears bit
        // 23, and a set bit tells the default-arguments constructor to ignore the passed value for
        // that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> categ_id = nullableStringAdapter.fromJson(reader)
                3 -> categ_name = nullableStringAdapter.fromJson(reader)
                4 -> subcateg_id = nullableStringAdapter.fromJson(reader)
                5 -> subcateg_name = nullableStringAdapter.fromJson(reader)
                6 -> publish_state = nullableIntAdapter.fromJson(reader)
                7 -> price = nullableStringAdapter.fromJson(reader)
                8 -> price_type = nullableStringAdapter.fromJson(reader)
                9 -> author = nullableStringAdapter.fromJson(reader)
                10 -> introduction = nullableStringAdapter.fromJson(reader)
                11 -> cover_horizontal = nullableStringAdapter.fromJson(reader)
                12 -> cover_vertical = nullableStringAdapter.fromJson(reader)
                13 -> origin = nullableStringAdapter.fromJson(reader)
                14 -> chapter_count = nullableStringAdapter.fromJson(reader)
                15 -> picture_count = nullableStringAdapter.fromJson(reader)
                16 -> popularity = nullableStringAdapter.fromJson(reader)
                17 -> tags = nullableStringAdapter.fromJson(reader)
                18 -> keywords = nullableStringAdapter.fromJson(reader)
                19 -> site_id = nullableStringAdapter.fromJson(reader)
                20 -> created_at = nullableStringAdapter.fromJson(reader)
                21 -> updated_at = nullableStringAdapter.fromJson(reader)
                22 -> {
                    // An explicit null is turned into a JsonDataException naming the field and the
                    // JSON path.
                    is_collect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_collect", "is_collect", reader)
                    // 0xffbfffff has only bit 22 cleared, matching is_collect as the 23rd
                    // constructor parameter.
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    is_star = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_star", "is_star", reader)
                    // 0xff7fffff has only bit 23 cleared, matching is_star as the 24th parameter.
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                -1 -> {
                    // Both the name and its whole value, nested or not, are consumed so the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xff3fffff is -1 with bits 22 and 23 cleared, reached only when both booleans appeared.
        // For example, input with only is_collect leaves mask0 at 0xffbfffff, fails this test and
        // takes the reflective path, so is_star gets its declared default.
        if (mask0 == 0xff3fffff.toInt()) {
            return PictureDetailBean(
                id = id,
                name = name,
                categ_id = categ_id,
                categ_name = categ_name,
                subcateg_id = subcateg_id,
                subcateg_name = subcateg_name,
                publish_state = publish_state,
                price = price,
                price_type = price_type,
                author = author,
                introduction = introduction,
                cover_horizontal = cover_horizontal,
                cover_vertical = cover_vertical,
                origin = origin,
                chapter_count = chapter_count,
                picture_count = picture_count,
                popularity = popularity,
                tags = tags,
                keywords = keywords,
                site_id = site_id,
                created_at = created_at,
                updated_at = updated_at,
                is_collect = is_collect as Boolean,
                is_star = is_star as Boolean
            )
        } else {
            // Kotlin's synthetic constructor signature: the 24 declared parameter types, then an
            // int mask, then DefaultConstructorMarker. The boxed Integer matches the nullable
            // publish_state, while both booleans are primitive.
            val localConstructor = constructorRef ?: PictureDetailBean::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // mask0 fills the int slot and null fills the marker slot; any boolean bit still set
            // makes the constructor use that default instead of the false placeholder.
            return localConstructor.newInstance(
                id, name, categ_id, categ_name, subcateg_id,
                subcateg_name, publish_state, price, price_type, author,
                introduction, cover_horizontal, cover_vertical, origin,
                chapter_count, picture_count, popularity, tags,
                keywords, site_id, created_at, updated_at,
                is_collect, is_star, mask0, null)
        }
    }


    /**
     * Hands every property, null or not, to its delegate adapter under the key fromJson reads, so
     * the output parses back through fromJson; whether nulls appear in the output is left to the
     * writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: PictureDetailBean?) {
        // This adapter never writes a JSON null for the whole bean; null support comes only from a
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("categ_id")
        nullableStringAdapter.toJson(writer, value_.categ_id)
        writer.name("categ_name")
        nullableStringAdapter.toJson(writer, value_.categ_name)
        writer.name("subcateg_id")
        nullableStringAdapter.toJson(writer, value_.subcateg_id)
        writer.name("subcateg_name")
        nullableStringAdapter.toJson(writer, value_.subcateg_name)
        writer.name("publish_state")
        nullableIntAdapter.toJson(writer, value_.publish_state)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("price_type")
        nullableStringAdapter.toJson(writer, value_.price_type)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("introduction")
        nullableStringAdapter.toJson(writer, value_.introduction)
        writer.name("cover_horizontal")
        nullableStringAdapter.toJson(writer, value_.cover_horizontal)
        writer.name("cover_vertical")
        nullableStringAdapter.toJson(writer, value_.cover_vertical)
        writer.name("origin")
        nullableStringAdapter.toJson(writer, value_.origin)
        writer.name("chapter_count")
        nullableStringAdapter.toJson(writer, value_.chapter_count)
        writer.name("picture_count")
        nullableStringAdapter.toJson(writer, value_.picture_count)
        writer.name("popularity")
        nullableStringAdapter.toJson(writer, value_.popularity)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value_.tags)
        writer.name("keywords")
        nullableStringAdapter.toJson(writer, value_.keywords)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value_.site_id)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.name("is_collect")
        booleanAdapter.toJson(writer, value_.is_collect)
        writer.name("is_star")
        booleanAdapter.toJson(writer, value_.is_star)
        writer.endObject()
    }


}
