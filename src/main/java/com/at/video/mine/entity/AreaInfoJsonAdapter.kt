/*
 * Reads and writes AreaInfo region records as JSON through Moshi, recursing into the districts
 * list through a list adapter whose element type is AreaInfo again. fromJson stores each known
 * field in a local nullable variable while walking the object and builds AreaInfo only after
 * endObject, so the order of fields in the input does not matter. The seven string fields are
 * required: an explicit JSON null fails at once, and an absent key fails when the object is built.
 * districts may be missing or null. toJson writes all eight fields in declaration order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AreaInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AreaInfo>() {
    /**
     * These positions are the indices matched in fromJson's when branches, so "name" maps to 4 and
     * "districts" to 7; reordering this list without changing the branches would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "parentId", "cityCode",
            "adCode", "name", "center", "level", "districts")

    /**
     * One String adapter serves all seven string fields, even though it was requested under the
     * name id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableListOfAreaInfoAdapter: JsonAdapter<List<AreaInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AreaInfo::class.java),
            emptySet(), "districts")

    override fun toString(): String = "GeneratedJsonAdapter(${"AreaInfo"})"

    override fun fromJson(reader: JsonReader): AreaInfo {
        var id: String? = null
        var parentId: String? = null
        var cityCode: String? = null
        var adCode: String? = null
        var name: String? = null
        var center: String? = null
        var level: String? = null
        var districts: List<AreaInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required string throws here through unexpectedNull, naming the
                // field, instead of waiting until construction.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> parentId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("parentId", "parentId", reader)
                2 -> cityCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cityCode", "cityCode", reader)
                3 -> adCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adCode",
                        "adCode", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                5 -> center = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("center",
                        "center", reader)
                6 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                        "level", reader)
                // Null and absent districts both leave the list null, and nested entries are
                // parsed by the same AreaInfo adapter, recursively.
                7 -> districts = nullableListOfAreaInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key never seen leaves its local null, so missingProperty throws here; for
        // example, an object with only id and name fails on parentId first.
        return AreaInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            parentId = parentId ?: throw Util.missingProperty("parentId", "parentId", reader),
            cityCode = cityCode ?: throw Util.missingProperty("cityCode", "cityCode", reader),
            adCode = adCode ?: throw Util.missingProperty("adCode", "adCode", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            center = center ?: throw Util.missingProperty("center", "center", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            districts = districts
        )
    }

    override fun toJson(writer: JsonWriter, `value`: AreaInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("parentId")
        stringAdapter.toJson(writer, value.parentId)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value.cityCode)
        writer.name("adCode")
        stringAdapter.toJson(writer, value.adCode)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("center")
        stringAdapter.toJson(writer, value.center)
        writer.name("level")
        stringAdapter.toJson(writer, value.level)
        writer.name("districts")
        nullableListOfAreaInfoAdapter.toJson(writer, value.districts)
        writer.endObject()
    }
}
