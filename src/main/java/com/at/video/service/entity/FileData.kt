/*
 * Data record for a file entry, read and written as JSON by Moshi; every property except name has
 * a default.
 */
package com.at.video.service.entity

import android.net.Uri
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileData(
    val name: String?,
    val path: String? = "",
    val createAt: String? = "2022-06-05 12:46",
    val status: Int = 0,
    val type: Int = 1,
    val img: Uri? = null,
    val size: String? = "0M",
    var progress: Int? = 0
)
