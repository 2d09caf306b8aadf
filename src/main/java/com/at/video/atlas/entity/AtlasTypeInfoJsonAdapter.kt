/*
 * Converts AtlasTypeInfo to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals, rejects explicit nulls, and records in a bit mask which defaulted properties
 * were present. When every defaulted property was seen, it calls the primary constructor.
 * Otherwise it calls the synthetic defaults constructor through cached reflection, so absent
 * properties get their declared defaults. toJson writes all thirteen properties in a fixed order.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Takes one delegate adapter per value type from the Moshi instance, and each is shared by every
 * property of that type.
 */
class AtlasTypeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AtlasTypeInfo>() {
  /**
   * selectName returns a key's index in this list, which the when branches in fromJson match, so
   * reordering these names breaks decoding.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "homeShow", "cover",
      "id", "level", "name", "numberId", "parentId", "parentName", "rsAmount", "rsType", "show",
      "updatedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "homeShow")

  /**
   * cover is untyped, so it decodes through Moshi's general object adapter into whatever JSON
   * shape arrives.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "cover")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "level")

  @Volatile
  private var constructorRef: Constructor<AtlasTypeInfo>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AtlasTypeInfo").append(')') }

  /**
   * Consumes one whole JSON object and throws on a null value or on a missing cover, id or name.
   */
  override fun fromJson(reader: JsonReader): AtlasTypeInfo {
    // Placeholder starting values never reach the result unread: the direct path needs every
    // defaulted key read, and the reflective path substitutes defaults for unread ones.
    var createdAt: String? = null
    var homeShow: Boolean? = false
    var cover: Any? = null
    var id: String? = null
    var level: Int? = 0
    var name: String? = null
    var numberId: Int? = 0
    var parentId: Int? = 0
    var parentName: String? = null
    var rsAmount: Int? = 0
    var rsType: Int? = 0
    var show: Boolean? = false
    var updatedAt: String? = null
    // Starts with all bits set; bit n is constructor parameter n and is cleared when that
    // defaulted property is read, e.g. level, parameter 4, clears 0x10.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value are skipped so the reader stays aligned on the next key.
          reader.skipValue()
        }
        0 -> {
          createdAt = stringAdapter.fromJson(reader)
          // An explicit JSON null fails rather than counting as absent, here and for every
          // property below.
          if (createdAt == null) {
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
          }
          // A repeated key just overwrites the local and clears the same bit again.
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          homeShow = booleanAdapter.fromJson(reader)
          if (homeShow == null) {
            throw Util.unexpectedNull("homeShow", "homeShow", reader)
          }
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          // cover, id and name have no defaults, so they touch no mask bit and are checked only
          // when the instance is built.
          cover = anyAdapter.fromJson(reader)
          if (cover == null) {
            throw Util.unexpectedNull("cover", "cover", reader)
          }
        }
        3 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        4 -> {
          level = intAdapter.fromJson(reader)
          if (level == null) {
            throw Util.unexpectedNull("level", "level", reader)
          }
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        6 -> {
          numberId = intAdapter.fromJson(reader)
          if (numberId == null) {
            throw Util.unexpectedNull("numberId", "numberId", reader)
          }
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          parentId = intAdapter.fromJson(reader)
          if (parentId == null) {
            throw Util.unexpectedNull("parentId", "parentId", reader)
          }
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          parentName = stringAdapter.fromJson(reader)
          if (parentName == null) {
            throw Util.unexpectedNull("parentName", "parentName", reader)
          }
          mask0 = mask0 and (0x100.inv())
        }
        9 -> {
          rsAmount = intAdapter.fromJson(reader)
          if (rsAmount == null) {
            throw Util.unexpectedNull("rsAmount", "rsAmount", reader)
          }
          mask0 = mask0 and (0x200.inv())
        }
        10 -> {
          rsType = intAdapter.fromJson(reader)
          if (rsType == null) {
            throw Util.unexpectedNull("rsType", "rsType", reader)
          }
          mask0 = mask0 and (0x400.inv())
        }
        11 -> {
          show = booleanAdapter.fromJson(reader)
          if (show == null) {
            throw Util.unexpectedNull("show", "show", reader)
          }
          mask0 = mask0 and (0x800.inv())
        }
        12 -> {
          updatedAt = stringAdapter.fromJson(reader)
          if (updatedAt == null) {
            throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
          }
          mask0 = mask0 and (0x1000.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffe02c is -1 with bits 0, 1, 4 and 6 to 12 cleared, so only bits 2, 3, 5 (cover, id,
    // name) and the high bits remain. Missing only updatedAt leaves 0xfffff02c and takes the
    // reflective branch.
    if (mask0 == 0xffffe02c.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AtlasTypeInfo(
          createdAt = createdAt!!,
          homeShow = homeShow!!,
          cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          level = level!!,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          numberId = numberId!!,
          parentId = parentId!!,
          parentName = parentName!!,
          rsAmount = rsAmount!!,
          rsType = rsType!!,
          show = show!!,
          updatedAt = updatedAt!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AtlasTypeInfo::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Any::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The signature is the thirteen property types, then the mask int and the marker type.
        this.constructorRef = it
      }
      // For each set mask bit, the constructor ignores the passed placeholder and uses the
      // declared default, so a missing parentName becomes an empty string.
      return localConstructor.newInstance(
          createdAt, // createdAt: String
          homeShow, // homeShow: Boolean
          cover ?: throw Util.missingProperty("cover", "cover", reader), // cover: Any
          id ?: throw Util.missingProperty("id", "id", reader), // id: String
          level, // level: Int
          name ?: throw Util.missingProperty("name", "name", reader), // name: String
          numberId, // numberId: Int
          parentId, // parentId: Int
          parentName, // parentName: String
          rsAmount, // rsAmount: Int
          rsType, // rsType: Int
          show, // show: Boolean
          updatedAt, // updatedAt: String
          mask0, // mask0
          null // DefaultConstructorMarker
      )
    }
  }

  /**
   * Writes every property, defaults included, as one object; a null value is refused, so nullable
   * uses need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AtlasTypeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("homeShow")
    booleanAdapter.toJson(writer, value_.homeShow)
    writer.name("cover")
    anyAdapter.toJson(writer, value_.cover)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("numberId")
    intAdapter.toJson(writer, value_.numberId)
    writer.name("parentId")
    intAdapter.toJson(writer, value_.parentId)
    writer.name("parentName")
    stringAdapter.toJson(writer, value_.parentName)
    writer.name("rsAmount")
    intAdapter.toJson(writer, value_.rsAmount)
    writer.name("rsType")
    intAdapter.toJson(writer, value_.rsType)
    writer.name("show")
    booleanAdapter.toJson(writer, value_.show)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
