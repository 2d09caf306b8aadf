/*
 * Converts AdvertisingInfo objects to and from JSON objects for Moshi, covering 24 properties.
 * fromJson walks the object's names and matches each one by its position in the options table. It
 * decodes the value with one of two shared delegate adapters and keeps it in a local nullable
 * holder. Only after the object closes does it build the instance, so every property must have
 * appeared. toJson writes all 24 names in the same order as the options table, and both directions
 * reuse the string and int adapters obtained once at construction.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvertisingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdvertisingInfo>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order. For example, "enable" is the tenth name and lands in branch 9.
   * Adding or reordering a name means renumbering those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addr", "aligning",
      "backgroundColor", "backgroundHeight", "backgroundTransparent", "backgroundWidth", "bold",
      "content", "createdAt", "enable", "fontColor", "fontSize", "height", "id", "index", "jumpAddr",
      "location", "name", "showTime", "size", "title", "type", "updatedAt", "width")

  /**
   * One String adapter serves all seven text properties: addr, backgroundColor, content,
   * fontColor, jumpAddr, name and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addr")

  /**
   * Asks Moshi for the primitive int adapter, which is shared by the remaining 17 integer
   * properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "aligning")

  /**
   * The capacity of 37 equals the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 15 for "AdvertisingInfo" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AdvertisingInfo").append(')') }

  override fun fromJson(reader: JsonReader): AdvertisingInfo {
    // Each holder stays null until its name is read, which is how the final step tells a missing
    // property from a present one.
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

    // The reader must be positioned at the start of a JSON object; any other token makes
    // beginObject fail before any property is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears twice is decoded twice, and the later value replaces the earlier one
      // in its holder.
      when (reader.selectName(options)) {
        0 -> {
            // If the delegate yields null, parsing stops at once through Util.unexpectedNull,
            // naming the property, instead of storing a null that would later look like a missing
            // property.
            addr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addr", "addr",
                reader)
        }
        1 -> {
            aligning = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aligning",
                "aligning", reader)
        }
        2 -> {
            backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "backgroundColor", "backgroundColor", reader)
        }
        3 -> {
            backgroundHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "backgroundHeight", "backgroundHeight", reader)
        }
        4 -> {
            backgroundTransparent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "backgroundTransparent", "backgroundTransparent", reader)
        }
        5 -> {
            backgroundWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "backgroundWidth", "backgroundWidth", reader)
        }
        6 -> {
            bold = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bold", "bold",
                reader)
        }
        7 -> {
            content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                "content", reader)
        }
        8 -> {
            createdAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                "createdAt", reader)
        }
        9 -> {
            enable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
                "enable", reader)
        }
        10 -> {
            fontColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontColor",
                "fontColor", reader)
        }
        11 -> {
            fontSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontSize",
                "fontSize", reader)
        }
        12 -> {
            height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                "height", reader)
        }
        13 -> {
            // Ids are read as primitive ints, so a value outside the int range or with a fraction
            // cannot be stored here.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        14 -> {
            index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
                reader)
        }
        15 -> {
            jumpAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jumpAddr",
                "jumpAddr", reader)
        }
        16 -> {
            location = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
                "location", reader)
        }
        17 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                reader)
        }
        18 -> {
            showTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTime",
                "showTime", reader)
        }
        19 -> {
            size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                reader)
        }
        20 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                "title", reader)
        }
        21 -> {
            type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
        }
        22 -> {
            updatedAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                "updatedAt", reader)
        }
        23 -> {
            width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be discarded along with the name so that the next selectName call sees
          // a name token rather than the ignored value.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before any validation, so the missing-property checks below
    // run only once the whole object has been read.
    reader.endObject()
    // Holders are checked in constructor-argument order, so the first absent one is reported. An
    // empty JSON object fails on addr, and an object lacking only width and title fails on title.
    return AdvertisingInfo(
        addr = addr ?: throw Util.missingProperty("addr", "addr", reader),
        aligning = aligning ?: throw Util.missingProperty("aligning", "aligning", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "backgroundColor", reader),
        backgroundHeight = backgroundHeight ?: throw Util.missingProperty("backgroundHeight",
            "backgroundHeight", reader),
        backgroundTransparent = backgroundTransparent ?: throw
            Util.missingProperty("backgroundTransparent", "backgroundTransparent", reader),
        backgroundWidth = backgroundWidth ?: throw Util.missingProperty("backgroundWidth",
            "backgroundWidth", reader),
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
   * A null argument is refused instead of being written as a JSON null, so nullable output needs a
   * wrapping adapter.
   */
  override fun toJson(writer: JsonWriter, value_: AdvertisingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every one of the 24 properties is written, in the same order as options, so the output
    // contains every name that fromJson requires and can be read back by it.
    writer.beginObject()
    writer.name("addr")
    stringAdapter.toJson(writer, value_.addr)
    writer.name("aligning")
    intAdapter.toJson(writer, value_.aligning)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("backgroundHeight")
    intAdapter.toJson(writer, value_.backgroundHeight)
    writer.name("backgroundTransparent")
    intAdapter.toJson(writer, value_.backgroundTransparent)
    writer.name("backgroundWidth")
    intAdapter.toJson(writer, value_.backgroundWidth)
    writer.name("bold")
    intAdapter.toJson(writer, value_.bold)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("createdAt")
    intAdapter.toJson(writer, value_.createdAt)
    writer.name("enable")
    intAdapter.toJson(writer, value_.enable)
    writer.name("fontColor")
    stringAdapter.toJson(writer, value_.fontColor)
    writer.name("fontSize")
    intAdapter.toJson(writer, value_.fontSize)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("jumpAddr")
    stringAdapter.toJson(writer, value_.jumpAddr)
    writer.name("location")
    intAdapter.toJson(writer, value_.location)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("showTime")
    intAdapter.toJson(writer, value_.showTime)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("updatedAt")
    intAdapter.toJson(writer, value_.updatedAt)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    // Closes the object opened above; beginObject and endObject calls must balance or the writer's
    // nesting state is left open.
    writer.endObject()
  }
}
