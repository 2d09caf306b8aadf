/*
 * Converts NovelCondition between its JSON object form and the Kotlin type using Moshi. fromJson
 * matches names through options, decodes each list with one of two shared list adapters, and
 * clears one bit in mask0 for each field it reads. It then calls either the plain constructor or a
 * cached defaults-aware one. toJson writes the four fields in a fixed order with the same
 * adapters.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NovelConditionJsonAdapter(moshi: Moshi)  : JsonAdapter<NovelCondition>()  {
    @Volatile
    private var constructorRef: Constructor<NovelCondition>? = null

    /**
     * selectName returns an index into this list, which the when branches in fromJson match as 0
     * to 3; unknown names give -1.
     */
    private val options  = JsonReader.Options.of( "category",  "cost",  "sort",
        "subcategory")
    /**
     * Used for both category and subcategory.
     */
    private val mutableListOfCategoryAdapter  = moshi.adapter<List<Category>>(
        Types.newParameterizedType(
            MutableList::class.java,
            Category::class.java
        ),
        emptySet(),
        "category"
    )
    /**
     * Used for both cost and sort.
     */
    private val mutableListOfConditionsInfoAdapter  = moshi.adapter<List<ConditionsInfo>>(
        Types.newParameterizedType(
            MutableList::class.java,
            ConditionsInfo::class.java
        ),
        emptySet(),
        "cost"
    )

    override fun fromJson(reader: JsonReader): NovelCondition {
        var category: List<Category>? = null
        var cost: List<ConditionsInfo>? = null
        var sort: List<ConditionsInfo>? = null
        var subcategory: List<Category>? = null
        reader.beginObject()
        // Bits 0 to 3 stand for category, cost, sort and subcategory. Each starts set and is
        // cleared when its name is read, so a bit left set marks a field absent from the JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = mutableListOfCategoryAdapter.fromJson(reader)
                    // A JSON null is rejected with an error naming the field; it is not treated as
                    // an absent field.
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    cost = mutableListOfConditionsInfoAdapter.fromJson(reader)
                    if (cost == null) {
                        throw Util.unexpectedNull("cost", "cost", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    sort = mutableListOfConditionsInfoAdapter.fromJson(reader)
                    if (sort == null) {
                        throw Util.unexpectedNull("sort", "sort", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    subcategory = mutableListOfCategoryAdapter.fromJson(reader)
                    if (subcategory == null) {
                        throw Util.unexpectedNull("subcategory", "subcategory", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, so every field was read. Example: reading only
        // category and cost gives -1 and not 1 and not 2 = -4, which takes the else branch.
        if (mask0 == -16) {
            return NovelCondition(
                category as MutableList<Category>, cost as MutableList<ConditionsInfo>,
                sort as MutableList<ConditionsInfo>,
                subcategory as MutableList<Category>
            )
        } else {
            // Some fields are missing: use the synthetic constructor so their defaults apply.
            val localConstructor: Constructor<NovelCondition> = this.constructorRef
                ?: NovelCondition::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 acts as the Kotlin defaults bitmask. In -4, set bits 2 and 3 make sort and
            // subcategory take their defaults instead of the null arguments. The trailing null
            // fills the marker parameter.
            val result = localConstructor.newInstance(
                category, cost, sort, subcategory, mask0, null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: NovelCondition?) {
        // Null input is not written here; callers that need it must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        mutableListOfCategoryAdapter.toJson(writer, value_.category)
        writer.name("cost")
        mutableListOfConditionsInfoAdapter.toJson(writer, value_.cost)
        writer.name("sort")
        mutableListOfConditionsInfoAdapter.toJson(writer, value_.sort)
        writer.name("subcategory")
        mutableListOfCategoryAdapter.toJson(writer, value_.subcategory)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "NovelCondition"
                + ')')
    }
}
