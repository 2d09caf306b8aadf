/*
 * Groups five optional record objects (log, startup, active, play, read) into one JSON payload,
 * and read_record reuses the PlayRecord type.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataRecordBean(
    val log_record: LogRecord? = null,
    val startup_record: StartUpRecord? = null,
    val active_record: ActiveRecord? = null,
    val play_record: PlayRecord? = null,
    val read_record: PlayRecord? = null
)
