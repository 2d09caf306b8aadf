/*
 * Holds one video record as parsed by Moshi, with nearly every field kept as a nullable string.
 * The itemType default is computed once, at construction, from price_type and play_url, and gives
 * one of four layout values for a multi-type list. Values 0 and 2 go with price_type 1, and values
 * 1 and 3 go with every other case. The higher value of each pair means the first play line has
 * more than one url.
 */
package com.at.video.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import com.video.module_widget.strToInt
import com.video.module_widget.utils.JsonUtils

@JsonClass(generateAdapter = true)
data class VideoBean(
    // 基本信息
    val Origin: String?,
    val actors: String?,
    val area: String?,
    val area_id: String?,
    val categ_id: String?,
    val categ_name: String?,
    val cover_horizontal: String?,
    val cover_vertical: String?,
    val created_at: String?,
    val directors: String?,
    val duration: String?,
    val episode: String?,
    val episode_total: String?,
    val highlight: String?,
    val id: String?,
    val introduction: String?,
    val keywords: String?,
    val lang: String?,
    val name: String?,
    val name_alias: String?,
    val name_eng: String?,
    val note: String?,
    val play_url: String?,
    val popularity: String?,
    val price: String?,
    val price_type: String?,
    val publish_status: String?,
    val release_date: String?,
    val score: String?,
    val score_douban: String?,
    val score_imdb: String?,
    val site_id: String?,
    val status: Int?,
    val subcateg_id: String?,
    val subcateg_name: String?,
    val tags: String?,
    val updated_at: String?,
    val year: String?,

    // 收集状态
    var is_collect: Int = 0,

    // 拓展类型：用于列表布局类型
    override val itemType: Int = run {
        /**
         * A null price_type, or any value other than 1 after strToInt, falls through to the else
         * branch.
         */
        if (price_type != null && price_type.strToInt() == 1) {
            if (play_url.isNullOrEmpty()) { // 没有 url
                0
            } else {
                try {
                    // play_url is read as a JSON array of LineBean, and only the first element's
                    // urls list is checked.
                    val playUrlList = JsonUtils.moshi.adapter<List<LineBean>>(Types.newParameterizedType(List::class.java, LineBean::class.java)).fromJson(play_url)
                    // Three urls in the first line give 2, while one url or an empty list gives 0.
                    if (playUrlList.isNullOrEmpty() || playUrlList[0].urls.isNullOrEmpty() || playUrlList[0].urls!!.size <= 1) {
                        0
                    } else {
                        2
                    }
                } catch (e: Exception) {
                    // A parse failure gets the same value as a missing url.
                    0
                }
            }
        } else {
            // This branch follows the same steps as above, with each result one higher.
            if (play_url.isNullOrEmpty()) { // 没有 url
                1
            } else {
                try {
                    val playUrlList = JsonUtils.moshi.adapter<List<LineBean>>(Types.newParameterizedType(List::class.java, LineBean::class.java)).fromJson(play_url)
                    if (playUrlList.isNullOrEmpty() || playUrlList[0].urls.isNullOrEmpty() || playUrlList[0].urls!!.size <= 1) {
                        1
                    } else {
                        3
                    }
                } catch (e: Exception) {
                    1
                }
            }
        }
    }
) : MultiItemEntity
