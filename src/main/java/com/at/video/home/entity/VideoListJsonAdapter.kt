/*
 * Converts a VideoList to and from a JSON object with five keys, using Moshi. The constructor gets
 * adapters from Moshi for the nested list, nullable strings and int. fromJson and toJson hand each
 * key's value to those adapters. fromJson also records in a bit mask whether "code" was present.
 * It then either calls the VideoList constructor directly or calls Kotlin's synthetic defaults
 * constructor through a cached reflective handle.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class VideoListJsonAdapter : JsonAdapter<VideoList> {
    /**
     * The position of each key sets the index that selectName returns: 0 list, 1 total, 2 code, 3
     * reason, 4 message. The when branches in fromJson depend on these indices.
     */
    private val options: JsonReader.Options

    private val nullableListOfVideoBeanAdapter: JsonAdapter<List<VideoBean>?>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val intAdapter: JsonAdapter<Int>

    /**
     * This is looked up on the first read that lacks "code" and reused after that. It is volatile
     * so other threads see the cached handle, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VideoList>? = null

    constructor(moshi: Moshi) {
        this.options = JsonReader.Options.of(
            "list",
            "total",
            "code",
            "reason",
            "message"
        )

        // Builds the parameterized type List<VideoBean> so that Moshi resolves an adapter for the
        // elements, not for a raw list.
        val type: Type = Types.newParameterizedType(MutableList::class.java, VideoBean::class.java)
        this.nullableListOfVideoBeanAdapter = moshi.adapter(type, emptySet(), "list")

        this.nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(), "total"
        )

        this.intAdapter = moshi.adapter(
            Int::class.java,
            emptySet(), "code"
        )
    }

    override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("VideoList")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): VideoList? {
        // Only "code" has a default value; its bit is cleared once it is read
        var kotlinDefaultMask = -1
        var list: List<VideoBean>? = null
        var total: String? = null
        // Starts at 0 rather than null so the reflective branch can pass it as a primitive int
        // when "code" is missing. The defaults constructor then substitutes the declared default.
        var code: Int? = 0
        var reason: String? = null
        var message: String? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped with their whole value. If a known key
                    // appears twice, the later value overwrites the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    list = nullableListOfVideoBeanAdapter.fromJson(reader)
                }

                1 -> {
                    total = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        // A JSON null for "code" throws instead of producing a VideoList.
                        throw Util.unexpectedNull(
                            "code",
                            "code", reader
                        )
                    }
                    // Clears bit 2 (value 4), the bit for the third constructor parameter, to mark
                    // "code" as supplied.
                    kotlinDefaultMask = kotlinDefaultMask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }


            }
        }
        reader.endObject()
        // For example, {"code":200} gives -1 and not 4 = 0xFFFFFFFB, so the direct call runs.
        // {"list":[]} leaves the mask at -1 and takes the reflective branch.
        if (kotlinDefaultMask == 0xFFFFFFFB.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VideoList(
                list, total, code!!, reason, message
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<VideoList> = this.constructorRef ?: VideoList::class.java.getDeclaredConstructor(
                MutableList::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            val localInstance = localConstructor.newInstance(
                list, total, code, reason, message, kotlinDefaultMask,  /*DefaultConstructorMarker*/null
            )
            return localInstance
        }
    }

    /**
     * Writes all five keys in the fixed order below and passes null fields to the nullable
     * adapters. A null VideoList itself is refused.
     */
    override fun toJson(writer: JsonWriter, value_: VideoList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfVideoBeanAdapter.toJson(writer, value_.list)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

}
