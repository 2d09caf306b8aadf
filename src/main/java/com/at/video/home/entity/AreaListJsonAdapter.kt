/*
 * Decodes and encodes AreaList JSON with five keys, handing the area list, the string fields and
 * the status code to adapters obtained from the Moshi instance. While reading, it records in an
 * int mask whether "code" was seen. If it was, the primary constructor is called directly;
 * otherwise a reflective constructor is used so that AreaList's default code applies. That
 * constructor is looked up once and cached in constructorRef for later reads.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class AreaListJsonAdapter(moshi: Moshi) : JsonAdapter<AreaList>() {

    /**
     * This field is volatile so that a constructor found on one thread is seen by other threads;
     * two threads racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AreaList>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total", "code", "reason", "message")
    private val nullableListOfAreaAdapter: JsonAdapter<List<Area>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Area::class.java
        ),
        emptySet(),
        "list"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "total"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "code"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + AreaList::class.java.getSimpleName() + ')'

    override fun fromJson(reader: JsonReader): AreaList {
        var localConstructor: Constructor<AreaList>?
        // Bit 4 is cleared when "code" is present; a set bit tells the synthetic constructor to use the default
        var mask: Int = -1
        // This placeholder is passed when "code" is absent, and the constructor ignores it because
        // the mask bit for code stays set.
        var code = 0
        reader.beginObject()
        var list: List<Area>? = null
        var total: String? = null
        var reason: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = this.nullableListOfAreaAdapter.fromJson(reader)
                }
                1 -> {
                    total = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // A JSON null for "code" throws instead of falling back to the default,
                    // because code is a non-null Int.
                    code = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and -5
                }
                3 -> {
                    reason = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"code":401} gives -1 and -5 = -5, so AreaList(..., 401, ...) is built
        // directly. {"list":[]} leaves the mask at -1 and takes the reflective path, where code
        // becomes 200.
        return if (mask == -5){
            AreaList(list, total, code, reason, message)
        }else{
            val cached = this.constructorRef
            if (cached == null) {
                val clazz = AreaList::class.java
                // The parameter list matches the synthetic defaults constructor: the five
                // properties, then the mask int, then the marker, which newInstance fills with
                // null below.
                localConstructor = clazz.getDeclaredConstructor(List::class.java, String::class.java, Integer.TYPE, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }else{
                localConstructor = cached
            }
            return localConstructor!!.newInstance(
                list,
                total,
                code,
                reason,
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AreaList?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        this.nullableListOfAreaAdapter.toJson(writer, value_!!.list)
        writer.name("total")
        this.nullableStringAdapter.toJson(writer, value_!!.total)
        writer.name("code")
        // code is always written, including when it holds the 200 default.
        this.intAdapter.toJson(writer, value_!!.code)
        writer.name("reason")
        this.nullableStringAdapter.toJson(writer, value_!!.reason)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_!!.message)
        writer.endObject()
    }
}
