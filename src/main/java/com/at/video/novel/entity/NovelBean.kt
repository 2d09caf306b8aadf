/*
 * Holds one novel as decoded from JSON by a Moshi-generated adapter, and also serves as a
 * multi-type list entry through MultiItemEntity. The chapter list, ordering flag, collection and
 * praise flags, watch history and useAuth are vars, so screens can update them after decoding.
 */
package com.at.video.novel.entity

import com.at.video.novel.widget.page.bean.BaseBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass

/**
 * When itemType is not supplied, it is derived from chargingCoin: a chargingCoin of 0 gives 0
 * (free), and any other value, such as 5, gives 1 (charged).
 */
@JsonClass(generateAdapter = true)
data class NovelBean(
    val author: String,
    val category: String?,
    val categoryId: Int,
    val chapter: Int,
    var chapters: MutableList<Chapter>? = mutableListOf(),
    val chargingCoin: Int,
    val chargingState: Int,
    val createdAt: String?,
    val heat: Int,
    val horizontalCover: String,
    val id: Int,
    val intro: String,
    val label: String,
    val numWords: Int,
    val praise: Int,
    val serializeState: Int,
    val subCategory: String?,
    val subCategoryId: Int,
    val template: Int? = 0,
    val title: String,
    val updateDate: Long,
    val updatedAt: String,
    val verticalCover: String,
    var isReverse: Boolean =
        false,//是否是反向，默认否   true反向，实际顺序为按 章节 降序
    var isCollection: Boolean,
    var isPraise: Boolean,
    var watchHistory: ChapterInfo? = null,
    var useAuth: Int?,
    override val itemType: Int = if (chargingCoin == 0) 0 else 1 //0 免费 1收费
) :
    BaseBean(), MultiItemEntity {

}
