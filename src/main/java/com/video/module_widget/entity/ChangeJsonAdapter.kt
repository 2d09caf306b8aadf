/*
 * Reads and writes Change as a JSON object with the keys style and enable through Moshi. fromJson
 * marks each key it sees by clearing a bit in a mask. If both keys appear it calls the constructor
 * directly. Otherwise it calls the defaults constructor by reflection, so a missing style becomes
 * 1 and a missing enable becomes true. toJson always writes both keys.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Change>() {
    private val options: JsonReader.Options = JsonReader.Options.of("style", "enable")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "style")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "enable")

    /**
     * Cached after the first read that omits a key.
     */
    @Volatile
    private var constructorRef: Constructor<Change>? = null
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Change").append(')') }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Change {
        var arg0: Int? = 0
        // false is only a placeholder for the primitive parameter; while bit 1 stays set, the
        // constructor substitutes true.
        var arg1: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    arg0 = this.intAdapter.fromJson(reader)
                    if (arg0 == null) {
                        throw Util.unexpectedNull("style", "style", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    arg1 = this.booleanAdapter.fromJson(reader)
                    if (arg1 == null) {
                        // A JSON null for either key throws instead of falling back to the
                        // default.
                        throw Util.unexpectedNull("enable", "enable", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. Example: {"style":2} leaves the mask at
        // 0xfffffffe, so the reflective branch builds Change(2, true).
        return if (mask0 == 0xfffffffc.toInt()) {
            Change(arg0 as Int, arg1 as Boolean)
        } else {
            val localConstructor: Constructor<Change> = this.constructorRef ?:
                    Change::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(arg0, arg1, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Change?) {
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
