/*
 * Converts NoticeInfo objects to and from JSON objects with Moshi, handing each field's value to a
 * String, Int or Long adapter obtained once from the supplied Moshi instance. Reading matches each
 * key against a fixed name table and keeps the last value seen for each field. It then builds the
 * object directly, or, when holdTime was absent, through the constructor that applies Kotlin
 * parameter defaults. Every field other than holdTime must appear and must not be JSON null, or
 * reading fails. Writing emits all eleven fields in one fixed order.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NoticeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeInfo>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches below
     * rely on this exact order; for example "holdTime" at position 5 is handled by branch 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "createdAt",
        "effectiveTime", "enable", "expirationTime", "holdTime", "id", "index", "title", "type",
        "updatedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    /**
     * One Int adapter serves all eight Int fields, not only createdAt.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "createdAt")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "expirationTime")

    /**
     * Caches the defaults constructor found by reflection; it is filled on the first read that
     * lacks holdTime, and because the check and store take no lock, racing threads may each repeat
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NoticeInfo>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("NoticeInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): NoticeInfo {
        var content: String? = null
        var createdAt: Int? = null
        var effectiveTime: Int? = null
        var enable: Int? = null
        var expirationTime: Long? = null
        // Starts at 0 rather than null so the reflective call below can pass a primitive
        // placeholder; the defaults constructor uses the parameter's default instead whenever bit
        // 5 of mask0 is still set.
        var holdTime: Int? = 0
        var id: Int? = null
        var index: Int? = null
        var title: String? = null
        var type: Int? = null
        var updatedAt: Int? = null
        // Bit mask for parameters with defaults, where a set bit means "not read, use the
        // default"; only bit 5 (holdTime, the sixth parameter) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null fails here with unexpectedNull, while an absent
                    // key fails later with missingProperty; a repeated key simply overwrites the
                    // earlier value.
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                1 -> {
                    createdAt = intAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                2 -> {
                    effectiveTime = intAdapter.fromJson(reader)
                    if (effectiveTime == null) {
                        throw Util.unexpectedNull("effectiveTime", "effectiveTime", reader)
                    }
                }
                3 -> {
                    enable = intAdapter.fromJson(reader)
                    if (enable == null) {
                        throw Util.unexpectedNull("enable", "enable", reader)
                    }
                }
                4 -> {
                    expirationTime = longAdapter.fromJson(reader)
                    if (expirationTime == null) {
                        throw Util.unexpectedNull("expirationTime", "expirationTime", reader)
                    }
                }
                5 -> {
                    holdTime = intAdapter.fromJson(reader)
                    if (holdTime == null) {
                        throw Util.unexpectedNull("holdTime", "holdTime", reader)
                    }
                    // Clears bit 5, so -1 becomes 0xFFFFFFDF, marking holdTime as supplied.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                7 -> {
                    index = intAdapter.fromJson(reader)
                    if (index == null) {
                        throw Util.unexpectedNull("index", "index", reader)
                    }
                }
                8 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                9 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                10 -> {
                    updatedAt = intAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: input containing holdTime leaves mask0 at 0xFFFFFFDF, so the plain constructor
        // is used; input without it leaves mask0 at -1, so the branch below passes -1 and the
        // constructor supplies holdTime's default.
        if (mask0 == 0xFFFFFFDF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NoticeInfo(
                content = content ?: throw Util.missingProperty("content", "content", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                effectiveTime = effectiveTime ?: throw Util.missingProperty("effectiveTime", "effectiveTime", reader),
                enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
                expirationTime = expirationTime ?: throw Util.missingProperty("expirationTime", "expirationTime", reader),
                holdTime = holdTime!!,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                index = index ?: throw Util.missingProperty("index", "index", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            NoticeInfo::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then mask0 and a null marker,
            // matching the parameter types given to getDeclaredConstructor above.
            return localConstructor.newInstance(
                content ?: throw Util.missingProperty("content", "content", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                effectiveTime ?: throw Util.missingProperty("effectiveTime", "effectiveTime", reader),
                enable ?: throw Util.missingProperty("enable", "enable", reader),
                expirationTime ?: throw Util.missingProperty("expirationTime", "expirationTime", reader),
                holdTime,
                id ?: throw Util.missingProperty("id", "id", reader),
                index ?: throw Util.missingProperty("index", "index", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected instead of being written as JSON null; wrapping this adapter with nullSafe
     * handles that case before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: NoticeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("createdAt")
        intAdapter.toJson(writer, value_.createdAt)
        writer.name("effectiveTime")
        intAdapter.toJson(writer, value_.effectiveTime)
        writer.name("enable")
        intAdapter.toJson(writer, value_.enable)
        writer.name("expirationTime")
        longAdapter.toJson(writer, value_.expirationTime)
        writer.name("holdTime")
        intAdapter.toJson(writer, value_.holdTime)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("updatedAt")
        intAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
