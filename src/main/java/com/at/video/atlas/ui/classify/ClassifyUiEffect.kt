/*
 * Marker type for the classify screen's one-off effects; being sealed, its cases must be declared
 * in this package and module.
 */
package com.at.video.atlas.ui.classify

import com.at.common.mvi.IUiEffect

sealed class ClassifyUiEffect : IUiEffect
