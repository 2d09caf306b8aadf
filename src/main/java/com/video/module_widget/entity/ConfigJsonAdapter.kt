/*
 * Converts Config objects to and from JSON objects with Moshi, delegating each property to a child
 * adapter fetched from the Moshi instance once, at construction. fromJson walks the object's names
 * and matches them against a fixed list of 26 property names. It stores each decoded value in a
 * local and clears that property's bit in a mask. When all 26 were present it calls the plain
 * constructor; otherwise it calls, through a lazily cached reflective handle, the constructor that
 * also takes the mask, so absent properties keep their defaults. toJson writes every property back
 * in the same fixed order.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
    /**
     * A name's position in this list is both the index selectName returns and that property's bit
     * number in fromJson's mask. Reordering or inserting a name must therefore be matched in the
     * when branches, the bit constants and the final mask check. Names are matched exactly, case
     * included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background", "fill", "titleColor", "cols", "style", "height", "duration", "radius",
        "tagStyle", "title", "layout", "dataSource", "border", "tag", "text", "collection", "read",
        "moreButton", "enable", "color", "maxLine", "indicator", "width", "selectedBorderColor",
        "selectedBackground", "selectTextColor"
    )

    /**
     * One String adapter serves every String property, not only background; the trailing name does
     * not restrict which property it is used for.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "background"
    )

    /**
     * Shared by all Int properties; the branches that use it still reject a null result through
     * Util.unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "cols"
    )

    private val nullableTextConfigAdapter: JsonAdapter<TextConfig> = moshi.adapter(
        TextConfig::class.java, emptySet(), "title"
    )

    private val nullableLayoutAdapter: JsonAdapter<Layout> = moshi.adapter(
        Layout::class.java, emptySet(), "layout"
    )

    private val nullableDataSourceAdapter: JsonAdapter<DataSource> = moshi.adapter(
        DataSource::class.java, emptySet(), "dataSource"
    )

    private val nullableBorderConfigAdapter: JsonAdapter<BorderConfig> = moshi.adapter(
        BorderConfig::class.java, emptySet(), "border"
    )

    private val nullableBackgroundAdapter: JsonAdapter<Background> = moshi.adapter(
        Background::class.java, emptySet(), "tag"
    )

    private val nullableButtonTextConfigAdapter: JsonAdapter<ButtonTextConfig> = moshi.adapter(
        ButtonTextConfig::class.java, emptySet(), "text"
    )

    /**
     * Used for both collection and read, which share the ButtonStyle type.
     */
    private val nullableButtonStyleAdapter: JsonAdapter<ButtonStyle> = moshi.adapter(
        ButtonStyle::class.java, emptySet(), "collection"
    )

    private val nullableMoreButtonAdapter: JsonAdapter<MoreButton> = moshi.adapter(
        MoreButton::class.java, emptySet(), "moreButton"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "enable"
    )

    private val nullableIndicatorConfigAdapter: JsonAdapter<IndicatorConfig> = moshi.adapter(
        IndicatorConfig::class.java, emptySet(), "indicator"
    )

    /**
     * Cached handle to Config's mask-taking constructor, looked up on the first decode that lacks
     * a property. Volatile makes a stored handle visible to other threads. Two threads racing here
     * may each perform the lookup, which only repeats work because both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Config>? = null

    /**
     * Locals start as null, 0 or false. Those values only matter for properties that were read,
     * because any still-set bit makes the constructor substitute its own default for that
     * argument.
     */
    override fun fromJson(reader: JsonReader): Config {
        var background: String? = null
        var fill: String? = null
        var titleColor: String? = null
        var cols = 0
        var style = 0
        var height = 0
        var duration = 0
        var radius = 0
        var tagStyle = 0
        var title: TextConfig? = null
        var layout: Layout? = null
        var dataSource: DataSource? = null
        var border: BorderConfig? = null
        var tag: Background? = null
        var text: ButtonTextConfig? = null
        var collection: ButtonStyle? = null
        var read: ButtonStyle? = null
        var moreButton: MoreButton? = null
        var enable = false
        var color: String? = null
        var maxLine = 0
        var indicator: IndicatorConfig? = null
        var width = 0
        var selectedBorderColor: String? = null
        var selectedBackground: String? = null
        var selectTextColor: String? = null
        // Bit n is cleared once option n was read; set bits fall back to constructor defaults.
        var mask = -1
        // beginObject requires the next token to be an object; any other token, including a
        // top-level null, fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its whole value, nested objects
                    // included, so extra keys are ignored rather than failing the decode.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so {"background": null} yields
                    // null even where the constructor declares another default. A repeated key
                    // simply overwrites the earlier value.
                    background = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    fill = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    titleColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    // Int properties cannot hold null: an explicit null aborts decoding with an
                    // exception naming cols, instead of keeping the 0 placeholder.
                    cols = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cols", "cols", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    style = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("style", "style", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    height = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("height", "height", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    duration = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    radius = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("radius", "radius", reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    tagStyle = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tagStyle", "tagStyle", reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    title = nullableTextConfigAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    layout = nullableLayoutAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    dataSource = nullableDataSourceAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    border = nullableBorderConfigAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    tag = nullableBackgroundAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    text = nullableButtonTextConfigAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    collection = nullableButtonStyleAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    // Same adapter as collection, so both keys decode identically into separate
                    // properties.
                    read = nullableButtonStyleAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }

                17 -> {
                    moreButton = nullableMoreButtonAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }

                18 -> {
                    // As with the Int properties, a JSON null for enable fails rather than falling
                    // back to false.
                    enable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enable", "enable", reader)
                    mask = mask and 0x40000.inv()
                }

                19 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }

                20 -> {
                    maxLine = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxLine", "maxLine", reader)
                    mask = mask and 0x100000.inv()
                }

                21 -> {
                    indicator = nullableIndicatorConfigAdapter.fromJson(reader)
                    mask = mask and 0x200000.inv()
                }

                22 -> {
                    width = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("width", "width", reader)
                    mask = mask and 0x400000.inv()
                }

                23 -> {
                    selectedBorderColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800000.inv()
                }

                24 -> {
                    selectedBackground = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000000.inv()
                }

                25 -> {
                    selectTextColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000000.inv()
                }
            }
        }
        reader.endObject()
        // -67108864 is -1 with its low 26 bits cleared, meaning every option was seen, so the
        // plain constructor suffices. Example: an object holding only cols and enable clears bits
        // 3 and 18, leaving 0xFFFBFFF7, which differs and takes the reflective path.
        if (mask == -67108864) {
            return Config(
                background, fill, titleColor, cols, style, height, duration, radius, tagStyle,
                title, layout, dataSource, border, tag, text, collection, read, moreButton, enable,
                color, maxLine, indicator, width, selectedBorderColor, selectedBackground,
                selectTextColor
            )
        } else {
            // Reads the volatile field once into a local so the null check and the call use the
            // same handle.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types mirror the constructor arguments in order, followed by the
                // Int mask and Kotlin's default-constructor marker type. Any change to Config's
                // constructor signature must be repeated here, or getDeclaredConstructor throws
                // NoSuchMethodException.
                localConstructor = Config::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    TextConfig::class.java, Layout::class.java, DataSource::class.java,
                    BorderConfig::class.java, Background::class.java, ButtonTextConfig::class.java,
                    ButtonStyle::class.java, ButtonStyle::class.java, MoreButton::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, IndicatorConfig::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // The marker argument is passed as null. Bits 26 and above stay set in mask but
            // correspond to no parameter.
            return localConstructor!!.newInstance(
                background, fill, titleColor, cols, style, height, duration, radius, tagStyle,
                title, layout, dataSource, border, tag, text, collection, read, moreButton, enable,
                color, maxLine, indicator, width, selectedBorderColor, selectedBackground,
                selectTextColor, mask, null
            )
        }
    }

    /**
     * Every property is written, in the same order as the option list. For null values, whether
     * the name appears in the output depends on the JsonWriter's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nested objects are written by their own adapters between this beginObject and the
        // matching endObject.
        writer.beginObject()
        writer.name("background")
        nullableStringAdapter.toJson(writer, value_.background)
        writer.name("fill")
        nullableStringAdapter.toJson(writer, value_.fill)
        writer.name("titleColor")
        nullableStringAdapter.toJson(writer, value_.titleColor)
        writer.name("cols")
        intAdapter.toJson(writer, value_.cols)
        writer.name("style")
        intAdapter.toJson(writer, value_.style)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("radius")
        intAdapter.toJson(writer, value_.radius)
        writer.name("tagStyle")
        intAdapter.toJson(writer, value_.tagStyle)
        writer.name("title")
        nullableTextConfigAdapter.toJson(writer, value_.title)
        writer.name("layout")
        nullableLayoutAdapter.toJson(writer, value_.layout)
        writer.name("dataSource")
        nullableDataSourceAdapter.toJson(writer, value_.dataSource)
        writer.name("border")
        nullableBorderConfigAdapter.toJson(writer, value_.border)
        writer.name("tag")
        nullableBackgroundAdapter.toJson(writer, value_.tag)
        writer.name("text")
        nullableButtonTextConfigAdapter.toJson(writer, value_.text)
        writer.name("collection")
        nullableButtonStyleAdapter.toJson(writer, value_.collection)
        writer.name("read")
        nullableButtonStyleAdapter.toJson(writer, value_.read)
        writer.name("moreButton")
        nullableMoreButtonAdapter.toJson(writer, value_.moreButton)
        writer.name("enable")
        booleanAdapter.toJson(writer, value_.enable)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("maxLine")
        intAdapter.toJson(writer, value_.maxLine)
        writer.name("indicator")
        nullableIndicatorConfigAdapter.toJson(writer, value_.indicator)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("selectedBorderColor")
        nullableStringAdapter.toJson(writer, value_.selectedBorderColor)
        writer.name("selectedBackground")
        nullableStringAdapter.toJson(writer, value_.selectedBackground)
        writer.name("selectTextColor")
        nullableStringAdapter.toJson(writer, value_.selectTextColor)
        writer.endObject()
    }

    /**
     * Describes the adapter by Config's simple class name, giving GeneratedJsonAdapter(Config).
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${Config::class.java.simpleName})"
    }
}
