/*
 * Property reference for PlayerUiState.info; get casts the receiver to PlayerUiState and reads
 * info.
 */
package com.at.video.player.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object InfoProperty : PropertyReference1Impl(
    PlayerUiState::class.java, "info", "getInfo()Lcom/at/video/player/entity/VideoBean;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PlayerUiState).info
    }
}
