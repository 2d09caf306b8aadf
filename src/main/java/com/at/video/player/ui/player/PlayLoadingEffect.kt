/*
 * Stateless effect factory that always yields the play-loading UI effect.
 */
package com.at.video.player.ui.player

object PlayLoadingEffect : () -> PlayerUiEffect {
    override fun invoke(): PlayerUiEffect = PlayerUiEffect.PlayLoading
}
