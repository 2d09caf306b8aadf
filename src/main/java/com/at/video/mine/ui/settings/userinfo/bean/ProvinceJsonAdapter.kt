/*
 * Converts Province to and from a JSON object with the keys "city" and "name". Reading walks the
 * object once, matches each key against a fixed option table, skips unknown keys, and builds
 * Province only after both fields are filled. Writing emits both keys in that same order. Each
 * city is read and written by the City adapter that Moshi supplies at construction.
 */
package com.at.video.mine.ui.settings.userinfo.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProvinceJsonAdapter(moshi: Moshi) : JsonAdapter<Province>() {
    /**
     * Index 0 is "city" and index 1 is "name", and the branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "name")
    private val listOfCityAdapter: JsonAdapter<List<City>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, City::class.java), setOf(), "city")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "name")

    override fun toString(): String {
        // Capacity 30 fits "GeneratedJsonAdapter(Province)" exactly: 21 + 8 + 1 characters.
        return StringBuilder(30)
            .append("GeneratedJsonAdapter(").append("Province").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Province {
        var city: List<City>? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for city throws at once, while an absent key is only caught after
                // the loop.
                0 -> city = listOfCityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Province(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Province?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        listOfCityAdapter.toJson(writer, value_.city)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
