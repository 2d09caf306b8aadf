package com.at.video.novel.widget.page.model

/**
 * SCROLL moves content up and down rather than turning pages.
 */
enum class PageMode {
    //仿真
    SIMULATION,

    //覆盖
    COVER,

    //滑动
    SLIDE,

    //无效果
    NONE,

    //上下滚动
    SCROLL
}
