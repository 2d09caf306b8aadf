/*
 * Converts between JSON objects and Message values with Moshi. fromJson reads seven known keys,
 * skips any others, and requires msg_type as a non-null integer. Only content_type is tracked in
 * the mask, so its absence alone switches to the default-argument constructor, which is found by
 * reflection once and cached. toJson writes all seven keys in the order of the name list.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "time", "content", "msg_type",
            "name", "avatar", "content_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A non-nullable Int adapter: msg_type can be neither null nor left out.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "msg_type")

    @Volatile
    private var constructorRef: Constructor<Message>? = null

    /**
     * 29 is 21 characters of prefix, 7 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Message").append(')') }

    override fun fromJson(reader: JsonReader): Message {
        var id: String? = null
        var time: String? = null
        var content: String? = null
        var msgType: Int? = null
        var name: String? = null
        var avatar: String? = null
        var contentType: String? = null
        // Only bit 64, for content_type at index 6, is ever cleared, so mask0 ends as -65 exactly
        // when content_type was present and stays -1 otherwise.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> time = nullableStringAdapter.fromJson(reader)
                2 -> content = nullableStringAdapter.fromJson(reader)
                3 -> {
                    // A JSON null for msg_type fails here with unexpectedNull. An absent key is
                    // caught later by missingProperty, in either constructor branch.
                    msgType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg_type", "msg_type",
                            reader)
                }
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> avatar = nullableStringAdapter.fromJson(reader)
                6 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // content_type was present, so no default is needed and the plain constructor is used.
        if (mask0 == -65) {
            return Message(
                    id,
                    time,
                    content,
                    msgType ?: throw Util.missingProperty("msg_type", "msg_type", reader),
                    name,
                    avatar,
                    contentType
            )
        } else {
            // msg_type is a primitive int in this signature, so the reflective call unboxes the
            // read value. The trailing int and marker are the default-mask parameters Kotlin adds.
            val localConstructor: Constructor<Message> = this.constructorRef ?:
                Message::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, String::class.java,
                            String::class.java, String::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                    id,
                    time,
                    content,
                    msgType ?: throw Util.missingProperty("msg_type", "msg_type", reader),
                    name,
                    avatar,
                    contentType,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Unlike the other six keys, msg_type goes through the non-null Int adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)

        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)

        writer.name("msg_type")
        intAdapter.toJson(writer, value_.msg_type)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)

        writer.name("content_type")
        nullableStringAdapter.toJson(writer, value_.content_type)

        writer.endObject()
    }
}
