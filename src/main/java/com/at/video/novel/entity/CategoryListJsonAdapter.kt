/*
 * Converts CategoryList to and from a two-key JSON object. The list value goes to a Moshi adapter
 * for MutableList<CategoryBean>, which decodes each element with whatever CategoryBean adapter the
 * Moshi instance resolves. total goes through a non-null string adapter. A missing list stays
 * null, but total must be present and must not be null.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    /**
     * Types.newParameterizedType builds the generic MutableList<CategoryBean> type at runtime,
     * because a class literal alone would lose the element type.
     */
    private val nullableListOfCategoryBeanAdapter: JsonAdapter<MutableList<CategoryBean>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, CategoryBean::class.java), emptySet(), "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "total")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CategoryList").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryList {
        reader.beginObject()
        var list: MutableList<CategoryBean>? = null
        var total: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> list = nullableListOfCategoryBeanAdapter.fromJson(reader)
                // An explicit null total fails here with unexpectedNull, while a total key that
                // never appears is caught later by missingProperty, so the two cases produce
                // different errors.
                1 -> total = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("total", "total", reader)
            }
        }
        reader.endObject()
        return CategoryList(
            list = list,
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryList?) {
        // Null input is refused rather than written; wrap this adapter with nullSafe() to allow
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfCategoryBeanAdapter.toJson(writer, value_.list)
        writer.name("total")
        stringAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
