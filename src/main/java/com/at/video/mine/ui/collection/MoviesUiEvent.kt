package com.at.video.mine.ui.collection

import com.at.common.mvi.IUiEvent
import com.at.video.mine.entity.CollectBean

/**
 * 界面UI操作类 所有的用户操作相关动作都在此
 */
sealed class MoviesUiEvent : IUiEvent {
    /** 加载首屏 */
    object InitLoadData : MoviesUiEvent()

    /** 刷新首屏 */
    object RefreshData : MoviesUiEvent()

    /** 加载更多 */
    object LoadDataMore : MoviesUiEvent()

    /** 标题栏数据 */
    data class HeadData(val type: Int) : MoviesUiEvent()

    /** 选中或者取消选中*/
    data class SelectOrUnselect(val info: CollectBean, val position: Int) : MoviesUiEvent()

    /** 取消 */
    object Cancel : MoviesUiEvent()

    /** 删除选中的 */
    object Delete : MoviesUiEvent()

    /** 选中当前页面所有 */
    object SelectAll : MoviesUiEvent()

    /** 取消选中当前页面所有 */
    object CancelAll : MoviesUiEvent()

}
