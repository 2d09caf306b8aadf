/*
 * Reads and writes VisitInfo as a JSON object through Moshi, with one String adapter and one
 * shared int adapter. fromJson keeps each key in a nullable local and ignores unknown keys. It
 * then requires that visitor_id and state were present and not null, while kefu_name may be
 * missing or null. toJson writes all three keys in a fixed order and rejects a null VisitInfo.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisitInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VisitInfo>() {

    /**
     * The index of each name here must match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("kefu_name", "visitor_id", "state")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "kefu_name")

    /**
     * This single int adapter serves both visitor_id and state.
     */
    private val intAdapter = moshi.adapter<Int>(Integer.TYPE, emptySet(), "visitor_id")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("VisitInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): VisitInfo {
        var kefu_name: String? = null
        // The int locals start null, so an absent key is detected when the object is built.
        var visitor_id: Int? = null
        var state: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> kefu_name = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // A present but null visitor_id fails immediately with the reader's path.
                    visitor_id = (intAdapter.fromJson(reader))
                            ?: throw Util.unexpectedNull("visitor_id", "visitor_id", reader)
                }
                2 -> {
                    state = (intAdapter.fromJson(reader))
                            ?: throw Util.unexpectedNull("state", "state", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in argument order. If both int keys are missing, the error names
        // visitor_id. For example, {"visitor_id":7} fails on state, while a missing kefu_name
        // becomes null.
        return VisitInfo(
            kefu_name,
            visitor_id ?: throw Util.missingProperty("visitor_id", "visitor_id", reader),
            state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    /**
     * The caller must pass a non-null value. To write null, use this adapter through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: VisitInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kefu_name")
        nullableStringAdapter.toJson(writer, value_.kefu_name)
        writer.name("visitor_id")
        intAdapter.toJson(writer, value_.visitor_id)
        writer.name("state")
        intAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
