/*
 * Moshi adapter for LineBean, in the form Moshi's code generator produces: fromJson walks the
 * object's keys, matches each against options and fills one local per field, then builds the bean,
 * and toJson writes the three keys in a fixed order. Every field is nullable, so a missing key and
 * a JSON null both leave the field null.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class LineBeanJsonAdapter(moshi: Moshi) : JsonAdapter<LineBean>() {
    /**
     * selectName returns a key's index in this list, which the when branches in fromJson depend
     * on, so the order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "name", "urls")

    /**
     * A single String adapter serves both number and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "number")

    private val nullableListOfVideoUrlAdapter: JsonAdapter<List<VideoUrl>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VideoUrl::class.java), emptySet(), "urls")

    override fun toString(): String = "GeneratedJsonAdapter(LineBean)"

    override fun fromJson(reader: JsonReader): LineBean {
        var number: String? = null
        var name: String? = null
        var urls: List<VideoUrl>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> number = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> urls = nullableListOfVideoUrlAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped along with its whole value, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LineBean(number = number, name = name, urls = urls)
    }

    /**
     * Accepts only a non-null bean; wrapping the adapter with nullSafe handles null.
     */
    override fun toJson(writer: JsonWriter, value_: LineBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("urls")
        nullableListOfVideoUrlAdapter.toJson(writer, value_.urls)
        writer.endObject()
    }
}
