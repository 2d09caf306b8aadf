/*
 * Converts Application objects to and from JSON objects using a Moshi reader and writer. fromJson
 * walks the object's names and maps each known name through the options table to an index. It
 * reads that name's value with one of three nested adapters taken from the Moshi instance at
 * construction, and the collected values then build the Application. toJson does the reverse,
 * writing all fifteen names in a fixed order. The options and adapters are built once and hold no
 * per-call state.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationJsonAdapter(moshi: Moshi) : JsonAdapter<Application>() {

    /**
     * The index of each name here is the case number used in fromJson's when, so inserting or
     * reordering a name shifts every later branch; for example "content" sits at index 5 and so is
     * read with the Content adapter.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "advert_id", "application_id", "application_status",
                    "apply_time", "cms_address", "content",
                    "content_status", "created_at", "logo",
                    "name", "template_id", "updated_at",
                    "webmaster_id", "webmaster_name", "share_address")

    /**
     * One String adapter serves all twelve string fields, and its nullable type lets a JSON null
     * end as a null property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "advert_id")

    /**
     * The boxed Integer class is used rather than the primitive so the adapter is typed Int? and
     * can yield null; it is shared by application_status and content_status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "application_status")

    private val nullableContentAdapter: JsonAdapter<Content?> =
            moshi.adapter(Content::class.java, emptySet(), "content")

    override fun toString(): String {
        // Capacity 33 is the exact length of the result "GeneratedJsonAdapter(Application)": 21 +
        // 11 + 1 characters.
        return StringBuilder(33).apply {
            append("GeneratedJsonAdapter(").append("Application").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): Application {
        // Every field starts null, so a key absent from the input leaves its property null rather
        // than failing.
        var advert_id: String? = null
        var application_id: String? = null
        var application_status: Int? = null
        var apply_time: String? = null
        var cms_address: String? = null
        var content: Content? = null
        var content_status: Int? = null
        var created_at: String? = null
        var logo: String? = null
        var name: String? = null
        var template_id: String? = null
        var updated_at: String? = null
        var webmaster_id: String? = null
        var webmaster_name: String? = null
        var share_address: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position of the name in options, or -1 if it is not there; a
            // key seen twice is read twice and the later value wins.
            when (reader.selectName(options)) {
                0 -> advert_id = nullableStringAdapter.fromJson(reader)
                1 -> application_id = nullableStringAdapter.fromJson(reader)
                2 -> application_status = nullableIntAdapter.fromJson(reader)
                3 -> apply_time = nullableStringAdapter.fromJson(reader)
                4 -> cms_address = nullableStringAdapter.fromJson(reader)
                5 -> content = nullableContentAdapter.fromJson(reader)
                6 -> content_status = nullableIntAdapter.fromJson(reader)
                7 -> created_at = nullableStringAdapter.fromJson(reader)
                8 -> logo = nullableStringAdapter.fromJson(reader)
                9 -> name = nullableStringAdapter.fromJson(reader)
                10 -> template_id = nullableStringAdapter.fromJson(reader)
                11 -> updated_at = nullableStringAdapter.fromJson(reader)
                12 -> webmaster_id = nullableStringAdapter.fromJson(reader)
                13 -> webmaster_name = nullableStringAdapter.fromJson(reader)
                14 -> share_address = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must match the Application constructor's
        // parameter order.
        return Application(
                advert_id,
                application_id,
                application_status,
                apply_time,
                cms_address,
                content,
                content_status,
                created_at,
                logo,
                name,
                template_id,
                updated_at,
                webmaster_id,
                webmaster_name,
                share_address)
    }

    override fun toJson(writer: JsonWriter, value_: Application?) {
        // Null input is refused instead of being written as JSON null; callers needing that must
        // use the nullSafe wrapper named in the message.
        value_ ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Names are written in the same order as the options table, each value handed to the
        // adapter for its type.
        writer.beginObject()
        writer.name("advert_id")
        nullableStringAdapter.toJson(writer, value_.advert_id)
        writer.name("application_id")
        nullableStringAdapter.toJson(writer, value_.application_id)
        writer.name("application_status")
        nullableIntAdapter.toJson(writer, value_.application_status)
        writer.name("apply_time")
        nullableStringAdapter.toJson(writer, value_.apply_time)
        writer.name("cms_address")
        nullableStringAdapter.toJson(writer, value_.cms_address)
        writer.name("content")
        nullableContentAdapter.toJson(writer, value_.content)
        writer.name("content_status")
        nullableIntAdapter.toJson(writer, value_.content_status)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("template_id")
        nullableStringAdapter.toJson(writer, value_.template_id)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.name("webmaster_id")
        nullableStringAdapter.toJson(writer, value_.webmaster_id)
        writer.name("webmaster_name")
        nullableStringAdapter.toJson(writer, value_.webmaster_name)
        writer.name("share_address")
        nullableStringAdapter.toJson(writer, value_.share_address)
        writer.endObject()
    }
}
