/*
 * Chapter entry data; hisTag and isSelected fall back to their defaults when omitted from the
 * constructor or the JSON.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterInfo(
    val createTime: Int,
    val horizontal: String,
    val length: Float,
    val name: String,
    val position: Float,
    val resourceId: Int,
    val resourceType: Int,
    val userId: Int,
    val vertical: String,
    val index: Int,// 章节索引
    var hisTag: String? = "更早",
    val isSelected: Boolean = false,
)
