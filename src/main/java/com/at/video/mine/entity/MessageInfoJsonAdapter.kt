/*
 * Converts MessageInfo to and from a JSON object of nine optional keys. fromJson reads each known
 * key into a local, clears that key's bit in mask0, and skips unknown keys. Once the object ends,
 * it calls the plain constructor if every key was seen. Otherwise it calls the cached defaults
 * constructor, which fills unseen fields from the class defaults. toJson writes all nine keys in
 * declaration order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageInfo>() {
  /**
   * A name's position is the index selectName returns, and each case below pairs index n with mask
   * bit 1 shl n, so reordering this list means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kefu_name", "kefu_id",
      "kefu_avatar", "content", "session_id", "visitor_id", "state", "visitor_name",
      "visitor_avatar")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "kefu_name")

  /**
   * The boxed Integer type lets a JSON null for state read as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "state")

  @Volatile
  private var constructorRef: Constructor<MessageInfo>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MessageInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): MessageInfo {
    var kefu_name: String? = null
    var kefu_id: String? = null
    var kefu_avatar: String? = null
    var content: String? = null
    var session_id: String? = null
    var visitor_id: String? = null
    var state: Int? = null
    var visitor_name: String? = null
    var visitor_avatar: String? = null
    // All bits start set, and each known key read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          kefu_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          kefu_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          kefu_avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          session_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          visitor_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          // An explicit JSON null still clears bit 6, so state ends up null rather than taking its
          // default of 2.
          state = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          visitor_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          visitor_avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with bits 0 through 8 cleared, meaning all nine keys appeared. Example: a body
    // holding only state gives -1 and not 0x40 = -65, so the else branch runs.
    return if (mask0 == -512) {
      MessageInfo(
          kefu_name = kefu_name,
          kefu_id = kefu_id,
          kefu_avatar = kefu_avatar,
          content = content,
          session_id = session_id,
          visitor_id = visitor_id,
          state = state,
          visitor_name = visitor_name,
          visitor_avatar = visitor_avatar
      )
    } else {
      // Looks up the constructor Kotlin emits for default arguments: the nine fields, then an int
      // bit mask and a marker parameter.
      val constructorRef = this.constructorRef ?:
          MessageInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell that constructor which arguments to replace with declared defaults,
      // so the nulls passed for unseen keys are ignored; the trailing null fills the marker slot.
      constructorRef.newInstance(
          kefu_name,
          kefu_id,
          kefu_avatar,
          content,
          session_id,
          visitor_id,
          state,
          visitor_name,
          visitor_avatar,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MessageInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key whatever was read, handing null fields to the nullable adapters, so the
    // output never depends on which keys the input had.
    writer.beginObject()
    writer.name("kefu_name")
    nullableStringAdapter.toJson(writer, value_.kefu_name)
    writer.name("kefu_id")
    nullableStringAdapter.toJson(writer, value_.kefu_id)
    writer.name("kefu_avatar")
    nullableStringAdapter.toJson(writer, value_.kefu_avatar)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value_.session_id)
    writer.name("visitor_id")
    nullableStringAdapter.toJson(writer, value_.visitor_id)
    writer.name("state")
    nullableIntAdapter.toJson(writer, value_.state)
    writer.name("visitor_name")
    nullableStringAdapter.toJson(writer, value_.visitor_name)
    writer.name("visitor_avatar")
    nullableStringAdapter.toJson(writer, value_.visitor_avatar)
    writer.endObject()
  }
}
