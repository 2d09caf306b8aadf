/*
 * Sealed one-off effect type for the star screen; it declares no subtypes.
 */
package com.at.video.home.ui.home.star

import com.at.common.mvi.IUiEffect

sealed class StarUiEffect:IUiEffect {}
