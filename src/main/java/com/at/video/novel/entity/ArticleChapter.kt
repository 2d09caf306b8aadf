/*
 * Plain holder for one chapter's data, with every field a nullable string; only content can be
 * reassigned.
 */
package com.at.video.novel.entity

import com.at.video.novel.widget.page.bean.BaseBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleChapter(
    val id: String?,
    val article_id: String?,
    var content: String?,
    val created_at: String?,
    val name: String?,
    val number: String?,
    val updated_at: String?
): BaseBean()
