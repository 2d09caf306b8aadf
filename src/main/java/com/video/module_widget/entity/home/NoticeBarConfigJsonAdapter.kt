/*
 * Converts NoticeBarConfig to and from JSON objects with Moshi. Each property goes to a delegate
 * adapter that is built once from the Moshi instance. fromJson reads names in any order into
 * locals and records in a bitmask which defaulted properties appeared. When all six appear, it
 * calls the normal constructor; otherwise it calls the synthetic defaults constructor through
 * reflection, so absent properties take their Kotlin defaults. That constructor is looked up
 * lazily and cached in a volatile field shared across calls, and toJson writes all seven
 * properties in a fixed order.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.video.module_widget.entity.ButtonTextConfig
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class NoticeBarConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeBarConfig>() {

    /**
     * The order here is the contract with fromJson: selectName returns the index of the matched
     * name, so branch 0 is background through 6 for closeStyle, and reordering either side would
     * swap properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background", "style", "height", "text", "duration", "iconStyle", "closeStyle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "background")

    /**
     * Shared by style, height, iconStyle and closeStyle; fromJson turns a null result into an
     * unexpectedNull error because these are non-null Ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "style")

    private val buttonTextConfigAdapter: JsonAdapter<ButtonTextConfig> = moshi.adapter(ButtonTextConfig::class.java, emptySet(), "text")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "duration")

    /**
     * Two threads racing on their first partial object may both look the constructor up, which
     * only repeats equivalent work before one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<NoticeBarConfig>? = null

    override fun fromJson(reader: JsonReader): NoticeBarConfig {
        var background: String? = null
        var style: Int = 0
        var height: Int = 0
        var text: ButtonTextConfig? = null
        var duration: Long = 0L
        var iconStyle: Int = 0
        var closeStyle: Int = 0
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is kept and still clears bit 0, so an explicit null replaces the
                    // default rather than falling back to it.
                    background = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    style = intAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("style", "style", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    height = intAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("height", "height", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // text clears no bit because it is required, so bit 3 stays set and the
                    // completeness check after endObject expects it set.
                    text = buttonTextConfigAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                4 -> {
                    duration = longAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    iconStyle = intAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("iconStyle", "iconStyle", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    closeStyle = intAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("closeStyle", "closeStyle", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown names are dropped together with their whole value, nested or not, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff88 has bits 0, 1, 2, 4, 5 and 6 cleared, one per defaulted property. For
        // example, {"text":{...},"style":1} leaves 0xfffffffd, so the reflective path runs.
        return if (mask0 == 0xffffff88.toInt()) {
            // A missing text throws on either path because it has no default to fall back on.
            NoticeBarConfig(
                background = background,
                style = style,
                height = height,
                text = text ?: throw Util.missingProperty("text", "text", reader),
                duration = duration,
                iconStyle = iconStyle,
                closeStyle = closeStyle
            )
        } else {
            val localConstructorRef = constructorRef
            // The signature is the seven properties plus an Int mask and the marker. Each set mask
            // bit makes the constructor substitute the default for that position, ignoring the
            // zero placeholder passed from the local.
            val constructor: Constructor<NoticeBarConfig> =
                    localConstructorRef ?: NoticeBarConfig::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ButtonTextConfig::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            constructor.newInstance(
                background,
                style,
                height,
                text ?: throw Util.missingProperty("text", "text", reader),
                duration,
                iconStyle,
                closeStyle,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NoticeBarConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed by declaration regardless of input order, and background is handed
        // to its adapter even when null.
        writer.beginObject()
        writer.name("background")
        nullableStringAdapter.toJson(writer, value_.background)
        writer.name("style")
        intAdapter.toJson(writer, value_.style)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("text")
        buttonTextConfigAdapter.toJson(writer, value_.text)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("iconStyle")
        intAdapter.toJson(writer, value_.iconStyle)
        writer.name("closeStyle")
        intAdapter.toJson(writer, value_.closeStyle)
        writer.endObject()
    }

    /**
     * A capacity of 37 is exactly the length of the finished text
     * GeneratedJsonAdapter(NoticeBarConfig).
     */
    override fun toString(): String = StringBuilder(37).apply {
        append("GeneratedJsonAdapter(").append("NoticeBarConfig").append(')')
    }.toString()
}
