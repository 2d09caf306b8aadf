/*
 * Converts IndicatorConfig to and from a JSON object with keys color and height. As in the other
 * adapters, fromJson clears one mask bit per key it reads and skips unknown names. If both keys
 * were seen, it calls the plain constructor; otherwise it calls the cached default-argument
 * constructor.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IndicatorConfigJsonAdapter(moshi: Moshi) : JsonAdapter<IndicatorConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color", "height")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "color")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "height")

    @Volatile
    private var constructorRef: Constructor<IndicatorConfig>? = null

    /**
     * 37 is the exact length: 21 of prefix, 15 of name and 1 parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("IndicatorConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): IndicatorConfig {
        var color: String? = null
        var height: Int = 0
        // Bit 0 marks color and bit 1 marks height; a bit that stays set selects that property's
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // height is a non-null Int, so an explicit JSON null fails here instead of
                    // falling back to 0.
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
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
        // 0xfffffffc means both low bits were cleared, so both keys were read.
        if (mask == 0xfffffffc.toInt()) {
            return IndicatorConfig(
                color = color,
                height = height
            )
        } else {
            // Example: {"color":"x"} leaves mask 0xfffffffe; bit 1 is set, so the constructor
            // discards the passed height and applies the default 0.
            val localConstructor: Constructor<IndicatorConfig> = constructorRef ?:
                    IndicatorConfig::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return localConstructor.newInstance(color, height, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IndicatorConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)

        writer.name("height")
        intAdapter.toJson(writer, value_.height)

        writer.endObject()
    }
}
