package com.at.video.home.entity

import com.squareup.moshi.JsonClass

/**
 * The answer of v1/cms/video_navigation: the video categories and the albums that become home tabs.
 */
@JsonClass(generateAdapter = true)
data class NavigationBean(
    val category_list: CategoryList?,
    val album_list: AlbumList?
)
