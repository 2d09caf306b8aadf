/*
 * Reads and writes VideoDetailBean objects as JSON through Moshi, with eight JSON keys mapped to
 * its constructor parameters. fromJson walks the object's keys by option index and hands each
 * value to a per-type adapter built once in the constructor, while a bitmask records whether
 * "code" was seen. If code is absent, it calls the class's defaults constructor by reflection and
 * caches that constructor in a volatile field shared by all calls. toJson writes all eight keys in
 * one fixed order.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoDetailBean>() {

    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the when branches in fromJson; names not listed give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "video", "code", "reason", "message", "like_list", "extra", "watch_history",
        "status"
    )

    private val nullableVideoBeanAdapter: JsonAdapter<VideoBean?> =
        moshi.adapter(VideoBean::class.java, emptySet(), "video")

    /**
     * Uses the primitive int type, so code maps to a non-null Int parameter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    private val nullableVideoListAdapter: JsonAdapter<VideoList?> =
        moshi.adapter(VideoList::class.java, emptySet(), "like_list")

    private val nullableExtraAdapter: JsonAdapter<Extra?> =
        moshi.adapter(Extra::class.java, emptySet(), "extra")

    private val nullableWatchHistorysAdapter: JsonAdapter<WatchHistorys?> =
        moshi.adapter(WatchHistorys::class.java, emptySet(), "watch_history")

    private val nullableVideoStatusAdapter: JsonAdapter<VideoStatus?> =
        moshi.adapter(VideoStatus::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<VideoDetailBean>? = null

    /**
     * Capacity 37 is the exact length of "GeneratedJsonAdapter(VideoDetailBean)": 21 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VideoDetailBean").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoDetailBean? {
        // The 0 is only a placeholder: if code never arrives, the mask makes the defaults
        // constructor use the class's own default instead.
        var code: Int? = 0
        // All bits start set, and a set bit means "use the default"; only bit 1 (value 2), for
        // code as the second parameter, is ever cleared.
        var mask0 = -1
        var video: VideoBean? = null
        var reason: String? = null
        var message: String? = null
        var like_list: VideoList? = null
        var extra: Extra? = null
        var watch_history: WatchHistorys? = null
        var status: VideoStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // video
                    video = nullableVideoBeanAdapter.fromJson(reader)
                }

                1 -> {
                    // code
                    code = intAdapter.fromJson(reader)
                    // An explicit JSON null for code is rejected instead of falling back to the
                    // default.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // Clearing bit 1 turns -1 (0xFFFFFFFF) into 0xFFFFFFFD, which is the value the
                    // check after the loop looks for.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // reason
                    reason = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    // message
                    message = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    // like_list
                    like_list = nullableVideoListAdapter.fromJson(reader)
                }

                5 -> {
                    // extra
                    extra = nullableExtraAdapter.fromJson(reader)
                }

                6 -> {
                    // watch_history
                    watch_history = nullableWatchHistorysAdapter.fromJson(reader)
                }

                7 -> {
                    // status
                    status = nullableVideoStatusAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Since only bit 1 is ever cleared, the mask is either -1 or 0xFFFFFFFD, and this branch
        // means code was present. In that case the plain constructor is enough and no reflection
        // is needed.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VideoDetailBean(
                video,
                code!!,
                reason,
                message,
                like_list,
                extra,
                watch_history,
                status
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<VideoDetailBean> = this.constructorRef ?:
                                                                  VideoDetailBean::class.java.getDeclaredConstructor(
                                                                      VideoBean::class.java,
                                                                      Int::class.javaPrimitiveType,
                                                                      String::class.java,
                                                                      String::class.java,
                                                                      VideoList::class.java,
                                                                      Extra::class.java,
                                                                      WatchHistorys::class.java,
                                                                      VideoStatus::class.java,
                                                                      Int::class.javaPrimitiveType,
                                                                      Util.DEFAULT_CONSTRUCTOR_MARKER
                                                                  ).also {
                                                                      // Stores the constructor so later reads skip
                                                                      // getDeclaredConstructor.
                                                                      this.constructorRef = it
                                                                  }
            // The trailing mask and null fill the defaults constructor's extra int and marker
            // parameters; with mask -1, the 0 passed for code is replaced by its default.
            return localConstructor.newInstance(
                video,
                code,
                reason,
                message,
                like_list,
                extra,
                watch_history,
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoDetailBean?) {
        // Writing null needs the adapter wrapped with nullSafe(); a bare null here throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its value is null; the writer's null-serialization
        // setting decides whether such a pair appears in the output.
        writer.beginObject()
        writer.name("video")
        nullableVideoBeanAdapter.toJson(writer, value_.video)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("like_list")
        nullableVideoListAdapter.toJson(writer, value_.like_list)
        writer.name("extra")
        nullableExtraAdapter.toJson(writer, value_.extra)
        writer.name("watch_history")
        nullableWatchHistorysAdapter.toJson(writer, value_.watch_history)
        writer.name("status")
        nullableVideoStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
