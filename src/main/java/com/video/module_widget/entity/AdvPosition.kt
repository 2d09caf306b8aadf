package com.video.module_widget.entity

/**
 * Ad slot IDs are strings, compared as text, not numbers; each page has its own ID from 1001 to
 * 1014.
 */
object AdvPosition {
    /*
        首页广告ID
     */
    const val Recommend: String = "1001";//首页推荐
    /**
     * Hot-playing tab on the home page.
     */
    const val Hottest: String = "1002";//热播
    const val Newest: String = "1003";//最新

    /*
        视频分类广告
     */
    const val Categories = "1004";//视频分类

    /*
        视频专辑广告
     */
    const val Albums = "1005";//专辑

    /*
        播放页面广告
     */
    const val Player = "1006";

    /*
        明星详情广告
     */
    const val StarDetail = "1007";

    /*
        图集首页广告
     */
    const val AtlasHome = "1008";

    /*
        图集分类广告
     */
    const val AtlasCategory = "1009";
    /**
     * Atlas list slot, separate from the atlas home and category slots.
     */
    const val AtlasList = "1010"; //图集列表


    /*
        文章首页广告
     */
    const val ArticleHome = "1011";

    /*
        文章分类广告
     */
    const val ArticleCategory = "1012";

    /*
         文章详情
     */
    const val ArticleDetail = "1013";

    /*
        明星首页广告
     */
    const val StarHome = "1014";
}
