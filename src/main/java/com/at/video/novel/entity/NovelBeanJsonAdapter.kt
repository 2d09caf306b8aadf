/*
 * Converts NovelBean objects to and from JSON objects with Moshi, using one JSON key per
 * constructor parameter. The constructor resolves one delegate adapter per value type from the
 * given Moshi, and both directions share those adapters and the key order fixed in options.
 * fromJson reads each key into a local slot and records in an int mask which of the five
 * defaultable keys appeared. It then calls the NovelBean constructor directly when all five were
 * seen, and otherwise calls the synthetic defaults constructor, which it looks up by reflection on
 * first use and caches. toJson writes all properties in the same key order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used while the property initializers run, to resolve the delegate
 * adapters; it is not kept as a property.
 */
class NovelBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NovelBean>() {

    /**
     * selectName returns the position of a key in this list, so each index here must equal the
     * matching branch number in fromJson. For example, "chapters" sits at index 4 and is handled
     * by branch 4. Inserting or reordering a key shifts every later branch and silently routes
     * values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("author", "category", "categoryId", "chapter",
            "chapters", "chargingCoin", "chargingState", "createdAt", "heat",
            "horizontalCover", "id", "intro", "label", "numWords", "praise",
            "serializeState", "subCategory", "subCategoryId", "template", "title",
            "updateDate", "updatedAt", "verticalCover", "isReverse", "isCollection",
            "isPraise", "watchHistory", "useAuth", "itemType")

    /**
     * One adapter serves every non-null String property, not only author. The trailing name labels
     * this lookup and does not limit which property uses the adapter; fromJson adds its own null
     * check for each use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet<Annotation>(), "author")
    /**
     * Shared by category, createdAt and subCategory. They accept JSON null, and they stay null
     * when their key is absent because none of them has a mask bit.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "category")

    /**
     * Int::class.java resolves to the primitive int class, so this adapter is meant for non-null
     * ints. It is shared by every non-null Int property, itemType included.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet<Annotation>(), "categoryId")
    /**
     * MutableList::class.java is java.util.List at runtime, so this requests a List<Chapter>
     * adapter. Decoding each element is delegated to whatever adapter Moshi holds for Chapter.
     */
    private val nullableMutableListOfChapterAdapter: JsonAdapter<List<Chapter>?> =
        moshi.adapter<List<Chapter>?>(
            Types.newParameterizedType(MutableList::class.java, Chapter::class.java),
            emptySet<Annotation>(), "chapters")
    /**
     * javaObjectType gives the boxed Integer class, which lets template and useAuth carry JSON
     * null, unlike intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet<Annotation>(), "template")

    /**
     * Only updateDate uses this adapter, and it appears as a primitive long at position 20 in the
     * synthetic constructor signature.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet<Annotation>(), "updateDate")
    /**
     * Shared by isReverse, isCollection and isPraise. fromJson rejects JSON null for all three.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet<Annotation>(), "isReverse")
    /**
     * Decodes the optional watchHistory object, and a null result is kept as null.
     */
    private val nullableChapterInfoAdapter: JsonAdapter<ChapterInfo?> =
        moshi.adapter<ChapterInfo?>(ChapterInfo::class.java, emptySet<Annotation>(),
            "watchHistory")

    @Volatile
    private var constructorRef: Constructor<NovelBean>? = null

