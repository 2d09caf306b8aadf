/*
 * Converts AppInfo to and from JSON with Moshi and keeps the Kotlin default of 200 for code when
 * the key is absent. fromJson reads the known keys into locals and records in a bit mask whether
 * code was seen. If it was, the primary constructor is called. Otherwise a reflected defaults
 * constructor applies the default. toJson writes all five keys in a fixed order.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("application", "application_version", "code", "reason",
                                              "message")
    private val nullableApplicationAdapter: JsonAdapter<Application?> =
            moshi.adapter(Application::class.java, emptySet(), "application")
    private val nullableApplicationVersionAdapter: JsonAdapter<ApplicationVersion?> =
            moshi.adapter(ApplicationVersion::class.java, emptySet(), "application_version")
    /**
     * This non-null Int adapter serves the primitive code field, and fromJson rejects a JSON null
     * for code.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
                                                             emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                                                                            emptySet(), "reason")

    @Volatile
    private var constructorRef: Constructor<AppInfo>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AppInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AppInfo {
        var application: Application? = null
        var application_version: ApplicationVersion? = null
        // This 0 is a placeholder. When code is absent, its mask bit stays set and the defaults
        // constructor puts 200 in its place.
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null
        // All bits start set, meaning no parameter has been supplied. Only bit 2, the position of
        // code among the constructor parameters, affects the result.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> application = nullableApplicationAdapter.fromJson(reader)
                1 -> application_version = nullableApplicationVersionAdapter.fromJson(reader)
                2 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                                                                                    reader)
                    // Clearing bit 2 marks code as supplied, so -1 and 0xfffffffb leave
                    // 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> reason = nullableStringAdapter.fromJson(reader)
                4 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code":401} clears the bit, so the mask equals 0xfffffffb and the primary
        // constructor gets 401. {} leaves the mask at -1 and falls through to the reflected
        // constructor.
        if (mask0 == 0xfffffffb.toInt()) {
            // The defaulted "code" parameter was read, so the primary constructor can be used.
            return AppInfo(
                application = application,
                application_version = application_version,
                code = code!!,
                reason = reason,
                message = message
            )
        }
        // The five declared parameters are followed by the int mask and the marker type that
        // Kotlin appends to its synthetic defaults constructor.
        val localConstructor = this.constructorRef ?:
                AppInfo::class.java.getDeclaredConstructor(Application::class.java,
                ApplicationVersion::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The final null fills the marker slot. With bit 2 set, the constructor ignores the 0
        // passed for code and uses 200.
        return localConstructor.newInstance(
            application,
            application_version,
            code,
            reason,
            message,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application")
        nullableApplicationAdapter.toJson(writer, value_.application)
        writer.name("application_version")
        nullableApplicationVersionAdapter.toJson(writer, value_.application_version)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
