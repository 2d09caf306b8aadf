/*
 * Converts ButtonTextConfig to and from a JSON object with eight keys through Moshi. fromJson
 * reads keys in any order and hands each matched name to one of three shared value adapters. It
 * records which keys appeared by clearing bits in a mask. Once the object closes, the mask decides
 * whether to call the primary constructor directly or to call the defaults constructor by
 * reflection, so that absent keys take the class's own defaults. toJson writes all eight keys
 * back.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ButtonTextConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ButtonTextConfig>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "size",
            "content", "align", "letterSpacing", "lineHeight", "selectedColor",
            "selectedSize")

    /**
     * Shared by color and selectedColor, the two keys whose JSON null is kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "color")

    /**
     * Shared by size, letterSpacing, lineHeight and selectedSize, while stringAdapter below serves
     * content and align.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "size")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "content")

    /**
     * Looked up on the first read that misses a key and reused afterwards; concurrent first reads
     * may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ButtonTextConfig>? = null
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ButtonTextConfig").append(')') }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ButtonTextConfig {
        var arg0: String? = null
        // Missing ints start at 0 rather than null so the reflective call can unbox them into int
        // parameters; the default replaces them because their mask bit stays set.
        var arg1: Int? = 0
        var arg2: String? = null
        var arg3: String? = null
        var arg4: Int? = 0
        var arg5: Int? = 0
        var arg6: String? = null
        var arg7: Int? = 0
        // Starts with all bits set; reading the key at index i of options clears bit i, and a bit
        // still set tells the defaults constructor to use the default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    arg0 = this.nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null overrides the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    arg1 = this.intAdapter.fromJson(reader)
                    if (arg1 == null) {
                        // Util.unexpectedNull builds a JsonDataException naming the key and the
                        // reader's path.
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    arg2 = this.stringAdapter.fromJson(reader)
                    if (arg2 == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    arg3 = this.stringAdapter.fromJson(reader)
                    if (arg3 == null) {
                        throw Util.unexpectedNull("align", "align", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    arg4 = this.intAdapter.fromJson(reader)
                    if (arg4 == null) {
                        throw Util.unexpectedNull("letterSpacing", "letterSpacing",
                                reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    arg5 = this.intAdapter.fromJson(reader)
                    if (arg5 == null) {
                        throw Util.unexpectedNull("lineHeight", "lineHeight", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    arg6 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    arg7 = this.intAdapter.fromJson(reader)
                    if (arg7 == null) {
                        throw Util.unexpectedNull("selectedSize", "selectedSize",
                                reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // however deeply the value nests.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when all eight low bits are cleared, meaning every key appeared. Example: with
        // only color and content the mask is 0xfffffffa, so the reflective branch runs and the
        // other six parameters take defaults.
        return if (mask0 == 0xffffff00.toInt()) {
            ButtonTextConfig(arg0, arg1 as Int, arg2 as String, arg3 as String, arg4 as Int,
                    arg5 as Int, arg6, arg7 as Int)
        } else {
            // Eight property types, then the int mask, then the marker type that identifies the
            // synthetic defaults constructor; the trailing null passed below fills that marker
            // slot.
            val localConstructor: Constructor<ButtonTextConfig> = this.constructorRef ?:
                    ButtonTextConfig::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ButtonTextConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the order of options, even when its value equals the default.
        writer.beginObject()
        writer.name("color")
        this.nullableStringAdapter.toJson(writer, value_.color)
        writer.name("size")
        this.intAdapter.toJson(writer, value_.size)
        writer.name("content")
        this.stringAdapter.toJson(writer, value_.content)
        writer.name("align")
        this.stringAdapter.toJson(writer, value_.align)
        writer.name("letterSpacing")
        this.intAdapter.toJson(writer, value_.letterSpacing)
        writer.name("lineHeight")
        this.intAdapter.toJson(writer, value_.lineHeight)
        writer.name("selectedColor")
        this.nullableStringAdapter.toJson(writer, value_.selectedColor)
        writer.name("selectedSize")
        this.intAdapter.toJson(writer, value_.selectedSize)
        writer.endObject()
    }
}
