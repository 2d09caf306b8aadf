/*
 * Supplies a toast effect carrying the fixed added-to-clipboard message.
 */
package com.at.video.player.ui.player

/** 已添加到剪切板 */
object AddedToClipboardToastEffect :
    () -> PlayerUiEffect {
    override fun invoke(): PlayerUiEffect = PlayerUiEffect.Toast("已添加到剪切板")
}
