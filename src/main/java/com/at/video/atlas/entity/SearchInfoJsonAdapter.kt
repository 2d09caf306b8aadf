/*
 * Converts SearchInfo objects to and from JSON objects for Moshi, with one key per constructor
 * parameter. Reading collects each known key into a local variable, rejects a null or missing id
 * or chargingCoin, and skips unknown keys. When itemType was read it calls the constructor
 * directly. Otherwise it calls a constructor found by reflection that takes a default mask, and
 * caches it in constructorRef. Writing emits all ten keys in a fixed order.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SearchInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchInfo>() {

    /**
     * Key order fixes the indices that selectName returns, and the when branches in fromJson match
     * on them; reordering names here without the branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "verticalCover", "author", "chargingCoin",
        "category", "subCategory", "label", "intro", "itemType"
    )

    /**
     * Shared by id, chargingCoin and itemType; Moshi uses the name argument only in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    /**
     * Set on the first read that lacks itemType and reused afterwards, so the reflective lookup
     * normally runs once per adapter; volatile makes a stored constructor visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<SearchInfo>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SearchInfo {
        var id: Int? = null
        var title: String? = null
        var verticalCover: String? = null
        var author: String? = null
        var chargingCoin: Int? = null
        var category: String? = null
        var subCategory: String? = null
        var label: String? = null
        var intro: String? = null
        // Starts at 0 instead of null so it can be passed to the reflective constructor, where the
        // still-set mask bit makes the constructor use its own default instead.
        var itemType: Int? = 0

        // All bits set means every defaultable parameter takes its default; only bit 9, the tenth
        // parameter itemType, is ever cleared below.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // A JSON null for id fails here, while an absent id fails later at
                    // construction with a missing-property error.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    verticalCover = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    author = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    chargingCoin = this.intAdapter.fromJson(reader)
                    if (chargingCoin == null) {
                        throw Util.unexpectedNull(
                            "chargingCoin", "chargingCoin", reader
                        )
                    }
                }
                5 -> category = this.nullableStringAdapter.fromJson(reader)
                6 -> subCategory = this.nullableStringAdapter.fromJson(reader)
                7 -> label = this.nullableStringAdapter.fromJson(reader)
                8 -> intro = this.nullableStringAdapter.fromJson(reader)
                9 -> {
                    itemType = this.intAdapter.fromJson(reader)
                    if (itemType == null) {
                        throw Util.unexpectedNull("itemType", "itemType", reader)
                    }
                    mask = mask and 0x200.inv() // itemType was present, so its default is not used
                }
                -1 -> {
                    // Unknown names give -1; both name and value must be consumed, or the next
                    // hasNext and selectName would read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -513 is -1 with 0x200 cleared, meaning itemType was present. Example:
        // {"id":1,"chargingCoin":0,"itemType":2} takes this branch, while the same object without
        // itemType keeps mask at -1 and takes the reflective path so that the class default
        // applies.
        if (mask == -513) {
            return SearchInfo(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title,
                verticalCover = verticalCover,
                author = author,
                chargingCoin = chargingCoin ?: throw Util.missingProperty("chargingCoin", "chargingCoin", reader),
                category = category,
                subCategory = subCategory,
                label = label,
                intro = intro,
                itemType = itemType!!
            )
        }

        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // The ten parameter types come first, then the int mask and the marker type; Kotlin
            // generates this extra constructor for classes whose parameters have defaults.
            localConstructor = SearchInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }

        // The trailing null fills the marker parameter; the required fields are still checked
        // before the call.
        return localConstructor!!.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title,
            verticalCover,
            author,
            chargingCoin ?: throw Util.missingProperty("chargingCoin", "chargingCoin", reader),
            category,
            subCategory,
            label,
            intro,
            itemType,
            mask,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SearchInfo?) {
        // Nullable values must be wrapped with nullSafe(), which handles null before this adapter
        // is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)

        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)

        writer.name("verticalCover")
        this.nullableStringAdapter.toJson(writer, value_.verticalCover)

        writer.name("author")
        this.nullableStringAdapter.toJson(writer, value_.author)

        writer.name("chargingCoin")
        this.intAdapter.toJson(writer, value_.chargingCoin)

        writer.name("category")
        this.nullableStringAdapter.toJson(writer, value_.category)

        writer.name("subCategory")
        this.nullableStringAdapter.toJson(writer, value_.subCategory)

        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)

        writer.name("intro")
        this.nullableStringAdapter.toJson(writer, value_.intro)

        writer.name("itemType")
        this.intAdapter.toJson(writer, value_.itemType)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 is exactly the length of GeneratedJsonAdapter(SearchInfo).
        val sb = StringBuilder(32).apply {
            append("GeneratedJsonAdapter(")
            append("SearchInfo")
            append(')')
        }
        return sb.toString()
    }
}
