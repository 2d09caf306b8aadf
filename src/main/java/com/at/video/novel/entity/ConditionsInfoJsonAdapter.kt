/*
 * Reads and writes ConditionsInfo as a JSON object with the keys name, val and isSelected, each
 * value handled by adapters resolved from Moshi at construction. fromJson records in a bit mask
 * which keys it saw. It uses that mask to choose between the primary constructor and the reflected
 * default-arguments constructor, which is cached in constructorRef.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConditionsInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "val", "isSelected")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  @Volatile
  private var constructorRef: Constructor<ConditionsInfo>? = null

  /**
   * 36 is 21 + 14 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConditionsInfo").append(')') }

  override fun fromJson(reader: JsonReader): ConditionsInfo {
    var name: String? = null
    var `val`: String? = null
    var isSelected: Boolean? = false
    // Bits 0, 1 and 2 stand for name, val and isSelected, and each is cleared when its key is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x01.inv())
        }
        1 -> {
          `val` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x02.inv())
        }
        2 -> {
          // A JSON null for isSelected is rejected, because the property is a non-null Boolean.
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          mask0 = mask0 and (0x04.inv())
        }
      }
    }
    reader.endObject()
    // When all three keys are present the mask is ~0x07, i.e. 0xFFFFFFF8. If only name is present
    // the mask is 0xFFFFFFFE, so the else branch runs and bits 1 and 2 make val and isSelected
    // take their defaults, null and false.
    return if (mask0 == 0xFFFFFFF8.toInt()) {
      ConditionsInfo(
          name = name,
          `val` = `val`,
          isSelected = isSelected!!
      )
    } else {
      val localConstructor: Constructor<ConditionsInfo> = this.constructorRef ?:
          ConditionsInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          name,
          `val`,
          isSelected,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConditionsInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("val")
    nullableStringAdapter.toJson(writer, value_.`val`)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
