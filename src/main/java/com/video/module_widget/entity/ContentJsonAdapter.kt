/*
 * Converts Content to and from JSON with Moshi. It reads type as a string and hands config to
 * whatever adapter the Moshi instance supplies for Config. fromJson records in a bit mask which of
 * the two names appeared. It uses the plain constructor only when both did; otherwise it uses a
 * lazily cached reflective constructor that applies defaults for the missing ones.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "config")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    /**
     * Nested config objects are decoded wholly by whatever adapter Moshi supplies for Config.
     */
    private val nullableConfigAdapter: JsonAdapter<Config> = moshi.adapter(
        Config::class.java, emptySet(), "config"
    )

    @Volatile
    private var constructorRef: Constructor<Content>? = null

    override fun fromJson(reader: JsonReader): Content {
        var type: String? = null
        var config: Config? = null
        // Bit n is cleared once option n was read; set bits fall back to constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    config = nullableConfigAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present. An object such as
        // {"type":"x"} leaves mask -3 and goes through the default-applying constructor, where
        // config takes its declared default of null.
        if (mask == -4) {
            return Content(type, config)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = Content::class.java.getDeclaredConstructor(
                    String::class.java, Config::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // The arguments are type, config, the mask and a null marker, matching the parameter
            // list looked up above.
            return localConstructor!!.newInstance(type, config, mask, null)
        }
    }

    /**
     * Both properties are always written, type first, mirroring the option order.
     */
    override fun toJson(writer: JsonWriter, value_: Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("config")
        nullableConfigAdapter.toJson(writer, value_.config)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${Content::class.java.simpleName})"
    }
}
