/*
 * Models one chapter entry decoded from JSON by a generated Moshi adapter; position and hisTag are
 * mutable, so callers can change them after decoding.
 */
package com.at.video.novel.entity

import com.at.video.novel.widget.page.bean.BaseBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterInfo(
    val createTime: Int,
    val horizontal: String,
    val length: Int,
    val name: String,
    var position: Int,
    val resourceId: String?,
    val resourceType: Int,
    val userId: Int,
    val vertical: String,
    var hisTag: String? = "更早",
    val isSelected: Boolean = false
) : BaseBean()
