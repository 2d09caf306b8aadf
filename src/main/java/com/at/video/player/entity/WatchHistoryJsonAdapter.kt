/*
 * Converts WatchHistory objects to and from JSON objects through Moshi, using delegate adapters
 * for Int, Long, Double and String taken from the Moshi instance at construction. fromJson reads
 * the fields in any order and matches each name to an index in options. It rejects explicit nulls
 * and records every field it reads by clearing one bit in a mask. When all nine fields are present
 * it calls the primary constructor; otherwise it calls the defaults constructor reflectively and
 * caches that constructor in a volatile field. toJson always writes all nine fields in a fixed
 * order.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WatchHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WatchHistory>() {
  /**
   * The order of these names fixes the indices returned by selectName, so the when branches 0 to 8
   * and the mask bits both depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resourceType", "resourceId",
      "index", "userId", "createTime", "position", "name", "horizontal", "vertical")

  /**
   * One Int adapter serves both resourceType and index; likewise the Long adapter serves
   * resourceId, userId and createTime.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "resourceType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "resourceId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Volatile so that a constructor found on one thread is visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WatchHistory>? = null

  /**
   * The capacity 34 equals the length of the result: 21 characters for the prefix, 12 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WatchHistory").append(')')
    }

  override fun fromJson(reader: JsonReader): WatchHistory {
    // These starting values reach the primary constructor only when the mask shows each field was
    // read; otherwise the defaults constructor replaces every field whose bit is still set.
    var resourceType: Int? = 0
    var resourceId: Long? = 0L
    var index: Int? = 0
    var userId: Long? = 0L
    var createTime: Long? = 0L
    var position: Double? = 0.0
    var name: String? = null
    var horizontal: String? = null
    var vertical: String? = null
    // All bits start set; reading field i clears bit i, so a set bit among the low nine means that
    // field was absent.
    var mask: Int = -1
    reader.beginObject()
    // If a name repeats, the later value overwrites the earlier one, and its bit simply stays
    // cleared.
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options; those names and their values are skipped,
      // so extra keys are tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails the whole read instead of falling back to the default.
          resourceType = intAdapter.fromJson(reader)
          if (resourceType == null) {
            throw Util.unexpectedNull("resourceType", "resourceType", reader)
          }
          // For example, reading resourceType first turns -1 into 0xfffffffe.
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          resourceId = longAdapter.fromJson(reader)
          if (resourceId == null) {
            throw Util.unexpectedNull("resourceId", "resourceId", reader)
          }
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          index = intAdapter.fromJson(reader)
          if (index == null) {
            throw Util.unexpectedNull("index", "index", reader)
          }
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          userId = longAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          createTime = longAdapter.fromJson(reader)
          if (createTime == null) {
            throw Util.unexpectedNull("createTime", "createTime", reader)
          }
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          position = doubleAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          horizontal = stringAdapter.fromJson(reader)
          if (horizontal == null) {
            throw Util.unexpectedNull("horizontal", "horizontal", reader)
          }
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          vertical = stringAdapter.fromJson(reader)
          if (vertical == null) {
            throw Util.unexpectedNull("vertical", "vertical", reader)
          }
          mask = mask and (1 shl 8).inv()
        }
      }
    }
    // Consumes the closing brace; the object must be fully closed before a value is returned.
    reader.endObject()
    // 0xfffffe00 is all ones with only the low nine bits cleared, meaning every field was read. If
    // name was missing, bit 6 stays set, the mask is 0xfffffe40 and the else branch runs.
    if (mask == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WatchHistory(
          resourceType = resourceType!!,
          resourceId = resourceId!!,
          index = index!!,
          userId = userId!!,
          createTime = createTime!!,
          position = position!!,
          name = name!!,
          horizontal = horizontal!!,
          vertical = vertical!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
      val localConstructor: Constructor<WatchHistory> = constructorRef ?:
          WatchHistory::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Passes the nine values, then the mask, then null for the marker parameter; each field
      // whose mask bit is set receives its declared default, so a missing name becomes an empty
      // string.
      return localConstructor.newInstance(
          resourceType,
          resourceId,
          index,
          userId,
          createTime,
          position,
          name,
          horizontal,
          vertical,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WatchHistory?) {
    // A null value is refused here; writing nulls needs this adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including defaults such as empty strings, so any object written here
    // reads back through fromJson's direct-constructor path.
    writer.beginObject()
    writer.name("resourceType")
    intAdapter.toJson(writer, value_.resourceType)
    writer.name("resourceId")
    longAdapter.toJson(writer, value_.resourceId)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("createTime")
    longAdapter.toJson(writer, value_.createTime)
    writer.name("position")
    doubleAdapter.toJson(writer, value_.position)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("horizontal")
    stringAdapter.toJson(writer, value_.horizontal)
    writer.name("vertical")
    stringAdapter.toJson(writer, value_.vertical)
    writer.endObject()
  }
}
