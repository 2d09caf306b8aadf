/*
 * Moshi adapter for TypeBean: fromJson fills id and name from their keys and skips any other key,
 * and toJson writes both in order. For example, {"id":"3","extra":1} gives TypeBean("3", null).
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TypeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TypeBean>() {
    /**
     * The when in fromJson matches these positions, 0 for id and 1 for name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * One String adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(TypeBean)"

    override fun fromJson(reader: JsonReader): TypeBean {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TypeBean(id = id, name = name)
    }

    /**
     * Rejects a null bean; nullSafe covers null values.
     */
    override fun toJson(writer: JsonWriter, value_: TypeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
