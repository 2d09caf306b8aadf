/*
 * Reads and writes BaseResponse as a JSON object with code, reason and message keys. Only code has
 * a default, so only its presence is tracked in the mask. When code is present the plain
 * constructor is used. Otherwise a defaults-filling constructor, found by reflection and cached,
 * supplies 200.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "reason", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reason")

    @Volatile
    private var constructorRef: Constructor<BaseResponse>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseResponse? {
        // This 0 is only a placeholder: if code never appears its mask bit stays set, and the
        // constructor uses the default instead.
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    // A JSON null for code is rejected here, so code is never null past this
                    // point.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                // reason and message have no defaults, so they are not tracked in the mask, and
                // absent keys leave them null.
                1 -> reason = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -2 means only bit 0 was cleared. Example: {"message":"x"} leaves the mask at -1, so the
        // fallback constructor sets code to 200 and success() returns true.
        if (mask0 == -2) {
            return BaseResponse(
                code = code as Int,
                reason = reason,
                message = message,
            )
        } else {
            val localConstructor: Constructor<BaseResponse> = this.constructorRef
                    ?: BaseResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            return localConstructor.newInstance(code, reason, message, mask0, null)
        }
    }

    /**
     * Null input throws; otherwise all three keys are written in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value: BaseResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
