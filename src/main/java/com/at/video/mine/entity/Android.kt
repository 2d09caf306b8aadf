/*
 * Holds nine nullable fields describing an Android version entry; any key missing from the JSON is
 * left null.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Android(
    val latest_version_name: String?,
    val minio_pkg_address: String?,
    val pkg_address: String?,
    val rollback_code: Int?,
    val upgrade: Int?,
    val version_code: Int?,
    val version_content: String?,
    val version_id: String?,
    val version_name: String?
)
