/*
 * Reads and writes a YearList as a JSON object whose six keys map one to one onto its properties.
 * One nullable-string adapter handles every value. An absent or null key leaves its field null,
 * and a missing key never causes an error.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YearListJsonAdapter constructor(moshi: Moshi) : JsonAdapter<YearList>() {
    /**
     * The index of each name here is what selectName returns. Reordering the names requires
     * matching changes to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "key",
        "value",
        "site_id",
        "created_at",
        "updated_at"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(YearList)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("YearList").append(')')
    }

    override fun fromJson(reader: JsonReader): YearList {
        var id: String? = null
        var key: String? = null
        var value: String? = null
        var site_id: String? = null
        var created_at: String? = null
        var updated_at: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options. Its name and its whole value, even a
            // nested object, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> key = nullableStringAdapter.fromJson(reader)
                2 -> value = nullableStringAdapter.fromJson(reader)
                3 -> site_id = nullableStringAdapter.fromJson(reader)
                4 -> created_at = nullableStringAdapter.fromJson(reader)
                5 -> updated_at = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"id":"1","extra":true} yields YearList("1", null, null, null, null, null).
        return YearList(
            id,
            key, value, site_id, created_at, updated_at
        )
    }

    /**
     * Writes the six keys in declaration order and hands null fields to the nullable adapter. A
     * null YearList throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: YearList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value_.site_id)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.endObject()
    }
}
