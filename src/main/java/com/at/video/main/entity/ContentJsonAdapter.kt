/*
 * Reads and writes Content as a JSON object of three nullable strings. fromJson accepts article,
 * image and video in any order and skips other names. No key is required, and toJson passes each
 * value, null included, to the same adapter in a fixed order.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("article", "image", "video")
    /**
     * One nullable adapter serves all three fields, so a JSON null is stored as null instead of
     * raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "article")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Content").append(')') }

    override fun fromJson(reader: JsonReader): Content {
        reader.beginObject()
        var article: String? = null
        var image: String? = null
        var video: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave the field null, so the result
                // cannot tell them apart; a repeated key keeps its last value.
                0 -> article = nullableStringAdapter.fromJson(reader)
                1 -> image = nullableStringAdapter.fromJson(reader)
                2 -> video = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Content(
                article = article,
                image = image,
                video = video
        )
    }

    override fun toJson(writer: JsonWriter, value: Content?) {
        // Only a null Content is rejected; null fields inside it are allowed.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article")
        nullableStringAdapter.toJson(writer, value.article)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("video")
        nullableStringAdapter.toJson(writer, value.video)
        writer.endObject()
    }
}
