/*
 * Converts HisInfo to and from JSON through Moshi. It hands the list field to the HistoryList
 * adapter and total to the Int adapter, both obtained at construction. fromJson gathers both
 * values while walking the object and builds HisInfo only after endObject, so a missing key is
 * reported at that point rather than mid-stream. toJson writes the two keys in a fixed order.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class HisInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HisInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")
    private val historyListAdapter: JsonAdapter<HistoryList> =
        moshi.adapter(HistoryList::class.java, emptySet(), "list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): HisInfo {
        var list: HistoryList? = null
        var total: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws unexpectedNull at once. A key that is absent
                // altogether stays null here and fails later as missingProperty.
                0 -> list = historyListAdapter.fromJson(reader)?:throw Util.unexpectedNull("list", "list", reader)
                1 -> total = intAdapter.fromJson(reader)?:throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unrecognized keys are skipped together with their values, so extra fields in
                    // the object are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HisInfo(
            list?:throw Util.missingProperty("list", "list", reader),
            total?:throw Util.missingProperty("total", "total", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: HisInfo?) {
        // A null value_ throws NullPointerException with this message, so nullable writes need the
        // nullSafe() wrapper.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        historyListAdapter.toJson(writer, value_!!.list)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HisInfo)"
    }

}
