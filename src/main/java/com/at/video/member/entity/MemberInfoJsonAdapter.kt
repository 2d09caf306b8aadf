/*
 * Converts MemberInfo to and from a JSON object for Moshi. Keys are matched by index against a
 * prebuilt options table, and values are decoded by two shared delegate adapters, one for Int and
 * one for String. Each value is held in a nullable local until the object closes. Only then is
 * MemberInfo built, so every key must appear with a non-null value. Writing always emits all
 * eleven keys in a fixed order.
 */
package com.at.video.member.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberInfo>() {

    /**
     * The index order here is the contract with the when branches in fromJson. selectName returns
     * a key's position in this list, so reordering or inserting a name without renumbering the
     * branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createdAt",
        "days",
        "des",
        "id",
        "name",
        "nickname",
        "number",
        "type",
        "use",
        "useId",
        "userId"
    )

    /**
     * Produces GeneratedJsonAdapter(MemberInfo); the 32 only presizes the builder.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MemberInfo").append(')')
    }

    /**
     * One Int delegate serves all eight Int fields. The trailing argument names only the first
     * field that uses it.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "createdAt"
    )
    /**
     * Shared by the three String fields: des, name and nickname.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "des"
    )

    /**
     * A null local means the key has not been seen yet. A JSON null for a known key throws
     * unexpectedNull at once, while an absent key is caught only after endObject, by
     * missingProperty. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MemberInfo {
        var createdAt: Int? = null
        var days: Int? = null
        var des: String? = null
        var id: Int? = null
        var name: String? = null
        var nickname: String? = null
        var number: Int? = null
        var type: Int? = null
        var use: Int? = null
        var useId: Int? = null
        var userId: Int? = null
        reader.beginObject()
        // hasNext stays true until the closing brace, so the loop consumes every name/value pair
        // of the object.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, with {"createdAt":null} the Int adapter returns null, and this
                // throws before any later key is read.
                0 -> createdAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt",
                    "createdAt",
                    reader
                )
                1 -> days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "days",
                    "days",
                    reader
                )
                2 -> des = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "des",
                    "des",
                    reader
                )
                3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                5 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nickname",
                    "nickname",
                    reader
                )
                6 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "number",
                    "number",
                    reader
                )
                7 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                8 -> use = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "use",
                    "use",
                    reader
                )
                9 -> useId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "useId",
                    "useId",
                    reader
                )
                10 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "userId",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the reader lands on the next name or on the closing brace.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The ?: checks run in argument order, so when several keys are absent the error names the
        // first missing one in declaration order; for example, createdAt is reported before days.
        return MemberInfo(
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            days = days ?: throw Util.missingProperty("days", "days", reader),
            des = des ?: throw Util.missingProperty("des", "des", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            use = use ?: throw Util.missingProperty("use", "use", reader),
            useId = useId ?: throw Util.missingProperty("useId", "useId", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; a caller that needs nullable
     * output wraps the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: MemberInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever order they were read in, so a round trip
        // may reorder keys and loses any unknown keys that fromJson skipped.
        writer.beginObject()
        writer.name("createdAt")
        intAdapter.toJson(writer, value.createdAt)
        writer.name("days")
        intAdapter.toJson(writer, value.days)
        writer.name("des")
        stringAdapter.toJson(writer, value.des)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("use")
        intAdapter.toJson(writer, value.use)
        writer.name("useId")
        intAdapter.toJson(writer, value.useId)
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
