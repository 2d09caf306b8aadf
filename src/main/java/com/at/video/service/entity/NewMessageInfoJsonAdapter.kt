/*
 * Converts NewMessageInfo to and from a JSON object with the keys online and messages using Moshi.
 * fromJson accepts the keys in any order and records in a bitmask which ones it saw. If both keys
 * were seen it calls the normal constructor; otherwise it calls a reflectively cached defaults
 * constructor. toJson always writes both keys.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewMessageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NewMessageInfo>() {
  /**
   * selectName returns the index into this list, and the when branches in fromJson match on those
   * indexes, so the order must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("online",
      "messages")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "online")

  private val nullableListOfMessageAdapter: JsonAdapter<List<Message>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(),
      "messages")

  @Volatile
  private var constructorRef: Constructor<NewMessageInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NewMessageInfo").append(')') }

  override fun fromJson(reader: JsonReader): NewMessageInfo {
    // false is only a placeholder: if online is absent its mask bit stays set, and the defaults
    // constructor ignores the passed value.
    var online: Boolean? = false
    var messages: List<Message>? = null
    // Each bit still set marks a property absent from the JSON, left to its default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            online = booleanAdapter.fromJson(reader)
            if (online == null) {
              throw Util.unexpectedNull("online", "online", reader)
            }
            mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
            // An explicit JSON null is accepted and still clears the bit, so it overrides any
            // default for messages.
            messages = nullableListOfMessageAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared (binary ...11111100), meaning both keys were read and no
    // defaults are needed.
    if (mask0 == -4) {
      return NewMessageInfo(
          online = online!!,
          messages = messages
      )
    }
    // Kotlin's synthetic constructor takes the properties, the mask and a
    // DefaultConstructorMarker; a mask of -2 (only online seen) makes it fill messages from its
    // default.
    val localConstructor: Constructor<NewMessageInfo> = this.constructorRef
        ?: NewMessageInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(
        online,
        messages,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewMessageInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("online")
    booleanAdapter.toJson(writer, value_.online)
    writer.name("messages")
    nullableListOfMessageAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
