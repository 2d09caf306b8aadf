/*
 * Maps a JSON object with category and list names onto CategoryVideoList. Nested decoding and
 * encoding are delegated to the Moshi adapters for CategoryBean and VideoList. Reading tolerates
 * any name order, unknown names and missing names. Missing names leave the matching field null.
 * Writing puts category first, then list.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CategoryVideoListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryVideoList>() {
    /**
     * Index 0 selects category and index 1 selects list. Any other name yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "list")

    private val nullableCategoryBeanAdapter: JsonAdapter<CategoryBean?> =
            moshi.adapter(CategoryBean::class.java, emptySet(), "category")

    private val nullableVideoListAdapter: JsonAdapter<VideoList?> =
            moshi.adapter(VideoList::class.java, emptySet(), "list")

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("CategoryVideoList").append(')') }

    public override fun fromJson(reader: JsonReader): CategoryVideoList {
        var category: CategoryBean? = null
        var list: VideoList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Here the JSON name list maps to a VideoList object, not an array, so the nested
                // adapter decides its shape.
                0 -> category = nullableCategoryBeanAdapter.fromJson(reader)
                1 -> list = nullableVideoListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the entire value, so an unknown nested structure is
                    // consumed in one call.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryVideoList(
            category = category,
            list = list
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CategoryVideoList?): Unit {
        if (value_ == null) {
            // Only a null top-level value fails, and it fails with NullPointerException. Null
            // category or list fields are still written through their adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableCategoryBeanAdapter.toJson(writer, value_.category)
        writer.name("list")
        nullableVideoListAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
