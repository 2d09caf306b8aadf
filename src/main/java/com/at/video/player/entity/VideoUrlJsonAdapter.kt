/*
 * Maps VideoUrl to and from a JSON object whose four fields are all nullable strings, so one
 * string adapter handles each of them. fromJson never throws for absent or null fields; any field
 * it does not see stays null. The order of the options table fixes the indexes the when branches
 * match, and toJson writes the keys in that same order.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoUrlJsonAdapter(moshi: Moshi) : JsonAdapter<VideoUrl>() {
    /**
     * name is index 0 and seed_mark is index 3, so reordering these names requires reordering the
     * when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url",
            "order", "seed_mark")
    private val nullableStringAdapter: JsonAdapter<String?>
       = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String {
        // The capacity is 21 + 8 + 1 = 30 characters, the exact length of the result.
        val size = 30
        return StringBuilder(size).append("GeneratedJsonAdapter(").append("VideoUrl").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): VideoUrl {
        // Missing keys leave these locals null, which is a valid value for every VideoUrl field.
        var name: String? = null
        var url: String? = null
        var order: String? = null
        var seed_mark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> order = nullableStringAdapter.fromJson(reader)
                3 -> seed_mark = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoUrl(
            name = name,
            url = url,
            order = order,
            seed_mark = seed_mark
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoUrl?) {
        // Null input is refused, so writing a null VideoUrl requires nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("order")
        nullableStringAdapter.toJson(writer, value_.order)
        writer.name("seed_mark")
        nullableStringAdapter.toJson(writer, value_.seed_mark)
        writer.endObject()
    }
}
