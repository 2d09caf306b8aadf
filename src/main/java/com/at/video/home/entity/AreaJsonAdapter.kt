/*
 * Decodes and encodes Area objects as JSON objects with six string-valued keys, using one shared
 * nullable String adapter for every field. fromJson walks the object key by key and matches each
 * name against the options table by index. It builds the Area only after endObject, so any key
 * that never appears leaves its field null. toJson writes the same six keys in a fixed order,
 * taking each value from the Area's properties.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class AreaJsonAdapter(moshi: Moshi) : JsonAdapter<Area>() {

    /**
     * selectName returns an index into this list, so the order must stay in step with the branches
     * in fromJson; for example, "site_id" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "order", "site_id", "created_at", "updated_at")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + Area::class.java.getSimpleName() + ')'

    override fun fromJson(reader: JsonReader): Area {
        var id: String? = null
        var updatedAt: String? = null
        var createdAt: String? = null
        var siteId: String? = null
        var order: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"name":"A","x":1}, "name" takes branch 1 and "x" takes -1, which skips it along
            // with its value; the other five fields stay null, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    order = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    siteId = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    createdAt = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    updatedAt = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Area(id, name, order, siteId, createdAt, updatedAt)
    }

    override fun toJson(writer: JsonWriter, value_: Area?) {
        // A null Area throws here instead of being written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_!!.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_!!.name)
        writer.name("order")
        this.nullableStringAdapter.toJson(writer, value_!!.order)
        writer.name("site_id")
        this.nullableStringAdapter.toJson(writer, value_!!.site_id)
        writer.name("created_at")
        this.nullableStringAdapter.toJson(writer, value_!!.created_at)
        writer.name("updated_at")
        this.nullableStringAdapter.toJson(writer, value_!!.updated_at)
        writer.endObject()
    }
}
