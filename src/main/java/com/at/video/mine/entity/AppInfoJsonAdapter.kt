/*
 * Converts JSON objects to and from AppInfo while keeping the default of code when its key is
 * absent. Reading collects each known key into a local and tracks in a bit mask whether code was
 * seen. A present code leads to the normal constructor. An absent code leads to a reflectively
 * found defaults constructor that receives the mask and fills in code itself; that constructor is
 * cached after the first lookup. Writing always emits all five names in a fixed order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "application", "application_version",
        "code", "reason", "message"
    )


    private val nullableApplicationAdapter: JsonAdapter<Application?> =
        moshi.adapter(Application::class.java, emptySet(), "application")

    private val nullableApplicationVersionAdapter: JsonAdapter<ApplicationVersion?> =
        moshi.adapter(ApplicationVersion::class.java, emptySet(), "application_version")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    /**
     * Volatile so that a constructor stored by one thread is visible to others; concurrent first
     * calls may each look it up, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<AppInfo>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AppInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AppInfo {
        reader.beginObject()
        var application: Application? = null
        var application_version: ApplicationVersion? = null
        // 0 is a placeholder: when code is absent, the mask tells the defaults constructor to
        // ignore it and use 200.
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null
        // All bits set means every defaultable parameter still needs its default; bit 2 stands for
        // code, the third constructor parameter.
        var mask0 = -1


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> application = nullableApplicationAdapter.fromJson(reader)
                1 -> application_version = nullableApplicationVersionAdapter.fromJson(reader)
                2 -> {
                    code = intAdapter.fromJson(reader)
                    // code is non-nullable, so a null result ends parsing with an error rather
                    // than falling back to 200.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // Clears bit 2, turning -1 into 0xFFFFFFFB to mark code as supplied.
                    mask0 = mask0 and 0x00000004.inv()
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
        // Example: {"code":401} leaves mask0 at 0xFFFFFFFB and takes this branch, while {} keeps
        // -1 and takes the reflective path, yielding code 200.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AppInfo(
                application = application,
                application_version = application_version,
                code = code!!,
                reason = reason,
                message = message
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AppInfo> = this.constructorRef ?:
                AppInfo::class.java.getDeclaredConstructor(Application::class.java, ApplicationVersion::class.java, Integer.TYPE, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only tells the defaults
            // constructor apart from the normal one.
            return localConstructor.newInstance(application, application_version, code, reason, message,
                    mask0, null)
        }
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
