/*
 * Reads and writes SubCategoryList as a JSON object with the keys list, total, code, reason and
 * message, handing each value to an adapter obtained from the Moshi instance at construction.
 * fromJson collects the values into locals. It then calls the constructor directly, or, when code
 * was absent, calls a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes the five keys in a fixed order.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubCategoryListJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategoryList>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code",
      "reason", "message")

  private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
      emptySet(), "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<SubCategoryList>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SubCategoryList").append(')') }

  override fun fromJson(reader: JsonReader): SubCategoryList {
    var code: Int = 0
    reader.beginObject()
    // One bit per constructor parameter, all set at the start; only bit 2, the position of code,
    // is cleared, when that key is read.
    var mask0 = -1
    var list: List<Category>? = null
    var total: String? = null
    var reason: String? = null
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          list = nullableListOfCategoryAdapter.fromJson(reader)
        }
        1 -> {
          total = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // A JSON null for code fails here rather than being stored, since code is a non-null
          // Int.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          reason = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          message = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with code present, mask0 becomes -1 and 0xfffffffb, which equals 0xfffffffb, so the
    // constructor runs directly; without code, bit 2 stays set and the defaults constructor
    // supplies code.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with default values are seen, we can call the constructor directly.
      SubCategoryList(
          list = list,
          total = total,
          code = code,
          reason = reason,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<SubCategoryList> = this.constructorRef ?:
          SubCategoryList::class.java.getDeclaredConstructor(
          List::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are the parameters in declaration order, then the mask, then null for the
      // marker; a missing code passes the placeholder 0, which the set mask bit tells the
      // constructor to replace.
      localConstructor.newInstance(
          list,
          total,
          code,
          reason,
          message,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubCategoryList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether null entries appear in the output
    // depends on the writer's serializeNulls setting.
    writer.name("list")
    nullableListOfCategoryAdapter.toJson(writer, value_.list)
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
