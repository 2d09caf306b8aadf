/*
 * Converts PolicyBean to and from JSON with no defaults to track, so fromJson collects each known
 * key into a nullable local and calls the constructor once the object ends. Every field is
 * mandatory: a JSON null fails immediately with unexpectedNull, while a key that never appeared
 * fails after endObject with missingProperty. Unknown keys are skipped, and a repeated key keeps
 * its last value. toJson writes all five keys in the same fixed order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicyBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolicyBean>() {
    /**
     * The index in this list is the branch number in fromJson's when, so reorder both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "id",
            "privacyPolicy", "updatedAt", "userAgreement")

    /**
     * One Int adapter and one String adapter are shared by all the fields of each type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "privacyPolicy")

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("PolicyBean").append(')') }

    override fun fromJson(reader: JsonReader): PolicyBean {
        var createdAt: Int? = null
        var id: Int? = null
        var privacyPolicy: String? = null
        var updatedAt: Int? = null
        var userAgreement: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each local stays null until a non-null value is read, which is how missing keys
                // are detected at the end.
                0 -> {
                    createdAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "createdAt", reader)
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    privacyPolicy = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("privacyPolicy", "privacyPolicy", reader)
                }
                3 -> {
                    updatedAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                            "updatedAt", reader)
                }
                4 -> {
                    userAgreement = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userAgreement", "userAgreement", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing, the error names the
        // first one. For example, if both id and updatedAt are absent, the error reports id.
        return PolicyBean(
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            privacyPolicy = privacyPolicy ?: throw Util.missingProperty("privacyPolicy", "privacyPolicy", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            userAgreement = userAgreement ?: throw Util.missingProperty("userAgreement", "userAgreement", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PolicyBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdAt")
        intAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("privacyPolicy")
        stringAdapter.toJson(writer, value_.privacyPolicy)
        writer.name("updatedAt")
        intAdapter.toJson(writer, value_.updatedAt)
        writer.name("userAgreement")
        stringAdapter.toJson(writer, value_.userAgreement)
        writer.endObject()
    }
}
