/*
 * Reads and writes CategoryList as a JSON object holding a list of CategoryBean and a total
 * string. Both field adapters come from the Moshi instance when the adapter is created. fromJson
 * accepts the names in any order and ignores unknown ones. A missing name yields a null field
 * rather than an error. toJson always writes list before total.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CategoryListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryList>() {
    /**
     * The order here fixes the indices the when in fromJson matches: list at 0 and total at 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    private val nullableListOfCategoryBeanAdapter: JsonAdapter<List<CategoryBean>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CategoryBean::class.java),
            emptySet(), "list")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "total")

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CategoryList").append(')') }

    public override fun fromJson(reader: JsonReader): CategoryList {
        // Both locals start null, so an empty object {} produces CategoryList(list = null, total =
        // null).
        var list: List<CategoryBean>? = null
        var total: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list = nullableListOfCategoryBeanAdapter.fromJson(reader)
                1 -> total = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, including any nested object or array, keeps
                    // unknown names from breaking the parse.
                    reader.skipValue()
                }
            }
        }
        // endObject runs only after hasNext reports no more names, and it consumes the closing
        // brace.
        reader.endObject()
        return CategoryList(
            list = list,
            total = total
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CategoryList?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfCategoryBeanAdapter.toJson(writer, value_.list)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
