/*
 * Converts CategoryBean to and from JSON objects with Moshi, using snake_case keys that match the
 * bean's property names. fromJson walks the object key by key and matches each name against a
 * fixed option list by index. It fills local variables, which are passed to the constructor at the
 * end. toJson writes the same eleven keys in the same order. Two shared delegate adapters, one for
 * nullable strings and one for nullable integers, do all value reading and writing.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryBean>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "module",
        "name",
        "cover",
        "parent_id",
        "site_id",
        "created_at",
        "updated_at",
        "order",
        "position",
        "status"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType asks Moshi for the boxed Integer type, so a JSON null maps to a Kotlin null
     * instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "module")

    override fun fromJson(reader: JsonReader): CategoryBean {
        // Each field starts as null and stays null if its key is absent, so {"id":"7"} yields a
        // bean with only id set.
        var id: String? = null
        var module: Int? = null
        var name: String? = null
        var cover: String? = null
        var parentId: String? = null
        var siteId: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var order: String? = null
        var position: Int? = null
        var status: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> module = nullableIntAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> cover = nullableStringAdapter.fromJson(reader)
                4 -> parentId = nullableStringAdapter.fromJson(reader)
                5 -> siteId = nullableStringAdapter.fromJson(reader)
                6 -> createdAt = nullableStringAdapter.fromJson(reader)
                7 -> updatedAt = nullableStringAdapter.fromJson(reader)
                8 -> order = nullableStringAdapter.fromJson(reader)
                9 -> position = nullableIntAdapter.fromJson(reader)
                10 -> status = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options, such as "extra" in {"id":"7","extra":1}, have their
                    // name and value skipped so reading continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CategoryBean(
            id = id,
            module = module,
            name = name,
            cover = cover,
            parent_id = parentId,
            site_id = siteId,
            created_at = createdAt,
            updated_at = updatedAt,
            order = order,
            position = position,
            status = status
        )
    }

    /**
     * Null input is rejected here; wrapping this adapter with nullSafe() handles null before this
     * method is reached.
     */
    override fun toJson(writer: JsonWriter, value: CategoryBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("module")
        nullableIntAdapter.toJson(writer, value.module)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value.cover)
        writer.name("parent_id")
        nullableStringAdapter.toJson(writer, value.parent_id)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value.site_id)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.created_at)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updated_at)
        writer.name("order")
        nullableStringAdapter.toJson(writer, value.order)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("CategoryBean").append(')')
    }
}
