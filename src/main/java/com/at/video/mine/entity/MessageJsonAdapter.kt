/*
 * Converts Message objects to and from JSON by walking the reader by hand, mapping each known key
 * to a local variable and skipping every other key. The options list, the when branches and the
 * reflective constructor signature all follow the same field order, so adding or moving a field
 * means updating each of them together. A bit mask records whether content_type appeared. When it
 * did not, fromJson uses Kotlin's synthetic defaults constructor, cached in constructorRef,
 * instead of the plain one. toJson writes every field back under the same keys.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message>() {
    /**
     * Key order defines the indices selectName returns below: 0 is id, running through to 6 for
     * content_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "time",
            "content", "msg_type", "name", "avatar", "content_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "msg_type")

    /**
     * The reflective lookup is done once and then cached; volatile makes the stored reference
     * visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Message>? = null

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Message").append(')') }

    override fun fromJson(reader: JsonReader): Message {
        var id: String? = null
        var time: String? = null
        var content: String? = null
        var msg_type: Int? = null
        var name: String? = null
        var avatar: String? = null
        var content_type: String? = null
        // All bits start set, and bit 6 (0x40) marks content_type as absent until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> time = nullableStringAdapter.fromJson(reader)
                2 -> content = nullableStringAdapter.fromJson(reader)
                3 -> {
                    // An explicit JSON null for msg_type fails here, while a missing key fails
                    // later through missingProperty.
                    msg_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg_type",
                            "msg_type", reader)
                }
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> avatar = nullableStringAdapter.fromJson(reader)
                6 -> {
                    content_type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Example: with content_type present, -1 and not 0x40 gives 0xffffffbf, so the ordinary
        // constructor is used; without it, mask0 stays -1.
        return if (mask0 == 0xffffffbf.toInt()) {
            Message(
                id = id,
                time = time,
                content = content,
                msg_type = msg_type ?: throw Util.missingProperty("msg_type", "msg_type", reader),
                name = name,
                avatar = avatar,
                content_type = content_type
            )
        } else {
            // Some defaulted properties were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<Message> = this.constructorRef ?:
            Message::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which parameters to replace with their
            // declared defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                time,
                content,
                msg_type ?: throw Util.missingProperty("msg_type", "msg_type", reader),
                name,
                avatar,
                content_type,
                mask0,
                null
            )
        }
    }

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
