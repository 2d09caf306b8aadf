/*
 * Converts CityInfo to and from JSON with Moshi by hand. fromJson reads the keys named in options
 * in any order and passes the list to the City list adapter. toJson always goes through all four
 * keys in a fixed order. The adapters for the parts are fetched once from Moshi when the adapter
 * is built.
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
 * Maps CityInfo (the v1/geo answer) to and from a JSON object keyed by the property names; a
 * missing code keeps its default of 200.
 */
class CityInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CityInfo>() {

    /**
     * selectName returns the index of a key in this order, so the when branches in fromJson must
     * match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "code", "reason", "message")
    private val nullableListOfCityAdapter: JsonAdapter<List<City>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, City::class.java), emptySet(), "list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    /**
     * Also reused for message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): CityInfo {
        var list: List<City>? = null
        var code = 200
        var reason: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list = nullableListOfCityAdapter.fromJson(reader)
                // An explicit JSON null for code fails with unexpectedNull instead of keeping the
                // default.
                1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> reason = nullableStringAdapter.fromJson(reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // answer are accepted.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // list, reason and message stay null when their keys are absent.
        return CityInfo(list, code, reason, message)
    }

    override fun toJson(writer: JsonWriter, value_: CityInfo?) {
        // A null CityInfo cannot be written directly; callers that need null must wrap this
        // adapter with nullSafe.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        nullableListOfCityAdapter.toJson(writer, value_!!.list)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CityInfo)"
}
