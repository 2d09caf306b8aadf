/*
 * Converts DataRecordBean to and from JSON with Moshi, handing each of the five nested objects to
 * an adapter taken from the Moshi instance at construction. fromJson accepts names in any order
 * and records which properties appeared in a bit mask. It then uses either the plain constructor
 * or Kotlin's default-argument constructor, which it finds by reflection and caches. toJson writes
 * all five names in a fixed order.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataRecordBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DataRecordBean>() {
    /**
     * Name order sets the indices selectName returns, from 0 for log_record to 4 for read_record,
     * and these must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("log_record",
            "startup_record", "active_record", "play_record", "read_record")

    private val nullableLogRecordAdapter: JsonAdapter<LogRecord?> =
            moshi.adapter(LogRecord::class.java, emptySet(), "log_record")

    private val nullableStartUpRecordAdapter: JsonAdapter<StartUpRecord?> =
            moshi.adapter(StartUpRecord::class.java, emptySet(), "startup_record")

    private val nullableActiveRecordAdapter: JsonAdapter<ActiveRecord?> =
            moshi.adapter(ActiveRecord::class.java, emptySet(), "active_record")

    /**
     * Shared by play_record and read_record, since both properties have the PlayRecord type.
     */
    private val nullablePlayRecordAdapter: JsonAdapter<PlayRecord?> =
            moshi.adapter(PlayRecord::class.java, emptySet(), "play_record")

    /**
     * Reflective default-argument constructor, looked up the first time an object arrives with a
     * property missing. Concurrent first calls may each look it up, and whichever reference is
     * stored works.
     */
    @Volatile
    private var constructorRef: Constructor<DataRecordBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "DataRecordBean" + ")"

    override fun fromJson(reader: JsonReader): DataRecordBean? {
        var log_record: LogRecord? = null
        var startup_record: StartUpRecord? = null
        var active_record: ActiveRecord? = null
        var play_record: PlayRecord? = null
        var read_record: PlayRecord? = null
        // Starts with all bits set, and each property read clears its own bit, so a bit still set
        // in positions 0 to 4 marks a property absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    log_record = nullableLogRecordAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    startup_record = nullableStartUpRecordAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    active_record = nullableActiveRecordAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    play_record = nullablePlayRecordAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    read_record = nullablePlayRecordAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all five properties are present, bits 0 to 4 are cleared, giving 0xffffffe0, and
        // the plain constructor is used. If only log_record was read, the mask is 0xfffffffe and
        // the else branch runs.
        return if (mask0 == 0xffffffe0.toInt()) {
            DataRecordBean(
                log_record = log_record,
                startup_record = startup_record,
                active_record = active_record,
                play_record = play_record,
                read_record = read_record
            )
        } else {
            // Kotlin's synthetic constructor takes the five values, the mask and a marker
            // argument, and uses the declared default, null here, for each parameter whose mask
            // bit is set.
            val localConstructor: Constructor<DataRecordBean> = this.constructorRef ?:
                    DataRecordBean::class.java.getDeclaredConstructor(LogRecord::class.java,
                    StartUpRecord::class.java, ActiveRecord::class.java, PlayRecord::class.java,
                    PlayRecord::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                log_record,
                startup_record,
                active_record,
                play_record,
                read_record,
                mask0,
                null
            )
        }
    }

    /**
     * Requires a non-null value, and wrapping this adapter with nullSafe() handles null before it
     * reaches this point.
     */
    override fun toJson(writer: JsonWriter, value_: DataRecordBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five names are written in fixed order even when a value is null, and the nested
        // adapter decides how that null is emitted.
        writer.beginObject()
        writer.name("log_record")
        nullableLogRecordAdapter.toJson(writer, value_.log_record)
        writer.name("startup_record")
        nullableStartUpRecordAdapter.toJson(writer, value_.startup_record)
        writer.name("active_record")
        nullableActiveRecordAdapter.toJson(writer, value_.active_record)
        writer.name("play_record")
        nullablePlayRecordAdapter.toJson(writer, value_.play_record)
        writer.name("read_record")
        nullablePlayRecordAdapter.toJson(writer, value_.read_record)
        writer.endObject()
    }
}
