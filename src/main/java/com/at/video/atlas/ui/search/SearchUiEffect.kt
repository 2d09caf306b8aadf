/*
 * Sealed base for one-off effects of the search screen; it declares no subclasses.
 */
package com.at.video.atlas.ui.search

import com.at.common.mvi.IUiEffect

sealed class SearchUiEffect : IUiEffect {

}
