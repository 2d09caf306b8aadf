/*
 * Converts ChapterX to and from a JSON object with Moshi. fromJson maps each key's index in
 * options to a field and skips unknown keys. It always calls the primary constructor, because no
 * field has a default. Missing or null keys leave the field null.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChapterXJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterX>() {
    private val options: JsonReader.Options = JsonReader.Options.of("article_url", "chapter_name", "chapter_no")
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // This single adapter, registered under the article_url name, also reads and writes
        // chapter_name and chapter_no.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "article_url")
    }

    override fun toString() = "GeneratedJsonAdapter(${"ChapterX"})"

    override fun fromJson(reader: JsonReader): ChapterX {
        var article_url: String? = null
        var chapter_name: String? = null
        var chapter_no: String? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    article_url = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    chapter_name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    chapter_no = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned; for example,
                    // an extra "id":5 is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChapterX(
            article_url = article_url,
            chapter_name = chapter_name,
            chapter_no = chapter_no
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChapterX?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options.
        writer.beginObject()
        writer.name("article_url")
        nullableStringAdapter.toJson(writer, value_.article_url)
        writer.name("chapter_name")
        nullableStringAdapter.toJson(writer, value_.chapter_name)
        writer.name("chapter_no")
        nullableStringAdapter.toJson(writer, value_.chapter_no)
        writer.endObject()
    }
}
