/*
 * Reads and writes SettingsInfo as a flat JSON object of thirteen named fields, using Moshi's Int,
 * String and Long adapters for the values. fromJson matches each name against the options table
 * and keeps the last value seen for each field in a local. It builds SettingsInfo only after
 * endObject, so every field must appear with a non-null value. toJson writes the same thirteen
 * names in the same order as the table, and keys not in the table are skipped on reading.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SettingsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettingsInfo>() {
  /**
   * selectName returns positions in this list, so the when branches in fromJson depend on its
   * order. For example, "shareAddr" is index 9 and lands in branch 9, so inserting or reordering a
   * name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "adRollingTime", "announcementHoldTime", "pictureSize", "supportPng", "supportJpeg",
      "supportBmp", "supportWebp", "supportGif", "shareAddr", "customerServiceAddr", "updatedAt",
      "createdAt")

  /**
   * The last argument only names a property for error reporting; this one adapter serves all nine
   * integer fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This adapter is shared by shareAddr and customerServiceAddr; a JSON null comes back as null,
   * which fromJson turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shareAddr")

  /**
   * This adapter is used for both updatedAt and createdAt.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "updatedAt")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SettingsInfo").append(')') }

  override fun fromJson(reader: JsonReader): SettingsInfo {
    // Each local starts as null, so a null after the loop means the key never appeared. A JSON
    // null is different: it already throws inside the loop.
    var id: Int? = null
    var adRollingTime: Int? = null
    var announcementHoldTime: Int? = null
    var pictureSize: Int? = null
    var supportPng: Int? = null
    var supportJpeg: Int? = null
    var supportBmp: Int? = null
    var supportWebp: Int? = null
    var supportGif: Int? = null
    var shareAddr: String? = null
    var customerServiceAddr: String? = null
    var updatedAt: Long? = null
    var createdAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name absent from options gives -1, and a duplicate key overwrites the earlier value.
      when (reader.selectName(options)) {
        // A literal null fails at once with unexpectedNull instead of leaving the field unset.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> adRollingTime = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("adRollingTime", "adRollingTime", reader)
        2 -> announcementHoldTime = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("announcementHoldTime", "announcementHoldTime", reader)
        3 -> pictureSize = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pictureSize", "pictureSize", reader)
        4 -> supportPng = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("supportPng", "supportPng", reader)
        5 -> supportJpeg = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("supportJpeg", "supportJpeg", reader)
        6 -> supportBmp = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("supportBmp", "supportBmp", reader)
        7 -> supportWebp = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("supportWebp", "supportWebp", reader)
        8 -> supportGif = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("supportGif", "supportGif", reader)
        9 -> shareAddr = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shareAddr", "shareAddr", reader)
        10 -> customerServiceAddr = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerServiceAddr", "customerServiceAddr", reader)
        11 -> updatedAt = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updatedAt", "updatedAt", reader)
        12 -> createdAt = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdAt", "createdAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so the next loop pass starts at a name; otherwise the
          // unknown key's value would be read as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local still null here means its key was missing, and the first such field in this argument
    // order is reported. For example, an object lacking only createdAt fails on createdAt.
    return SettingsInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        adRollingTime = adRollingTime ?: throw Util.missingProperty("adRollingTime",
            "adRollingTime", reader),
        announcementHoldTime = announcementHoldTime ?: throw
            Util.missingProperty("announcementHoldTime", "announcementHoldTime", reader),
        pictureSize = pictureSize ?: throw Util.missingProperty("pictureSize", "pictureSize",
            reader),
        supportPng = supportPng ?: throw Util.missingProperty("supportPng", "supportPng", reader),
        supportJpeg = supportJpeg ?: throw Util.missingProperty("supportJpeg", "supportJpeg",
            reader),
        supportBmp = supportBmp ?: throw Util.missingProperty("supportBmp", "supportBmp", reader),
        supportWebp = supportWebp ?: throw Util.missingProperty("supportWebp", "supportWebp",
            reader),
        supportGif = supportGif ?: throw Util.missingProperty("supportGif", "supportGif", reader),
        shareAddr = shareAddr ?: throw Util.missingProperty("shareAddr", "shareAddr", reader),
        customerServiceAddr = customerServiceAddr ?: throw
            Util.missingProperty("customerServiceAddr", "customerServiceAddr", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
    )
  }

  /**
   * A null value is refused with an exception rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SettingsInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written unconditionally, so the output holds all thirteen keys that fromJson
    // requires.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("adRollingTime")
    intAdapter.toJson(writer, value_.adRollingTime)
    writer.name("announcementHoldTime")
    intAdapter.toJson(writer, value_.announcementHoldTime)
    writer.name("pictureSize")
    intAdapter.toJson(writer, value_.pictureSize)
    writer.name("supportPng")
    intAdapter.toJson(writer, value_.supportPng)
    writer.name("supportJpeg")
    intAdapter.toJson(writer, value_.supportJpeg)
    writer.name("supportBmp")
    intAdapter.toJson(writer, value_.supportBmp)
    writer.name("supportWebp")
    intAdapter.toJson(writer, value_.supportWebp)
    writer.name("supportGif")
    intAdapter.toJson(writer, value_.supportGif)
    writer.name("shareAddr")
    stringAdapter.toJson(writer, value_.shareAddr)
    writer.name("customerServiceAddr")
    stringAdapter.toJson(writer, value_.customerServiceAddr)
    writer.name("updatedAt")
    longAdapter.toJson(writer, value_.updatedAt)
    writer.name("createdAt")
    longAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
