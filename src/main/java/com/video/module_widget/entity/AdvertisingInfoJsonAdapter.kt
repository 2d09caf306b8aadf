/*
 * Converts AdvertisingInfo to and from a flat JSON object with 24 members, each either a String or
 * an Int. The options table and the two shared adapters are built once, in the constructor.
 * fromJson matches each incoming name against the options table by position. It keeps each value
 * in a nullable local and then builds the object only when every member has been seen. toJson
 * writes all members back in the same fixed order, so the options list, the when branches and the
 * writer calls must stay in step.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for AdvertisingInfo; every field is required and must be non-null.
 */
class AdvertisingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertisingInfo>() {

    /**
     * selectName returns the position of a matched name in this list, and the when branches in
     * fromJson use those positions 0 to 23. Inserting, removing or reordering a name here shifts
     * every branch after it, so the branches must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addr", "aligning", "backgroundColor", "backgroundHeight", "backgroundTransparent",
        "backgroundWidth", "bold", "content", "createdAt", "enable", "fontColor",
        "fontSize", "height", "id", "index", "jumpAddr", "location", "name", "showTime",
        "size", "title", "type", "updatedAt", "width"
    )

    /**
     * This single adapter instance serves every String member, not only addr.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addr")

    /**
     * Int::class.java is the primitive int class, and this one adapter serves every Int member.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "aligning")

    /**
     * Each local starts as null, meaning "not seen yet". Members may arrive in any order, and a
     * repeated key simply overwrites the earlier value. Only after the object is closed are all 24
     * locals checked, so one absent member fails the whole read.
     */
    override fun fromJson(reader: JsonReader): AdvertisingInfo? {
        reader.beginObject()
        var addr: String? = null
        var aligning: Int? = null
        var backgroundColor: String? = null
        var backgroundHeight: Int? = null
        var backgroundTransparent: Int? = null
        var backgroundWidth: Int? = null
        var bold: Int? = null
        var content: String? = null
        var createdAt: Int? = null
        var enable: Int? = null
        var fontColor: String? = null
        var fontSize: Int? = null
        var height: Int? = null
        var id: Int? = null
        var index: Int? = null
        var jumpAddr: String? = null
        var location: Int? = null
        var name: String? = null
        var showTime: Int? = null
        var size: Int? = null
        var title: String? = null
        var type: Int? = null
        var updatedAt: Int? = null
        var width: Int? = null

        // The loop ends when the reader reaches the closing brace of the current object. Nested
        // values of unknown members are consumed inside the loop by skipValue.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a member throws at once through unexpectedNull. It is
                // not left as "not seen", so a null and an absent key produce different errors.
                0 -> addr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addr", "addr", reader)
                1 -> aligning = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aligning", "aligning", reader)
                2 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                3 -> backgroundHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundHeight", "backgroundHeight", reader)
                4 -> backgroundTransparent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundTransparent", "backgroundTransparent", reader)
                5 -> backgroundWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundWidth", "backgroundWidth", reader)
                6 -> bold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bold", "bold", reader)
                7 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                8 -> createdAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                9 -> enable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable", "enable", reader)
                10 -> fontColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontColor", "fontColor", reader)
                11 -> fontSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontSize", "fontSize", reader)
                12 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                13 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                14 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                15 -> jumpAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jumpAddr", "jumpAddr", reader)
                16 -> location = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                17 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                18 -> showTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTime", "showTime", reader)
                19 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                20 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                21 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                22 -> updatedAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                23 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    // Unknown names and their whole values, including nested objects or arrays,
                    // are discarded. This lets extra keys in the input pass without error.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace so the reader is positioned after this object. This
        // matters for callers that read it as part of an array or an enclosing object.
        reader.endObject()

        // The presence checks run in constructor-argument order. For example, input
        // {"addr":"a","id":5} has addr set but aligning still null, so missingProperty for
        // aligning is thrown before id or any later member is examined.
        return AdvertisingInfo(
            addr = addr ?: throw Util.missingProperty("addr", "addr", reader),
            aligning = aligning ?: throw Util.missingProperty("aligning", "aligning", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            backgroundHeight = backgroundHeight ?: throw Util.missingProperty("backgroundHeight", "backgroundHeight", reader),
            backgroundTransparent = backgroundTransparent ?: throw Util.missingProperty("backgroundTransparent", "backgroundTransparent", reader),
            backgroundWidth = backgroundWidth ?: throw Util.missingProperty("backgroundWidth", "backgroundWidth", reader),
            bold = bold ?: throw Util.missingProperty("bold", "bold", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
            fontColor = fontColor ?: throw Util.missingProperty("fontColor", "fontColor", reader),
            fontSize = fontSize ?: throw Util.missingProperty("fontSize", "fontSize", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
            jumpAddr = jumpAddr ?: throw Util.missingProperty("jumpAddr", "jumpAddr", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            showTime = showTime ?: throw Util.missingProperty("showTime", "showTime", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    /**
     * The output always contains all 24 members in the order of the options list, whatever the
     * order of the JSON the value was read from.
     */
    override fun toJson(writer: JsonWriter, value_: AdvertisingInfo?) {
        // A null top-level value is rejected here rather than written as JSON null. Callers that
        // need null output must use the nullSafe() wrapper named in the message.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each name call must be followed by exactly one value write. Otherwise the writer's
        // name/value pairing breaks and the next name call fails.
        writer.name("addr"); stringAdapter.toJson(writer, value_.addr)
        writer.name("aligning"); intAdapter.toJson(writer, value_.aligning)
        writer.name("backgroundColor"); stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("backgroundHeight"); intAdapter.toJson(writer, value_.backgroundHeight)
        writer.name("backgroundTransparent"); intAdapter.toJson(writer, value_.backgroundTransparent)
        writer.name("backgroundWidth"); intAdapter.toJson(writer, value_.backgroundWidth)
        writer.name("bold"); intAdapter.toJson(writer, value_.bold)
        writer.name("content"); stringAdapter.toJson(writer, value_.content)
        writer.name("createdAt"); intAdapter.toJson(writer, value_.createdAt)
        writer.name("enable"); intAdapter.toJson(writer, value_.enable)
        writer.name("fontColor"); stringAdapter.toJson(writer, value_.fontColor)
        writer.name("fontSize"); intAdapter.toJson(writer, value_.fontSize)
        writer.name("height"); intAdapter.toJson(writer, value_.height)
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("index"); intAdapter.toJson(writer, value_.index)
        writer.name("jumpAddr"); stringAdapter.toJson(writer, value_.jumpAddr)
        writer.name("location"); intAdapter.toJson(writer, value_.location)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("showTime"); intAdapter.toJson(writer, value_.showTime)
        writer.name("size"); intAdapter.toJson(writer, value_.size)
        writer.name("title"); stringAdapter.toJson(writer, value_.title)
        writer.name("type"); intAdapter.toJson(writer, value_.type)
        writer.name("updatedAt"); intAdapter.toJson(writer, value_.updatedAt)
        writer.name("width"); intAdapter.toJson(writer, value_.width)
        writer.endObject()
    }

    /**
     * This label appears when the adapter itself is printed, for example in Moshi error messages
     * or logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"AdvertisingInfo"})"
}