    /**
     * The capacity of 31 equals the exact length of "GeneratedJsonAdapter(NovelBean)": 21
     * characters for the prefix, 9 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NovelBean").append(')')
    }

    /**
     * Each key's value is stored in a nullable local, and the non-null branches throw on JSON
     * null, so after the loop a null required local means its key never appeared. If a key is
     * repeated, the later value overwrites the earlier one. A required key holding JSON null
     * throws unexpectedNull during the loop. A required key that never appeared throws
     * missingProperty when the constructor arguments are built.
     */
    override fun fromJson(reader: JsonReader): NovelBean {
        var author: String? = null
        var category: String? = null
        var categoryId: Int? = null
        var chapter: Int? = null
        var chapters: List<Chapter>? = null
        var chargingCoin: Int? = null
        var chargingState: Int? = null
        var createdAt: String? = null
        var heat: Int? = null
        var horizontalCover: String? = null
        var id: Int? = null
        var intro: String? = null
        var label: String? = null
        var numWords: Int? = null
        var praise: Int? = null
        var serializeState: Int? = null
        var subCategory: String? = null
        var subCategoryId: Int? = null
        var template: Int? = null
        var title: String? = null
        var updateDate: Long? = null
        var updatedAt: String? = null
        var verticalCover: String? = null
        // Starts as false rather than null, so isReverse!! on the direct path cannot fail. When
        // the key is absent, the fallback path passes this false, but bit 23 is still set, so the
        // constructor substitutes its own default.
        var isReverse: Boolean? = false
        var isCollection: Boolean? = null
        var isPraise: Boolean? = null
        var watchHistory: ChapterInfo? = null
        var useAuth: Int? = null
        // A plain Int with a placeholder of 0, for the same reason as isReverse. If itemType is
        // absent, bit 28 stays set and the synthetic constructor ignores this 0.
        var itemType = 0

        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1

        // beginObject throws if the next token is not an object, so a top-level array, string or
        // null fails here before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next key against options and returns its index, or -1 when the key is
            // not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    // author is non-null special type
                    author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "author", "author", reader
                    )
                }
                1 -> {
                    // category is nullable special type
                    category = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // categoryId is non-null primitive
                    categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryId", "categoryId", reader
                    )
                }
                3 -> {
                    // chapter is non-null primitive
                    chapter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chapter", "chapter", reader
                    )
                }
                4 -> {
                    // chapters is nullable special type
                    chapters = nullableMutableListOfChapterAdapter.fromJson(reader)
                    // Clears bit 4, which is the position of chapters among the constructor
                    // parameters, so the synthetic constructor uses the decoded value instead of
                    // its default. The bit is cleared even when the JSON value is null, so an
                    // explicit null overrides the default.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // chargingCoin is non-null primitive
                    chargingCoin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chargingCoin", "chargingCoin", reader
                    )
                }
                6 -> {
                    // chargingState is non-null primitive
                    chargingState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chargingState", "chargingState", reader
                    )
                }
                7 -> {
                    // createdAt is nullable special type
                    createdAt = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    // heat is non-null primitive
                    heat = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "heat", "heat", reader
                    )
                }
                9 -> {
                    // horizontalCover is non-null special type
                    horizontalCover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "horizontalCover", "horizontalCover", reader
                    )
                }
                10 -> {
                    // id is non-null primitive
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                11 -> {
                    // intro is non-null special type
                    intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "intro", "intro", reader
                    )
                }
                12 -> {
                    // label is non-null special type
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "label", "label", reader
                    )
                }
                13 -> {
                    // numWords is non-null primitive
                    numWords = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "numWords", "numWords", reader
                    )
                }
                14 -> {
                    // praise is non-null primitive
                    praise = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "praise", "praise", reader
                    )
                }
                15 -> {
                    // serializeState is non-null primitive
                    serializeState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serializeState", "serializeState", reader
                    )
                }
                16 -> {
                    // subCategory is nullable special type
                    subCategory = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    // subCategoryId is non-null primitive
                    subCategoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subCategoryId", "subCategoryId", reader
                    )
                }
                18 -> {
                    // template is nullable primitive
                    template = nullableIntAdapter.fromJson(reader)
                    // Bit 18 matches template's parameter position. Clearing it means an explicit
                    // JSON null is passed through instead of being replaced by the constructor
                    // default.
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    // title is non-null special type
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }
                20 -> {
                    // updateDate is non-null primitive
                    updateDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updateDate", "updateDate", reader
                    )
                }
                21 -> {
                    // updatedAt is non-null special type
                    updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updatedAt", "updatedAt", reader
                    )
                }
                22 -> {
                    // verticalCover is non-null special type
                    verticalCover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "verticalCover", "verticalCover", reader
                    )
                }
                23 -> {
                    // isReverse is non-null primitive
                    isReverse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isReverse", "isReverse", reader
                    )
                    // Bit 23 corresponds to isReverse. This line runs only after a non-null
                    // boolean was read, because a JSON null throws on the line above.
                    mask = mask and 0x800000.inv()
                }
                24 -> {
                    // isCollection is non-null primitive
                    isCollection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCollection", "isCollection", reader
                    )
                }
                25 -> {
                    // isPraise is non-null primitive
                    isPraise = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPraise", "isPraise", reader
                    )
                }
                26 -> {
                    // watchHistory is nullable special type
                    watchHistory = nullableChapterInfoAdapter.fromJson(reader)
                    // Bit 26 marks watchHistory as supplied, so an explicit JSON null here
                    // overrides the constructor default.
                    mask = mask and 0x4000000.inv()
                }
                27 -> {
                    // useAuth is nullable primitive
                    useAuth = nullableIntAdapter.fromJson(reader)
                }
                28 -> {
                    // itemType is non-null primitive
                    itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "itemType", "itemType", reader
                    )
                    // Bit 28 corresponds to itemType. As with isReverse, a JSON null throws before
                    // this bit is cleared.
                    mask = mask and 0x10000000.inv()
                }
                -1 -> {
                    // An unmatched key is not consumed by selectName, so skipName must run before
                    // skipValue. skipValue then discards the whole value, including any nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Reached end of object
        reader.endObject()
        // -344195089 is -1 with bits 4, 18, 23, 26 and 28 cleared. Those bits sum to 0x10 +
        // 0x40000 + 0x800000 + 0x4000000 + 0x10000000 = 344195088, and its bitwise inverse is
        // -344195089. Equality therefore means all five defaultable keys were present, so no
        // default is needed and the public constructor can be called without reflection. If any
        // one of those keys is missing, its bit stays set and the code takes the reflective path
        // below.
        if (mask == -344195089) {
            // All parameters with defaults are set, construct instance directly
            return NovelBean(
                author = author
                    ?: throw Util.missingProperty("author", "author", reader),
                category = category,
                categoryId = categoryId
                    ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                chapter = chapter
                    ?: throw Util.missingProperty("chapter", "chapter", reader),
                chapters = chapters?.toMutableList(),
                chargingCoin = chargingCoin
                    ?: throw Util.missingProperty("chargingCoin", "chargingCoin", reader),
                chargingState = chargingState
                    ?: throw Util.missingProperty("chargingState", "chargingState", reader),
                createdAt = createdAt,
                heat = heat
                    ?: throw Util.missingProperty("heat", "heat", reader),
                horizontalCover = horizontalCover
                    ?: throw Util.missingProperty("horizontalCover", "horizontalCover", reader),
                id = id
                    ?: throw Util.missingProperty("id", "id", reader),
                intro = intro
                    ?: throw Util.missingProperty("intro", "intro", reader),
                label = label
                    ?: throw Util.missingProperty("label", "label", reader),
                numWords = numWords
                    ?: throw Util.missingProperty("numWords", "numWords", reader),
                praise = praise
                    ?: throw Util.missingProperty("praise", "praise", reader),
                serializeState = serializeState
                    ?: throw Util.missingProperty("serializeState", "serializeState", reader),
                subCategory = subCategory,
                subCategoryId = subCategoryId
                    ?: throw Util.missingProperty("subCategoryId", "subCategoryId", reader),
                template = template,
                title = title
                    ?: throw Util.missingProperty("title", "title", reader),
                updateDate = updateDate
                    ?: throw Util.missingProperty("updateDate", "updateDate", reader),
                updatedAt = updatedAt
                    ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
                verticalCover = verticalCover
                    ?: throw Util.missingProperty("verticalCover", "verticalCover", reader),
                isReverse = isReverse!!,
                isCollection = isCollection
                    ?: throw Util.missingProperty("isCollection", "isCollection", reader),
                isPraise = isPraise
                    ?: throw Util.missingProperty("isPraise", "isPraise", reader),
                watchHistory = watchHistory,
                useAuth = useAuth,
                itemType = itemType
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<NovelBean> = this.constructorRef ?: NovelBean::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaObjectType, String::class.java, Long::class.javaPrimitiveType,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            ChapterInfo::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The arguments follow the constructor parameter order, then the mask, then null for the
        // DefaultConstructorMarker slot. Kotlin's synthetic constructor replaces each argument
        // whose mask bit is set with that parameter's default. For example, JSON without
        // "template" leaves bit 18 set, so the null template passed here is discarded. Required
        // properties are checked while the arguments are evaluated, so a missing one throws
        // missingProperty before newInstance runs.
        return localConstructor.newInstance(
            author ?: throw Util.missingProperty("author", "author", reader),
            category,
            categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            chapter ?: throw Util.missingProperty("chapter", "chapter", reader),
            chapters,
            chargingCoin ?: throw Util.missingProperty("chargingCoin", "chargingCoin", reader),
            chargingState ?: throw Util.missingProperty("chargingState", "chargingState", reader),
            createdAt,
            heat ?: throw Util.missingProperty("heat", "heat", reader),
            horizontalCover ?: throw Util.missingProperty("horizontalCover", "horizontalCover", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            intro ?: throw Util.missingProperty("intro", "intro", reader),
            label ?: throw Util.missingProperty("label", "label", reader),
            numWords ?: throw Util.missingProperty("numWords", "numWords", reader),
            praise ?: throw Util.missingProperty("praise", "praise", reader),
            serializeState ?: throw Util.missingProperty("serializeState", "serializeState", reader),
            subCategory,
            subCategoryId ?: throw Util.missingProperty("subCategoryId", "subCategoryId", reader),
            template,
            title ?: throw Util.missingProperty("title", "title", reader),
            updateDate ?: throw Util.missingProperty("updateDate", "updateDate", reader),
            updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            verticalCover ?: throw Util.missingProperty("verticalCover", "verticalCover", reader),
            isReverse,
            isCollection ?: throw Util.missingProperty("isCollection", "isCollection", reader),
            isPraise ?: throw Util.missingProperty("isPraise", "isPraise", reader),
            watchHistory,
            useAuth,
            itemType,
            mask,
            /*DefaultConstructorMarker*/null
        )
    }

    /**
     * Takes value_ as nullable to match the JsonAdapter signature, but rejects null outright
     * rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NovelBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, in the same order as options, including
        // properties that still hold their default values.
        writer.beginObject()
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("category")
        // Whether a null category is written as JSON null or dropped together with its name
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("categoryId")
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("chapter")
        intAdapter.toJson(writer, value_.chapter)
        writer.name("chapters")
        // Writing each Chapter element, and the ChapterInfo below, is delegated to the adapters
        // Moshi resolved for those types.
        nullableMutableListOfChapterAdapter.toJson(writer, value_.chapters)
        writer.name("chargingCoin")
        intAdapter.toJson(writer, value_.chargingCoin)
        writer.name("chargingState")
        intAdapter.toJson(writer, value_.chargingState)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("heat")
        intAdapter.toJson(writer, value_.heat)
        writer.name("horizontalCover")
        stringAdapter.toJson(writer, value_.horizontalCover)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("numWords")
        intAdapter.toJson(writer, value_.numWords)
        writer.name("praise")
        intAdapter.toJson(writer, value_.praise)
        writer.name("serializeState")
        intAdapter.toJson(writer, value_.serializeState)
        writer.name("subCategory")
        nullableStringAdapter.toJson(writer, value_.subCategory)
        writer.name("subCategoryId")
        intAdapter.toJson(writer, value_.subCategoryId)
        writer.name("template")
        nullableIntAdapter.toJson(writer, value_.template)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("updateDate")
        longAdapter.toJson(writer, value_.updateDate)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("verticalCover")
        stringAdapter.toJson(writer, value_.verticalCover)
        writer.name("isReverse")
        booleanAdapter.toJson(writer, value_.isReverse)
        writer.name("isCollection")
        booleanAdapter.toJson(writer, value_.isCollection)
        writer.name("isPraise")
        booleanAdapter.toJson(writer, value_.isPraise)
        writer.name("watchHistory")
        nullableChapterInfoAdapter.toJson(writer, value_.watchHistory)
        writer.name("useAuth")
        nullableIntAdapter.toJson(writer, value_.useAuth)
        writer.name("itemType")
        // itemType is always written even though fromJson treats it as optional. After a round
        // trip, a defaulted itemType therefore comes back as an explicit key, which clears bit 28.
        intAdapter.toJson(writer, value_.itemType)
        writer.endObject()
    }
}
