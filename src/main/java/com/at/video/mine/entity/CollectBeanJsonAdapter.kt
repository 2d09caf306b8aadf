/*
 * Converts CollectBean to and from JSON objects with Moshi, matching eleven keys through a fixed
 * option table and handing each value to a typed adapter from the Moshi instance. fromJson reads
 * fields into locals and tracks in a bit mask which defaulted parameters were present. It then
 * either calls the constructor directly or reaches the defaults constructor by reflection, caching
 * that constructor. toJson writes the same eleven keys in table order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollectBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CollectBean>() {
  /**
   * The index of each name here is the case number selectName returns in fromJson, so this order
   * must stay in step with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("belong_app_id", "cover",
      "created_at", "id", "name", "resource_id", "type", "updated_at", "is_selected", "user_id",
      "itemType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "belong_app_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  /**
   * These two primitive adapters serve the parameters that have defaults; fromJson throws on a
   * null from either instead of falling back to the default.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_selected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "itemType")

  /**
   * Holds the defaults constructor after its first reflective lookup so later fallback calls skip
   * getDeclaredConstructor; volatile makes a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<CollectBean>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CollectBean").append(')') }

  override fun fromJson(reader: JsonReader): CollectBean {
    // These are placeholders passed to the defaults constructor when the key is absent; the
    // constructor ignores them because the matching mask bit stays set.
    var is_selected: Boolean? = false
    var itemType: Int? = 0
    reader.beginObject()
    // All bits set means every parameter is still missing; bit 8 is cleared for is_selected and
    // bit 10 for itemType, matching their positions in the parameter list.
    var mask = -1
    var belong_app_id: String? = null
    var cover: String? = null
    var created_at: String? = null
    var id: String? = null
    var name: String? = null
    var resource_id: String? = null
    var type: Int? = null
    var updated_at: String? = null
    var user_id: String? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> belong_app_id = nullableStringAdapter.fromJson(reader)
        1 -> cover = nullableStringAdapter.fromJson(reader)
        2 -> created_at = nullableStringAdapter.fromJson(reader)
        3 -> id = nullableStringAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> resource_id = nullableStringAdapter.fromJson(reader)
        6 -> type = nullableIntAdapter.fromJson(reader)
        7 -> updated_at = nullableStringAdapter.fromJson(reader)
        8 -> {
          is_selected = booleanAdapter.fromJson(reader)
          if (is_selected == null) {
            throw Util.unexpectedNull("is_selected", "is_selected", reader)
          }
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> user_id = nullableStringAdapter.fromJson(reader)
        10 -> {
          itemType = intAdapter.fromJson(reader)
          if (itemType == null) {
            throw Util.unexpectedNull("itemType", "itemType", reader)
          }
          mask = mask and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffaff is -1 with bits 8 and 10 cleared; reading both keys yields exactly this value. If
    // itemType is missing, bit 10 stays set, giving 0xfffffeff and the reflective path.
    if (mask == 0xfffffaff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      return CollectBean(
          belong_app_id = belong_app_id,
          cover = cover,
          created_at = created_at,
          id = id,
          name = name,
          resource_id = resource_id,
          type = type,
          updated_at = updated_at,
          is_selected = is_selected!!,
          user_id = user_id,
          itemType = itemType!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (slow fallback)
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<CollectBean>? = constructorRef
      if (localConstructor == null) {
        // The parameter types are the eleven declared ones followed by an int mask and the
        // DefaultConstructorMarker type that Kotlin's defaults constructor takes.
        localConstructor =
            CollectBean::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker slot, and the mask tells the constructor which
      // arguments to replace with their defaults.
      val result =  localConstructor!!.newInstance(
        /* 0 -> */belong_app_id,
          /* 1 -> */cover,
          /* 2 -> */created_at,
          /* 3 -> */id,
          /* 4 -> */name,
          /* 5 -> */resource_id,
          /* 6 -> */type,
          /* 7 -> */updated_at,
          /* 8 -> */is_selected,
          /* 9 -> */user_id,
          /* 10 -> */itemType,
          /* 11 -> */mask,
          /* 12 -> */null)
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: CollectBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nulls go through the nullable adapters like any other value, so every key is emitted.
    writer.beginObject()
    writer.name("belong_app_id")
    nullableStringAdapter.toJson(writer, value_.belong_app_id)
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("resource_id")
    nullableStringAdapter.toJson(writer, value_.resource_id)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.name("is_selected")
    booleanAdapter.toJson(writer, value_.is_selected)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.user_id)
    writer.name("itemType")
    intAdapter.toJson(writer, value_.itemType)
    writer.endObject()
  }
}
