/*
 * Converts ApplicationVersion to and from a JSON object whose single known key is "android", whose
 * value is read and written by a nested Android adapter taken from the Moshi instance. Reading
 * skips any other key and leaves android null when the key is missing. Writing always emits the
 * key and rejects a null ApplicationVersion. toString reports the adapter name, using capacity 40,
 * the length of "GeneratedJsonAdapter(ApplicationVersion)".
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationVersionJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationVersion>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("android")

    private val nullableAndroidAdapter: JsonAdapter<Android?> =
            moshi.adapter(Android::class.java, emptySet(), "android")

    override fun toString(): String {
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("ApplicationVersion").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): ApplicationVersion {
        var android: Android? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> android = nullableAndroidAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApplicationVersion(android)
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationVersion?) {
        value_ ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("android")
        nullableAndroidAdapter.toJson(writer, value_.android)
        writer.endObject()
    }
}
