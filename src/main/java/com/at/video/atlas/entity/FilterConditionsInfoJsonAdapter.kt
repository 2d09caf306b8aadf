/*
 * Converts FilterConditionsInfo to and from a JSON object with the keys category, cost, sort and
 * subcategory. fromJson reads each key into a local variable, then builds the object once the
 * reader leaves the object. toJson writes all four keys in a fixed order. Two delegate list
 * adapters do the element work: one for the CategoryConditionsInfo lists and one for the
 * ConditionsInfo lists.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterConditionsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FilterConditionsInfo>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the 0–3
     * cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "cost", "sort", "subcategory")

    /**
     * Shared by category and subcategory, since both have the same list type.
     */
    private val listOfCategoryConditionsInfoAdapter: JsonAdapter<List<CategoryConditionsInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CategoryConditionsInfo::class.java),
                    emptySet(), "category")

    /**
     * Shared by cost and sort, since both have the same list type.
     */
    private val listOfConditionsInfoAdapter: JsonAdapter<List<ConditionsInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ConditionsInfo::class.java),
                    emptySet(), "cost")

    override fun toString(): String =
            buildString(42) {
                append("GeneratedJsonAdapter(").append("FilterConditionsInfo").append(')')
            }

    /**
     * Each local starts as null so that a key absent from the JSON can still be detected after the
     * loop. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): FilterConditionsInfo {
        var category: List<CategoryConditionsInfo>? = null
        var cost: List<ConditionsInfo>? = null
        var sort: List<ConditionsInfo>? = null
        var subcategory: List<CategoryConditionsInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key that is present but holds JSON null fails here with unexpectedNull, rather
                // than being treated as missing.
                0 -> category = this.listOfCategoryConditionsInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("category", "category", reader)
                1 -> cost = this.listOfConditionsInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cost", "cost", reader)
                2 -> sort = this.listOfConditionsInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sort", "sort", reader)
                3 -> subcategory = this.listOfCategoryConditionsInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subcategory", "subcategory", reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys never
                    // cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared throws missingProperty. For example, an object that holds
        // only category, cost and sort fails on subcategory.
        return FilterConditionsInfo(
                category = category ?:
                throw Util.missingProperty("category", "category", reader),
                cost = cost ?:
                throw Util.missingProperty("cost", "cost", reader),
                sort = sort ?:
                throw Util.missingProperty("sort", "sort", reader),
                subcategory = subcategory ?: throw Util.missingProperty("subcategory", "subcategory", reader)
        )
    }

    /**
     * All four keys are always written. A null value is rejected, so callers that need null output
     * must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FilterConditionsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        this.listOfCategoryConditionsInfoAdapter.toJson(writer, value_.category)
        writer.name("cost")
        this.listOfConditionsInfoAdapter.toJson(writer, value_.cost)
        writer.name("sort")
        this.listOfConditionsInfoAdapter.toJson(writer, value_.sort)
        writer.name("subcategory")
        this.listOfCategoryConditionsInfoAdapter.toJson(writer, value_.subcategory)
        writer.endObject()
    }
}
