/*
 * Holds one category record for Moshi's generated adapter and extends BaseBean; every property
 * except cover declares a default, such as "-1" for id and -1, false or null elsewhere.
 */
package com.at.video.novel.entity

import com.at.video.novel.widget.page.bean.BaseBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val createdAt: String? = null,
    val homeShow: Boolean = false,
    val cover: Any?,
    val id: String = "-1",
    val level: Int = -1,
    val name: String? = null,
    val numberId: Int = -1,
    val parentId: Int = -1,
    val parentName: String? = null,
    val rsAmount: Int = -1,
    val rsType: Int = -1,
    val show: Boolean = false,
    val updatedAt: String? = null
) : BaseBean()
