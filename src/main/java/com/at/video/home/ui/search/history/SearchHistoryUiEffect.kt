/*
 * Search history sends no one-off effects; this sealed class has no subclasses.
 */
package com.at.video.home.ui.search.history

import com.at.common.mvi.IUiEffect

sealed class SearchHistoryUiEffect : IUiEffect
