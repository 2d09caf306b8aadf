/*
 * Converts between a JSON object and a PurchasesItem, mapping twelve named properties one to one.
 * fromJson matches each key against a fixed name table and decodes it with a shared Int, Long or
 * String adapter. Keys that are not in the table are skipped. The item is built only after the
 * whole object has been read. toJson writes all twelve properties in the same order the table
 * lists them.
 */
package com.at.video.member.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PurchasesItemJsonAdapter(moshi: Moshi) : JsonAdapter<PurchasesItem>() {
    /**
     * The position of each name here is the index that selectName returns and that fromJson's when
     * branches test (0 is channel, 11 is userId). Reordering or inserting a name without
     * renumbering those branches sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "create", "des", "id",
            "merchantOrderNumber", "number", "payment", "planId", "price", "result", "type",
            "userId")

    /**
     * One Int adapter serves all nine Int properties, in both directions; the name argument only
     * labels it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channel")

    /**
     * The Long adapter is used only for create.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "create")

    /**
     * The String adapter is shared by des and merchantOrderNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "des")

    /**
     * Returns a fixed label, so logging the adapter never depends on any data.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PurchasesItem").append(')')
    }

    /**
     * Reads one JSON object and requires every one of the twelve properties to be present and
     * non-null, or it throws.
     */
    override fun fromJson(reader: JsonReader): PurchasesItem {
        reader.beginObject()
        // Each local stays null until its key is read, so null here means "not seen yet" rather
        // than a JSON null.
        var channel: Int? = null
        var create: Long? = null
        var des: String? = null
        var id: Int? = null
        var merchantOrderNumber: String? = null
        var number: Int? = null
        var payment: Int? = null
        var planId: Int? = null
        var price: Int? = null
        var result: Int? = null
        var type: Int? = null
        var userId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws at once instead of leaving the local unset.
                // A key that appears twice simply keeps its last value.
                0 -> channel = intAdapter.fromJson(reader) ?: throw unexpectedNull("channel",
                        "channel", reader)
                1 -> create = longAdapter.fromJson(reader) ?: throw unexpectedNull("create",
                        "create", reader)
                2 -> des = stringAdapter.fromJson(reader) ?: throw unexpectedNull("des", "des",
                        reader)
                3 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                4 -> merchantOrderNumber = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("merchantOrderNumber", "merchantOrderNumber", reader)
                5 -> number = intAdapter.fromJson(reader) ?: throw unexpectedNull("number",
                        "number", reader)
                6 -> payment = intAdapter.fromJson(reader) ?: throw unexpectedNull("payment",
                        "payment", reader)
                7 -> planId = intAdapter.fromJson(reader) ?: throw unexpectedNull("planId",
                        "planId", reader)
                8 -> price = intAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price",
                        reader)
                9 -> result = intAdapter.fromJson(reader) ?: throw unexpectedNull("result",
                        "result", reader)
                10 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)
                11 -> userId = intAdapter.fromJson(reader) ?: throw unexpectedNull("userId",
                        "userId", reader)
                -1 -> {
                    // selectName returned -1, so the key is unknown. Its name and then its value
                    // are both consumed so the next hasNext call sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property still null here was absent from the object. For example, {"id":5} fails on
        // channel, the first argument checked.
        return PurchasesItem(
                channel = channel ?: throw missingProperty("channel", "channel", reader),
                create = create ?: throw missingProperty("create", "create", reader),
                des = des ?: throw missingProperty("des", "des", reader),
                id = id ?: throw missingProperty("id", "id", reader),
                merchantOrderNumber = merchantOrderNumber ?: throw
                missingProperty("merchantOrderNumber", "merchantOrderNumber", reader),
                number = number ?: throw missingProperty("number", "number", reader),
                payment = payment ?: throw missingProperty("payment", "payment", reader),
                planId = planId ?: throw missingProperty("planId", "planId", reader),
                price = price ?: throw missingProperty("price", "price", reader),
                result = result ?: throw missingProperty("result", "result", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                userId = userId ?: throw missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchasesItem?) {
        // This adapter itself never writes a JSON null; callers that need one must wrap it with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is always written, since none can be null. The output order matches the
        // options table.
        writer.beginObject()
        writer.name("channel")
        intAdapter.toJson(writer, value_.channel)
        writer.name("create")
        longAdapter.toJson(writer, value_.create)
        writer.name("des")
        stringAdapter.toJson(writer, value_.des)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("merchantOrderNumber")
        stringAdapter.toJson(writer, value_.merchantOrderNumber)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("payment")
        intAdapter.toJson(writer, value_.payment)
        writer.name("planId")
        intAdapter.toJson(writer, value_.planId)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("result")
        intAdapter.toJson(writer, value_.result)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
