/*
 * Marker effect type for the more screen; no subclasses are declared.
 */
package com.at.video.home.ui.more

import com.at.common.mvi.IUiEffect

sealed class MoreUiEffect : IUiEffect
