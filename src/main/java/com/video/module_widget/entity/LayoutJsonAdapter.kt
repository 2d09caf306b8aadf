/*
 * Converts Layout to and from a JSON object with keys style and limit. Both properties use one int
 * delegate. fromJson tracks the keys it reads in a mask, so that missing keys get the class
 * defaults rather than the local placeholders. That happens through a reflected default-argument
 * constructor that is looked up once and cached.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LayoutJsonAdapter(moshi: Moshi) : JsonAdapter<Layout>() {
    private val options: JsonReader.Options = JsonReader.Options.of("style", "limit")

    /**
     * The same adapter serves both style and limit, since both are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "style")

    @Volatile
    private var constructorRef: Constructor<Layout>? = null

    /**
     * 28 is the exact length: 21 of prefix, 6 of name and 1 parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Layout").append(')')
    }

    override fun fromJson(reader: JsonReader): Layout {
        // These zeros are placeholders only; when a key is absent its set mask bit makes the
        // constructor use 1 or 12 instead.
        var style: Int = 0
        var limit: Int = 0
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null Int throws instead of using the default.
                    style = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits clear means both keys were present, so the ordinary constructor can be used.
        if (mask == 0xfffffffc.toInt()) {
            return Layout(
                style = style,
                limit = limit
            )
        } else {
            // Example: {"style":2} leaves mask 0xfffffffe, so the result is style 2 with limit
            // taken from its default 12, not the placeholder 0.
            val localConstructor: Constructor<Layout> = constructorRef ?:
                    Layout::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return localConstructor.newInstance(style, limit, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Layout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        intAdapter.toJson(writer, value_.style)

        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)

        writer.endObject()
    }
}
