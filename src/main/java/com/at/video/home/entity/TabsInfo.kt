package com.at.video.home.entity

import com.video.module_widget.entity.AdvertisingBean

/**
 * The home tabs with the carousel and banner ads that every page gets in its arguments.
 */
data class TabsInfo(
    val tabs: List<TabInfo>,
    val carouselAdv: List<AdvertisingBean>?,
    val bannerAdv: List<AdvertisingBean>?
)
