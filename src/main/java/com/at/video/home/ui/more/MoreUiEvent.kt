/*
 * Defines the events the more screen emits: a header event carries id, type and style, three
 * singleton objects request loading stages, and the collect event carries two positions and an
 * untyped info.
 */
package com.at.video.home.ui.more

import com.at.common.mvi.IUiEvent
import com.video.module_widget.entity.HomeStyle

sealed class MoreUiEvent : IUiEvent {

    /**
     * 数据Header信息
     */
    data class Header(val id: String?, val type: Int, val style: HomeStyle?) : MoreUiEvent()

    /**
     *  初始化加载数据
     */
    object InitLoadData : MoreUiEvent()

    /**
     *  刷新数据
     */
    object RefreshData : MoreUiEvent()


    /**
     *  加载更多
     */
    object LoadDataMore : MoreUiEvent()

    /**
     *  收藏
     */
    data class Collect(val parentPos: Int, val info: Any, val position: Int) : MoreUiEvent()
}
