/*
 * Effects sent to the detail screen: a loading message and its dismissal, a toast that can also
 * finish the screen, loaded or changed picture details, and the purchase state.
 */
package com.at.video.atlas.ui.detail

import com.at.common.mvi.IUiEffect
import com.at.video.atlas.entity.PictureDetail

sealed class DetailUiEffect : IUiEffect{

    data class Loading(val msg: String) : DetailUiEffect()

    data class Toast(val toast: String, val finish: Boolean = false) : DetailUiEffect()

    object Dismiss : DetailUiEffect()

    data class Success(val atlas: PictureDetail?) : DetailUiEffect()

    data class CollectChange(val atlas: PictureDetail?) : DetailUiEffect()

    data class ThumbUpChange(val atlas: PictureDetail?) : DetailUiEffect()

    data class BuyAtlasState(val state: Boolean) : DetailUiEffect()
}
