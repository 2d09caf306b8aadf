/*
 * Holds one video record decoded from JSON by Moshi: nullable catalogue fields plus a response
 * code that msg and success turn into a text and a pass flag.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the defaults for is_collect, is_star and code when the JSON omits
 * them.
 */
@JsonClass(generateAdapter = true)
data class VideoBean(
    val id: String?,
    val name: String?,
    val name_alias: String?,
    val categ_id: String?,
    val categ_name: String?,
    val subcateg_id: String?,
    val subcateg_name: String?,
    val introduction: String?,
    val cover_horizontal: String?,
    val cover_vertical: String?,
    val origin: String?,
    val status: Int?,
    val area: String?,
    val area_id: String?,
    val year: String?,
    val lang: String?,
    val duration: String?,
    val publish_status: String?,
    val actors: String?,
    val directors: String?,
    val release_date: String?,
    val episode: String?,
    val episode_total: String?,
    val keyword: String?,
    val name_eng: String?,
    val note: String?,
    val play_url: String?,
    val price: String?,
    val price_type: String?,
    val score_douban: String?,
    val score_imdb: String?,
    val score: String?,
    val popularity: String?,
    val site_id: String?,
    val tags: String?,
    val highlight: String?,
    var is_collect: Int = 2,    // 是否被收藏
    var is_star: Boolean = false,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {
    /**
     * Only 401 gives the first text; any other code gives the second.
     */
    fun msg() = if (code == 401) "未登录" else "成功"
    /**
     * A missing code defaults to 200, so it counts as success.
     */
    fun success() = code == 200
}
