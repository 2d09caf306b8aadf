/*
 * Turns NoticeList objects into JSON objects with keys list, total, code, reason and message, and
 * back. fromJson reads keys in any order into locals, each through a child adapter obtained from
 * Moshi at construction. It then builds the result with the plain constructor or, when code was
 * absent, a defaults constructor found by reflection and cached for later calls. toJson writes the
 * five keys in fixed order.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NoticeListJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeList>() {
  /**
   * Key order fixes the indexes selectName returns and fromJson switches on, from list at 0 to
   * message at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "list",
      "total",
      "code",
      "reason",
      "message")

  private val nullableListOfNoticeBeanAdapter: JsonAdapter<List<NoticeBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NoticeBean::class.java),
      emptySet(), "list")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "total")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<NoticeList>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("NoticeList").append(')') }

  override fun fromJson(reader: JsonReader): NoticeList {
    var list: List<NoticeBean>? = null
    var total: String? = null
    // The 0 never reaches NoticeList: without a code key, bit 2 stays set and the defaults
    // constructor ignores this argument.
    var code: Int? = 0
    var reason: String? = null
    var message: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> list = nullableListOfNoticeBeanAdapter.fromJson(reader)
        1 -> total = nullableStringAdapter.fromJson(reader)
        // A JSON null for code throws; a repeated key overwrites the earlier value.
        2 -> {
          code = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("code", "code", reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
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
    // Example: after reading code, mask0 is -1 with bit 2 cleared, equal to 0xfffffffb, so the
    // direct path runs; otherwise mask0 stays -1 and goes to the defaults constructor.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      NoticeList(
          list = list,
          total = total,
          code = code!!,
          reason = reason,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NoticeList> = this.constructorRef ?:
          NoticeList::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.java, String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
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

  override fun toJson(writer: JsonWriter, value_: NoticeList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("list")
    nullableListOfNoticeBeanAdapter.toJson(writer, value_.list)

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
