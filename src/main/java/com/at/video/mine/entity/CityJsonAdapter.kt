/*
 * Reads and writes a City with Moshi; districts go through a list adapter of City again, so a
 * province's districts come back as nested City objects of any depth. id, parentId and name are
 * required, and districts may be null or absent.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * Maps City (the v1/geo list: provinces and their districts) to and from a JSON object keyed by
 * the property names.
 */
class CityJsonAdapter(moshi: Moshi) : JsonAdapter<City>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "parentId", "name", "districts")
    /**
     * One String adapter serves all three required fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableListOfCityAdapter: JsonAdapter<List<City>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, City::class.java), emptySet(), "districts")

    override fun fromJson(reader: JsonReader): City {
        var id: String? = null
        var parentId: String? = null
        var name: String? = null
        var districts: List<City>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present-but-null required field fails at once with unexpectedNull, which
                // reports the reader's path.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> parentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId", "parentId", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> districts = nullableListOfCityAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are found only after the whole object is read, and fail with
        // missingProperty.
        return City(
            id ?: throw Util.missingProperty("id", "id", reader),
            parentId ?: throw Util.missingProperty("parentId", "parentId", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            districts
        )
    }

    override fun toJson(writer: JsonWriter, value_: City?) {
        // A null City cannot be written directly; wrapping in nullSafe is the way to write null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_!!.id)
        writer.name("parentId")
        stringAdapter.toJson(writer, value_.parentId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("districts")
        // Districts go back out through the same list adapter, so nested cities are written the
        // same way.
        nullableListOfCityAdapter.toJson(writer, value_.districts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(City)"
}
