/*
 * Converts Domains to and from JSON and keeps the default of 200 for code when the key is absent.
 * fromJson records in a bit mask whether code was read. It then calls either the normal
 * constructor or a cached reflective lookup of the Kotlin default-argument constructor, so the
 * default applies. toJson always writes all four keys.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DomainsJsonAdapter(moshi: Moshi) : JsonAdapter<Domains>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "domain",
        "code",
        "reason",
        "message"
    )

    private val nullableDomainAdapter: JsonAdapter<Domain?> =
        moshi.adapter(Domain::class.java, emptySet(), "domain")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    /**
     * Cached lazily on first use; volatile makes the stored constructor visible to other threads,
     * and a race at most looks it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<Domains>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Domains").append(')')
    }

    override fun fromJson(reader: JsonReader): Domains {
        var domain: Domain? = null
        // The 0 is only a placeholder: when code is absent, the mask tells the constructor to
        // ignore it.
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null
        // All bits set means every defaultable parameter still takes its default; bit 1 belongs to
        // code, the second parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> domain = nullableDomainAdapter.fromJson(reader)
                1 -> {
                    code = intAdapter.fromJson(reader)
                    // An explicit JSON null for code is rejected rather than falling back to 200,
                    // since code is a non-null Int.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and 2.inv() // 0xfffffffd
                }
                2 -> reason = nullableStringAdapter.fromJson(reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":401} clears bit 1, so mask0 becomes -3 (0xfffffffd) and the plain
        // constructor runs. With {"message":"x"}, mask0 stays -1, so the default-argument path
        // gives code 200.
        return if (mask0 == 0xfffffffd.toInt()) {
            Domains(
                domain = domain,
                code = code!!,
                reason = reason,
                message = message
            )
        } else {
            val localConstructor: Constructor<Domains> = this.constructorRef
                ?: Domains::class.java.getDeclaredConstructor(
                    Domain::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                domain,
                code,
                reason,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Domains?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("domain")
        nullableDomainAdapter.toJson(writer, value_.domain)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
