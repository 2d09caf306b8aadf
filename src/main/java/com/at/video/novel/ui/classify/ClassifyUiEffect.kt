/*
 * Sealed marker type for one-off effects of the classify screen.
 */
package com.at.video.novel.ui.classify

import com.at.common.mvi.IUiEffect

sealed class ClassifyUiEffect : IUiEffect
