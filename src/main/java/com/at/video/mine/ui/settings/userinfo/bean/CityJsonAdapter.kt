/*
 * Converts City to and from a JSON object with the keys "area" and "name". Reading walks the
 * object once, matches each key against a fixed option table, skips unknown keys, and builds City
 * only after both fields are filled. Writing emits both keys in that same order. Nested values go
 * through adapters taken from the Moshi instance at construction.
 */
package com.at.video.mine.ui.settings.userinfo.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CityJsonAdapter(moshi: Moshi) : JsonAdapter<City>() {
    /**
     * Index 0 is "area" and index 1 is "name", and the branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area", "name")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "area")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "name")

    override fun toString(): String {
        // Capacity 26 fits "GeneratedJsonAdapter(City)" exactly: 21 + 4 + 1 characters.
        return StringBuilder(26)
            .append("GeneratedJsonAdapter(").append("City").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): City {
        var area: List<String>? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> area = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("area", "area", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty here, and a repeated key keeps its last value.
        return City(
            area = area ?: throw Util.missingProperty("area", "area", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: City?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area")
        listOfStringAdapter.toJson(writer, value_.area)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
