/*
 * Reads and writes a VideoUrl as a JSON object with the keys name, url, order and seed_mark. One
 * shared nullable-string adapter handles every value, so any key may be missing or null and the
 * matching field stays null.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoUrlJsonAdapter constructor(moshi: Moshi) : JsonAdapter<VideoUrl>() {
    /**
     * The order of the keys gives the selectName indices 0 to 3, which the when branches below
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "url",
        "order",
        "seed_mark"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "name"
    )

    /**
     * A capacity of 30 exactly fits "GeneratedJsonAdapter(VideoUrl)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("VideoUrl").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoUrl {
        var name: String? = null
        var url: String? = null
        var order: String? = null
        var seed_mark: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed and dropped. If a key repeats, its last
                    // value is kept.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> order = nullableStringAdapter.fromJson(reader)
                3 -> seed_mark = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VideoUrl(
            name,
            url, order, seed_mark
        )
    }

    /**
     * Always emits all four keys in this order and passes null fields through to the string
     * adapter. Only a null VideoUrl throws.
     */
    override fun toJson(writer: JsonWriter, value_: VideoUrl?) {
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
