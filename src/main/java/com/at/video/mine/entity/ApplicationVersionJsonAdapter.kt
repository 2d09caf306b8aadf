/*
 * Converts ApplicationVersion to and from JSON with Moshi, handing the android object to whatever
 * adapter Moshi supplies for Android. Reading matches each name against a prebuilt options table,
 * keeps the android value and skips everything else. Writing names the android field and passes
 * its value, null or not, to that adapter.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApplicationVersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationVersion>() {
    /**
     * Index 0 here is what selectName returns for android, and names that match nothing return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val nullableAndroidAdapter: JsonAdapter<Android?> =
        moshi.adapter(Android::class.java, emptySet(), "android")

    override fun toString(): String = "GeneratedJsonAdapter(${"ApplicationVersion"})"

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
        return ApplicationVersion(
            android = android
        )
    }

    override fun toJson(writer: JsonWriter, `value`: ApplicationVersion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        nullableAndroidAdapter.toJson(writer, value.android)
        writer.endObject()
    }
}
