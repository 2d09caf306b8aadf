/*
 * Converts CategoryList to and from a JSON object with the keys "list" and "total", handing each
 * value to an adapter that the given Moshi instance supplies. Reading accepts the keys in any
 * order, skips unknown ones and requires "list". Writing always emits both keys in a fixed order.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
internal class CategoryListJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryList>() {

    /**
     * The position of each key here is what selectName returns below: 0 for "list", 1 for "total",
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    private val listOfCategoryAdapter: JsonAdapter<List<Category>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "list")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "total")
    /**
     * The capacity of 34 is the exact length of the result: 21 characters of prefix, 12 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CategoryList").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryList {
        var list: List<Category>? = null
        var total: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfCategoryAdapter.fromJson(reader)
                    // An explicit JSON null for "list" fails here, while an absent "list" key
                    // fails later at construction with a missing-property error.
                    if (list == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                }
                1 -> {
                    total = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryList(
            list = list ?: throw Util.missingProperty("list", "list", reader),
            total = total
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryList?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfCategoryAdapter.toJson(writer, value.list)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
