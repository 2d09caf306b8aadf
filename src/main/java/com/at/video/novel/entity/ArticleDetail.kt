/*
 * Holds an article's details parsed from JSON by a generated Moshi adapter, together with mutable
 * view state (collected, starred, reverse order, chapter list), and derives a list view type from
 * price_type plus simple checks on the result code.
 */
package com.at.video.novel.entity

import com.at.video.novel.widget.page.bean.BaseBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, fields that have defaults keep them when the JSON omits them, so a
 * missing code stays 200.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetail(
    val id: String?,
    val name: String?,
    val categ_id: String?,
    val categ_name: String?,
    val subcateg_id: String?,
    val subcateg_name: String?,
    val price: String?,
    val publish_status: Int?,
    val price_type: Int?,
    val author: String?,
    val status: Int?,
    val introduction: String?,
    val cover_horizontal: String?,
    val cover_vertical: String?,
    val chapter_count: String?,
    val popularity: String?,
    val keyword: String?,
    val site_id: String?,
    val created_at: String?,
    val updated_at: String?,
    val tags: String?,
    val code: Int = 200,

    var isReverse: Boolean = false,

    val reason: String?,
    val message: String?,

    //是否收藏
    var is_collect: Boolean = false,
    //是否点赞
    var is_star: Boolean = false,

    //章节list
    var chapters: List<Chapter>? = arrayListOf(),

    override val itemType : Int = if (price_type != null && price_type == 1) {
        /**
         * A price_type of exactly 1 gives view type 0; null or any other value, such as 2, gives
         * 1.
         */
        0
    } else {
        1
    }
) : BaseBean(), MultiItemEntity {

    fun msg(): String {
        // Only 401 maps to the not-logged-in text; any other code, such as 404, yields the success
        // text.
        return if (code == 401) "未登录" else "成功"
    }

    // True only when code is 200, which is also its value when the JSON has no code field.
    fun success() = code == 200

}
