/*
 * Reads and writes SubCategory as a JSON object with five snake_case keys for Moshi. Reading fills
 * local variables by the index that selectName returns and skips unknown keys. It then builds the
 * object from whatever was found, so absent or null keys leave their fields null. Writing emits
 * all five keys in the same order as options.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class SubCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubCategory>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "subcateg_id",
        "subcateg_name",
        "subcateg_order",
        "subcateg_picture_count",
        "subcateg_status"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "subcateg_id"
    )

    /**
     * javaObjectType requests the boxed Integer type, so this adapter accepts and produces null,
     * unlike the plain Int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "subcateg_status"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SubCategory {
        reader.beginObject()

        var subcategId: String? = null
        var subcategName: String? = null
        var subcategOrder: String? = null
        var subcategPictureCount: String? = null
        var subcategStatus: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subcategId = nullableStringAdapter.fromJson(reader)
                1 -> subcategName = nullableStringAdapter.fromJson(reader)
                2 -> subcategOrder = nullableStringAdapter.fromJson(reader)
                3 -> subcategPictureCount = nullableStringAdapter.fromJson(reader)
                4 -> subcategStatus = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed, name and value both, so extra fields in the input
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // No field is required; an empty object {} yields a SubCategory with all five fields null.
        return SubCategory(subcategId, subcategName, subcategOrder, subcategPictureCount, subcategStatus)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SubCategory?) {
        // Null values must be handled by wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("subcateg_id")
        nullableStringAdapter.toJson(writer, value_.subcateg_id)

        writer.name("subcateg_name")
        nullableStringAdapter.toJson(writer, value_.subcateg_name)

        writer.name("subcateg_order")
        nullableStringAdapter.toJson(writer, value_.subcateg_order)

        writer.name("subcateg_picture_count")
        nullableStringAdapter.toJson(writer, value_.subcateg_picture_count)

        writer.name("subcateg_status")
        nullableIntAdapter.toJson(writer, value_.subcateg_status)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 matches the length of GeneratedJsonAdapter(SubCategory).
        val sb = StringBuilder(33).apply {
            append("GeneratedJsonAdapter(")
            append("SubCategory")
            append(')')
        }
        return sb.toString()
    }
}
