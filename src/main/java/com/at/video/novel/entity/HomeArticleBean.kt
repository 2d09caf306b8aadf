/*
 * Groups a category list with three novel lists, all nullable; HomeArticleBeanJsonAdapter converts
 * it to and from JSON.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeArticleBean(
  val category: List<Category>?,
  val heat: List<NovelBean>?,
  val praise: List<NovelBean>?,
  val updateDate: List<NovelBean>?
)
