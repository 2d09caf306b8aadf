/*
 * Converts NoticeBarContent to and from JSON, sending type to a non-null String adapter and config
 * to a nullable NoticeBarConfig adapter obtained from Moshi. fromJson tracks in a bitmask which of
 * the two defaulted properties appeared. It builds the object directly when both did, and
 * otherwise goes through a cached reflective defaults constructor.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class NoticeBarContentJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeBarContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "config")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableNoticeBarConfigAdapter: JsonAdapter<NoticeBarConfig?> = moshi.adapter(NoticeBarConfig::class.java, emptySet(), "config")

    @Volatile
    private var constructorRef: Constructor<NoticeBarContent>? = null

    override fun fromJson(reader: JsonReader): NoticeBarContent {
        var type: String? = null
        var config: NoticeBarConfig? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for type is rejected even though the property has a default;
                    // only omitting the name yields the empty-string default.
                    type = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A null config is accepted and still clears bit 1, so it counts as present.
                    config = nullableNoticeBarConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared. {"type":"a"} alone leaves 0xfffffffe, so
        // config falls back to its null default through the reflective path.
        return if (mask0 == 0xfffffffc.toInt()) {
            NoticeBarContent(
                type = type as String,
                config = config
            )
        } else {
            val localConstructorRef = constructorRef
            // The arguments are type, config, the mask, then the marker slot filled with null.
            val constructor: Constructor<NoticeBarContent> =
                    localConstructorRef ?: NoticeBarContent::class.java.getDeclaredConstructor(String::class.java, NoticeBarConfig::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            constructor.newInstance(
                type,
                config,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NoticeBarContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("config")
        // A null config is passed to the nullable adapter rather than being skipped.
        nullableNoticeBarConfigAdapter.toJson(writer, value_.config)
        writer.endObject()
    }

    /**
     * 38 matches the length of GeneratedJsonAdapter(NoticeBarContent).
     */
    override fun toString(): String = StringBuilder(38).apply {
        append("GeneratedJsonAdapter(").append("NoticeBarContent").append(')')
    }.toString()
}
