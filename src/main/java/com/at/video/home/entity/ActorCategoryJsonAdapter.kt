/*
 * Moshi adapter that converts ActorCategory to and from a JSON object whose keys match the
 * property names. fromJson walks the object once, matching each key against the options table and
 * sending its value through one shared nullable string adapter, then builds the record. toJson
 * writes all seven keys in the same fixed order. Both directions depend on the options indices
 * lining up with the when branches.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActorCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActorCategory>() {
    /**
     * The position of each name here is what selectName returns, so indices 0 to 6 must stay in
     * this order to match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "status", "site_id",
        "order", "created_at", "updated_at")

    /**
     * One string adapter serves all seven fields because each one is a String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ActorCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): ActorCategory {
        // A key missing from the JSON leaves its variable null, and a repeated key overwrites the
        // earlier value.
        var id: String? = null
        var name: String? = null
        var status: String? = null
        var site_id: String? = null
        var order: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that key is skipped together
            // with its whole value, nested objects or arrays included.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> status = nullableStringAdapter.fromJson(reader)
                3 -> site_id = nullableStringAdapter.fromJson(reader)
                4 -> order = nullableStringAdapter.fromJson(reader)
                5 -> created_at = nullableStringAdapter.fromJson(reader)
                6 -> updated_at = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActorCategory(
            id = id,
            name = name,
            status = status,
            site_id = site_id,
            order = order,
            created_at = created_at,
            updated_at = updated_at
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActorCategory?) {
        // A null record is refused here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value_.site_id)
        writer.name("order")
        nullableStringAdapter.toJson(writer, value_.order)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.endObject()
    }
}
