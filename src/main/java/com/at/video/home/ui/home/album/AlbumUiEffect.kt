/*
 * Marker base type for one-off effects sent from the album screen.
 */
package com.at.video.home.ui.home.album

import com.at.common.mvi.IUiEffect

sealed class AlbumUiEffect : IUiEffect
