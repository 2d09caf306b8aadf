/*
 * Converts RoleBean objects to and from JSON objects using Moshi. Both directions go through two
 * nested adapters that are built once in the constructor and reused: one for the String fields and
 * one for the nullable Int field "status". fromJson matches each key against a fixed name table
 * and stores the decoded value by index. toJson writes all sixteen keys in a fixed order.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoleBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoleBean>() {
    /**
     * A name's position in this table is the branch number used in fromJson, so inserting or
     * reordering names shifts every branch. For example, "status" is index 11, which routes to the
     * Int adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cover", "created_at", "id",
        "introduction", "keywords", "name", "name_alias", "name_eng", "person_id", "person_name",
        "site_id", "status", "tags", "updated_at", "video_id", "video_name")

    /**
     * This one adapter serves all fifteen String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cover")

    /**
     * javaObjectType requests boxed Integer, so a JSON null decodes to null instead of failing as
     * a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")




    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("RoleBean").append(')') }

    /**
     * Keys missing from the input leave their property null. If a key repeats, the last value read
     * wins because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): RoleBean {
        reader.beginObject()
        var cover: String? = null
        var created_at: String? = null
        var id: String? = null
        var introduction: String? = null
        var keywords: String? = null
        var name: String? = null
        var name_alias: String? = null
        var name_eng: String? = null
        var person_id: String? = null
        var person_name: String? = null
        var site_id: String? = null
        var status: Int? = null
        var tags: String? = null
        var updated_at: String? = null
        var video_id: String? = null
        var video_name: String? = null
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 for any name not in the
            // table.
            when (reader.selectName(options)) {
                0 -> cover = nullableStringAdapter.fromJson(reader)
                1 -> created_at = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> introduction = nullableStringAdapter.fromJson(reader)
                4 -> keywords = nullableStringAdapter.fromJson(reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> name_alias = nullableStringAdapter.fromJson(reader)
                7 -> name_eng = nullableStringAdapter.fromJson(reader)
                8 -> person_id = nullableStringAdapter.fromJson(reader)
                9 -> person_name = nullableStringAdapter.fromJson(reader)
                10 -> site_id = nullableStringAdapter.fromJson(reader)
                // status is the only field decoded as a number rather than a String.
                11 -> status = nullableIntAdapter.fromJson(reader)
                12 -> tags = nullableStringAdapter.fromJson(reader)
                13 -> updated_at = nullableStringAdapter.fromJson(reader)
                14 -> video_id = nullableStringAdapter.fromJson(reader)
                15 -> video_name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Once the unmatched name is consumed, its whole value is skipped, including
                    // any nested object or array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // This runs only after hasNext reports no more members, and it closes the object opened by
        // beginObject.
        reader.endObject()
        // Every RoleBean property is passed by name and may be null, so the result is built even
        // when the input object was empty.
        return RoleBean(cover = cover, created_at = created_at, id = id, introduction =
        introduction, keywords = keywords, name = name, name_alias = name_alias,
            name_eng = name_eng, person_id = person_id, person_name = person_name, site_id =
            site_id, status = status, tags = tags, updated_at = updated_at, video_id =
                video_id,
            video_name = video_name
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoleBean?) {
        // A null RoleBean is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and null properties are handed
        // to the nested adapters unchanged.
        writer.beginObject()
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("introduction")
        nullableStringAdapter.toJson(writer, value_.introduction)
        writer.name("keywords")
        nullableStringAdapter.toJson(writer, value_.keywords)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("name_alias")
        nullableStringAdapter.toJson(writer, value_.name_alias)
        writer.name("name_eng")
        nullableStringAdapter.toJson(writer, value_.name_eng)
        writer.name("person_id")
        nullableStringAdapter.toJson(writer, value_.person_id)
        writer.name("person_name")
        nullableStringAdapter.toJson(writer, value_.person_name)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value_.site_id)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value_.tags)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.name("video_id")
        nullableStringAdapter.toJson(writer, value_.video_id)
        writer.name("video_name")
        nullableStringAdapter.toJson(writer, value_.video_name)
        // This closes the object started by beginObject.
        writer.endObject()
    }
}
