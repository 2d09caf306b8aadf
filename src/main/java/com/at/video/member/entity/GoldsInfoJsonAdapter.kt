/*
 * Reads and writes GoldsInfo objects as JSON objects with the keys count, list and total, using
 * Moshi adapters for Int and for a list of GoldsItem. fromJson walks the object's names once and
 * stores each known value in a local. It also records in mask0 whether list appeared. It then
 * calls the GoldsInfo constructor directly, or, when list was absent, calls Kotlin's synthetic
 * defaults constructor by reflection and caches it in constructorRef. toJson writes the three keys
 * in a fixed order.
 */
package com.at.video.member.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoldsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GoldsInfo>() {
    /**
     * selectName returns the index of the matched name in this list, so branches 0, 1 and 2 in
     * fromJson stand for count, list and total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "list", "total")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val nullableListOfGoldsItemAdapter: JsonAdapter<List<GoldsItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GoldsItem::class.java),
                emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<GoldsInfo>? = null

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("GoldsInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GoldsInfo {
        var count: Int? = null
        var list: List<GoldsItem>? = null
        var total: Int? = null
        // All bits start set, and a set bit tells the synthetic constructor to use that
        // parameter's declared default. Only bit 1, for list, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)
                }
                1 -> {
                    list = nullableListOfGoldsItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                            "total", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with list present, mask0 becomes -1 and not 2, which is 0xfffffffd, so the
        // direct constructor runs. With list absent, mask0 stays -1 and the defaults path is
        // taken.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            GoldsInfo(
                    count = count ?: throw Util.missingProperty("count", "count", reader),
                    list = list,
                    total = total ?: throw Util.missingProperty("total", "total", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<GoldsInfo> = this.constructorRef ?:
            GoldsInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    count ?: throw Util.missingProperty("count", "count", reader),
                    list,
                    total ?: throw Util.missingProperty("total", "total", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoldsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("list")
        nullableListOfGoldsItemAdapter.toJson(writer, value_.list)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
