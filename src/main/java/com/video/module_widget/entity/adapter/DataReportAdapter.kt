/*
 * Moshi adapter methods for DataReport: writing passes the report to the next adapter in the chain
 * with null properties left out, while reading ignores the input.
 */
package com.video.module_widget.entity.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.video.module_widget.entity.DataReport

class DataReportAdapter {
    @ToJson
    fun toJson(writer:JsonWriter, report: DataReport?, delegate:JsonAdapter<DataReport?>) {
        // The writer's own setting is saved so the finally block can restore it, even if the
        // delegate throws.
        val serializeNulls = writer.serializeNulls;
        writer.serializeNulls = false;
        try{
            delegate.toJson(writer, report);
        } finally {
            writer.serializeNulls = serializeNulls;
        }
    }

    @FromJson
    fun fromJson(json:String):DataReport {
        // The incoming JSON is ignored; an all-defaults report is returned.
        return DataReport()
    }
}
