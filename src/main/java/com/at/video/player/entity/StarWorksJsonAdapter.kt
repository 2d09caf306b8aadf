/*
 * Converts StarWorks to and from a JSON object with keys list, code, reason and message, handing
 * each value to a Moshi adapter for its type. fromJson matches names against the options table,
 * skips unknown keys, and records in a bit mask whether code was read. With code present it calls
 * the primary constructor; otherwise it calls the Kotlin default-argument constructor, found by
 * reflection and cached, so the class's own default for code applies. toJson writes the four keys
 * in that order.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StarWorksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StarWorks>() {
    /**
     * selectName returns a key's index in this list, so the 0 to 3 branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "code",
        "reason", "message")

    private val listOfStarWorkCategoryInfoAdapter: JsonAdapter<List<StarWorkCategoryInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StarWorkCategoryInfo::class.java),
            emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "reason")

    /**
     * Looked up on the first read that lacks code, then reused; volatile so other threads see the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StarWorks>? = null

    /**
     * 31 is exactly the length of GeneratedJsonAdapter(StarWorks).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("StarWorks").append(')')
    }

    override fun fromJson(reader: JsonReader): StarWorks {
        var list0: List<StarWorkCategoryInfo>? = null
        var code0: Int? = 0
        var reason0: String? = null
        var message0: String? = null
        // Each set bit asks the default-argument constructor to use that parameter's default; bit
        // 1 belongs to code.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list0 = listOfStarWorkCategoryInfoAdapter.fromJson(reader)
                    if (list0 == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                }
                1 -> {
                    code0 = intAdapter.fromJson(reader)
                    if (code0 == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // Clearing bit 1 marks code as supplied: -1 becomes -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> reason0 = nullableStringAdapter.fromJson(reader)
                3 -> message0 = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Equal only when code was read, so no default is needed and the plain constructor gets
        // the parsed value.
        if (mask0 == 0xfffffffd.toInt()) {
            if (list0 == null) {
                throw Util.missingProperty("list", "list", reader)
            } else {
                return StarWorks(list0, code0!!, reason0, message0)
            }
        }
        val localConstructor: Constructor<StarWorks> = this.constructorRef ?:
        StarWorks::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // A list key holding JSON null already failed inside the loop, so null here means the key
        // was absent.
        if (list0 == null) {
            throw Util.missingProperty("list", "list", reader)
        }
        val localResult: StarWorks = localConstructor.newInstance(list0, code0, reason0, message0,
            mask0, null)
        return localResult
    }

    override fun toJson(writer: JsonWriter, value_: StarWorks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")
        listOfStarWorkCategoryInfoAdapter.toJson(writer, value_.list)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
