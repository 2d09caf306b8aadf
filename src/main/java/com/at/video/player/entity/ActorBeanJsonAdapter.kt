/*
 * A Moshi JsonAdapter for ActorBean. It reads fields by their index in options, hands each value
 * to a list, string or int adapter, and writes all five fields in a fixed order. A bitmask records
 * whether code, the only parameter with a default, was present. If it was, the normal constructor
 * is called; if not, the synthetic defaults constructor is looked up by reflection once, cached,
 * and called with the mask.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActorBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActorBean>() {
  /**
   * The order of these names gives the indices 0 to 4 that selectName returns below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code", "reason",
      "message")

  private val nullableListOfRoleBeanAdapter: JsonAdapter<List<RoleBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoleBean::class.java), emptySet(),
      "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ActorBean").append(')')
    }

  /**
   * Volatile so other threads see the cached constructor; a race at worst looks up the same
   * constructor twice.
   */
  @Volatile
  private var constructorRef: Constructor<ActorBean>? = null

  override fun fromJson(reader: JsonReader): ActorBean = reader.run {
    // All bits start set; bit 2, value 4, stands for code, the third constructor parameter.
    var _mask0 = -1
    var list: List<RoleBean>? = null
    var total: String? = null
    // A placeholder; it is only used when bit 2 has been cleared.
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> list = nullableListOfRoleBeanAdapter.fromJson(this)
        1 -> total = nullableStringAdapter.fromJson(this)
        2 -> {
          // An explicit JSON null for code throws an error instead of falling back to 200.
          code = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("code", "code", this)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> reason = nullableStringAdapter.fromJson(this)
        4 -> message = nullableStringAdapter.fromJson(this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Example: {"code":401} clears bit 2, so the mask equals 0xfffffffb and the direct constructor
    // gets 401. If code is missing, the mask stays -1 and the reflective path lets the constructor
    // apply the default of 200.
    if (_mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return@fromJson ActorBean(
          list = list,
          total = total,
          code = code as Int,
          reason = reason,
          message = message
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<ActorBean> = this@ActorBeanJsonAdapter.constructorRef ?:
        ActorBean::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this@ActorBeanJsonAdapter.constructorRef = it
    }
    localConstructor.newInstance(
        list,
        total,
        code,
        reason,
        message,
        _mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActorBean?) {
    // Null values are rejected here; writing them needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfRoleBeanAdapter.toJson(writer, value_.list)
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
