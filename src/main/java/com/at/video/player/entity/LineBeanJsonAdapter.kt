/*
 * Converts LineBean values to and from JSON objects with the keys "number", "name" and "urls"
 * through Moshi. Both string fields share one nullable String adapter, and "urls" uses a nullable
 * List<VideoUrl> adapter; both adapters are fetched from the Moshi instance once, at construction.
 * Reading collects each matched key into a local and builds the LineBean after the object closes.
 * Writing emits all three keys in a fixed order.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LineBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineBean>() {
    /**
     * The position of each name is the index that selectName returns, so 0, 1 and 2 must stay in
     * step with the branches in fromJson; reordering this list would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "name",
        "urls")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "number")

    private val nullableListOfVideoUrlAdapter: JsonAdapter<List<VideoUrl>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VideoUrl::class.java),
        emptySet(), "urls")

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("LineBean").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LineBean {
        // All three fields are nullable, so a key that is absent simply leaves its value null, and
        // no missing-property check follows.
        var number: String? = null
        var name: String? = null
        var urls: List<VideoUrl>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> number = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> urls = nullableListOfVideoUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LineBean(
            number = number,
            name = name,
            urls = urls
        )
    }

    override fun toJson(writer: JsonWriter, value: LineBean?) {
        if (value == null) {
            // Only the LineBean itself must be non-null; its null fields are handed to the
            // nullable adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("urls")
        nullableListOfVideoUrlAdapter.toJson(writer, value.urls)
        writer.endObject()
    }
}
