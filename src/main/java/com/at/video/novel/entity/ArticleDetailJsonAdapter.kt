/*
 * Converts ArticleDetail objects to and from JSON objects whose keys match the names in options,
 * using Moshi. fromJson reads each known key into a local variable, skips unknown keys, and then
 * builds the object. If all six keys tied to bits in mask0 were read, it calls the primary
 * constructor. Otherwise it calls a constructor looked up once by reflection and cached in
 * constructorRef, which receives the mask. toJson writes every property back under the same names,
 * in the same order as options.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * The nested adapters come from the Moshi instance given here, so every ArticleDetail this adapter
 * reads or writes uses that instance's registered types, including the one for Chapter.
 */
class ArticleDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleDetail>() {
    /**
     * Starts as null and is set the first time fromJson needs the defaults constructor. Volatile
     * makes the stored reference visible to other threads; two threads that both see null each
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleDetail>? = null

    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * depend on those positions. For example "code" is index 21 and "chapters" is 27. Inserting or
     * reordering a name shifts every later index, so the branches and mask bits must change with
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "categ_id",
        "categ_name",
        "subcateg_id",
        "subcateg_name",
        "price",
        "publish_status",
        "price_type",
        "author",
        "status",
        "introduction",
        "cover_horizontal",
        "cover_vertical",
        "chapter_count",
        "popularity",
        "keyword",
        "site_id",
        "created_at",
        "updated_at",
        "tags",
        "code",
        "isReverse",
        "reason",
        "message",
        "is_collect",
        "is_star",
        "chapters",
        "itemType"
    )

    /**
     * One adapter is shared by every nullable String property. The "id" argument is only the field
     * name Moshi is given when building it; it does not limit which properties use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    /**
     * Reads a boxed Int that may be null. It is used for publish_status, price_type and status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "publish_status"
    )
    /**
     * Reads a non-null Int for code and itemType. A JSON null makes fromJson return null, and
     * fromJson turns that into an unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "code"
    )

    /**
     * Reads a non-null Boolean for isReverse, is_collect and is_star. A null from it is rejected
     * the same way as for intAdapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "isReverse"
    )

    /**
     * Reads a list of Chapter using whatever adapter Moshi supplies for Chapter. A JSON null gives
     * a null list, which is allowed.
     */
    private val nullableMutableListOfChapterAdapter: JsonAdapter<List<Chapter>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Chapter::class.java
            ), emptySet(),
            "chapters"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ArticleDetail"})"
    }

    /**
     * Reads one JSON object into an ArticleDetail. The reader must be positioned at the start of
     * an object; the method consumes that object through its closing brace.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ArticleDetail {
        // Each local keeps its starting value unless its key appears. If a key occurs twice, the
        // later value overwrites the earlier one.
        var id: String? = null
        var name: String? = null
        var categ_id: String? = null
        var categ_name: String? = null
        var subcateg_id: String? = null
        var subcateg_name: String? = null
        var price: String? = null
        var publish_status: Int? = null
        var price_type: Int? = null
        var author: String? = null
        var status: Int? = null
        var introduction: String? = null
        var cover_horizontal: String? = null
        var cover_vertical: String? = null
        var chapter_count: String? = null
        var popularity: String? = null
        var keyword: String? = null
        var site_id: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        var tags: String? = null
        // These starting values reach the constructor only as placeholders. Their mask bits stay
        // set while the key is absent, so the defaults constructor replaces them with the class's
        // own defaults.
        var code = 0
        var isReverse = false
        var reason: String? = null
        var message: String? = null
        var is_collect = false
        var is_star = false
        var chapters: List<Chapter>? = null
        var itemType = 0
        // A set bit marks a parameter that was absent and should take its default value
        var mask0 = -1
        // The while loop runs until hasNext reports no more names in this object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the next key in options, or -1 if the key is not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    categ_id = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    categ_name = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    subcateg_id = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    subcateg_name = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    price = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    publish_status = nullableIntAdapter.fromJson(reader)
                }

                8 -> {
                    price_type = nullableIntAdapter.fromJson(reader)
                }

                9 -> {
                    author = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    status = nullableIntAdapter.fromJson(reader)
                }

                11 -> {
                    introduction = nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    cover_horizontal = nullableStringAdapter.fromJson(reader)
                }

                13 -> {
                    cover_vertical = nullableStringAdapter.fromJson(reader)
                }

                14 -> {
                    chapter_count = nullableStringAdapter.fromJson(reader)
                }

                15 -> {
                    popularity = nullableStringAdapter.fromJson(reader)
                }

                16 -> {
                    keyword = nullableStringAdapter.fromJson(reader)
                }

                17 -> {
                    site_id = nullableStringAdapter.fromJson(reader)
                }

                18 -> {
                    created_at = nullableStringAdapter.fromJson(reader)
                }

                19 -> {
                    updated_at = nullableStringAdapter.fromJson(reader)
                }

                20 -> {
                    tags = nullableStringAdapter.fromJson(reader)
                }

                21 -> {
                    // A present but null "code" raises an error naming both the property and the
                    // JSON key, together with the reader's path. A missing "code" is not an error
                    // and leaves bit 21 set.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    // Clears bit 21 to record that "code" was read. For example, a mask of -1
                    // becomes -2097153.
                    mask0 = mask0 and (1 shl 21).inv()
                }

                22 -> {
                    isReverse =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isReverse",
                            "isReverse",
                            reader
                        )
                    mask0 = mask0 and (1 shl 22).inv()
                }

                // reason and message have no mask bit. When they are absent they stay null on both
                // construction paths.
                23 -> reason = nullableStringAdapter.fromJson(reader)

                24 -> message = nullableStringAdapter.fromJson(reader)

                25 -> {
                    is_collect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_collect",
                        "is_collect",
                        reader
                    )
                    mask0 = mask0 and (1 shl 25).inv()
                }

                26 -> {
                    is_star = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_star",
                        "is_star",
                        reader
                    )
                    mask0 = mask0 and (1 shl 26).inv()
                }

                // A null chapters value still counts as present. Bit 27 is cleared whether the
                // list or null was read.
                27 -> {
                    chapters = nullableMutableListOfChapterAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }

                28 -> {
                    itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "itemType",
                        "itemType",
                        reader
                    )
                    mask0 = mask0 and (1 shl 28).inv()
                }

                -1 -> {
                    // Unknown keys are discarded. The name is skipped first and then its value,
                    // including any nested object or array, so the reader stays aligned for the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. If the object was malformed, this call fails instead of
        // returning a half-read result.
        reader.endObject()
        // Bits 21, 22, 25, 26, 27 and 28 add up to 509607936. Clearing all six from -1 gives -1 -
        // 509607936 = -509607937. Equality therefore means every defaulted key was present, and no
        // defaults are needed.
        if (mask0 == -509607937) {
            return ArticleDetail(
                id = id,
                name = name,
                categ_id = categ_id,
                categ_name = categ_name,
                subcateg_id = subcateg_id,
                subcateg_name = subcateg_name,
                price = price,
                publish_status = publish_status,
                price_type = price_type,
                author = author,
                status = status,
                introduction = introduction,
                cover_horizontal = cover_horizontal,
                cover_vertical = cover_vertical,
                chapter_count = chapter_count,
                popularity = popularity,
                keyword = keyword,
                site_id = site_id,
                created_at = created_at,
                updated_at = updated_at,
                tags = tags,
                code = code,
                isReverse = isReverse,
                reason = reason,
                message = message,
                is_collect = is_collect,
                is_star = is_star,
                chapters = chapters,
                itemType = itemType
            )
        }
        // Some defaulted fields were missing: go through the synthetic defaults constructor
        val localConstructor: Constructor<ArticleDetail> = this.constructorRef
            ?: ArticleDetail::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the order of the parameter types looked up above, then mask0, then null
        // for the marker parameter. For example, if only "code" is missing, bit 21 is still set,
        // so code takes the class default rather than 0.
        return localConstructor.newInstance(
            id,
            name,
            categ_id,
            categ_name,
            subcateg_id,
            subcateg_name,
            price,
            publish_status,
            price_type,
            author,
            status,
            introduction,
            cover_horizontal,
            cover_vertical,
            chapter_count,
            popularity,
            keyword,
            site_id,
            created_at,
            updated_at,
            tags,
            code,
            isReverse,
            reason,
            message,
            is_collect,
            is_star,
            chapters,
            itemType,
            mask0,
            null
        )
    }

    /**
     * Writes value_ as one JSON object containing all 29 keys. Each property is encoded by the
     * same nested adapter that fromJson uses for it.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ArticleDetail?) {
        // This adapter never writes a JSON null for the whole object. A null value_ causes an
        // exception instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so a written object read back by fromJson
        // reaches the branches in index order.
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
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("publish_status")
        nullableIntAdapter.toJson(writer, value_.publish_status)
        writer.name("price_type")
        nullableIntAdapter.toJson(writer, value_.price_type)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("introduction")
        nullableStringAdapter.toJson(writer, value_.introduction)
        writer.name("cover_horizontal")
        nullableStringAdapter.toJson(writer, value_.cover_horizontal)
        writer.name("cover_vertical")
        nullableStringAdapter.toJson(writer, value_.cover_vertical)
        writer.name("chapter_count")
        nullableStringAdapter.toJson(writer, value_.chapter_count)
        writer.name("popularity")
        nullableStringAdapter.toJson(writer, value_.popularity)
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, value_.keyword)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value_.site_id)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value_.tags)
        writer.name("code")
        // code and itemType are non-null Ints, so they are always written as numbers. The boolean
        // properties are likewise always written.
        intAdapter.toJson(writer, value_.code)
        writer.name("isReverse")
        booleanAdapter.toJson(writer, value_.isReverse)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("is_collect")
        booleanAdapter.toJson(writer, value_.is_collect)
        writer.name("is_star")
        booleanAdapter.toJson(writer, value_.is_star)
        writer.name("chapters")
        // A null chapters list is passed to the list adapter as null rather than replaced with an
        // empty list.
        nullableMutableListOfChapterAdapter.toJson(writer, value_.chapters)
        writer.name("itemType")
        intAdapter.toJson(writer, value_.itemType)
        // Closes the object. The writer is left positioned after it, so an enclosing array or
        // object can continue.
        writer.endObject()
    }
}
