/*
 * Reads and writes Category as a JSON object with thirteen camelCase keys, delegating each value
 * to one of five child adapters fetched once from Moshi. While parsing, it records which keys
 * arrived in an integer bit mask that starts with every bit set and clears one bit per field read.
 * When all twelve mask-tracked keys are present, it calls Category's constructor directly.
 * Otherwise it looks up, caches and invokes the Kotlin default-argument constructor by reflection,
 * passing it the mask so that declared defaults apply to the missing parameters. Writing always
 * emits all thirteen keys in a fixed order.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Category>() {
  /**
   * An index in this list is both the when-branch number in fromJson and the position of that
   * field's mask bit, 1 shl index; for example, level at index 4 clears 16.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt",
      "homeShow", "cover", "id", "level", "name", "numberId", "parentId", "parentName",
      "rsAmount", "rsType", "show", "updatedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createdAt")

  /**
   * The adapters typed as non-null (boolean, string, int) make fromJson throw when id, level,
   * numberId, parentId, rsAmount, rsType, homeShow or show holds a JSON null, rather than storing
   * null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "homeShow")

  /**
   * cover is read as untyped JSON, so its value is whatever Moshi's Object adapter produces, such
   * as a Map, List, String, Double, Boolean or null.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "cover")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

  @Volatile
  private var constructorRef: Constructor<Category>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')')
    }

  override fun fromJson(reader: JsonReader): Category {
    // Placeholders for the primitive parameters: through the chained assignments, every Int starts
    // at 0 and both Booleans start at false. Where a key is absent and the parameter declares a
    // default, the mask makes the constructor ignore the placeholder.
    var homeShow: Boolean? = false
    var level: Int? = 0
    var numberId: Int? = level
    var parentId: Int? = numberId
    var rsAmount: Int? = parentId
    var rsType: Int? = rsAmount
    var show: Boolean? = homeShow

    reader.beginObject()
    // -1 has all 32 bits set; each branch below clears bit (1 shl index) once its key is read, so
    // a bit that is still set means the key was not supplied.
    var mask = -1
    var createdAt: String? = null
    var cover: Any? = null
    var id: String? = null
    var name: String? = null
    var parentName: String? = null
    var updatedAt: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          // Throws, naming the property and the reader's current path, when the JSON value is
          // null.
          homeShow = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("homeShow", "homeShow", reader)
          mask = mask and (2.inv())
        }
        2 -> {
          // cover clears no bit, so its bit (value 4) stays set whatever the input is; the
          // fast-path constant below keeps that bit set to match.
          cover = nullableAnyAdapter.fromJson(reader)
        }
        3 -> {
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask = mask and (8.inv())
        }
        4 -> {
          level = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("level", "level", reader)
          mask = mask and (16.inv())
        }
        5 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        6 -> {
          numberId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("numberId", "numberId", reader)
          mask = mask and (64.inv())
        }
        7 -> {
          parentId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("parentId", "parentId", reader)
          mask = mask and (128.inv())
        }
        8 -> {
          parentName = nullableStringAdapter.fromJson(reader)
          mask = mask and (256.inv())
        }
        9 -> {
          rsAmount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rsAmount", "rsAmount", reader)
          mask = mask and (512.inv())
        }
        10 -> {
          rsType = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rsType", "rsType", reader)
          mask = mask and (1024.inv())
        }
        11 -> {
          show = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("show", "show", reader)
          mask = mask and (2048.inv())
        }
        12 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask = mask and (4096.inv())
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked value: reading all twelve tracked keys clears
    // 1+2+8+16+32+64+128+256+512+1024+2048+4096 = 0x1FFB, and -1 with those bits cleared is
    // 0xFFFFE004. Equality therefore means every key except cover appeared.
    if (mask == 0xFFFFE004.toInt()) {
      return Category(
        createdAt = createdAt,
        homeShow = homeShow!!,
        cover = cover,
        id = id!!,
        level = level!!,
        name = name,
        numberId = numberId!!,
        parentId = parentId!!,
        parentName = parentName,
        rsAmount = rsAmount!!,
        rsType = rsType!!,
        show = show!!,
        updatedAt = updatedAt
      )
    } else {
      // At least one tracked key was missing, so the default-argument constructor is used; it is
      // looked up once and then reused from constructorRef.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameters are the thirteen properties in declaration order, then the Int mask, then
        // the default-constructor marker; Int and Boolean must be given as javaPrimitiveType to
        // match this signature.
        localConstructor =
            Category::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaPrimitiveType, Any::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask fills the Int slot and null fills the marker slot; for each parameter that
      // declares a default and whose bit is still set, that default replaces the passed value. For
      // example, JSON without level leaves bit 16 set.
      return localConstructor!!.newInstance(
        createdAt,
        homeShow,
        cover,
        id,
        level,
        name,
        numberId,
        parentId,
        parentName,
        rsAmount,
        rsType,
        show,
        updatedAt,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Category?) {
    // Null input is refused; wrap this adapter with nullSafe() to write a JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys come out in this fixed order regardless of their order in the input, and cover is
    // serialized through the untyped adapter according to its runtime value.
    writer.beginObject()
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("homeShow")
    booleanAdapter.toJson(writer, value_.homeShow)
    writer.name("cover")
    nullableAnyAdapter.toJson(writer, value_.cover)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("numberId")
    intAdapter.toJson(writer, value_.numberId)
    writer.name("parentId")
    intAdapter.toJson(writer, value_.parentId)
    writer.name("parentName")
    nullableStringAdapter.toJson(writer, value_.parentName)
    writer.name("rsAmount")
    intAdapter.toJson(writer, value_.rsAmount)
    writer.name("rsType")
    intAdapter.toJson(writer, value_.rsType)
    writer.name("show")
    booleanAdapter.toJson(writer, value_.show)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
