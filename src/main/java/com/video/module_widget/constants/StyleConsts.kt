/*
 * Defines only compile-time string constants, grouped under the section comments, and nothing in
 * the object changes at runtime. Several names share one value, so code that compares against the
 * string cannot tell those names apart, and changing one of them leaves its twins as they are.
 */
package com.video.module_widget.constants

object StyleConsts {
    const val GLOBAL = "global"
    const val HOME = "home"
    /**
     * Holds "splash", which does not follow the constant's name, so search by the string rather
     * than the name.
     */
    const val LAUNCH = "splash"
    const val VIDEO_GRID = "videoGrid"
    /**
     * Same value as DATA_STAR, "movieList".
     */
    const val PEOPLE_GRID = "movieList"
    const val ATLAS_GRID = "atlasGrid"
    /**
     * Same value as ATLAS_GRID, so both names match the same string, and editing one does not
     * change the other.
     */
    const val ATLAS_RESULT = "atlasGrid"
    /**
     * Same value as CONDITION in the widget property section.
     */
    const val FILTER_BAR = "condition"
    const val PEOPLE_FILTER_BAR = "filterTabBar"
    const val CATEGORY_GIDE = "categoriesGrid"
    const val CATEGORY_BAR = "categoriesBar"
    const val VIDEO_MORE = "videoMore"
    const val ATLAS_MORE = "atlasMore"
    const val ACTOR_DETAILS = "actorDetails"
    const val ACTOR_DETAIL_MORE = "actorDetailsMore"
    const val ARTICLE_HOME = "articleHome"
    const val ARTICLE_LIST = "articleList"
    const val ARTICLE_CATEGORY = "articleCategories"
    const val ARTICLE_READ = "articleRead"
    const val VIDEO_PLAYER = "videoPlayer"
    const val PLAYER = "player"
    const val VIDEO_SYNOPSIS = "videoSynopsis"
    const val VIDEO_FILTER = "videoFilter"
    const val ATLAS_HOME = "atlasHome"
    const val ATLAS_CATEGORY = "atlasCategories"
    const val ATLAS_DETAIL = "atlasDetails"
    const val ARTICLE_DETAIL = "articleDetails"

    // 控件属性
    const val CONDITION = "condition"
    const val CONTENT = "content"
    const val FREE_LIST = "freeList"
    const val HOT_LIST = "hotList"

    // 控件属性
    const val SWIPER_ADV = "swiperAdv"
    /**
     * Same string as GlobalConsts.BANNER_ADV, but defined separately in each object.
     */
    const val BANNER_ADV = "bannerAdv"

    // 移动位置
    const val LEFT = "left"
    const val RIGHT = "right"
    const val TOP_BAR = "topBar"
    const val BOTTOM_BAR = "bottomBar"
    const val NOTICE_BAR = "noticeBar"
    const val FOOTER_BAR = "footerBar"
    const val APP_BAR = "appBar"

    // 色彩类型
    const val BACKGROUND = "background"
    const val LINES = "lines"
    const val SYNOPSIS = "synopsis"
    const val WORKS = "works"

    // 请求数据类型
    const val DATA_HOTTEST = "hottest"
    const val DATA_NEWEST = "newest"
    const val DATA_STAR = "movieList"
    const val DATA_ALBUM = "album"
    const val DATA_CATEGORY = "category"
    const val DATA_MORE = "more"
    const val DATA_FIXED = "fixed"

    /**
     * These three follow the data kinds without a section comment of their own.
     */
    const val PARTS = "parts"
    const val SEARCH = "search"
    const val RESULT = "result"

    // 对齐方式
    const val CENTER = "center"
    const val BETWEEN = "between"

    // 通用样式
    const val TYPE = "type"
    const val HOME_CATEGORY = "homeCategories"
    const val HOME_HOST = "homeHottest"
    const val HOME_NEW = "homeNewest"
    const val HOME_ALBUM = "homeAlbum"
    const val HOME_RECOMMEND = "homeRecommend"
    const val HOME_PEOPLE = "homePeople"
    const val HOME_TAB_BAR = "homeTabBar"
    /**
     * Same value as APP_BAR in the position section.
     */
    const val APPBAR = "appBar"
    const val TABS = "tabs"
    const val QUICK_ENTRY = "quickEntry"
}
