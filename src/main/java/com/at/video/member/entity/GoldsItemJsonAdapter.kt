/*
 * Converts GoldsItem to and from a JSON object whose ten keys match its properties. fromJson reads
 * names in any order through selectName, fills one nullable local per property and skips unknown
 * names. It builds the GoldsItem once the object ends. Every property is required and non-null, so
 * both an explicit null and a missing key fail. toJson writes all ten keys in declaration order
 * using the same three delegate adapters.
 */
package com.at.video.member.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoldsItemJsonAdapter(moshi: Moshi) : JsonAdapter<GoldsItem>() {
    /**
     * The index of each name is the branch number in fromJson, from 0 for createdAt to 9 for days.
     * Reordering this list without renumbering the branches would store values in the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "des", "id",
            "name", "number", "type", "use", "useId", "userId", "days")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "des")

    /**
     * One Int adapter is shared by id, number, type, use, useId, userId and days.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String {
        // 31 is the exact length of GeneratedJsonAdapter(GoldsItem), so the builder needs no
        // resize.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("GoldsItem").append(')')
        }
    }

    /**
     * The locals start as null, so a key absent from the JSON stays null and is caught when the
     * GoldsItem is built.
     */
    override fun fromJson(reader: JsonReader): GoldsItem {
        var createdAt: Long? = null
        var des: String? = null
        var id: Int? = null
        var name: String? = null
        var number: Int? = null
        var type: Int? = null
        var use: Int? = null
        var useId: Int? = null
        var userId: Int? = null
        var days: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws unexpectedNull at once, with the reader passed for
                    // the error's location, rather than waiting for the final check.
                    createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "createdAt", reader)
                }
                1 -> {
                    des = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("des", "des",
                            reader)
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                4 -> {
                    number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                            "number", reader)
                }
                5 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                6 -> {
                    use = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("use", "use",
                            reader)
                }
                7 -> {
                    useId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useId",
                            "useId", reader)
                }
                8 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)
                }
                9 -> {
                    days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days",
                            "days", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including nested objects or arrays, so
                    // later keys are still read in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty. The checks run in argument order, so with both
        // id and name absent the error names id.
        return GoldsItem(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt",
                        reader),
                des = des ?: throw Util.missingProperty("des", "des", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                use = use ?: throw Util.missingProperty("use", "use", reader),
                useId = useId ?: throw Util.missingProperty("useId", "useId", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                days = days ?: throw Util.missingProperty("days", "days", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GoldsItem?) {
        // Null is rejected rather than written as JSON null. Callers that want null output must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor-parameter order, whatever order they were read in.
        writer.beginObject()
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("des")
        stringAdapter.toJson(writer, value_.des)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("use")
        intAdapter.toJson(writer, value_.use)
        writer.name("useId")
        intAdapter.toJson(writer, value_.useId)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("days")
        intAdapter.toJson(writer, value_.days)
        writer.endObject()
    }
}
