/*
 * Converts CategoryBean to and from a JSON object with eleven snake_case keys, using two child
 * adapters fetched once from the Moshi instance passed in: one for nullable strings and one for
 * nullable boxed integers. Reading walks the object key by key and matches each name against the
 * options table. Each value is stored in a local, and the bean is then built positionally from
 * those locals. Writing emits the same keys in the same fixed order. No field is required, so an
 * absent key simply leaves its field null.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Both child adapters are resolved once, in the field initialisers, and are then reused for every
 * call, so the Moshi instance given here must be able to supply String and Int adapters.
 */
class CategoryBeanJsonAdapter(moshi: Moshi): JsonAdapter<CategoryBean>() {
    //定义一一对应的源数据
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "module",
        "name",
        "cover",
        "parent_id",
        "order",
        "status",
        "site_id",
        "position",
        "created_at",
        "updated_at"
    )

    //定义每一个字段类型的适配器
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which matches the Int? type so
     * module, status and position can hold null; this single instance serves all three Int fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "module")

    //进行解析赋值给对象
    override fun fromJson(reader: JsonReader): CategoryBean {
        reader.beginObject()
        var id: String? = null
        var module: Int? = null
        var name: String? = null
        var cover: String? = null
        var parent_id: String? = null
        var order: String? = null
        var status: Int? = null
        var site_id: String? = null
        var position: Int? = null
        var created_at: String? = null
        var updated_at: String? = null

        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 if there is no
            // match, so each branch number below must stay aligned with that list's order; a
            // repeated key is read again and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields in the input never stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> module = nullableIntAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> cover = nullableStringAdapter.fromJson(reader)
                4 -> parent_id = nullableStringAdapter.fromJson(reader)
                5 -> order = nullableStringAdapter.fromJson(reader)
                6 -> status = nullableIntAdapter.fromJson(reader)
                7 -> site_id = nullableStringAdapter.fromJson(reader)
                8 -> position = nullableIntAdapter.fromJson(reader)
                9 -> created_at = nullableStringAdapter.fromJson(reader)
                10 -> updated_at = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional, so this order must match CategoryBean's constructor
        // exactly; any key never seen in the JSON is passed as null.
        return CategoryBean(
            id,
            module,
            name,
            cover,
            parent_id,
            order,
            status,
            site_id,
            position,
            created_at,
            updated_at
        )
    }

    //写成JSON
    override fun toJson(writer: JsonWriter, value_: CategoryBean?) {
        if (value_ == null) {
            // A null bean is rejected rather than written; callers who want null output must wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in this fixed order; for a null field, whether the name appears
        // depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("module")
        nullableIntAdapter.toJson(writer, value_.module)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("parent_id")
        nullableStringAdapter.toJson(writer, value_.parent_id)
        writer.name("order")
        nullableStringAdapter.toJson(writer, value_.order)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value_.site_id)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the result "GeneratedJsonAdapter(CategoryBean)": 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CategoryBean").append(')')
    }
}
