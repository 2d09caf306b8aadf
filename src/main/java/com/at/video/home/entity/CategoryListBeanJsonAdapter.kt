/*
 * Converts CategoryListBean to and from a JSON object with the names list and total. Each value is
 * handled by an adapter that the Moshi instance supplies at construction. Reading gathers fields
 * into locals in any order, leaves absent ones null, and builds the bean after the object closes.
 * Writing emits both names in a fixed order.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CategoryListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryListBean>() {
    /**
     * selectName returns 0 for list, 1 for total, and -1 for any other name. That index drives the
     * when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    private val nullableListOfTypeBeanAdapter: JsonAdapter<List<TypeBean>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TypeBean::class.java),
            emptySet(), "list")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "total")

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CategoryListBean").append(')') }

    public override fun fromJson(reader: JsonReader): CategoryListBean {
        var list: List<TypeBean>? = null
        var total: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a name repeats, each occurrence overwrites the local, so the last value in
                // the input wins.
                0 -> list = nullableListOfTypeBeanAdapter.fromJson(reader)
                1 -> total = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next
                    // hasNext/selectName would land on this value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryListBean(
            list = list,
            total = total
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CategoryListBean?): Unit {
        if (value_ == null) {
            // A null bean itself is rejected here, while null fields are passed to the nested
            // adapters below.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfTypeBeanAdapter.toJson(writer, value_.list)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
