/*
 * Moshi adapter that maps ActorList to and from a JSON object with persons and total keys. The
 * persons list goes to Moshi's list adapter for StarBean, so each element is converted by whatever
 * adapter Moshi resolves for StarBean, and total goes through the string adapter. Unknown keys are
 * skipped while reading.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActorListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActorList>() {
    /**
     * This order gives persons index 0 and total index 1, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("persons", "total")

    private val nullableListOfStarBeanAdapter: JsonAdapter<List<StarBean>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StarBean::class.java), emptySet(),
        "persons")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "total")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ActorList").append(')')
    }

    override fun fromJson(reader: JsonReader): ActorList {
        // Absent keys leave these null, so an empty JSON object gives a record with both fields
        // null.
        var persons: List<StarBean>? = null
        var total: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> persons = nullableListOfStarBeanAdapter.fromJson(reader)
                1 -> total = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActorList(
            persons = persons,
            total = total
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActorList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written in a fixed order, persons first.
        writer.beginObject()
        writer.name("persons")
        nullableListOfStarBeanAdapter.toJson(writer, value_.persons)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
