/*
 * Reads and writes NewMessageInfo JSON, tracking in a two-bit mask which of online and messages
 * were present. When both keys appear, the data class constructor is called directly. Otherwise
 * the cached synthetic defaults constructor receives the mask, so absent fields take their
 * declared defaults: online is true and messages is null. Unknown keys are skipped, and a JSON
 * null for online is rejected.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewMessageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewMessageInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("online", "messages")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "online")

    /**
     * The parameterized List<Message> type makes Moshi supply a list adapter that delegates each
     * element to whatever adapter it resolves for Message.
     */
    private val nullableListOfMessageAdapter: JsonAdapter<List<Message>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java),
            emptySet(), "messages")

    @Volatile
    private var constructorRef: Constructor<NewMessageInfo>? = null

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("NewMessageInfo").append(')') }

    override fun fromJson(reader: JsonReader): NewMessageInfo {
        // False is only a placeholder for the primitive slot; if online is absent, its mask bit
        // stays set and the default true is used instead.
        var online: Boolean? = false
        var messages: List<Message>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online",
                            "online", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null still clears bit 1, so it is passed through rather than
                    // defaulted, and the result is null either way.
                    messages = nullableListOfMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives -4 (0xfffffffc). Example: {"messages":[]} leaves mask0 at -3
        // with bit 0 still set, so online becomes true.
        return if (mask0 == -4) {
            NewMessageInfo(
                online = online!!,
                messages = messages
            )
        } else {
            // Some defaulted properties were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<NewMessageInfo> = this.constructorRef ?:
            NewMessageInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(online, messages, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewMessageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("online")
        booleanAdapter.toJson(writer, value_.online)
        writer.name("messages")
        nullableListOfMessageAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
