/*
 * Converts WatchHistory to and from a JSON object with Moshi, using one shared Int adapter and one
 * shared String adapter for all ten fields. Reading stores each value in a nullable local as its
 * key is matched, then builds WatchHistory only after the object ends, so keys may arrive in any
 * order. Writing always emits all ten keys in one fixed order. The adapter holds only lookup state
 * built in the constructor, so it needs no setup beyond being given a Moshi.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WatchHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<WatchHistory>() {
    /**
     * A name's position in this list is the number selectName returns, so the branches in fromJson
     * must follow the same order; for example "name" maps to 4 and "vertical" to 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createTime", "horizontal", "index", "length", "name",
        "position", "resourceId", "resourceType", "userId", "vertical"
    )

    /**
     * This one adapter serves all seven Int fields, and the String adapter below serves all three
     * String fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "createTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "horizontal")

    /**
     * The capacity of 34 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 12 for "WatchHistory" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WatchHistory").append(')')
    }

    override fun fromJson(reader: JsonReader): WatchHistory {
        // Every local starts as null so the final step can tell a key that never appeared from one
        // that did; a key that appears twice simply overwrites its earlier value.
        var createTime: Int? = null
        var horizontal: String? = null
        var index: Int? = null
        var length: Int? = null
        var name: String? = null
        var position: Int? = null
        var resourceId: Int? = null
        var resourceType: Int? = null
        var userId: Int? = null
        var vertical: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field is rejected at once with a data error that names the
                // field and reader path, instead of being stored and reported later as missing.
                0 -> createTime = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                1 -> horizontal = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("horizontal", "horizontal", reader)
                2 -> index = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("index", "index", reader)
                3 -> length = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("length", "length", reader)
                4 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
                6 -> resourceId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resourceId", "resourceId", reader)
                7 -> resourceType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resourceType", "resourceType", reader)
                8 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                9 -> vertical = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vertical", "vertical", reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-field checks run only after the closing brace is consumed, in the order
        // listed below, so an empty object {} fails on createTime first.
        reader.endObject()
        return WatchHistory(
            createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
            horizontal ?: throw Util.missingProperty("horizontal", "horizontal", reader),
            index ?: throw Util.missingProperty("index", "index", reader),
            length ?: throw Util.missingProperty("length", "length", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            position ?: throw Util.missingProperty("position", "position", reader),
            resourceId ?: throw Util.missingProperty("resourceId", "resourceId", reader),
            resourceType ?: throw Util.missingProperty("resourceType", "resourceType", reader),
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            vertical ?: throw Util.missingProperty("vertical", "vertical", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WatchHistory?) {
        // A null input is refused here; an adapter wrapped with nullSafe() deals with null before
        // this method runs and writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, whatever order they had when the object
        // was read.
        writer.beginObject()
        writer.name("createTime")
        intAdapter.toJson(writer, value_.createTime)
        writer.name("horizontal")
        stringAdapter.toJson(writer, value_.horizontal)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("resourceId")
        intAdapter.toJson(writer, value_.resourceId)
        writer.name("resourceType")
        intAdapter.toJson(writer, value_.resourceType)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("vertical")
        stringAdapter.toJson(writer, value_.vertical)
        writer.endObject()
    }
}
