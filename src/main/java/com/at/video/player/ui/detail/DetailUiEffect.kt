/*
 * Empty sealed base for the detail screen's one-off effects.
 */
package com.at.video.player.ui.detail

import com.at.common.mvi.IUiEffect

sealed class DetailUiEffect : IUiEffect {

}
