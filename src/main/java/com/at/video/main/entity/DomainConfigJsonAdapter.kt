/*
 * Converts DomainConfig to and from JSON objects, reading keys in any order and always writing
 * both keys. fromJson walks the object and routes each known key to a nested adapter, which is
 * obtained once from the Moshi instance. It builds the value only after the closing brace. toJson
 * writes the fields in a fixed order through the same adapters, so output shape never depends on
 * which fields are null.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DomainConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DomainConfig>() {

    /**
     * The key order here sets the index selectName returns: 0 is alternate_domains and 1 is
     * main_domain.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "alternate_domains",
        "main_domain"
    )

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "alternate_domains"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "main_domain")

    /**
     * Capacity 34 matches the result length: 21 characters for the prefix, 12 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DomainConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): DomainConfig {
        // Keys missing from the input leave these null, so {} yields DomainConfig(null, null).
        var alternateDomains: List<String?>? = null
        var mainDomain: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> alternateDomains = nullableListOfNullableStringAdapter.fromJson(reader)
                1 -> mainDomain = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DomainConfig(
            alternate_domains = alternateDomains,
            main_domain = mainDomain
        )
    }

    override fun toJson(writer: JsonWriter, value_: DomainConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alternate_domains")
        nullableListOfNullableStringAdapter.toJson(writer, value_.alternate_domains)
        writer.name("main_domain")
        nullableStringAdapter.toJson(writer, value_.main_domain)
        writer.endObject()
    }
}
