/*
 * Collection screen state; isEdit defaults to false and drives the edit-mode UI.
 */
package com.at.video.mine.ui.collection

import com.at.common.mvi.IUiState

data class CollectUiState(
    val isEdit: Boolean = false,
) : IUiState
