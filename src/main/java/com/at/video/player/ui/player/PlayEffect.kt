package com.at.video.player.ui.player

import com.at.video.player.entity.VideoBean

class PlayEffect(

    private val data: VideoBean,

    private val model: PlayerViewModel

) : () -> PlayerUiEffect {

    /**
     * Router and level are asserted non-null, so both must be set in state before this runs.
     */
    override fun invoke(): PlayerUiEffect =
        PlayerUiEffect.Play(data, (model.state.value as PlayerUiState).router!!,
            (model.state.value as PlayerUiState).level!!)

}
