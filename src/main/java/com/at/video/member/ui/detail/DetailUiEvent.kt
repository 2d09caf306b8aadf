/*
 * There are three singleton events the detail screen can send: initial load, refresh, and load
 * more.
 */
package com.at.video.member.ui.detail

import com.at.common.mvi.IUiEvent

sealed class DetailUiEvent : IUiEvent {
    object InitLoadData : DetailUiEvent()
    object RefreshData : DetailUiEvent()
    object LoadMoreData : DetailUiEvent()
}
