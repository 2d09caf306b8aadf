/*
 * Converts between JSON objects and Application using Moshi. fromJson matches each key against a
 * fixed name table and stores its value in a local, leaving any absent key null, then calls the
 * constructor directly. Because every property is nullable, no presence bitmask or
 * default-arguments constructor is needed. Nested content objects go through whatever adapter
 * Moshi supplies for Content, and toJson writes all fourteen properties in table order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationJsonAdapter(moshi: Moshi) : JsonAdapter<Application>() {

            /**
             * The index of each name here is what selectName returns, so the order must stay
             * aligned with branches 0 to 13 in fromJson.
             */
            private val options: JsonReader.Options = JsonReader.Options.of("advert_id",
        "application_id", "application_status", "apply_time", "cms_address", "content",
        "content_status", "created_at", "logo", "name", "template_id", "updated_at",
        "webmaster_id", "webmaster_name")

    /**
     * One String adapter serves all eleven string properties; advert_id is just the first property
     * that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "advert_id")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null yields null for
     * application_status and content_status instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "application_status")

    private val nullableContentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java,
        emptySet(), "content")

/**
 * The capacity 33 is the exact result length: 21 prefix characters, 11 for the class name and 1
 * for the closing parenthesis.
 */
override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Application").append(')') }

override fun fromJson(reader: JsonReader): Application { var advertId: String? = null
    var applicationId: String? = null
    var applicationStatus: Int? = null
    var applyTime: String? = null
    var cmsAddress: String? = null
    var content: Content? = null
    var contentStatus: Int? = null
    var createdAt: String? = null
    var logo: String? = null
    var name: String? = null
    var templateId: String? = null
    var updatedAt: String? = null
    var webmasterId: String? = null
    var webmasterName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
        // A result of -1 marks an unknown name, and any other result indexes options. A repeated
        // key simply overwrites the earlier value.
        when (reader.selectName(this.options)) {
            -1 -> {
                // Unknown name, skip.
                reader.skipName()
                reader.skipValue()
            }
            0 -> advertId = this.nullableStringAdapter.fromJson(reader)
            1 -> applicationId = this.nullableStringAdapter.fromJson(reader)
            2 -> applicationStatus = this.nullableIntAdapter.fromJson(reader)
            3 -> applyTime = this.nullableStringAdapter.fromJson(reader)
            4 -> cmsAddress = this.nullableStringAdapter.fromJson(reader)
            5 -> content = this.nullableContentAdapter.fromJson(reader)
            6 -> contentStatus = this.nullableIntAdapter.fromJson(reader)
            7 -> createdAt = this.nullableStringAdapter.fromJson(reader)
            8 -> logo = this.nullableStringAdapter.fromJson(reader)
            9 -> name = this.nullableStringAdapter.fromJson(reader)
            10 -> templateId = this.nullableStringAdapter.fromJson(reader)
            11 -> updatedAt = this.nullableStringAdapter.fromJson(reader)
            12 -> webmasterId = this.nullableStringAdapter.fromJson(reader)
            13 -> webmasterName = this.nullableStringAdapter.fromJson(reader)
        }
    }
    reader.endObject()
    // Absent keys reach the constructor as null, so an empty JSON object yields an Application
    // with every property null.
    return Application(
        advert_id = advertId,
        application_id = applicationId,
        application_status = applicationStatus,
        apply_time = applyTime,
        cms_address = cmsAddress,
        content = content,
        content_status = contentStatus,
        created_at = createdAt,
        logo = logo,
        name = name,
        template_id = templateId,
        updated_at = updatedAt,
        webmaster_id = webmasterId,
        webmaster_name = webmasterName
    )
}

/**
 * A null top-level value is rejected instead of written. Null properties inside the object are
 * emitted or dropped according to the writer's serializeNulls setting.
 */
override fun toJson(writer: JsonWriter, value_: Application?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("advert_id")
    this.nullableStringAdapter.toJson(writer, value_.advert_id)

    writer.name("application_id")
    this.nullableStringAdapter.toJson(writer, value_.application_id)

    writer.name("application_status")
    this.nullableIntAdapter.toJson(writer, value_.application_status)

    writer.name("apply_time")
    this.nullableStringAdapter.toJson(writer, value_.apply_time)

    writer.name("cms_address")
    this.nullableStringAdapter.toJson(writer, value_.cms_address)

    writer.name("content")
    // The content object is written through the same Content adapter that fromJson uses, so a null
    // content follows the writer's null handling like the other properties.
    this.nullableContentAdapter.toJson(writer, value_.content)

    writer.name("content_status")
    this.nullableIntAdapter.toJson(writer, value_.content_status)

    writer.name("created_at")
    this.nullableStringAdapter.toJson(writer, value_.created_at)

    writer.name("logo")
    this.nullableStringAdapter.toJson(writer, value_.logo)

    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)

    writer.name("template_id")
    this.nullableStringAdapter.toJson(writer, value_.template_id)

    writer.name("updated_at")
    this.nullableStringAdapter.toJson(writer, value_.updated_at)

    writer.name("webmaster_id")
    this.nullableStringAdapter.toJson(writer, value_.webmaster_id)

    writer.name("webmaster_name")
    this.nullableStringAdapter.toJson(writer, value_.webmaster_name)

    writer.endObject()
}
}
