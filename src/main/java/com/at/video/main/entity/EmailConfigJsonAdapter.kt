/*
 * Converts JSON objects with the keys is_existed, code, reason and message into EmailConfig and
 * back through Moshi. fromJson reads keys in any order, skips unknown ones and records in a
 * bitmask which of the two int keys appeared. When both appeared it calls the constructor
 * directly. Otherwise it looks up, caches and invokes the constructor that also takes the mask, so
 * the missing ints get their declared defaults. toJson writes the four keys in a fixed order.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailConfigJsonAdapter(moshi: Moshi) : JsonAdapter<EmailConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_existed", "code", "reason",
            "message")

    /**
     * Shared by is_existed and code; a JSON null for either makes fromJson throw rather than store
     * null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "is_existed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reason")

    @Volatile
    private var constructorRef: Constructor<EmailConfig>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("EmailConfig").append(')') }

    override fun fromJson(reader: JsonReader): EmailConfig {
        // These zeros only reach the constructor if their key is absent, and then the mask tells
        // it to use the defaults instead.
        var is_existed: Int? = 0
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null
        // All bits start set, and a bit is cleared when its field is read: bit 0 for is_existed,
        // bit 1 for code.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    is_existed = intAdapter.fromJson(reader)
                    if (is_existed == null) {
                        throw Util.unexpectedNull("is_existed", "is_existed", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> reason = nullableStringAdapter.fromJson(reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when both low bits were cleared; for example, if just code was read the mask
        // is 0xfffffffe and the reflective path runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            EmailConfig(
                    is_existed = is_existed!!,
                    code = code!!,
                    reason = reason,
                    message = message
            )
        } else {
            val localConstructor: Constructor<EmailConfig> = this.constructorRef ?:
                    EmailConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(
                    is_existed,
                    code,
                    reason,
                    message,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmailConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_existed")
        intAdapter.toJson(writer, value_.is_existed)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
