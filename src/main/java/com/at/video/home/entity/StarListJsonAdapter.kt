/*
 * Reads and writes StarList JSON through Moshi, with extra work because code has a constructor
 * default. fromJson records in a bitmask whether code was present. When it was, the data-class
 * constructor is called directly. Otherwise, the Kotlin defaults constructor is found by
 * reflection, cached in constructorRef, and told through the mask to use 200. StarBean items go
 * through a list adapter obtained from Moshi.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StarListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StarList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code", "reason",
      "message")

  private val nullableListOfStarBeanAdapter: JsonAdapter<List<StarBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StarBean::class.java), emptySet(),
      "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<StarList>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("StarList").append(')') }

  override fun fromJson(reader: JsonReader): StarList {
    var list: List<StarBean>? = null
    var total: String? = null
    // Starts at 0 rather than null because it is passed to the defaults constructor even when the
    // key is absent; that constructor ignores it while bit 2 of mask0 stays set.
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    // All bits set means every defaultable parameter takes its default; reading a key clears its
    // bit, and bit 2 belongs to code, the third constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> list = nullableListOfStarBeanAdapter.fromJson(reader)
        1 -> total = nullableStringAdapter.fromJson(reader)
        2 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> reason = nullableStringAdapter.fromJson(reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFB is -1 with only bit 2 cleared, meaning code was read. Example: {"code":401} gives
    // mask0 -5 and a direct constructor call, while {} leaves mask0 at -1 and takes the reflective
    // path, giving code 200.
    return if (mask0 == 0xFFFFFFFB.toInt()) {
      StarList(
        list = list,
        total = total,
        code = code!!,
        reason = reason,
        message = message
      )
    } else {
      // The defaults constructor takes the five properties plus an Int mask and a marker
      // parameter; the Volatile field lets a constructor found on one thread be reused by others.
      val localConstructor: Constructor<StarList> = this.constructorRef ?:
          StarList::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          list,
          total,
          code,
          reason,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StarList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfStarBeanAdapter.toJson(writer, value_.list)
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
