package com.at.video.home.entity

import com.squareup.moshi.JsonClass

/**
 * One "types" filter entry of v1/cms/video_filter (also the items of CategoryListBean).
 */
@JsonClass(generateAdapter = true)
data class TypeBean(val id: String?, val name: String?)
