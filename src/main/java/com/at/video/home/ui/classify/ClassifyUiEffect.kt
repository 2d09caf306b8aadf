/*
 * Effects for the classify screen; the single case carries toast text.
 */
package com.at.video.home.ui.classify

import com.at.common.mvi.IUiEffect

sealed class ClassifyUiEffect: IUiEffect {
    data class Toast(val toast: String = ""): ClassifyUiEffect()
}
