/*
 * Reads and writes DataSource as a JSON object with optional type and id keys, using one nullable
 * String adapter for both. fromJson clears bit 0 or bit 1 of a mask as each key is seen, and
 * unknown keys are skipped. The plain constructor is used only when both keys appear; otherwise
 * the cached reflective default-arguments constructor fills in the missing one. toJson writes both
 * keys in order.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataSource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<DataSource>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DataSource").append(')') }

  override fun fromJson(reader: JsonReader): DataSource {
    var type: String? = null
    var id: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            // An explicit null clears the bit like any value, so it is kept as null rather than
            // replaced by the default.
            type = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            id = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared; an object holding only id leaves 0xfffffffd,
    // so type is passed as null with bit 0 set and takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, call the constructor directly.
      return DataSource(
        type = type,
        id = id
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<DataSource> = this.constructorRef ?:
          DataSource::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          type,
          id,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DataSource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
