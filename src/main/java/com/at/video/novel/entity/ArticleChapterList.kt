/*
 * Holds a page of chapters plus a total kept as a string; list defaults to an empty mutable list.
 */
package com.at.video.novel.entity

import com.at.video.novel.widget.page.bean.BaseBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleChapterList(
  var list : MutableList<ArticleChapter> = mutableListOf(),
  val total : String?
):BaseBean()
