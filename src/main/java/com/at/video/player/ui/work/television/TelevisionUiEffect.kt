/*
 * Sealed IUiEffect root for the television screen; it declares no subtypes, so no instance of it
 * can exist.
 */
package com.at.video.player.ui.work.television

import com.at.common.mvi.IUiEffect

sealed class TelevisionUiEffect : IUiEffect {

}
