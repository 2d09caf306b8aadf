/*
 * Converts JSON objects to MessageInfo values and back with Moshi. fromJson matches each key
 * against a fixed name list and reads its value through a shared String or Int adapter. It clears
 * one mask bit per key seen, and the mask then picks between the plain constructor and Kotlin's
 * default-argument constructor, which is found by reflection once and cached. toJson writes the
 * nine properties under their keys in the same order.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageInfo>() {
    /**
     * The order of these keys sets the indexes selectName returns, 0 to 8. The when branches and
     * the mask bits (1 shl index) depend on that order, so reordering one without the others mixes
     * up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kefu_name", "kefu_id", "kefu_avatar",
            "content", "session_id", "visitor_id", "state", "visitor_name", "visitor_avatar")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "kefu_name")

    /**
     * javaObjectType asks for a boxed Integer adapter, so a JSON null for state reads as null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "state")

    @Volatile
    private var constructorRef: Constructor<MessageInfo>? = null

    /**
     * 33 is the exact result length: 21 characters of prefix, 11 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("MessageInfo").append(')') }

    override fun fromJson(reader: JsonReader): MessageInfo {
        var kefuName: String? = null
        var kefuId: String? = null
        var kefuAvatar: String? = null
        var content: String? = null
        var sessionId: String? = null
        var visitorId: String? = null
        var state: Int? = null
        var visitorName: String? = null
        var visitorAvatar: String? = null
        // All bits start set, and bit i stays set while key i is absent, telling the
        // default-argument constructor to use that parameter's default. A key present with a JSON
        // null still clears its bit, so the null is kept rather than replaced by the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    kefuName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    kefuId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    kefuAvatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    state = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    visitorName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    visitorAvatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, meaning every key appeared. If only state is
        // missing, mask0 ends as -448 (bit 64 still set), so the else branch runs and state takes
        // its default of 2.
        if (mask0 == -512) {
            return MessageInfo(
                    kefuName,
                    kefuId,
                    kefuAvatar,
                    content,
                    sessionId,
                    visitorId,
                    state,
                    visitorName,
                    visitorAvatar
            )
        } else {
            // The signature is the nine properties, then the int mask and the marker parameter
            // Kotlin adds to constructors with default arguments. Concurrent first calls may each
            // do this lookup and store an equivalent result.
            val localConstructor: Constructor<MessageInfo> = this.constructorRef ?:
                MessageInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            Int::class.javaObjectType, String::class.java, String::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(kefuName,
                    kefuId,
                    kefuAvatar,
                    content,
                    sessionId,
                    visitorId,
                    state,
                    visitorName,
                    visitorAvatar,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * A null top-level value is refused rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: MessageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kefu_name")
        nullableStringAdapter.toJson(writer, value_.kefu_name)

        writer.name("kefu_id")
        nullableStringAdapter.toJson(writer, value_.kefu_id)

        writer.name("kefu_avatar")
        nullableStringAdapter.toJson(writer, value_.kefu_avatar)

        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)

        writer.name("session_id")
        nullableStringAdapter.toJson(writer, value_.session_id)

        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value_.visitor_id)

        writer.name("state")
        nullableIntAdapter.toJson(writer, value_.state)

        writer.name("visitor_name")
        nullableStringAdapter.toJson(writer, value_.visitor_name)

        writer.name("visitor_avatar")
        nullableStringAdapter.toJson(writer, value_.visitor_avatar)

        writer.endObject()
    }
}
