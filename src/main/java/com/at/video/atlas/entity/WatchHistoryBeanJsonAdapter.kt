/*
 * Converts WatchHistoryBean to and from JSON objects for Moshi. Decoding walks the object's keys
 * once and matches each one against a fixed option table by index. It stores each matched value in
 * a local and builds the bean after the object closes, skipping keys it does not know. Encoding
 * writes all fourteen keys in one fixed order. Two delegate adapters, one for nullable strings and
 * one for the nullable boxed int, do the per-value work and are fetched once at construction.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WatchHistoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WatchHistoryBean>() {
    /**
     * The order here sets the indices that selectName returns in fromJson, so inserting or
     * reordering a name shifts every later branch and both places must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("belong_app_id", "cover",
            "created_at", "episode", "id", "name", "percentage", "price", "price_type", "progress",
            "resource_id", "type", "updated_at", "user_id")

    /**
     * Shared by all thirteen string fields, not only belong_app_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "belong_app_id")

    /**
     * Uses the boxed Integer class so a JSON null decodes to null instead of failing as a
     * primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    /**
     * The capacity of 38 just pre-sizes the builder for this fixed text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WatchHistoryBean").append(')')
    }

    /**
     * A missing key leaves its local as null, so decoding {} gives a bean with every field null.
     * If a key appears twice, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): WatchHistoryBean {
        var belong_app_id: String? = null
        var cover: String? = null
        var created_at: String? = null
        var episode: String? = null
        var id: String? = null
        var name: String? = null
        var percentage: String? = null
        var price: String? = null
        var price_type: String? = null
        var progress: String? = null
        var resource_id: String? = null
        var type: Int? = null
        var updated_at: String? = null
        var user_id: String? = null

        // Throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index in options. With no
            // match it returns -1 and leaves the name unread, which is why the -1 branch skips the
            // name before the value.
            when (reader.selectName(options)) {
                0 -> belong_app_id = nullableStringAdapter.fromJson(reader)
                1 -> cover = nullableStringAdapter.fromJson(reader)
                2 -> created_at = nullableStringAdapter.fromJson(reader)
                3 -> episode = nullableStringAdapter.fromJson(reader)
                4 -> id = nullableStringAdapter.fromJson(reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> percentage = nullableStringAdapter.fromJson(reader)
                7 -> price = nullableStringAdapter.fromJson(reader)
                8 -> price_type = nullableStringAdapter.fromJson(reader)
                9 -> progress = nullableStringAdapter.fromJson(reader)
                10 -> resource_id = nullableStringAdapter.fromJson(reader)
                // Only type is read through the int delegate, so 3 gives 3 and null gives null.
                11 -> type = nullableIntAdapter.fromJson(reader)
                12 -> updated_at = nullableStringAdapter.fromJson(reader)
                13 -> user_id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Drops an unrecognized key together with its whole value, nested objects
                    // included, so extra fields do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for any enclosing
        // parse.
        reader.endObject()
        return WatchHistoryBean(
                belong_app_id = belong_app_id,
                cover = cover,
                created_at = created_at,
                episode = episode,
                id = id,
                name = name,
                percentage = percentage,
                price = price,
                price_type = price_type,
                progress = progress,
                resource_id = resource_id,
                type = type,
                updated_at = updated_at,
                user_id = user_id
        )
    }

    /**
     * Names every key even when its value is null. Whether those nulls appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: WatchHistoryBean?) {
        // A null bean is rejected here rather than written as JSON null. A nullSafe wrapper is
        // what handles that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options list, so the output shape stays stable from
        // one call to the next.
        writer.beginObject()
        writer.name("belong_app_id")
        nullableStringAdapter.toJson(writer, value.belong_app_id)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value.cover)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.created_at)
        writer.name("episode")
        nullableStringAdapter.toJson(writer, value.episode)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("percentage")
        nullableStringAdapter.toJson(writer, value.percentage)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("price_type")
        nullableStringAdapter.toJson(writer, value.price_type)
        writer.name("progress")
        nullableStringAdapter.toJson(writer, value.progress)
        writer.name("resource_id")
        nullableStringAdapter.toJson(writer, value.resource_id)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updated_at)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.user_id)
        writer.endObject()
    }
}
