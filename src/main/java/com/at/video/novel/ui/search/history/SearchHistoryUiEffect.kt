/*
 * Base type for one-off effects of the search history screen, declaring no variants.
 */
package com.at.video.novel.ui.search.history

import com.at.common.mvi.IUiEffect

sealed class SearchHistoryUiEffect : IUiEffect
