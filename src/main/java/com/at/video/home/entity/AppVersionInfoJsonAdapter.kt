/*
 * Converts AppVersionInfo to and from JSON for Moshi. fromJson reads keys into locals and records
 * each key seen by clearing a bit in a mask. If all eleven keys were present, it calls the normal
 * constructor. Otherwise it calls, by reflection, the Kotlin default-argument constructor, which
 * uses that mask to fill absent fields with their declared defaults. toJson writes all eleven
 * fields in a fixed order.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppVersionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionInfo>() {

    /**
     * selectName returns a key's index in this list, so the when branches in fromJson and the mask
     * bits depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "appName", "sourceType", "size", "packageName",
        "forciblyUpdate", "downUrl", "code", "updatedAt", "updateLog",
    )

    /**
     * Int and Boolean adapters reject JSON null, which the fields mapped to them check for.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "forciblyUpdate")

    /**
     * The reflective constructor is cached after the first lookup. A race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppVersionInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppVersionInfo)"

    override fun fromJson(reader: JsonReader): AppVersionInfo {
        reader.beginObject()
        // These starting values are placeholders: if a key is absent, its mask bit stays set and
        // the default constructor uses the class default instead, for example 1 for sourceType.
        var id: Int? = 0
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
        // All bits start set; bit i is cleared when option i is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null for a non-null primitive field raises an error naming the field
                // instead of falling back to the default.
                0 -> { id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader); mask = mask and 0x00000001.inv() }
                // An explicit null still clears the bit, so the field becomes null rather than its
                // default "".
                1 -> { name = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000002.inv() }
                2 -> { appName = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000004.inv() }
                3 -> { sourceType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceType", "sourceType", reader); mask = mask and 0x00000008.inv() }
                4 -> { size = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000010.inv() }
                5 -> { packageName = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000020.inv() }
                6 -> { forciblyUpdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forciblyUpdate", "forciblyUpdate", reader); mask = mask and 0x00000040.inv() }
                7 -> { downUrl = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000080.inv() }
                8 -> { code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader); mask = mask and 0x00000100.inv() }
                9 -> { updatedAt = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000200.inv() }
                10 -> { updateLog = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000400.inv() }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 10 of -1 leaves 0xFFFFF800, which is -2048. For {"id":5} only
        // bit 0 is cleared, giving -2, so the reflective path runs.
        if (mask == -2048) {
            return AppVersionInfo(
                id = id!!, name = name, appName = appName, sourceType = sourceType!!, size = size,
                packageName = packageName, forciblyUpdate = forciblyUpdate!!, downUrl = downUrl,
                code = code!!, updatedAt = updatedAt, updateLog = updateLog,
            )
        }
        var ctor = constructorRef
        if (ctor == null) {
            // The signature is the eleven properties plus the Int mask and the default-constructor
            // marker, matching the synthetic constructor Kotlin emits for defaults.
            ctor = AppVersionInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        }
        // The mask tells that constructor which arguments to replace with defaults, and the marker
        // argument is passed as null.
        return ctor!!.newInstance(id, name, appName, sourceType, size, packageName, forciblyUpdate, downUrl, code, updatedAt, updateLog, mask, null)
    }

    /**
     * Non-null input only; callers needing null must use nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: AppVersionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("name"); nullableStringAdapter.toJson(writer, value_.name)
        writer.name("appName"); nullableStringAdapter.toJson(writer, value_.appName)
        writer.name("sourceType"); intAdapter.toJson(writer, value_.sourceType)
        writer.name("size"); nullableStringAdapter.toJson(writer, value_.size)
        writer.name("packageName"); nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("forciblyUpdate"); booleanAdapter.toJson(writer, value_.forciblyUpdate)
        writer.name("downUrl"); nullableStringAdapter.toJson(writer, value_.downUrl)
        writer.name("code"); intAdapter.toJson(writer, value_.code)
        writer.name("updatedAt"); nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("updateLog"); nullableStringAdapter.toJson(writer, value_.updateLog)
        writer.endObject()
    }
}
