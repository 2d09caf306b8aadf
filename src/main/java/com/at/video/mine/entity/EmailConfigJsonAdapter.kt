/*
 * Converts EmailConfig to and from JSON while keeping the class defaults for is_existed and code
 * when either key is missing. fromJson tracks each of those two keys with one bit in mask0. If
 * both appeared it calls the constructor directly; otherwise it passes the mask to the
 * defaults-aware constructor looked up by reflection and cached in constructorRef. toJson writes
 * all four keys in order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailConfigJsonAdapter(moshi: Moshi) : JsonAdapter<EmailConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_existed", "code", "reason",
      "message")

  /**
   * Shared by is_existed and code, which are both plain Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "is_existed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  @Volatile
  private var constructorRef: Constructor<EmailConfig>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("EmailConfig").append(')') }

  override fun fromJson(reader: JsonReader): EmailConfig {
    var is_existed: Int? = 0
    reader.beginObject()
    // This starting 0 is passed along but ignored when code is absent, because the set mask bit
    // makes the constructor use 200.
    var code: Int? = is_existed
    var reason: String? = null
    var message: String? = null
    // Bits 0 and 1 stay set while "is_existed" / "code" are absent, so defaults get applied
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here is rejected rather than replaced by the default 0.
          is_existed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_existed",
              "is_existed", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> reason = nullableStringAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so this holds only when both ints were present.
    if (mask0 == -4) {
      return EmailConfig(
          is_existed = is_existed!!,
          code = code!!,
          reason = reason,
          message = message
      )
    }
    val localConstructor: Constructor<EmailConfig> = this.constructorRef
        ?: EmailConfig::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
            String::class.java, String::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // If only code was sent, mask0 is -3: bit 0 stays set, so is_existed gets its default 0 while
    // code keeps the parsed value.
    return localConstructor.newInstance(is_existed, code, reason, message, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: EmailConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_existed")
    intAdapter.toJson(writer, value_.is_existed)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
