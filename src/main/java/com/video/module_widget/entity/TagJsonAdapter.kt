/*
 * Reads and writes Tag as a JSON object with the keys style and enable through Moshi. fromJson
 * records in a bitmask which keys were present. With both keys present it calls Tag's constructor
 * directly. Otherwise it calls a reflectively found default-argument constructor, cached after the
 * first lookup, so missing keys take Tag's defaults.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagJsonAdapter (
    moshi: Moshi
) : JsonAdapter<Tag>() {

    /**
     * The index order matches the when branches: 0 is style and 1 is enable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("style", "enable")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "style")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enable")

    @Volatile
    private var constructorRef: Constructor<Tag>? = null

    /**
     * The capacity of 25 is the length of GeneratedJsonAdapter(Tag).
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Tag").append(')')
    }

    override fun fromJson(reader: JsonReader): Tag {
        // These are placeholders only; mask0 decides whether they or Tag's defaults are used.
        var style: Int? = 0
        var enable: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    style = this.intAdapter.fromJson(reader)
                    if (style == null) {
                        throw Util.unexpectedNull("style", "style", reader)
                    }
                    // Clearing bit 0 marks style as given. Once both bits are cleared, the mask
                    // equals 0xfffffffc.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    enable = this.booleanAdapter.fromJson(reader)
                    // A JSON null is rejected here instead of falling back to the default.
                    if (enable == null) {
                        throw Util.unexpectedNull("enable", "enable", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            return Tag(style = style!!, enable = enable!!)
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = Tag::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // For example, {"style":3} leaves mask0 at 0xfffffffd with bit 1 still set, so the result
        // has style 3 and the default enable of true.
        return constructorRef!!.newInstance(style, enable, mask0, null)
    }

    /**
     * Both keys are always written, style first and then enable.
     */
    override fun toJson(writer: JsonWriter, value_: Tag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        this.intAdapter.toJson(writer, value_.style)
        writer.name("enable")
        this.booleanAdapter.toJson(writer, value_.enable)
        writer.endObject()
    }
}
