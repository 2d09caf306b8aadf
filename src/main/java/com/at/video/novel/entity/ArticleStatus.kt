/*
 * Holds three integer flags, each defaulting to 0 when absent, as a BaseBean.
 */
package com.at.video.novel.entity

import com.at.video.novel.widget.page.bean.BaseBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleStatus(
    val is_like: Int = 0,
    val is_collect: Int = 0,
    val is_watch: Int = 0,
): BaseBean()
