/*
 * Converts Article objects to and from JSON objects keyed by 22 fixed names, using Moshi. fromJson
 * reads names in any order through one options table whose index picks the target local, and
 * records in a bitmask whether price_type and itemType arrived. When both arrived it calls
 * Article's constructor directly. Otherwise it calls a reflectively found defaults constructor,
 * cached in constructorRef, and passes it the mask. toJson writes every property in one fixed
 * order, and three delegate adapters built once from the Moshi instance do all per-value work in
 * both directions.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs the Moshi instance only while constructing, to resolve the delegate adapters; afterwards
 * the only mutable state it holds is the cached constructor.
 */
class ArticleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Article>() {
    /**
     * The position of each name here is the branch number in fromJson's when, so this order must
     * stay in step with those branches; JSON names not listed here are skipped on read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "categ_id",
        "categ_name", "subcateg_id", "subcateg_name", "publish_status", "price", "price_type", "author",
        "status", "introduction", "cover_vertical", "cover_horizontal", "chapter_count", "popularity",
        "tags", "keywords", "site_id", "created_at", "updated_at", "itemType")

    /**
     * One adapter serves all 18 nullable String properties on both read and write; a JSON null
     * read through it stays null, so an explicit null and an absent name end up the same.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by publish_status, price_type and itemType; fromJson turns a null result from it into
     * an unexpectedNull error rather than storing it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "publish_status")

    /**
     * Used only for status, the one integer property that may be null both when read and when
     * written.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "status")

    @Volatile
    private var constructorRef: Constructor<Article>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Article)"

    /**
     * Consumes exactly one JSON object from the reader; a repeated name simply overwrites the
     * earlier value in its local.
     */
    override fun fromJson(reader: JsonReader): Article {
        var id: String? = null
        var name: String? = null
        var categ_id: String? = null
        var categ_name: String? = null
        var subcateg_id: String? = null
        var subcateg_name: String? = null
        var publish_status: Int? = null
        var price: String? = null
        // A placeholder 0: whether this number or the constructor's default is used is decided by
        // mask bit 8, not by this value.
        var price_type: Int = 0
        var author: String? = null
        var status: Int? = null
        var introduction: String? = null
        var cover_vertical: String? = null
        var cover_horizontal: String? = null
        var chapter_count: String? = null
        var popularity: String? = null
        var tags: String? = null
        var keywords: String? = null
        var site_id: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        var itemType: Int = 0
        // All 32 bits start set; bit n stands for constructor parameter n, and only bit 8
        // (price_type) and bit 21 (itemType) are ever cleared, each when its name is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position in options of the next name, or -1 when the name is
            // not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next loop step would
                    // try to read that value as a name.
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> categ_id = nullableStringAdapter.fromJson(reader)
                3 -> categ_name = nullableStringAdapter.fromJson(reader)
                4 -> subcateg_id = nullableStringAdapter.fromJson(reader)
                5 -> subcateg_name = nullableStringAdapter.fromJson(reader)
                // Present but null is an error here, while an absent publish_status is only caught
                // after the loop, when it is still null.
                6 -> publish_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publish_status",
                    "publish_status", reader)
                7 -> price = nullableStringAdapter.fromJson(reader)
                8 -> {
                    price_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price_type",
                        "price_type", reader)
                    // 0xfffffeff clears bit 8, marking price_type as supplied.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> author = nullableStringAdapter.fromJson(reader)
                10 -> status = nullableIntAdapter.fromJson(reader)
                11 -> introduction = nullableStringAdapter.fromJson(reader)
                12 -> cover_vertical = nullableStringAdapter.fromJson(reader)
                13 -> cover_horizontal = nullableStringAdapter.fromJson(reader)
                14 -> chapter_count = nullableStringAdapter.fromJson(reader)
                15 -> popularity = nullableStringAdapter.fromJson(reader)
                16 -> tags = nullableStringAdapter.fromJson(reader)
                17 -> keywords = nullableStringAdapter.fromJson(reader)
                18 -> site_id = nullableStringAdapter.fromJson(reader)
                19 -> created_at = nullableStringAdapter.fromJson(reader)
                20 -> updated_at = nullableStringAdapter.fromJson(reader)
                21 -> {
                    itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "itemType",
                        reader)
                    // 0xffdfffff clears bit 21, marking itemType as supplied.
                    mask = mask and 0xffdfffff.toInt()
                }
            }
        }
        reader.endObject()
        // Equals 0xffdffeff only when bits 8 and 21 were both cleared. Example:
        // {"publish_status":1,"price_type":2,"itemType":3} gives -1 & 0xfffffeff & 0xffdfffff =
        // 0xffdffeff, so the plain constructor runs; {"publish_status":1} leaves mask at -1 and
        // takes the reflective path, where both defaults apply.
        if (mask == 0xffdffeff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Article(
                id = id,
                name = name,
                categ_id = categ_id,
                categ_name = categ_name,
                subcateg_id = subcateg_id,
                subcateg_name = subcateg_name,
                publish_status = publish_status ?: throw Util.missingProperty("publish_status", "publish_status",
                    reader),
                price = price,
                price_type = price_type,
                author = author,
                status = status,
                introduction = introduction,
                cover_vertical = cover_vertical,
                cover_horizontal = cover_horizontal,
                chapter_count = chapter_count,
                popularity = popularity,
                tags = tags,
                keywords = keywords,
                site_id = site_id,
                created_at = created_at,
                updated_at = updated_at,
                itemType = itemType
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("DEPRECATION")
        val localConstructor = this.constructorRef ?: Article::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The lookup lists the 22 property types in declaration order, then an Int for the mask
        // and the marker type, so that list and these arguments must match Article's parameters
        // exactly. The final null fills the marker slot, and publish_status is checked while the
        // arguments are built, so a missing value throws missingProperty before newInstance runs.
        return localConstructor.newInstance(
            id,
            name,
            categ_id,
            categ_name,
            subcateg_id,
            subcateg_name,
            publish_status ?: throw Util.missingProperty("publish_status", "publish_status", reader),
            price,
            price_type,
            author,
            status,
            introduction,
            cover_vertical,
            cover_horizontal,
            chapter_count,
            popularity,
            tags,
            keywords,
            site_id,
            created_at,
            updated_at,
            itemType,
            mask,
            null
        )
    }

    /**
     * Writes a non-null Article as one object holding the 22 names in the order below; a null
     * value throws, so callers wanting null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Article?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written before its value, and for nullable properties the writer's own null
        // setting decides whether a name with a null value appears in the output.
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
        writer.name("publish_status")
        // Goes through the non-null int adapter and is written as a plain number, unlike status
        // below, which may be written as null.
        intAdapter.toJson(writer, value_.publish_status)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("price_type")
        intAdapter.toJson(writer, value_.price_type)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("introduction")
        nullableStringAdapter.toJson(writer, value_.introduction)
        writer.name("cover_vertical")
        nullableStringAdapter.toJson(writer, value_.cover_vertical)
        writer.name("cover_horizontal")
        nullableStringAdapter.toJson(writer, value_.cover_horizontal)
        writer.name("chapter_count")
        nullableStringAdapter.toJson(writer, value_.chapter_count)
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
        writer.name("itemType")
        intAdapter.toJson(writer, value_.itemType)
        writer.endObject()
    }
}
