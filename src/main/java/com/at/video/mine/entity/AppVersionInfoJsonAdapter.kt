/*
 * Converts between JSON objects and AppVersionInfo using Moshi. fromJson reads keys in any order
 * and matches them against a fixed name table. It records in a bitmask which of the eleven
 * properties appeared. If all of them appeared, it calls the primary constructor; otherwise it
 * calls the Kotlin default-arguments constructor, found once by reflection and cached, so omitted
 * properties take their declared defaults. toJson writes all eleven properties back in table
 * order, and both directions share the three delegate adapters.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppVersionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionInfo>() {

            @Volatile
            private var constructorRef: Constructor<AppVersionInfo>? = null

    /**
     * The position of each name is the index that selectName returns. The when branches in
     * fromJson and the mask bit each one clears follow this order, so inserting a name shifts
     * every later index and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "appName",
        "sourceType", "size", "packageName", "forciblyUpdate", "downUrl", "code", "updatedAt",
        "updateLog")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "forciblyUpdate")

    /**
     * The capacity 36 is the exact result length: 21 characters for the prefix with its opening
     * parenthesis, 14 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AppVersionInfo").append(')') }

/**
 * The Int and Boolean locals start at 0 and false instead of null because the reflective path
 * passes them even when their key was absent, and Constructor.newInstance rejects null for a
 * primitive parameter.
 */
override fun fromJson(reader: JsonReader): AppVersionInfo { var id: Int? = 0
    var name: String? = null
    var appName: String? = null
    var sourceType: Int? = 0
    var size: String? = null
    var packageName: String? = null
    var forciblyUpdate: Boolean? = false
    var downUrl: String? = null
    var code: Int? = 0
    var updatedAt: String? = null
    var updateLog: String? = null
    // Bit n, counted from the lowest, stands for the property at index n of options. Starting at
    // -1 sets every bit, and reading a key clears its bit, so a set bit means the key was absent.
    // A repeated key overwrites the local and clears the same bit again.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
        // An unknown name gives -1 and is skipped with its value, so extra fields do not fail
        // parsing.
        when (reader.selectName(this.options)) {
            -1 -> {
                // Unknown name, skip.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                val idNonNull: Int? = this.intAdapter.fromJson(reader)
                // An explicit JSON null for a non-null Int or Boolean property throws the
                // JsonDataException built by Util.unexpectedNull. A missing key is accepted and
                // falls back to the default.
                if (idNonNull == null) {
                    throw Util.unexpectedNull("id", "id", reader)
                }
                id = idNonNull
                mask = mask and 0xfffffffe.toInt()
            }
            1 -> {
                name = this.nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffffd.toInt()
            }
            2 -> {
                appName = this.nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffffb.toInt()
            }
            3 -> {
                val sourceTypeNonNull: Int? = this.intAdapter.fromJson(reader)
                if (sourceTypeNonNull == null) {
                    throw Util.unexpectedNull("sourceType", "sourceType", reader)
                }
                sourceType = sourceTypeNonNull
                mask = mask and 0xfffffff7.toInt()
            }
            4 -> {
                size = this.nullableStringAdapter.fromJson(reader)
                mask = mask and 0xffffffef.toInt()
            }
            5 -> {
                packageName = this.nullableStringAdapter.fromJson(reader)
                mask = mask and 0xffffffdf.toInt()
            }
            6 -> {
                val forciblyUpdateNonNull: Boolean? = this.booleanAdapter.fromJson(reader)
                if (forciblyUpdateNonNull == null) {
                    throw Util.unexpectedNull("forciblyUpdate", "forciblyUpdate", reader)
                }
                forciblyUpdate = forciblyUpdateNonNull
                mask = mask and 0xffffffbf.toInt()
            }
            7 -> {
                downUrl = this.nullableStringAdapter.fromJson(reader)
                mask = mask and 0xffffff7f.toInt()
            }
            8 -> {
                val codeNonNull: Int? = this.intAdapter.fromJson(reader)
                if (codeNonNull == null) {
                    throw Util.unexpectedNull("code", "code", reader)
                }
                code = codeNonNull
                mask = mask and 0xfffffeff.toInt()
            }
            9 -> {
                updatedAt = this.nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffdff.toInt()
            }
            10 -> {
                updateLog = this.nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffbff.toInt()
            }
        }
    }
    reader.endObject()
    // The eleven keys clear bits 0 to 10, so the mask equals 0xfffff800 only when every key was
    // read. For example, JSON holding only id and code leaves 0xfffffefe, which takes the
    // reflective branch.
    return if (mask == 0xfffff800.toInt()) {
        // All parameters with reflection defaults are provided.
        AppVersionInfo(
            id = id!!,
            name = name,
            appName = appName,
            sourceType = sourceType!!,
            size = size,
            packageName = packageName,
            forciblyUpdate = forciblyUpdate!!,
            downUrl = downUrl,
            code = code!!,
            updatedAt = updatedAt,
            updateLog = updateLog
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<AppVersionInfo> =
                this.constructorRef ?: AppVersionInfo::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor so that later calls with missing keys skip the reflective
            // lookup.
            this.constructorRef = it
        }
        // The mask tells the constructor to substitute the declared default for each parameter
        // whose bit is still set. The trailing null fills the marker parameter.
        localConstructor.newInstance(
            id,
            name,
            appName,
            sourceType,
            size,
            packageName,
            forciblyUpdate,
            downUrl,
            code,
            updatedAt,
            updateLog,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }
}

/**
 * A null top-level value is rejected rather than written. Every property name is always written,
 * and null strings are emitted or dropped according to the writer's serializeNulls setting.
 */
override fun toJson(writer: JsonWriter, value_: AppVersionInfo?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)

    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)

    writer.name("appName")
    this.nullableStringAdapter.toJson(writer, value_.appName)

    writer.name("sourceType")
    this.intAdapter.toJson(writer, value_.sourceType)

    writer.name("size")
    this.nullableStringAdapter.toJson(writer, value_.size)

    writer.name("packageName")
    this.nullableStringAdapter.toJson(writer, value_.packageName)

    writer.name("forciblyUpdate")
    this.booleanAdapter.toJson(writer, value_.forciblyUpdate)

    writer.name("downUrl")
    this.nullableStringAdapter.toJson(writer, value_.downUrl)

    writer.name("code")
    this.intAdapter.toJson(writer, value_.code)

    writer.name("updatedAt")
    this.nullableStringAdapter.toJson(writer, value_.updatedAt)

    writer.name("updateLog")
    this.nullableStringAdapter.toJson(writer, value_.updateLog)

    writer.endObject()
}
}
