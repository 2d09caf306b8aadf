/*
 * Converts Android records to and from JSON with Moshi. fromJson walks the object once, matches
 * each key against a fixed name table, stores each value in a local, then builds the record from
 * those locals. toJson writes the same nine keys in the same fixed order. One shared adapter
 * handles all nullable strings and another handles all nullable boxed integers.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AndroidJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Android>() {
    /**
     * The key order here fixes the indices that selectName returns, so the when branches in
     * fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latest_version_name", "minio_pkg_address",
                                              "pkg_address", "rollback_code", "upgrade",
                                              "version_code", "version_content", "version_id",
                                              "version_name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                                                                            emptySet(),
                                                                            "latest_version_name")
    /**
     * javaObjectType requests the boxed Integer, so a JSON null reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
                                                                       "rollback_code")

    /**
     * A capacity of 29 matches the length of the text produced, GeneratedJsonAdapter(Android).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Android").append(')')
    }

    /**
     * A key missing from the input leaves its local null. A key repeated in the input keeps its
     * last value, because each match overwrites the local.
     */
    override fun fromJson(reader: JsonReader): Android {
        var latestVersionName: String? = null
        var minioPkgAddress: String? = null
        var pkgAddress: String? = null
        var rollbackCode: Int? = null
        var upgrade: Int? = null
        var versionCode: Int? = null
        var versionContent: String? = null
        var versionId: String? = null
        var versionName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latestVersionName = nullableStringAdapter.fromJson(reader)
                1 -> minioPkgAddress = nullableStringAdapter.fromJson(reader)
                2 -> pkgAddress = nullableStringAdapter.fromJson(reader)
                3 -> rollbackCode = nullableIntAdapter.fromJson(reader)
                4 -> upgrade = nullableIntAdapter.fromJson(reader)
                5 -> versionCode = nullableIntAdapter.fromJson(reader)
                6 -> versionContent = nullableStringAdapter.fromJson(reader)
                7 -> versionId = nullableStringAdapter.fromJson(reader)
                8 -> versionName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Android(
            latest_version_name = latestVersionName,
            minio_pkg_address = minioPkgAddress,
            pkg_address = pkgAddress,
            rollback_code = rollbackCode,
            upgrade = upgrade,
            version_code = versionCode,
            version_content = versionContent,
            version_id = versionId,
            version_name = versionName
        )
    }

    /**
     * A null record throws instead of writing JSON null. Wrapping the adapter with nullSafe()
     * handles null before this method is reached.
     */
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
