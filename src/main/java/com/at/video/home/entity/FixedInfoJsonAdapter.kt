/*
 * Reads and writes FixedInfo as JSON for Moshi. fromJson fills four local slots from matching keys
 * and skips unknown keys. The two DataInfo lists share one adapter, and the two CategoryInfo lists
 * share another. Every field is required: an explicit null fails as soon as it is read, and an
 * absent key fails after the object closes.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FixedInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FixedInfo>() {
  /**
   * selectName uses the position in this table as the branch index in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("album", "category", "heat",
      "updateDate")

  /**
   * Serves both album and category. The element type is DataInfo<CategoryInfo>, so the list type
   * is built from two nested parameterized types.
   */
  private val listOfDataInfoOfCategoryInfoAdapter: JsonAdapter<List<DataInfo<CategoryInfo>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(DataInfo::class.java, CategoryInfo::class.java)), emptySet(), "album")

  private val listOfCategoryInfoAdapter: JsonAdapter<List<CategoryInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryInfo::class.java),
      emptySet(), "heat")

  /**
   * 31 is exactly the length of "GeneratedJsonAdapter(FixedInfo)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("FixedInfo").append(')') }

  override fun fromJson(reader: JsonReader): FixedInfo {
    // These locals are nullable only to record whether a key was seen. The non-null check happens
    // when the object is constructed.
    var album: List<DataInfo<CategoryInfo>>? = null
    var category: List<DataInfo<CategoryInfo>>? = null
    var heat: List<CategoryInfo>? = null
    var updateDate: List<CategoryInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once through unexpectedNull, which names the field.
        0 -> album = listOfDataInfoOfCategoryInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("album", "album", reader)
        1 -> category = listOfDataInfoOfCategoryInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("category", "category", reader)
        2 -> heat = listOfCategoryInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("heat", "heat", reader)
        3 -> updateDate = listOfCategoryInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updateDate", "updateDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared leaves its slot null, and missingProperty throws. For example,
    // JSON with only album, category and heat fails on updateDate.
    return FixedInfo(
        album = album ?: throw Util.missingProperty("album", "album", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        heat = heat ?: throw Util.missingProperty("heat", "heat", reader),
        updateDate = updateDate ?: throw Util.missingProperty("updateDate", "updateDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FixedInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the four keys in the same order as options. All the fields are non-null, so nothing
    // here needs a null check.
    writer.beginObject()
    writer.name("album")
    listOfDataInfoOfCategoryInfoAdapter.toJson(writer, value_.album)
    writer.name("category")
    listOfDataInfoOfCategoryInfoAdapter.toJson(writer, value_.category)
    writer.name("heat")
    listOfCategoryInfoAdapter.toJson(writer, value_.heat)
    writer.name("updateDate")
    listOfCategoryInfoAdapter.toJson(writer, value_.updateDate)
    writer.endObject()
  }
}
