/*
 * Sealed base type for one-time UI effects of the most screen.
 */
package com.at.video.home.ui.home.most

import com.at.common.mvi.IUiEffect

sealed class MostUiEffect : IUiEffect
