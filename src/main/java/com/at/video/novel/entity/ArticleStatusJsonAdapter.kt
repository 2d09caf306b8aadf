/*
 * Reads and writes ArticleStatus as a JSON object whose keys is_like, is_collect and is_watch each
 * hold an Int. fromJson reads the keys in any order and clears one bit of a mask for each key it
 * finds. If all three keys are present, it calls the plain constructor. Otherwise it passes the
 * mask to a reflected constructor with extra mask and marker parameters, which is looked up once
 * and cached. toJson writes all three keys in a fixed order and rejects a null value.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleStatus>() {
    /**
     * The reflected constructor is cached here; volatile makes a cached value visible to other
     * threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleStatus>? = null

    private val options = JsonReader.Options.of("is_like", "is_collect", "is_watch")
    /**
     * One Int adapter serves all three fields.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "is_like")

    override fun toString(): String = "GeneratedJsonAdapter(ArticleStatus)"

    override fun fromJson(reader: JsonReader): ArticleStatus {
        var is_like: Int = 0
        var is_collect: Int = 0
        var is_watch: Int = 0
        // Each bit still set marks a property absent from the JSON, so its default is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a known key throws instead of leaving the value at
                    // 0.
                    is_like = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_like", "is_like", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    is_collect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_collect",
                            "is_collect", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    is_watch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_watch", "is_watch",
                            reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, so all three keys were read; if is_collect is
        // absent, the mask stays -6 and the code falls through.
        if (mask0 == -8) {
            return ArticleStatus(is_like, is_collect, is_watch)
        }
        val localConstructor: Constructor<ArticleStatus> = this.constructorRef
                ?: ArticleStatus::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                        Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and the mask tells the constructor which
        // arguments to replace with defaults.
        return localConstructor.newInstance(is_like, is_collect, is_watch, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ArticleStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_like")
        intAdapter.toJson(writer, value_.is_like)
        writer.name("is_collect")
        intAdapter.toJson(writer, value_.is_collect)
        writer.name("is_watch")
        intAdapter.toJson(writer, value_.is_watch)
        writer.endObject()
    }
}
