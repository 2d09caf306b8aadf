/*
 * Reads and writes OrderDetailMsgInfo as a JSON object through Moshi. The constructor looks up one
 * delegate adapter per field type from the given Moshi instance, and both directions send each
 * field through those delegates. Reading keeps each field in a nullable local, skips unknown keys,
 * and builds the object only after the closing brace. Writing emits all six keys in a fixed order.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderDetailMsgInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailMsgInfo>() {

    /**
     * The position of each name here is the index selectName returns, so this list must stay in
     * step with the when branches in fromJson. A key not in the list yields -1.
     */
    private val options = JsonReader.Options.of(
        "content", "content_type", "created_at", "msg_type", "visitor_avatar", "appendix"
    )

    /**
     * One nullable String adapter is shared by content, content_type, created_at and
     * visitor_avatar.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "content")

    private val intAdapter = moshi.adapter<Int>(Integer.TYPE, emptySet(), "msg_type")

    /**
     * The List<FileInfo> type is built at runtime because generic arguments are erased, so each
     * element is decoded by Moshi's adapter for FileInfo.
     */
    private val nullableListOfFileInfoAdapter = moshi.adapter<List<FileInfo>?>(
        Types.newParameterizedType(List::class.java, FileInfo::class.java), emptySet(), "appendix"
    )

    override fun fromJson(reader: JsonReader): OrderDetailMsgInfo {
        var content: String? = null
        var content_type: String? = null
        var created_at: String? = null
        // msg_type starts null so that a missing key can be told apart from any real value,
        // including 0.
        var msg_type: Int? = null
        var visitor_avatar: String? = null
        var appendix: List<FileInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the last value wins because each branch overwrites its local. For
            // example, {"msg_type":2,"extra":1} sets msg_type through index 3 and skips "extra"
            // through -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value must both be consumed, or the next hasNext would
                    // start in the middle of the skipped entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> content = nullableStringAdapter.fromJson(reader)
                1 -> content_type = nullableStringAdapter.fromJson(reader)
                2 -> created_at = nullableStringAdapter.fromJson(reader)
                // A msg_type that is present but null fails here, with the reader's path. An
                // absent msg_type is caught when the object is built.
                3 -> msg_type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("msg_type", "msg_type", reader)
                4 -> visitor_avatar = nullableStringAdapter.fromJson(reader)
                5 -> appendix = nullableListOfFileInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Nullable fields that never appeared stay null. Only an absent msg_type throws, through
        // missingProperty.
        return OrderDetailMsgInfo(
            content,
            content_type,
            created_at,
            msg_type ?: throw Util.missingProperty("msg_type", "msg_type", reader),
            visitor_avatar,
            appendix
        )
    }
    /**
     * A null value is rejected. Callers that need to write null must use this adapter through
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OrderDetailMsgInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("content_type")
        nullableStringAdapter.toJson(writer, value_.content_type)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("msg_type")
        intAdapter.toJson(writer, value_.msg_type)
        writer.name("visitor_avatar")
        nullableStringAdapter.toJson(writer, value_.visitor_avatar)
        writer.name("appendix")
        nullableListOfFileInfoAdapter.toJson(writer, value_.appendix)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrderDetailMsgInfo").append(')')
    }
}
