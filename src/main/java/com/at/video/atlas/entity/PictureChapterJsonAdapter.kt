/*
 * Converts PictureChapter to and from a JSON object with Moshi. fromJson matches keys against a
 * seven-name table, decodes each value with one shared nullable String adapter and builds the
 * object through its constructor. toJson writes the same seven keys in the same order. Every field
 * is nullable and has no default, so no bitmask or reflective constructor is needed.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PictureChapterJsonAdapter(moshi: Moshi) : JsonAdapter<PictureChapter>() {
    /**
     * Positions 0 to 6 here are the values matched by the when branches in fromJson, so the two
     * must keep the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "picture_id", "name", "number", "url", "created_at", "updated_at")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * 36 is the length of GeneratedJsonAdapter(PictureChapter): 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PictureChapter").append(')')
    }

    override fun fromJson(reader: JsonReader): PictureChapter {
        reader.beginObject()
        // A missing or null key leaves its field null and a repeated key keeps its last value, so
        // even {} decodes without error.
        var id: String? = null
        var picture_id: String? = null
        var name: String? = null
        var number: String? = null
        var url: String? = null
        var created_at: String? = null
        var updated_at: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped name first, then value, because selectName leaves
                    // an unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> picture_id = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> number = nullableStringAdapter.fromJson(reader)
                4 -> url = nullableStringAdapter.fromJson(reader)
                5 -> created_at = nullableStringAdapter.fromJson(reader)
                6 -> updated_at = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return PictureChapter(id, picture_id, name, number, url, created_at, updated_at)
    }

    override fun toJson(writer: JsonWriter, value_: PictureChapter?) {
        // Null input throws instead of writing JSON null; callers that need null output wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("picture_id")
        nullableStringAdapter.toJson(writer, value_.picture_id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.endObject()
    }
}
