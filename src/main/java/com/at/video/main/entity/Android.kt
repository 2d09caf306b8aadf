/*
 * Holds one Android release record read from JSON, with version names and codes, package
 * addresses, and rollback and upgrade values. Every field is nullable, so missing keys become null
 * instead of failing the parse.
 */
package com.at.video.main.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Android (
    @Json(name = "latest_version_name")
    val latest_version_name: String?,
    @Json(name = "minio_pkg_address")
    val minio_pkg_address: String?,
    @Json(name = "pkg_address")
    val pkg_address: String?,
    @Json(name = "rollback_code")
    val rollback_code :Int?,
    @Json(name = "upgrade")
    val upgrade: Int?,
    @Json(name = "version_code")
    val version_code: Int?,
    @Json(name = "version_content")
    val version_content: String?,
    @Json(name = "version_id")
    val version_id: String?,
    @Json(name = "version_name")
    val version_name: String?
)
