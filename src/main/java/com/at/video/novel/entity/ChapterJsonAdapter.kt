/*
 * Converts Chapter objects to and from JSON objects using Moshi. Every property is nullable, so no
 * key is required and an absent or null value simply leaves null. The exceptions are watchHistory
 * and code, whose presence is tracked in a bitmask. If both appeared, the constructor is called
 * directly; otherwise the defaults-aware constructor is found once by reflection, cached in
 * constructorRef and called with the mask. toJson writes all eleven properties in a fixed order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChapterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Chapter>() {
    /**
     * The index of each name is the value selectName returns, matched by the when branches in
     * fromJson; the names mix snake_case and camelCase keys and must match the JSON exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article_id", "content",
        "created_at", "id", "name", "number", "updated_at", "watchHistory", "code", "reason",
        "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "article_id")

    /**
     * watchHistory can hold any JSON value; Moshi's Object adapter reads it as maps, lists,
     * strings, doubles, booleans or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
        emptySet(), "watchHistory")

    /**
     * The boxed Integer type lets code be null, and it matches the Int::class.javaObjectType entry
     * in the reflective constructor lookup.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<Chapter>? = null

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Chapter").append(')') }

    override fun fromJson(reader: JsonReader): Chapter {
        var article_id: String? = null
        var content: String? = null
        var created_at: String? = null
        var id: String? = null
        var name: String? = null
        var number: String? = null
        var updated_at: String? = null
        var watchHistory: Any? = null
        var code: Int? = null
        var reason: String? = null
        var message: String? = null
        // Starts with all bits set; only watchHistory and code clear bits, at their parameter
        // indices 7 and 8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> article_id = nullableStringAdapter.fromJson(reader)
                1 -> content = nullableStringAdapter.fromJson(reader)
                2 -> created_at = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> number = nullableStringAdapter.fromJson(reader)
                6 -> updated_at = nullableStringAdapter.fromJson(reader)
                7 -> {
                    watchHistory = nullableAnyAdapter.fromJson(reader)
                    // Clears bit 7 (0x80); a JSON null still counts as present and overrides the
                    // constructor default.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    // Clears bit 8 (0x100) for code.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> reason = nullableStringAdapter.fromJson(reader)
                10 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its whole value are consumed, so extra keys such as
                    // unlisted server fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x181 equals 0xfffffe7f, -1 with bits 7 and 8 cleared. A body with code but no
        // watchHistory leaves 0xffffff7f and takes the reflective path, where watchHistory gets
        // its default.
        return if (mask0 == -0x181) {
            // All parameters with defaults are set, invoke the constructor directly
            Chapter(
                article_id = article_id,
                content = content,
                created_at = created_at,
                id = id,
                name = name,
                number = number,
                updated_at = updated_at,
                watchHistory = watchHistory,
                code = code,
                reason = reason,
                message = message
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    Chapter::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Any::class.java, Int::class.javaObjectType, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask and a null marker follow the eleven values; the lookup's parameter types
            // must list the same types in this order, or getDeclaredConstructor throws
            // NoSuchMethodException.
            localConstructor.newInstance(
                article_id,
                content,
                created_at,
                id,
                name,
                number,
                updated_at,
                watchHistory,
                code,
                reason,
                message,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Every key is written even when its value is null; whether null entries reach the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Chapter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("article_id")
        nullableStringAdapter.toJson(writer, value_.article_id)

        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)

        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)

        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)

        writer.name("watchHistory")
        nullableAnyAdapter.toJson(writer, value_.watchHistory)

        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)

        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }
}
