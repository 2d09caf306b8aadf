/*
 * Reads and writes VideoStatus as a JSON object, with one Int adapter shared by all three fields.
 * fromJson collects values into nullable locals while it scans the keys, and it builds the object
 * only after endObject. No field has a default: a JSON null throws as soon as it is read, and a
 * missing key throws once the object is finished.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoStatusJsonAdapter(moshi: Moshi) : JsonAdapter<VideoStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_like",
            "is_collect", "is_watch")
    private val intAdapter: JsonAdapter<Int> =
       moshi.adapter(Int::class.java, emptySet(), "is_like")

    override fun toString(): String {
        // The capacity is 21 + 11 + 1 = 33 characters, the exact length of the result.
        val size = 33
        return StringBuilder(size).append("GeneratedJsonAdapter(").append("VideoStatus").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): VideoStatus {
        // A null here means the key has not been seen yet, and the missingProperty checks below
        // rely on that.
        var is_like: Int? = null
        var is_collect: Int? = null
        var is_watch: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is reported as an unexpected null, which is a different error from a
                // missing key.
                0 -> is_like = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_like", "is_like", reader)
                1 -> is_collect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_collect", "is_collect", reader)
                2 -> is_watch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_watch", "is_watch", reader)
                -1 -> {
                    // Unknown keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field must have appeared; for example {"is_like":1,"is_collect":0} throws
        // missingProperty for is_watch.
        return VideoStatus(
            is_like = is_like ?: throw Util.missingProperty("is_like", "is_like", reader),
            is_collect = is_collect ?: throw Util.missingProperty("is_collect", "is_collect", reader),
            is_watch = is_watch ?: throw Util.missingProperty("is_watch", "is_watch", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoStatus?) {
        // Null input is refused, so writing a null VideoStatus requires nullSafe().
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
