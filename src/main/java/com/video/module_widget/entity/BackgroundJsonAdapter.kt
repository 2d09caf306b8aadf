/*
 * Converts Background objects to and from JSON objects whose color and selected keys are both read
 * and written as nullable strings. fromJson records in a bit mask which keys appeared. When both
 * keys are present it calls the plain constructor. Otherwise it calls a constructor that fills
 * each missing parameter from its declared default; that constructor is found by reflection once
 * and cached in constructorRef.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<Background>() {

    /**
     * selectName returns these positions: 0 for color, 1 for selected, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "selected")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "color")

    /**
     * Filled on the first partial object; concurrent first calls may each look it up, and the last
     * write wins.
     */
    @Volatile
    private var constructorRef: Constructor<Background>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Background").append(')')
    }

    override fun fromJson(reader: JsonReader): Background? {
        var color: String? = null
        var selected: String? = null

        // All bits start set and each key seen clears its bit, so the bits still set mark
        // parameters that take defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is kept instead of the
                    // default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    selected = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        if (mask0 == -4) {
            return Background(
                color = color,
                selected = selected,
            )
        } else {
            val localConstructor: Constructor<Background> = this.constructorRef
                    ?: Background::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            return localConstructor.newInstance(color, selected, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Background?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("selected")
        nullableStringAdapter.toJson(writer, value.selected)
        writer.endObject()
    }
}
