/*
 * Effect factory that yields a toast carrying the fixed tip on every call.
 */
package com.at.video.player.ui.player

internal class CollectOrLikeToastEffect(private val tip: String) :
    () -> PlayerUiEffect {
    override fun invoke() = PlayerUiEffect.Toast(tip)
}
