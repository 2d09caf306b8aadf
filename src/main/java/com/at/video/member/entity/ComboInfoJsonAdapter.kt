/*
 * Converts ComboInfo objects to and from JSON objects with Moshi, reading and writing fourteen
 * named keys. Reading matches each key against a fixed options table, decodes its value with one
 * of three shared type adapters and keeps it in a local variable, skipping unknown keys. After the
 * object closes, every key except isSelected must have been present, or an error names the missing
 * one. A bit mask records whether isSelected was read: if so, the primary constructor runs
 * directly; otherwise a reflective constructor that fills in defaults is looked up once, cached
 * and called. Writing emits all fourteen keys in the same fixed order.
 */
package com.at.video.member.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ComboInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ComboInfo>() {

  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; inserting or reordering a name means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt",
      "days",
      "des",
      "enable",
      "goldNumber",
      "id",
      "index",
      "name",
      "originalPrice",
      "price",
      "type",
      "updatedAt",
      "exchange",
      "isSelected")

  /**
   * One adapter per value type is shared by every property of that type, so the name passed is
   * just the first property that uses it.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "createdAt")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "des")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

  /**
   * Holds the defaults constructor after its first reflective lookup so later reads skip
   * getDeclaredConstructor; volatile makes the stored reference visible across threads, and two
   * racing threads can at most both look it up.
   */
  @Volatile private var constructorRef: Constructor<ComboInfo>? = null

  /**
   * The capacity 31 is exactly the length of the result: 21 characters for the prefix, 9 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ComboInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): ComboInfo = try {
      // Each property starts null so an absent key can be told apart from one that was read; a key
      // given twice keeps its last value.
      var createdAt: Int? = null
      var days: Int? = null
      var des: String? = null
      var enable: Int? = null
      var goldNumber: Int? = null
      var id: Int? = null
      var index: Int? = null
      var name: String? = null
      var originalPrice: Int? = null
      var price: Int? = null
      var type: Int? = null
      var updatedAt: Int? = null
      var exchange: Int? = null
      // Starts as false rather than null because the reflective constructor takes a primitive
      // boolean and cannot receive null; when the key is absent, the mask makes that constructor
      // ignore this value and use the declared default.
      var isSelected: Boolean? = false
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
        // A JSON null for any known key throws at once through unexpectedNull, while an absent key
        // is only caught after the loop.
        when (reader.selectName(options)) {
          0 -> createdAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                "createdAt", reader)
          1 -> days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days",
                reader)
          2 -> des = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("des", "des",
                reader)
          3 -> enable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable", "enable",
                reader)
          4 -> goldNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goldNumber",
                "goldNumber", reader)
          5 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          6 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
                reader)
          7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                reader)
          8 -> originalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice",
                "originalPrice", reader)
          9 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
                reader)
          10 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
          11 -> updatedAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                "updatedAt", reader)
          12 -> exchange = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exchange",
                "exchange", reader)
          13 -> {
            isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                "isSelected", reader)
            // mask starts as -1; clearing bit 13 records that isSelected was read
            // instead of left to its default value.
            mask = mask and 0x2000.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // -8193 is -1 with bit 13 (0x2000, 8192) cleared, the only value mask can hold once
      // isSelected was read; the only other value it can hold, -1, means isSelected was absent.
      if (mask == -8193 /* 0xffffdfff */) {
        // All parameters with defaults are set, invoke the constructor directly
        ComboInfo(
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            days = days ?: throw Util.missingProperty("days", "days", reader),
            des = des ?: throw Util.missingProperty("des", "des", reader),
            enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
            goldNumber = goldNumber ?: throw Util.missingProperty("goldNumber", "goldNumber",
                reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            originalPrice = originalPrice ?: throw Util.missingProperty("originalPrice",
                "originalPrice", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            exchange = exchange ?: throw Util.missingProperty("exchange", "exchange", reader),
            isSelected = isSelected as Boolean
        )
      } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ComboInfo> = this.constructorRef ?:
            ComboInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Arguments follow the declared parameter order, then mask, whose set bits make the
        // constructor use defaults, then null for the marker parameter that only sets this
        // constructor's signature apart.
        localConstructor.newInstance(
            createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            days ?: throw Util.missingProperty("days", "days", reader),
            des ?: throw Util.missingProperty("des", "des", reader),
            enable ?: throw Util.missingProperty("enable", "enable", reader),
            goldNumber ?: throw Util.missingProperty("goldNumber", "goldNumber", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            index ?: throw Util.missingProperty("index", "index", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            originalPrice ?: throw Util.missingProperty("originalPrice", "originalPrice", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            exchange ?: throw Util.missingProperty("exchange", "exchange", reader),
            isSelected,
            mask,
            null
        )
      }
    } catch(undeclared: Throwable) {
      throw undeclared
    }

  override fun toJson(writer: JsonWriter, value_: ComboInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including isSelected even when it equals its default, so the
    // output always carries all fourteen keys in the options order.
    writer.beginObject()
    writer.name("createdAt")
    intAdapter.toJson(writer, value_.createdAt)
    writer.name("days")
    intAdapter.toJson(writer, value_.days)
    writer.name("des")
    stringAdapter.toJson(writer, value_.des)
    writer.name("enable")
    intAdapter.toJson(writer, value_.enable)
    writer.name("goldNumber")
    intAdapter.toJson(writer, value_.goldNumber)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("originalPrice")
    intAdapter.toJson(writer, value_.originalPrice)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("updatedAt")
    intAdapter.toJson(writer, value_.updatedAt)
    writer.name("exchange")
    intAdapter.toJson(writer, value_.exchange)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
