/*
 * Converts between JSON objects and StarInfo values through Moshi, reading and writing fourteen
 * fixed property names. Both directions share one nullable-String adapter and one Int adapter,
 * both obtained from the Moshi instance at construction. fromJson matches each incoming name
 * against the options table and collects values in locals. It builds StarInfo only after the whole
 * object has been consumed. The five Int properties are mandatory, while the nine String ones may
 * be absent or null.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StarInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StarInfo>() {
  /**
   * The index of each name here is what selectName returns, so the when branches in fromJson
   * depend on this exact order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area", "avatar", "birthday",
      "careers", "gender", "girth", "height", "id", "intro", "name", "nationality", "updateAt",
      "videoNum", "weight")

  /**
   * This one adapter serves all nine String properties; the field name passed here is only the
   * label Moshi gives this lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "area")

  /**
   * Shared by all five Int properties: gender, height, id, videoNum and weight.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gender")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("StarInfo").append(')') }

  override fun fromJson(reader: JsonReader): StarInfo {
    var area: String? = null
    var avatar: String? = null
    var birthday: String? = null
    var careers: String? = null
    // Int locals start as null so an absent key can be told apart from a value that was read; that
    // check happens when StarInfo is built.
    var gender: Int? = null
    var girth: String? = null
    var height: Int? = null
    var id: Int? = null
    var intro: String? = null
    var name: String? = null
    var nationality: String? = null
    var updateAt: String? = null
    var videoNum: Int? = null
    var weight: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a known name and returns its index, or returns -1 for an unknown one
      // without consuming it, which is why the -1 branch still calls skipName.
      when (reader.selectName(options)) {
        0 -> {
          area = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          avatar = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          birthday = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          careers = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          // An explicit JSON null for an Int property fails here with unexpectedNull, whereas
          // String properties keep the null.
          gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
              reader)
        }
        5 -> {
          girth = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
        }
        7 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        8 -> {
          intro = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          nationality = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          updateAt = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          videoNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoNum", "videoNum",
              reader)
        }
        13 -> {
          weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name so the next hasNext sees the following
          // key; extra keys are therefore ignored.
          reader.skipValue()
        }
      }
    }
    // endObject runs before building so the reader is left after this object for any enclosing
    // parser.
    reader.endObject()
    // A repeated key overwrites its earlier value, so the last one wins. Example:
    // {"id":7,"name":null} sets id to 7 and name to null, but gender was never seen, so
    // missingProperty for gender is thrown here and no StarInfo is created.
    return StarInfo(
        area = area,
        avatar = avatar,
        birthday = birthday,
        careers = careers,
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        girth = girth,
        height = height ?: throw Util.missingProperty("height", "height", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        intro = intro,
        name = name,
        nationality = nationality,
        updateAt = updateAt,
        videoNum = videoNum ?: throw Util.missingProperty("videoNum", "videoNum", reader),
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StarInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, and null Strings are passed
    // through to the adapter rather than left out here.
    writer.beginObject()
    writer.name("area")
    nullableStringAdapter.toJson(writer, value_.area)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("careers")
    nullableStringAdapter.toJson(writer, value_.careers)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("girth")
    nullableStringAdapter.toJson(writer, value_.girth)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("intro")
    nullableStringAdapter.toJson(writer, value_.intro)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("nationality")
    nullableStringAdapter.toJson(writer, value_.nationality)
    writer.name("updateAt")
    nullableStringAdapter.toJson(writer, value_.updateAt)
    writer.name("videoNum")
    intAdapter.toJson(writer, value_.videoNum)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }
}
