/*
 * Converts Line values to and from JSON objects with six keys through Moshi. The fields id, index,
 * updatedAt and createdAt are required ints and share one Int adapter, while defaultDomain and
 * name are optional strings that share a nullable String adapter. fromJson fails in two stages: an
 * explicit JSON null for an int field throws inside the loop, and an int key that never appeared
 * throws only after endObject, when the Line is built. toJson writes every key in the same order
 * as the options list.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Line>() {
    /**
     * Index positions 0 to 5 here drive the when branches in fromJson and must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "index", "defaultDomain", "name", "updatedAt", "createdAt")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultDomain")

    override fun toString(): String {
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Line") .append(')')
        }
    }

    override public fun fromJson(reader: JsonReader): Line {
        // The locals start as null so that "never seen" can be told apart from a real value, even
        // though four of the fields end up non-null.
        var id: Int? = null
        var index: Int? = null
        var defaultDomain: String? = null
        var name: String? = null
        var updatedAt: Int? = null
        var createdAt: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected at once, so {"id":null} fails here before the rest
                    // of the object is read.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                }

                2 -> defaultDomain = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> {
                    updatedAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                }

                5 -> {
                    createdAt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are consumed and ignored, so extra fields in the input do
                    // not break parsing.
                    reader.skipValue()
                }
            }

        }
        reader.endObject()

        // The required checks run in argument order. For {"id":1,"index":0,"updatedAt":5}, only
        // createdAt is missing, so missingProperty names createdAt.
        return Line(
            id = id ?: throw Util.missingProperty("id", "id", reader),

            index = index ?: throw Util.missingProperty("index", "index", reader),

            defaultDomain = defaultDomain,
            name = name,
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
        )
    }

    override public fun toJson(writer: JsonWriter, value: Line?) {
        if (value == null) {
            // A null Line cannot be written directly; the caller has to wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("defaultDomain")
        nullableStringAdapter.toJson(writer, value.defaultDomain)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("updatedAt")
        intAdapter.toJson(writer, value.updatedAt)
        writer.name("createdAt")
        intAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

}
