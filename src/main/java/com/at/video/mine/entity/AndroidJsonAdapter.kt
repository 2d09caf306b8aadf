/*
 * Converts JSON objects to and from Android values field by field. Reading walks the object once
 * and matches each key against a fixed name table. It stores each decoded value in a local and
 * builds the Android only after the object is closed, so keys may arrive in any order and absent
 * keys stay null. Writing emits all nine names in a fixed order. The name table is used only when
 * reading, while the two delegate adapters serve both directions.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for [Android].
 */
class AndroidJsonAdapter(moshi: Moshi) : JsonAdapter<Android>() {

    /**
     * The position of each name here is the value selectName returns, so this order must match the
     * when branches in fromJson; reordering one without the other would put values in the wrong
     * fields.
     */
    private val options = JsonReader.Options.of(
        "latest_version_name", "minio_pkg_address", "pkg_address",
        "rollback_code", "upgrade", "version_code", "version_content", "version_id",
        "version_name"
    )

    /**
     * This one nullable string delegate serves all six string fields, not only the one named here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "latest_version_name")

    /**
     * Uses the boxed Integer type so a JSON null decodes to null; this one delegate serves all
     * three integer fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rollback_code")

    /**
     * A capacity of 29 equals the exact length of the result, 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Android").append(')')
    }

    override fun fromJson(reader: JsonReader): Android {
        reader.beginObject()

        var latest_version_name: String? = null
        var minio_pkg_address: String? = null
        var pkg_address: String? = null
        var rollback_code: Int? = null
        var upgrade: Int? = null
        var version_code: Int? = null
        var version_content: String? = null
        var version_id: String? = null
        var version_name: String? = null

        while (reader.hasNext()) {
            // For example, the key "upgrade" yields 4 and is decoded as an integer; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> latest_version_name = nullableStringAdapter.fromJson(reader)
                1 -> minio_pkg_address = nullableStringAdapter.fromJson(reader)
                2 -> pkg_address = nullableStringAdapter.fromJson(reader)
                3 -> rollback_code = nullableIntAdapter.fromJson(reader)
                4 -> upgrade = nullableIntAdapter.fromJson(reader)
                5 -> version_code = nullableIntAdapter.fromJson(reader)
                6 -> version_content = nullableStringAdapter.fromJson(reader)
                7 -> version_id = nullableStringAdapter.fromJson(reader)
                8 -> version_name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Android(
            latest_version_name = latest_version_name,
            minio_pkg_address = minio_pkg_address,
            pkg_address = pkg_address,
            rollback_code = rollback_code,
            upgrade = upgrade,
            version_code = version_code,
            version_content = version_content,
            version_id = version_id,
            version_name = version_name
        )
    }

    override fun toJson(writer: JsonWriter, value_: Android?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latest_version_name")
        nullableStringAdapter.toJson(writer, value_.latest_version_name)
        writer.name("minio_pkg_address")
        nullableStringAdapter.toJson(writer, value_.minio_pkg_address)
        writer.name("pkg_address")
        nullableStringAdapter.toJson(writer, value_.pkg_address)
        writer.name("rollback_code")
        nullableIntAdapter.toJson(writer, value_.rollback_code)
        writer.name("upgrade")
        nullableIntAdapter.toJson(writer, value_.upgrade)
        writer.name("version_code")
        nullableIntAdapter.toJson(writer, value_.version_code)
        writer.name("version_content")
        nullableStringAdapter.toJson(writer, value_.version_content)
        writer.name("version_id")
        nullableStringAdapter.toJson(writer, value_.version_id)
        writer.name("version_name")
        nullableStringAdapter.toJson(writer, value_.version_name)
        writer.endObject()
    }
}
