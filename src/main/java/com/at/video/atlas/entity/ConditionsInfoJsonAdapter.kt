/*
 * Converts ConditionsInfo to and from JSON using the keys "name", "val" and "isSelected". fromJson
 * requires name and clears a mask bit for each of the two defaulted fields it finds. It calls the
 * plain constructor only when both of those fields were present. Otherwise it calls the
 * default-arguments constructor reflectively, so that the missing fields take their declared
 * defaults.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class ConditionsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionsInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "val", "isSelected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "val")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<ConditionsInfo>? = null
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ConditionsInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ConditionsInfo {
        var name: String? = null
        var `val`: String? = null
        var isSelected: Boolean? = false
        // Bit 1 tracks `val` and bit 2 tracks isSelected; a set bit means that parameter falls
        // back to its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Name accepts neither a JSON null, which throws here, nor absence, which
                    // throws when the object is built.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                1 -> {
                    `val` = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    isSelected =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. Example: {"name":"a","isSelected":true}
        // clears only bit 2, so the mask is 0xfffffffb and the reflective branch leaves `val` at
        // its default of null.
        if (mask == 0xfffffff9.toInt()) {
            return ConditionsInfo(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                `val` = `val`,
                isSelected = isSelected!!
            )
        } else {
            // Looked up once and cached in constructorRef; the parameter list is the three
            // properties, then the Int mask, then the marker type.
            @Suppress("LocalVariableName") val constructor = constructorRef ?: ConditionsInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return constructor.newInstance(
                name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                ), `val`, isSelected, mask, null
            )
        }
    }

    /**
     * Always writes all three keys, including isSelected when it is false.
     */
    override fun toJson(writer: JsonWriter, value: ConditionsInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("val")
        nullableStringAdapter.toJson(writer, value.`val`)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }
}
