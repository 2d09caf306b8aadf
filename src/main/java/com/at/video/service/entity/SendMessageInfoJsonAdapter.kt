/*
 * Reads and writes SendMessageInfo as a JSON object through Moshi. Because both properties have
 * Kotlin defaults, fromJson records which keys actually appeared in a bitmask. When both keys
 * appear, it calls the normal constructor. Otherwise it uses Kotlin's synthetic defaults
 * constructor, which it finds by reflection once and then caches. toJson always writes both keys,
 * including values that came from defaults.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendMessageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SendMessageInfo>() {

    /**
     * The index of each name here must match the when branches in fromJson: 0 is online and 1 is
     * message.
     */
    private val options = JsonReader.Options.of("online", "message")

    private val booleanAdapter = moshi.adapter<Boolean>(java.lang.Boolean.TYPE, emptySet(), "online")

    private val nullableMessageAdapter = moshi.adapter<Message?>(
        Message::class.java, emptySet(), "message")

    /**
     * This is the reflective defaults constructor, cached after the first lookup. It is volatile
     * so other threads see the cached value. Two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SendMessageInfo>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SendMessageInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SendMessageInfo {
        // false is only a placeholder. If online is absent, its mask bit stays set and the
        // constructor's default of true is used instead.
        var online: Boolean? = false
        var message: Message? = null
        // All bits start set, meaning "use the default". Each key that is read clears its bit: bit
        // 0 for online and bit 1 for message.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    online = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("online", "online", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    message = nullableMessageAdapter.fromJson(reader)
                    // An explicit JSON null for message still clears the bit, so null is passed
                    // rather than the default.
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // When both keys were read, the mask is -1 with bits 0 and 1 cleared, which is -4. The
        // direct constructor applies then. If only message was read, the mask is -3, so bit 0 is
        // still set and online defaults to true.
        if (mask0 == -4) {
            return SendMessageInfo(online!!, message)
        } else {
            // The defaults constructor takes the two properties, then the int mask, then Kotlin's
            // DefaultConstructorMarker.
            val localConstructor: Constructor<SendMessageInfo> = this.constructorRef ?:
            SendMessageInfo::class.java.getDeclaredConstructor(Boolean::class.java, Message::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The marker argument is passed as null. Kotlin uses the mask to choose, for each
            // parameter, between the passed value and its default.
            return localConstructor.newInstance(online, message, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SendMessageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("online")
        booleanAdapter.toJson(writer, value_.online)
        writer.name("message")
        nullableMessageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
