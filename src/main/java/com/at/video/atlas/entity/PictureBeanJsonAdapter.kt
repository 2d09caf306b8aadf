/*
 * Reads and writes PictureBean as a flat JSON object with Moshi. fromJson matches each key against
 * a fixed name table. It decodes string values through one nullable String adapter and int values
 * through one Int adapter, and it records in a bitmask which int keys were seen. When all five int
 * keys appear it calls the primary constructor directly; otherwise it calls PictureBean's
 * defaults-aware constructor, found by reflection once and then cached. toJson writes all 24
 * properties back in the same order as the name table.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each instance asks Moshi for its nested adapters once, in the constructor, so every later read
 * or write reuses them.
 */
class PictureBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PictureBean>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "categ_id", "categ_name",
        "subcateg_id", "subcateg_name", "publish_status", "price", "price_type", "author", "status", "introduction",
        "cover_vertical", "cover_horizontal", "origin", "chapter_count", "picture_count", "popularity", "tags",
        "keywords", "site_id", "created_at", "updated_at", "itemType")

    /**
     * One adapter serves all 19 string fields; the "id" passed here only names a field for Moshi's
     * error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One adapter serves all five int fields; a JSON null decodes to null here, and fromJson turns
     * that into an error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "publish_status")

    /**
     * Looked up on the first read that misses an int key, then reused; two threads may both do the
     * lookup, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PictureBean>? = null

    /**
     * The capacity 33 is the exact length of GeneratedJsonAdapter(PictureBean): 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PictureBean").append(')')
    }

    override fun fromJson(reader: JsonReader): PictureBean {
        var publish_status: Int = 0
        reader.beginObject()
        // Chained from publish_status, so all five int locals start at 0; for a key that stays
        // absent this 0 is only a placeholder, because its mask bit makes the constructor use the
        // default instead.
        var price_type: Int = publish_status
        var status: Int = price_type
        var origin: Int = status
        var itemType: Int = origin
        // Each int field that is present clears its bit; the remaining bits select constructor defaults
        var mask = -1
        // Absent or null string keys stay null, and a repeated key keeps its last value.
        var id: String? = null
        var name: String? = null
        var categ_id: String? = null
        var categ_name: String? = null
        var subcateg_id: String? = null
        var subcateg_name: String? = null
        var price: String? = null
        var author: String? = null
        var introduction: String? = null
        var cover_vertical: String? = null
        var cover_horizontal: String? = null
        var chapter_count: String? = null
        var picture_count: String? = null
        var popularity: String? = null
        var tags: String? = null
        var keywords: String? = null
        var site_id: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On an unknown name selectName returns -1 without consuming it, so the name
                    // and then its value must both be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> categ_id = nullableStringAdapter.fromJson(reader)
                3 -> categ_name = nullableStringAdapter.fromJson(reader)
                4 -> subcateg_id = nullableStringAdapter.fromJson(reader)
                5 -> subcateg_name = nullableStringAdapter.fromJson(reader)
                6 -> {
                    // An explicit JSON null throws a JsonDataException through
                    // Util.unexpectedNull, while a missing key just leaves bit 6 set.
                    publish_status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publish_status", "publish_status", reader)
                    // 0x40 is bit 6, matching publish_status's place as the seventh constructor
                    // parameter; the other int branches use bits 8, 10, 14 and 23 the same way.
                    mask = mask and 0x40.inv()
                }
                7 -> price = nullableStringAdapter.fromJson(reader)
                8 -> {
                    price_type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price_type", "price_type", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> author = nullableStringAdapter.fromJson(reader)
                10 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> introduction = nullableStringAdapter.fromJson(reader)
                12 -> cover_vertical = nullableStringAdapter.fromJson(reader)
                13 -> cover_horizontal = nullableStringAdapter.fromJson(reader)
                14 -> {
                    origin = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("origin", "origin", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> chapter_count = nullableStringAdapter.fromJson(reader)
                16 -> picture_count = nullableStringAdapter.fromJson(reader)
                17 -> popularity = nullableStringAdapter.fromJson(reader)
                18 -> tags = nullableStringAdapter.fromJson(reader)
                19 -> keywords = nullableStringAdapter.fromJson(reader)
                20 -> site_id = nullableStringAdapter.fromJson(reader)
                21 -> created_at = nullableStringAdapter.fromJson(reader)
                22 -> updated_at = nullableStringAdapter.fromJson(reader)
                23 -> {
                    itemType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemType", "itemType", reader)
                    mask = mask and 0x800000.inv()
                }
            }
        }
        reader.endObject()
        // -8406337 is -1 with bits 6, 8, 10, 14 and 23 cleared (0x804540 = 8406336), so this
        // branch runs only when every int key was read.
        if (mask == -8406337) {
            return PictureBean(id, name, categ_id, categ_name, subcateg_id, subcateg_name, publish_status, price,
                price_type, author, status, introduction, cover_vertical, cover_horizontal, origin, chapter_count,
                picture_count, popularity, tags, keywords, site_id, created_at, updated_at, itemType)
        }
        // The parameter types are the 24 property types, then an Int mask, then the marker type;
        // they must stay in step with PictureBean's declaration, or the lookup throws.
        val localConstructor: Constructor<PictureBean> = this.constructorRef
            ?: PictureBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Example: JSON lacking only itemType leaves bit 23 set in mask, so PictureBean's default
        // for itemType replaces the 0 passed here; the trailing null fills the marker slot.
        return localConstructor.newInstance(id, name, categ_id, categ_name, subcateg_id, subcateg_name,
            publish_status, price, price_type, author, status, introduction, cover_vertical, cover_horizontal,
            origin, chapter_count, picture_count, popularity, tags, keywords, site_id, created_at, updated_at,
            itemType, mask, null)
    }

    /**
     * Calls name for every property in the same order as the name table that fromJson uses, so an
     * object written here reads back with all int bits cleared.
     */
    override fun toJson(writer: JsonWriter, value_: PictureBean?) {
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
        writer.name("publish_status")
        intAdapter.toJson(writer, value_.publish_status)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("price_type")
        intAdapter.toJson(writer, value_.price_type)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("introduction")
        nullableStringAdapter.toJson(writer, value_.introduction)
        writer.name("cover_vertical")
        nullableStringAdapter.toJson(writer, value_.cover_vertical)
        writer.name("cover_horizontal")
        nullableStringAdapter.toJson(writer, value_.cover_horizontal)
        writer.name("origin")
        intAdapter.toJson(writer, value_.origin)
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
        writer.name("itemType")
        intAdapter.toJson(writer, value_.itemType)
        writer.endObject()
    }
}
