/*
 * One-off effects sent from the gold screen's view model to its view, outside the state.
 */
package com.at.video.member.ui.gold

import com.at.common.mvi.IUiEffect

sealed class GoldUiEffect : IUiEffect {
    /** Redraw the row at pos (its selection changed). */
    data class RefreshPos(val pos: Int) : GoldUiEffect()
}
