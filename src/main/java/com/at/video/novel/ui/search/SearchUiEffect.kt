/*
 * Sealed root for search-screen UI effects, typed as IUiEffect.
 */
package com.at.video.novel.ui.search

import com.at.common.mvi.IUiEffect

sealed class SearchUiEffect : IUiEffect
