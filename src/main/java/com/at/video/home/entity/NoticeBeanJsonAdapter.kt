/*
 * Moshi adapter for NoticeBean: fromJson stores each string in an array slot given by the key's
 * index in options, skips unknown keys, and builds the bean from the three slots. toJson writes
 * id, title and content in that order.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NoticeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(NoticeBean)"

    override fun fromJson(reader: JsonReader): NoticeBean {
        // Slots 0, 1 and 2 are id, title and content, and any slot whose key is missing stays
        // null.
        val values = arrayOfNulls<String>(3)
        reader.beginObject()
        while (reader.hasNext()) {
            // The key's index is also its slot, so options and the constructor call below must
            // list the fields in the same order.
            when (val index = reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> values[index] = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // {"title":"A","x":1} gives NoticeBean(null, "A", null).
        return NoticeBean(id = values[0], title = values[1], content = values[2])
    }

    override fun toJson(writer: JsonWriter, value_: NoticeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
