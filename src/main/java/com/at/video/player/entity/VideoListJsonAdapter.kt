/*
 * Converts VideoList to and from JSON with Moshi. Each property goes through a child adapter that
 * is fetched once, when this adapter is built. fromJson walks the object's keys and matches each
 * one by its index in the options table, so the when branches must keep the same order as the
 * names listed there. toJson writes the five keys in a fixed order.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoListJsonAdapter(moshi: Moshi) : JsonAdapter<VideoList>() {
    /**
     * selectName returns the position in this list: list is 0 and message is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
         "list", "total", "code", "reason", "message")
    private val nullableListOfVideoBeanAdapter: JsonAdapter<List<VideoBean>?> =
       moshi.adapter(Types.newParameterizedType(List::class.java, VideoBean::class.java),
        emptySet(), "list")
    private val nullableStringAdapter: JsonAdapter<String?>
       = moshi.adapter(String::class.java, emptySet(), "total")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "code")

    override fun toString(): String {
        // The capacity is 21 + 9 + 1 = 31 characters, which is the exact length of the resulting
        // string.
        val size = 31
        return StringBuilder(size).append("GeneratedJsonAdapter(").append("VideoList").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): VideoList {
        var list: List<VideoBean>? = null
        var total: String? = null
        // Starts at 200, so a response with no code key still yields a successful VideoList,
        // matching the constructor default.
        var code: Int? = 200
        var reason: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list =
                    nullableListOfVideoBeanAdapter.fromJson(reader)
                1 -> total = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for code is rejected rather than falling back to 200; only
                // an absent key gets the default.
                2 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                3 -> reason = nullableStringAdapter.fromJson(reader)
                4 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoList(
            list = list,
            total = total,
            code = code ?: 200,
            reason = reason,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoList?) {
        // Null input is refused here, so writing a null VideoList requires the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfVideoBeanAdapter.toJson(writer, value_.list)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
