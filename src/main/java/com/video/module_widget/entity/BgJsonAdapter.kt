/*
 * Reads and writes Bg as a JSON object with mode, input and upload keys. All three parameters have
 * defaults, so fromJson tracks each key in one bit of mask0. It calls the plain constructor only
 * when all three keys appeared. Otherwise it calls a constructor, found by reflection and cached
 * in constructorRef, that fills unset parameters from their defaults.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BgJsonAdapter(moshi: Moshi) : JsonAdapter<Bg>() {

    /**
     * Positions 0, 1 and 2 match the mask bits 1, 2 and 4 that are cleared below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mode", "input", "upload")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "mode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "input")

    @Volatile
    private var constructorRef: Constructor<Bg>? = null

    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(").append("Bg").append(')')
    }

    override fun fromJson(reader: JsonReader): Bg? {
        // This 0 is only a placeholder: it is used only when the mode bit is cleared; otherwise
        // the constructor substitutes the default of 1.
        var mode: Int? = 0
        var input: String? = null
        var upload: String? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mode = intAdapter.fromJson(reader)
                    // A JSON null for mode is an error, not a fallback to the default.
                    if (mode == null) {
                        throw Util.unexpectedNull("mode", "mode", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    input = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    upload = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -8 has bits 0 to 2 cleared. Example: {"mode":2} gives a mask of -2, so the fallback
        // builds Bg with mode 2 and takes input and upload from their defaults.
        if (mask0 == -8) {
            return Bg(
                mode = mode as Int,
                input = input,
                upload = upload,
            )
        } else {
            // The parameters are the three fields, the mask and a marker that sets this
            // constructor apart; newInstance passes null for the marker.
            val localConstructor: Constructor<Bg> = this.constructorRef
                    ?: Bg::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            return localConstructor.newInstance(mode, input, upload, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Bg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        intAdapter.toJson(writer, value.mode)
        writer.name("input")
        nullableStringAdapter.toJson(writer, value.input)
        writer.name("upload")
        nullableStringAdapter.toJson(writer, value.upload)
        writer.endObject()
    }
}
