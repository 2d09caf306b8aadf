/*
 * Declares the base type for one-off search effects; it has no subtypes.
 */
package com.at.video.home.ui.search

import com.at.common.mvi.IUiEffect

sealed class SearchUiEffect : IUiEffect
