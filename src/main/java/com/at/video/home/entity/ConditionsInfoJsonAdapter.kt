/*
 * Converts a ConditionsInfo to and from JSON with the keys "name" and "val". "name" is required
 * and non-null. "val" has a declared default of null, so a mask bit tracks whether that key was
 * present. With the key present, the plain constructor is called. Without it, a cached reflective
 * defaults constructor applies the default.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionsInfo>() {
  /**
   * Index 0 is "name" and index 1 is "val", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "val")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "val")

  @Volatile
  private var constructorRef: Constructor<ConditionsInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConditionsInfo").append(')') }

  override fun fromJson(reader: JsonReader): ConditionsInfo {
    var name: String? = null
    var `val`: String? = null
    // Bit 1 stands for val, the second constructor parameter. The bit stays set while the key has
    // not been seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // name has no default. A JSON null fails at once, and an absent key fails after the loop
        // with missingProperty.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> {
          `val` = nullableStringAdapter.fromJson(reader)
          // Cleared even when the JSON value is null, so an explicit null is kept rather than
          // replaced by the default.
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 1 cleared is 0xFFFFFFFD, which means val was present in the JSON.
    if (mask0 == 0xFFFFFFFD.toInt()) {
      return ConditionsInfo(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        `val` = `val`
      )
    } else {
      // val was absent, so the mask passed below still has bit 1 set and the constructor fills in
      // null. The lookup is done only once and is kept in constructorRef.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConditionsInfo> = this.constructorRef ?:
          ConditionsInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          `val`,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConditionsInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("val")
    nullableStringAdapter.toJson(writer, value_.`val`)
    writer.endObject()
  }
}
