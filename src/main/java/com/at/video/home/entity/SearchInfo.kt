package com.at.video.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass

/**
 * 检索

 */
@JsonClass(generateAdapter = true)
data class SearchInfo(
    /**
     * 视频id
     */
    val id: Int,

    /**
     * 标题
     */
    val name: String?,

    /**
     * 类型
     */
    val categoryName: String?,

    /**
     * 类型选项
     */
    val subCategoryName: String?,

    /**
     * 语言
     */
    val language: String?,

    /**
     * 题材
     */
    val filmTheme: String?,

    /**
     * 地区
     */
    val area: String?,
    val score: String?,

    /**
     * 热度
     */
    val heat: Int?,

    /**
     * 点赞数
     */
    val praise: Int?,

    val isPraise: Boolean = false,

    /**
     * 收藏数
     */
    val collection: Int?,

    val isCollection: Boolean = false,

    /**
     * 视频状态：(0:未更新完 1：已更新完)
     */
    val state: Int?,

    /**
     * 标签
     */
    val label: String?,

    /**
     * 所需金币
     */
    val chargingCoin: Int?,

    /**
     * 垂直封面
     */
    val verticalCover: String?,

    /**
     * 最新更新日期
     */
    val updateDate: String?,

    /**
     * 上映日期
     */
    val showDate: String?,

    /**
     * 简介
     */
    val intro: String?,

    /**
     * 集数
     */
    val numEpisodes: Int = 0,

    /**
     *  播放地址（拼接文件地址）
     */
    val url: String?,

    /**
     * 历史记录
     */
    val watchHistory: String?,

    /**
     * 播放地址单独传递用于排序
     */
    val lines: String?,
    val actors: String?,
    // Item type derived from chargingCoin and whether there are episodes
    override val itemType: Int = if (chargingCoin == null || chargingCoin != 0) {
        /**
         * Priced items, including a null price, map to 3 with episodes and 1 without. For example,
         * chargingCoin 5 and numEpisodes 10 give 3.
         */
        if (numEpisodes > 0) 3 else 1
    } else {
        // A price of exactly 0 maps to 2 with episodes and 0 without. Because the default
        // expression reads chargingCoin and numEpisodes, both must stay declared before itemType.
        if (numEpisodes > 0) 2 else 0
    }
) : MultiItemEntity
