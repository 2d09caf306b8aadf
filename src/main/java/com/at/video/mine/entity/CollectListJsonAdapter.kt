/*
 * Converts between JSON objects and CollectList. fromJson reads the five known names, skipping any
 * others, and toJson writes all five back. Only code has a default, so a single bit in a mask
 * records whether it was read. If code was present, the normal constructor runs. If not, the
 * default-argument constructor is found by reflection, cached in constructorRef, and fills in
 * CollectList's default of 200.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CollectListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CollectList>() {
  /**
   * Each name's index here matches the numbered when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code", "reason",
      "message")

  /**
   * Each list element is handled by whatever adapter Moshi provides for CollectBean, and a JSON
   * null list stays null.
   */
  private val nullableListOfCollectBeanAdapter: JsonAdapter<List<CollectBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CollectBean::class.java), emptySet(),
      "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  @Volatile
  private var constructorRef: Constructor<CollectList>? = null

  override fun toString(): String =
      buildString(33) {
	append("GeneratedJsonAdapter(").append("CollectList").append(')')
	}

  override fun fromJson(reader: JsonReader): CollectList {
    reader.beginObject()
    // A cleared bit marks a defaulted parameter that was present in the JSON.
    var list_isSelectedDefaultsMask: Int = -1
    var list: List<CollectBean>? = null
    var total: String? = null
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> list = nullableListOfCollectBeanAdapter.fromJson(reader)
        1 -> total = nullableStringAdapter.fromJson(reader)
        2 -> {
          // Clears bit 2, which is code's position after list and total. A JSON null code throws
          // here rather than falling back to 200.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          list_isSelectedDefaultsMask = list_isSelectedDefaultsMask and 0xfffffffb.toInt()
          }
        3 -> reason = nullableStringAdapter.fromJson(reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only when code was read. For example, {"list":[],"total":"3"}
    // leaves the mask at -1, so the else branch builds the object with code 200, and success()
    // then returns true.
    return if (list_isSelectedDefaultsMask == 0xfffffffb.toInt()) {
      CollectList(
        list = list,
        total = total,
        code = code!!,
        reason = reason,
        message = message
      )
    } else {
      // The parameters are the five properties, then the mask, then a marker, so any change to
      // CollectList's constructor must be mirrored in this list.
      val localConstructor: Constructor<CollectList> = this.constructorRef
          ?: CollectList::class.java.getDeclaredConstructor(
          List::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
        list,
        total,
        code,
        reason,
        message,
        list_isSelectedDefaultsMask,
        null
      )
    }
  }

  /**
   * code is always written, so a 401 or any other non-default code survives a write and read back.
   */
  override fun toJson(writer: JsonWriter, value_: CollectList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfCollectBeanAdapter.toJson(writer, value_.list)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value_.total)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
