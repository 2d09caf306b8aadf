/*
 * Converts between JSON objects and PictureList for Moshi. fromJson reads the object's keys once,
 * sends each known key to its delegate adapter and skips unknown keys. A bitmask records whether
 * "code" was present, and that mask then chooses between the primary constructor and a cached
 * reflective constructor that supplies the default. toJson writes all five fields in a fixed
 * order.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PictureListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PictureList>() {

    /**
     * selectName returns the index of a name in this list, so the order here must match the
     * branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code", "reason", "message")

    private val nullableListOfPictureBeanAdapter: JsonAdapter<List<PictureBean>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PictureBean::class.java), emptySet(), "list")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "total")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    /**
     * The default-argument constructor is looked up lazily and cached here; concurrent first calls
     * may each look it up and store an equivalent instance.
     */
    @Volatile
    private var constructorRef: Constructor<PictureList>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PictureList").append(')')
    }

    override fun fromJson(reader: JsonReader): PictureList {
        // The placeholder 0 is passed on only when "code" is absent, and then the set mask bit
        // tells the constructor to use its default instead.
        var code: Int? = 0
        reader.beginObject()
        // With all bits set, every parameter would take its default; reading "code" clears bit 2,
        // its parameter position, so -1 and 0xfffffffb gives 0xfffffffb.
        var mask0 = -1
        var list: List<PictureBean>? = null
        var total: String? = null
        var reason: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list = nullableListOfPictureBeanAdapter.fromJson(reader)
                1 -> total = nullableStringAdapter.fromJson(reader)
                2 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> reason = nullableStringAdapter.fromJson(reader)
                4 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffb.toInt()) {
            // Every parameter with a default was read, so the primary constructor is used directly
            @Suppress("UNCHECKED_CAST")
            return PictureList(
                list = list,
                total = total,
                code = code!!,
                reason = reason,
                message = message,
            )
        }
        // Otherwise the synthetic constructor fills in the defaults selected by the mask
        val localConstructor: Constructor<PictureList> = this.constructorRef ?:
            PictureList::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The mask and a null marker fill the two trailing parameters of the default-argument
        // constructor; each set bit makes the matching parameter take its default.
        return localConstructor.newInstance(
            list,
            total,
            code,
            reason,
            message,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PictureList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfPictureBeanAdapter.toJson(writer, value.list)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value.total)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
