/*
 * Sealed base type for one-off UI effects of the game screen.
 */
package com.at.video.game.ui.game

import com.at.common.mvi.IUiEffect

sealed class GameUiEffect : IUiEffect {

}
