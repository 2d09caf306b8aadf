/*
 * Maps OrderData to and from a JSON object with Moshi, using one key per property. fromJson
 * gathers each key into a nullable local while it walks the object, then builds OrderData after
 * endObject. The four Int properties id, visitor_state, kefu_state and type must be present and
 * non-null. The String properties and appendix may be missing or null. toJson writes all eleven
 * keys in declaration order.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderDataJsonAdapter(moshi: Moshi) : JsonAdapter<OrderData>() {
  /**
   * selectName returns indexes 0 to 10 matching this order, and the when in fromJson depends on
   * them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "work_id",
      "title",
      "visitor_state",
      "created_at",
      "content",
      "kefu_state",
      "kefu_id",
      "visitor_avatar",
      "type",
      "appendix")

  /**
   * A single adapter is shared by all four Int properties; the name passed only labels the lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by all six String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "work_id")

  private val nullableListOfFileInfoAdapter: JsonAdapter<List<FileInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileInfo::class.java), emptySet(),
      "appendix")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OrderData").append(')') }

  override fun fromJson(reader: JsonReader): OrderData {
    // Locals start as null so that, for the required Ints, null after the loop means the key never
    // appeared.
    var id: Int? = null
    var work_id: String? = null
    var title: String? = null
    var visitor_state: Int? = null
    var created_at: String? = null
    var content: String? = null
    var kefu_state: Int? = null
    var kefu_id: String? = null
    var visitor_avatar: String? = null
    var type: Int? = null
    var appendix: List<FileInfo>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = intAdapter.fromJson(reader)
            // An explicit null is rejected here; {"id":null} fails with unexpectedNull, while a
            // missing id fails later with missingProperty.
            if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
            }
        }
        // Absence and JSON null both leave null, and a repeated key keeps its last value.
        1 -> work_id = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> {
            visitor_state = intAdapter.fromJson(reader)
            if (visitor_state == null) {
              throw Util.unexpectedNull("visitor_state", "visitor_state", reader)
            }
        }
        4 -> created_at = nullableStringAdapter.fromJson(reader)
        5 -> content = nullableStringAdapter.fromJson(reader)
        6 -> {
            kefu_state = intAdapter.fromJson(reader)
            if (kefu_state == null) {
              throw Util.unexpectedNull("kefu_state", "kefu_state", reader)
            }
        }
        7 -> kefu_id = nullableStringAdapter.fromJson(reader)
        8 -> visitor_avatar = nullableStringAdapter.fromJson(reader)
        9 -> {
            type = intAdapter.fromJson(reader)
            if (type == null) {
              throw Util.unexpectedNull("type", "type", reader)
            }
        }
        10 -> appendix = nullableListOfFileInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order, so input holding only id and type reports
    // visitor_state as the missing property.
    return OrderData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        work_id = work_id,
        title = title,
        visitor_state = visitor_state ?: throw Util.missingProperty("visitor_state",
            "visitor_state", reader),
        created_at = created_at,
        content = content,
        kefu_state = kefu_state ?: throw Util.missingProperty("kefu_state", "kefu_state", reader),
        kefu_id = kefu_id,
        visitor_avatar = visitor_avatar,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        appendix = appendix
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("work_id")
    nullableStringAdapter.toJson(writer, value_.work_id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("visitor_state")
    intAdapter.toJson(writer, value_.visitor_state)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("kefu_state")
    intAdapter.toJson(writer, value_.kefu_state)
    writer.name("kefu_id")
    nullableStringAdapter.toJson(writer, value_.kefu_id)
    writer.name("visitor_avatar")
    nullableStringAdapter.toJson(writer, value_.visitor_avatar)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("appendix")
    // The list adapter delegates each element to the FileInfo adapter Moshi resolves.
    nullableListOfFileInfoAdapter.toJson(writer, value_.appendix)
    writer.endObject()
  }
}
