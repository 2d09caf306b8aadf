/*
 * Reducer that records which list position changed its collect state, so the UI can refresh just
 * that item.
 */
package com.at.video.home.ui.classify

import com.at.video.home.entity.UpdateMoreCollectStatus

/**
 * 分类页收藏状态更新。isCollect 为请求前的收藏状态：原已收藏（本次取消收藏）时传 2，否则传 1。
 */
internal class CollectStateUpdate(
    private val position: Int,
    private val isCollect: Boolean
) : (ClassifyUiState) -> ClassifyUiState {
    /**
     * For example, an item at position 3 that was collected before the request yields status 2,
     * and an uncollected one yields 1.
     */
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(
            collectStatus = UpdateMoreCollectStatus(
                -1,
                position,
                if (isCollect) 2 else 1
            )
        )
}
