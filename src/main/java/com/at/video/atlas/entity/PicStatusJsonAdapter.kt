/*
 * Converts PicStatus to and from a JSON object with three integer keys. fromJson records which
 * keys were seen by clearing bits in a mask. When all three keys are present, it calls the
 * ordinary constructor. Otherwise, it calls Kotlin's synthetic defaults constructor through
 * reflection, passing the mask. That constructor is looked up once and then kept in
 * constructorRef.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PicStatusJsonAdapter(moshi: Moshi) : JsonAdapter<PicStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_like", "is_collect", "is_watch")
    /**
     * A single Int adapter serves all three properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "is_like")
    /**
     * Volatile makes a constructor cached by one thread visible to others. Under a race, the worst
     * case is that the reflective lookup is repeated.
     */
    @Volatile
    private var constructorRef: Constructor<PicStatus>? = null

    override fun toString(): String =
            buildString(31) {
                append("GeneratedJsonAdapter(").append("PicStatus").append(')')
            }

    override fun fromJson(reader: JsonReader): PicStatus {
        // Bits left set mark properties missing from the JSON; the synthetic constructor applies their defaults.
        var localMask = -1
        var is_like = 0
        var is_collect = 0
        var is_watch = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // JSON null for a present key throws, rather than falling back to the default.
                    is_like = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("is_like", "is_like", reader)
                    // Each key clears its own bit: is_like clears 1, is_collect clears 2 and
                    // is_watch clears 4.
                    localMask = localMask and (1.inv())
                }
                1 -> {
                    is_collect = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("is_collect", "is_collect", reader)
                    localMask = localMask and (2.inv())
                }
                2 -> {
                    is_watch = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("is_watch", "is_watch", reader)
                    localMask = localMask and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, which means every key was read. If only
        // is_like is given, the mask is -2, so the defaults path is taken.
        if (localMask == -8) {
            return PicStatus(
                    is_like = is_like,
                    is_collect = is_collect,
                    is_watch = is_watch
            )
        } else {
            // The synthetic constructor's signature is the three ints, the mask int and the
            // default-constructor marker type.
            val localConstructor: Constructor<PicStatus> = this.constructorRef ?:
            PicStatus::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask make the constructor use the declared defaults for those
            // parameters. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                    is_like,
                    is_collect,
                    is_watch,
                    localMask,
                    null
            )
        }
    }

    /**
     * All three keys are always written, even when they hold default values. A null value is
     * rejected unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PicStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_like")
        this.intAdapter.toJson(writer, value_.is_like)
        writer.name("is_collect")
        this.intAdapter.toJson(writer, value_.is_collect)
        writer.name("is_watch")
        this.intAdapter.toJson(writer, value_.is_watch)
        writer.endObject()
    }
}
