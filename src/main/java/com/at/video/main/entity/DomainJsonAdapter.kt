/*
 * Converts Domain to and from a JSON object with three keys, each holding a DomainConfig. Reading
 * accepts keys in any order, skips unknown ones and leaves absent ones null. Writing always emits
 * all three keys in a fixed order, and each value goes through one shared DomainConfig adapter
 * from the Moshi instance.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DomainJsonAdapter(moshi: Moshi) : JsonAdapter<Domain>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "cms_proxy",
        "config_distribute",
        "data_report"
    )

    /**
     * One adapter serves all three keys because they share the nullable DomainConfig type.
     */
    private val nullableDomainConfigAdapter: JsonAdapter<DomainConfig?> =
        moshi.adapter(DomainConfig::class.java, emptySet(), "cms_proxy")

    /**
     * 28 is the exact length of the result: 21 prefix characters, 6 for the name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Domain").append(')')
    }

    override fun fromJson(reader: JsonReader): Domain {
        var cmsProxy: DomainConfig? = null
        var configDistribute: DomainConfig? = null
        var dataReport: DomainConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> cmsProxy = nullableDomainConfigAdapter.fromJson(reader)
                1 -> configDistribute = nullableDomainConfigAdapter.fromJson(reader)
                2 -> dataReport = nullableDomainConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Domain(
            cms_proxy = cmsProxy,
            config_distribute = configDistribute,
            data_report = dataReport
        )
    }

    override fun toJson(writer: JsonWriter, value_: Domain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cms_proxy")
        nullableDomainConfigAdapter.toJson(writer, value_.cms_proxy)
        writer.name("config_distribute")
        nullableDomainConfigAdapter.toJson(writer, value_.config_distribute)
        writer.name("data_report")
        nullableDomainConfigAdapter.toJson(writer, value_.data_report)
        writer.endObject()
    }
}
