/*
 * Effect factory that reads its toast text from the shared Ref when invoked, so later writes to
 * the Ref are shown.
 */
package com.at.video.player.ui.player

import kotlin.jvm.internal.Ref

internal class LikeVideoToastEffect(private val tip: Ref.ObjectRef<String>) :
    () -> PlayerUiEffect {
    override fun invoke() = PlayerUiEffect.Toast(tip.element)
}
