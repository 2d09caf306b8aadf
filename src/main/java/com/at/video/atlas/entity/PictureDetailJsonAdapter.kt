/*
 * Converts PictureDetail, a response wrapper with a picture bean, its chapter list, watch history,
 * status, a code and reason/message texts, to and from JSON with Moshi. Nested objects go to
 * adapters obtained from the same Moshi instance, so PictureDetailBean is read by whatever adapter
 * Moshi holds for it. fromJson tracks in a bit mask whether "code" appeared, then either calls the
 * constructor directly or calls Kotlin's default-arguments constructor through a cached reflective
 * handle.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PictureDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PictureDetail>() {
    /**
     * selectName returns these positions 0 to 6, which must line up with the when branches in
     * fromJson; "code" is index 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("picture", "picture_chapter_list", "watch_history",
            "status", "code", "reason", "message")

    private val nullablePictureDetailBeanAdapter: JsonAdapter<PictureDetailBean?> =
        moshi.adapter(PictureDetailBean::class.java, emptySet(), "picture")

    private val nullablePictureChapterListAdapter: JsonAdapter<PictureChapterList?> =
        moshi.adapter(PictureChapterList::class.java, emptySet(), "picture_chapter_list")

    private val nullableWatchHistoryBeanAdapter: JsonAdapter<WatchHistoryBean?> =
        moshi.adapter(WatchHistoryBean::class.java, emptySet(), "watch_history")

    private val nullablePicStatusAdapter: JsonAdapter<PicStatus?> =
        moshi.adapter(PicStatus::class.java, emptySet(), "status")

    /**
     * Primitive int adapter: a present "code" must be a number, and null is rejected.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    /**
     * Filled on the first parse that lacks "code" and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<PictureDetail>? = null

    /**
     * 35 is 21 for "GeneratedJsonAdapter(", 13 for "PictureDetail" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String  = buildString(35) {
        append("GeneratedJsonAdapter(").append("PictureDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): PictureDetail {
        var picture: PictureDetailBean? = null
        var picture_chapter_list: PictureChapterList? = null
        var watch_history: WatchHistoryBean? = null
        var status: PicStatus? = null
        // Placeholder passed only when "code" is absent, where the set mask bit makes the
        // constructor use the class's own default.
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null
        // Only bit 4, for code as the fifth parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> picture = nullablePictureDetailBeanAdapter.fromJson(reader)
                1 -> picture_chapter_list = nullablePictureChapterListAdapter.fromJson(reader)
                2 -> watch_history = nullableWatchHistoryBeanAdapter.fromJson(reader)
                3 -> status = nullablePicStatusAdapter.fromJson(reader)
                4 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // 0xffffffef is -1 with bit 4 cleared.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> reason = nullableStringAdapter.fromJson(reader)
                6 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True exactly when "code" was read; for example, {"code":0} takes the direct call, while
        // {} leaves mask0 at -1 and goes reflective.
        if (mask0 == 0xffffffef.toInt()) {
            return PictureDetail(
                picture = picture,
                picture_chapter_list = picture_chapter_list,
                watch_history = watch_history,
                status = status,
                code = code as Int,
                reason = reason,
                message = message)
        } else {
            // Seven declared parameter types, then the int mask and DefaultConstructorMarker, the
            // layout Kotlin gives constructors with default arguments.
            val localConstructor = constructorRef ?: PictureDetail::class.java.getDeclaredConstructor(
                PictureDetailBean::class.java, PictureChapterList::class.java,
                WatchHistoryBean::class.java, PicStatus::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                picture, picture_chapter_list, watch_history,
                status, code, reason, message, mask0, null)
        }
    }

    /**
     * Writes all seven keys in options order, delegating nested objects to their adapters; a null
     * value_ throws instead of writing null.
     */
    override fun toJson(writer: JsonWriter, value_: PictureDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("picture")
        nullablePictureDetailBeanAdapter.toJson(writer, value_.picture)
        writer.name("picture_chapter_list")
        nullablePictureChapterListAdapter.toJson(writer, value_.picture_chapter_list)
        writer.name("watch_history")
        nullableWatchHistoryBeanAdapter.toJson(writer, value_.watch_history)
        writer.name("status")
        nullablePicStatusAdapter.toJson(writer, value_.status)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }


}
