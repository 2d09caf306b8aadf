/*
 * Keeps the collect flag of items in the player's list in step with the state. Each emission names
 * a row and an item inside it; that item's is_collect is set, and then only that row is rebound.
 */
package com.at.video.player.ui.player

import com.at.common.mvi.collectState
import com.at.video.player.ui.player.binder.ItemFreeBinder
import com.at.video.player.ui.player.binder.ItemPayBinder
import com.at.video.player.ui.player.binder.VideoListBinder

/**
 * 收藏状态
 */
suspend fun PlayerActivity.observeCollectStatus() {
    viewModel.state.collectState(PlayerUiState::likeLsCollectStatus) {
        // A negative parentPos carries no item to update, so the event is ignored.
        if (it.parentPos < 0) return@collectState
        val pData = mAdapter.data[it.parentPos]
        // Rows of any other kind are skipped and not refreshed.
        if (pData is VideoListBinder.Data) {
            // childPos indexes the inner list of that row, not the adapter list.
            val data = pData.data[it.childPos]
            // Free and pay items hold separate info types, so each branch sets is_collect on its
            // own.
            if (data is ItemFreeBinder.Free) {
                data.info.is_collect = it.isCollect
            } else if (data is ItemPayBinder.Pay) {
                data.info.is_collect = it.isCollect
            }
            // The payload string limits the rebind to the collect status instead of a full item
            // redraw.
            mAdapter.notifyItemChanged(it.parentPos, "refresh_collect_status")
        }
    }
}
