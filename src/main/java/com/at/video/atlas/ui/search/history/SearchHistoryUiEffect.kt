/*
 * Sealed effect type for search history, which declares no effect cases.
 */
package com.at.video.atlas.ui.search.history

import com.at.common.mvi.IUiEffect

sealed class SearchHistoryUiEffect : IUiEffect
