/*
 * Converts VideoInfo objects to and from JSON objects with Moshi, mapping 25 JSON names one-to-one
 * onto constructor parameters. Reading walks the object once. Each name is dispatched by its index
 * in options to a type-specific delegate adapter, and one bit of mask00 is cleared for each field
 * seen. If every field except url arrived, the plain VideoInfo constructor is called directly.
 * Otherwise the default-argument constructor is looked up by reflection and cached in
 * constructorRef, so Kotlin defaults fill the absent fields. Writing emits all 25 names in the
 * same order as options.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs the Moshi instance only while the delegate adapters below are resolved; apart from the
 * cached constructor, an instance keeps no state between reads.
 */
class VideoInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoInfo>() {
    /**
     * Filled the first time fromJson takes the default-argument path. Volatile makes a reference
     * stored by one thread visible to others, and two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VideoInfo>? = null

    /**
     * Each name's position here is the value selectName returns in fromJson and also its bit in
     * mask00 (id is 0x01, subCategoryName is 0x1000000). Inserting or reordering names means
     * shifting both the when branches and the bit constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name",
        "categoryName",
        "filmTheme",
        "area",
        "score",
        "heat",
        "praise",
        "isPraise",
        "isCollection",
        "collection",
        "state",
        "label",
        "chargingCoin",
        "verticalCover",
        "updateDate",
        "showDate",
        "intro",
        "numEpisodes",
        "serializeState",
        "url",
        "useAuth",
        "watchHistory",
        "lines",
        "subCategoryName")

    /**
     * Each delegate is resolved once per Java type and reused for every field of that type; the
     * trailing name only labels lookup errors. id uses the primitive int class, while the nullable
     * number fields use boxed classes.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "name")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(kotlin.Float::class.javaObjectType, emptySet(), "score")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(kotlin.Int::class.javaObjectType,
        emptySet(), "heat")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(kotlin.Long::class.javaObjectType,
        emptySet(), "praise")

    /**
     * Shared by isPraise and isCollection, whose explicit JSON null is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(kotlin.Boolean::class.java,
        emptySet(), "isPraise")

    /**
     * Used only for url, the one String field that may not be null; every other string goes
     * through nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
        emptySet(), "url")

    private val nullableWatchHistoryAdapter: JsonAdapter<WatchHistory?> =
        moshi.adapter(WatchHistory::class.java, emptySet(), "watchHistory")

    /**
     * Built from a parameterized MutableList<Line> type, so Moshi supplies a collection adapter
     * that hands each element to Line's adapter.
     */
    private val nullableMutableListOfLineAdapter: JsonAdapter<MutableList<Line>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Line::class.java),
        emptySet(), "lines")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("VideoInfo").append(')') }

    /**
     * Reads one JSON object into a VideoInfo. A repeated name overwrites the earlier value, and
     * unknown names are skipped. An explicit null for id, isPraise, isCollection or url throws a
     * JsonDataException from unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): VideoInfo {
        // id, isPraise and isCollection start with non-null values because the reflective
        // constructor takes them as primitives and cannot receive null. While their mask bit stays
        // set, the constructor ignores that value and uses the declared default.
        var id: Int? = 0
        var name: String? = null
        var categoryName: String? = null
        var filmTheme: String? = null
        var area: String? = null
        var score: Float? = null
        var heat: Int? = null
        var praise: Long? = null
        var isPraise: Boolean? = false
        var isCollection: Boolean? = false
        var collection: Long? = null
        var state: Int? = null
        var label: String? = null
        var chargingCoin: Int? = null
        var verticalCover: String? = null
        var updateDate: String? = null
        var showDate: String? = null
        var intro: String? = null
        var numEpisodes: Int? = null
        var serializeState: Int? = null
        var url: String? = null
        var useAuth: Int? = null
        var watchHistory: WatchHistory? = null
        var lines: MutableList<Line>? = null
        var subCategoryName: String? = null
        // All 32 bits start set, and each field read clears its own bit, so a set bit means the
        // field was absent. Example: JSON with only id and url leaves mask00 at -2 (only 0x01
        // cleared), which sends construction down the default-argument path.
        var mask00: Int = (0).inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, so that the reader is left on
                    // the next name.
                    reader.skipValue()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // An absent id is allowed because its default applies, but a present null is
                    // an error.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask00 = mask00 and (0x01).inv()
                }
                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask00 = mask00 and (0x02).inv()
                }
                2 -> {
                    categoryName = this.nullableStringAdapter.fromJson(reader)
                    mask00 = mask00 and (0x04).inv()
                }
                3 -> {
                    filmTheme = this.nullableStringAdapter.fromJson(reader)
                    mask00 = mask00 and (0x08).inv()
                }
                4 -> {
                    area = this.nullableStringAdapter.fromJson(reader)
                    mask00 = mask00 and (0x10).inv()
                }
                5 -> {
                    score = this.nullableFloatAdapter.fromJson(reader)
                    mask00 = mask00 and (0x20).inv()
                }
                6 -> {
                    heat = this.nullableIntAdapter.fromJson(reader)
                    mask00 = mask00 and (0x40).inv()
                }
                7 -> {
                    praise = this.nullableLongAdapter.fromJson(reader)
                    mask00 = mask00 and (0x80).inv()
                }
                8 -> {
                    isPraise = this.booleanAdapter.fromJson(reader)
                    if (isPraise == null) {
                        throw Util.unexpectedNull("isPraise", "isPraise", reader)
                    }
                    mask00 = mask00 and (0x100).inv()
                }
                9 -> {
                    isCollection = this.booleanAdapter.fromJson(reader)
                    if (isCollection == null) {
                        throw Util.unexpectedNull("isCollection", "isCollection", reader)
                    }
                    mask00 = mask00 and (0x200).inv()
                }
                10 -> {
                    collection = this.nullableLongAdapter.fromJson(reader)
                    mask00 = mask00 and (0x400).inv()
                }
                11 -> {
                    state = this.nullableIntAdapter.fromJson(reader)
                    mask00 = mask00 and (0x800).inv()
                }
                12 -> {
                    label = this.nullableStringAdapter.fromJson(reader)
                    mask00 = mask00 and (0x1000).inv()
                }
                13 -> {
                    chargingCoin = this.nullableIntAdapter.fromJson(reader)
                    mask00 = mask00 and (0x2000).inv()
                }
                14 -> {
                    verticalCover = this.nullableStringAdapter.fromJson(reader)
                    mask00 = mask00 and (0x4000).inv()
                }
                15 -> {
                    updateDate = this.nullableStringAdapter.fromJson(reader)
                    mask00 = mask00 and (0x8000).inv()
                }
                16 -> {
                    showDate = this.nullableStringAdapter.fromJson(reader)
                    mask00 = mask00 and (0x10000).inv()
                }
                17 -> {
                    intro = this.nullableStringAdapter.fromJson(reader)
                    mask00 = mask00 and (0x20000).inv()
                }
                18 -> {
                    numEpisodes = this.nullableIntAdapter.fromJson(reader)
                    mask00 = mask00 and (0x40000).inv()
                }
                19 -> {
                    serializeState = this.nullableIntAdapter.fromJson(reader)
                    mask00 = mask00 and (0x80000).inv()
                }
                // url is the only field that clears no mask bit, since it has no default to fall
                // back on. If it is absent, that is caught only after the object ends, through
                // missingProperty.
                20 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader)
                21 -> {
                    useAuth = this.nullableIntAdapter.fromJson(reader)
                    mask00 = mask00 and (0x200000).inv()
                }
                22 -> {
                    watchHistory = this.nullableWatchHistoryAdapter.fromJson(reader)
                    mask00 = mask00 and (0x400000).inv()
                }
                23 -> {
                    lines = this.nullableMutableListOfLineAdapter.fromJson(reader)
                    mask00 = mask00 and (0x800000).inv()
                }
                24 -> {
                    subCategoryName = this.nullableStringAdapter.fromJson(reader)
                    mask00 = mask00 and (0x1000000).inv()
                }
            }
        }
        reader.endObject()
        // Bits 0-24 cleared except bit 20, since url has no default value
        if (mask00 == -32505856) {
            // Constructor call optimized for when all parameters are present
            return VideoInfo(
                id = id!!,
                name = name,
                categoryName = categoryName,
                filmTheme = filmTheme,
                area = area,
                score = score,
                heat = heat,
                praise = praise,
                isPraise = isPraise!!,
                isCollection = isCollection!!,
                collection = collection,
                state = state,
                label = label,
                chargingCoin = chargingCoin,
                verticalCover = verticalCover,
                updateDate = updateDate,
                showDate = showDate,
                intro = intro,
                numEpisodes = numEpisodes,
                serializeState = serializeState,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                useAuth = useAuth,
                watchHistory = watchHistory,
                lines = lines,
                subCategoryName = subCategoryName
            )
        } else {
            // This path looks up the synthetic constructor that takes all 25 values, then the
            // mask, then a marker parameter. Each bit still set in mask00 tells it to use that
            // parameter's default. The parameter types must match VideoInfo exactly: primitives
            // for id and the two booleans, boxed types for the nullable numbers.
            val localConstructor: Constructor<VideoInfo> =
                this.constructorRef ?: VideoInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
				kotlin.Float::class.javaObjectType, kotlin.Int::class.javaObjectType,
                kotlin.Long::class.javaObjectType, Boolean::class.javaPrimitiveType,
				Boolean::class.javaPrimitiveType, kotlin.Long::class.javaObjectType,
                kotlin.Int::class.javaObjectType, String::class.java, kotlin.Int::class.javaObjectType,
				String::class.java, String::class.java, String::class.java, String::class.java,
				kotlin.Int::class.javaObjectType, kotlin.Int::class.javaObjectType, String::class.java,
				kotlin.Int::class.javaObjectType, WatchHistory::class.java,
                MutableList::class.java, String::class.java, Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached, so later reads that lack some field skip the reflective lookup.
                    this.constructorRef = it }
            // Arguments follow the declared parameter order, then mask00, then null for the marker
            // slot. A missing url throws before the call is made, because it has no default.
            return localConstructor.newInstance(
                id,
                name,
                categoryName,
                filmTheme,
                area,
                score,
                heat,
                praise,
                isPraise,
                isCollection,
                collection,
                state,
                label,
                chargingCoin,
                verticalCover,
                updateDate,
                showDate,
                intro,
                numEpisodes,
                serializeState,
                url ?: throw Util.missingProperty("url", "url", reader),
                useAuth,
                watchHistory,
                lines,
                subCategoryName,
                mask00,
                null
            )
        }
    }

    /**
     * Writes all 25 names in options order. Nullable values go through adapters that emit JSON
     * null, and the writer's serializeNulls setting decides whether those entries appear. A null
     * VideoInfo is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: VideoInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("categoryName")
        this.nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("filmTheme")
        this.nullableStringAdapter.toJson(writer, value_.filmTheme)
        writer.name("area")
        this.nullableStringAdapter.toJson(writer, value_.area)
        writer.name("score")
        this.nullableFloatAdapter.toJson(writer, value_.score)
        writer.name("heat")
        this.nullableIntAdapter.toJson(writer, value_.heat)
        writer.name("praise")
        this.nullableLongAdapter.toJson(writer, value_.praise)
        writer.name("isPraise")
        this.booleanAdapter.toJson(writer, value_.isPraise)
        writer.name("isCollection")
        this.booleanAdapter.toJson(writer, value_.isCollection)
        writer.name("collection")
        this.nullableLongAdapter.toJson(writer, value_.collection)
        writer.name("state")
        this.nullableIntAdapter.toJson(writer, value_.state)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)
        writer.name("chargingCoin")
        this.nullableIntAdapter.toJson(writer, value_.chargingCoin)
        writer.name("verticalCover")
        this.nullableStringAdapter.toJson(writer, value_.verticalCover)
        writer.name("updateDate")
        this.nullableStringAdapter.toJson(writer, value_.updateDate)
        writer.name("showDate")
        this.nullableStringAdapter.toJson(writer, value_.showDate)
        writer.name("intro")
        this.nullableStringAdapter.toJson(writer, value_.intro)
        writer.name("numEpisodes")
        this.nullableIntAdapter.toJson(writer, value_.numEpisodes)
        writer.name("serializeState")
        this.nullableIntAdapter.toJson(writer, value_.serializeState)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("useAuth")
        this.nullableIntAdapter.toJson(writer, value_.useAuth)
        writer.name("watchHistory")
        this.nullableWatchHistoryAdapter.toJson(writer, value_.watchHistory)
        writer.name("lines")
        // lines is handed over as a fresh MutableList from toMutableList, to fit the adapter's
        // MutableList<Line> type.
        this.nullableMutableListOfLineAdapter.toJson(writer, value_.lines?.toMutableList())
        writer.name("subCategoryName")
        this.nullableStringAdapter.toJson(writer, value_.subCategoryName)
        writer.endObject()
    }
}
