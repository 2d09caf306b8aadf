/*
 * Converts CategoryConditionsInfo to and from a JSON object with Moshi, one property at a time.
 * Shared string, boolean and int adapters are fetched from the Moshi instance once, at
 * construction. fromJson matches each key against a fixed name table by index, stores the decoded
 * value in a nullable local, and builds the object only after the whole JSON object has been read.
 * toJson writes all thirteen properties in the same fixed order. All properties are required and
 * non-null in both directions, and unknown keys are skipped on read.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryConditionsInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryConditionsInfo>() {

    /**
     * The position of each name fixes the index selectName returns, so the branches in fromJson
     * must follow this order; for example "id" is fourth and comes back as 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "homeShow",
        "cover", "id", "level", "name", "numberId", "parentId", "parentName", "rsAmount", "rsType",
        "show", "updatedAt")

    /**
     * One adapter serves all five string properties; the name argument is only the first property
     * that uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "createdAt")

    /**
     * javaPrimitiveType is non-null for Boolean and Int, so the !! here and below cannot throw.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "homeShow")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * The capacity 44 fits the result exactly: "GeneratedJsonAdapter(" is 21 characters,
     * "CategoryConditionsInfo" is 22 and ")" is 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CategoryConditionsInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryConditionsInfo {
        // Each local stays null until its key is read, so null means "not seen yet"; a repeated
        // key overwrites the earlier value.
        var createdAt: String? = null
        var homeShow: Boolean? = null
        var cover: String? = null
        var id: Int? = null
        var level: Int? = null
        var name: String? = null
        var numberId: Int? = null
        var parentId: Int? = null
        var parentName: String? = null
        var rsAmount: Int? = null
        var rsType: Int? = null
        var show: Boolean? = null
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with an explicit JSON null throws unexpectedNull at
                    // once rather than leaving the property unset.
                    createdAt =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "createdAt", reader)
                }

                1 -> {
                    homeShow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeShow",
                        "homeShow", reader)
                }

                2 -> {
                    cover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover",
                        reader)
                }

                3 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                4 -> {
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
                        reader)
                }

                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                }

                6 -> {
                    numberId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberId",
                        "numberId", reader)
                }

                7 -> {
                    parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
                        "parentId", reader)
                }

                8 -> {
                    parentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentName",
                        "parentName", reader)
                }

                9 -> {
                    rsAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rsAmount",
                        "rsAmount", reader)
                }

                10 -> {
                    rsType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rsType", "rsType",
                        reader)
                }

                11 -> {
                    show = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show", "show",
                        reader)
                }

                12 -> {
                    updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updatedAt", reader)
                }

                -1 -> {
                    // Both the name and its value must be skipped so the reader is left at the
                    // next key; skipping only the name would make the value be read as a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction, so every key has had its chance to appear
        // before any missing property is reported.
        reader.endObject()
        // Any local still null means its key never appeared, and the first one in this argument
        // order throws; for example, input holding only "createdAt" fails on homeShow.
        return CategoryConditionsInfo(
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            homeShow = homeShow ?: throw Util.missingProperty("homeShow", "homeShow", reader),
            cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            numberId = numberId ?: throw Util.missingProperty("numberId", "numberId", reader),
            parentId = parentId ?: throw Util.missingProperty("parentId", "parentId", reader),
            parentName = parentName ?: throw Util.missingProperty("parentName", "parentName", reader),
            rsAmount = rsAmount ?: throw Util.missingProperty("rsAmount", "rsAmount", reader),
            rsType = rsType ?: throw Util.missingProperty("rsType", "rsType", reader),
            show = show ?: throw Util.missingProperty("show", "show", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryConditionsInfo?) {
        // This adapter rejects a null value outright; nullable output needs the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call, in the same order as the options table, and each
        // value goes through the same adapter that reads it.
        writer.beginObject()
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("homeShow")
        booleanAdapter.toJson(writer, value_.homeShow)
        writer.name("cover")
        stringAdapter.toJson(writer, value_.cover)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("numberId")
        intAdapter.toJson(writer, value_.numberId)
        writer.name("parentId")
        intAdapter.toJson(writer, value_.parentId)
        writer.name("parentName")
        stringAdapter.toJson(writer, value_.parentName)
        writer.name("rsAmount")
        intAdapter.toJson(writer, value_.rsAmount)
        writer.name("rsType")
        intAdapter.toJson(writer, value_.rsType)
        writer.name("show")
        booleanAdapter.toJson(writer, value_.show)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
