/*
 * Moshi adapter for ActorCategoryList that must keep the default code of 200 when the JSON omits
 * it. fromJson reads every known key and records in a bitmask whether code arrived. It then calls
 * either the normal constructor or, through reflection, the constructor that accepts a default
 * mask. toJson always writes all five keys. The reflected constructor is looked up once and cached
 * in constructorRef.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActorCategoryListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActorCategoryList>() {
    /**
     * Indices 0 to 4 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code", "reason",
        "message")

    private val nullableListOfActorCategoryAdapter: JsonAdapter<List<ActorCategory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActorCategory::class.java), emptySet(),
        "list")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "total")

    /**
     * code is read as a primitive Int, so a JSON null for it is rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "code")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing
     * here may both perform the lookup, which only repeats the same result.
     */
    @Volatile
    private var constructorRef: Constructor<ActorCategoryList>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ActorCategoryList").append(')')
    }

    override fun fromJson(reader: JsonReader): ActorCategoryList {
        var list: List<ActorCategory>? = null
        var total: String? = null
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null
        // All bits set means every defaulted parameter is still missing; bit 2 corresponds to
        // code, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // list
                    list = nullableListOfActorCategoryAdapter.fromJson(reader)
                }
                1 -> {
                    // total
                    total = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // code
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // reason
                    reason = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // message
                    message = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"code":401} the mask becomes -1 with bit 2 cleared, which equals
        // 0xfffffffb, so the record is built directly with code 401.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ActorCategoryList(
                list = list,
                total = total,
                code = code!!,
                reason = reason,
                message = message
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ActorCategoryList> = this.constructorRef ?:
                ActorCategoryList::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // When code is absent the mask stays -1, so the defaults constructor ignores the 0
            // passed for code and sets it to 200; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                list,
                total,
                code,
                reason,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActorCategoryList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfActorCategoryAdapter.toJson(writer, value_.list)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
