/*
 * Converts a DataInfo<T> to and from JSON. The adapter is built with exactly one Type, the element
 * type of the "data" list. All four keys are required and none has a default. fromJson gathers the
 * values as nullables and throws if any of them is null or missing. It then calls the constructor
 * directly, so no mask or reflective constructor is used. toJson writes the keys in a fixed order.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class DataInfoJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<DataInfo<T>>()
    {
  /**
   * This check sits before the property initializers, which run in declaration order. A wrong-size
   * array therefore fails with this message instead of an index error at types[0].
   */
  init {
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
        append(types.size)
      }
    }
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("DataInfo").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("name", "data", "id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Builds List<T> from the single type argument. For example, types of [String] gives a
   * List<String> adapter for "data".
   */
  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Each local stays null until its key is read, so after the loop a null means the key never
   * appeared.
   */
  public override fun fromJson(reader: JsonReader): DataInfo<T> {
    var name: String? = null
    var data_: List<T>? = null
    var id: Int? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        // A JSON null for data is rejected here. A present list, even an empty one, is accepted.
        1 -> data_ = listOfTNullableAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)

        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key raises missingProperty, which is distinct from the unexpectedNull error raised
    // inside the loop for an explicit null.
    return DataInfo<T>(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * The "name" and "type" keys share one String adapter, and the "data" list is written through
   * the List<T> adapter built at construction.
   */
  public override fun toJson(writer: JsonWriter, value_: DataInfo<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("data")
    listOfTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
