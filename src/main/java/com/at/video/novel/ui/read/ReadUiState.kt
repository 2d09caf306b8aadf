/*
 * Immutable reader state whose defaults give an empty msg and a null menu.
 */
package com.at.video.novel.ui.read

import com.at.common.mvi.IUiState
import com.at.video.novel.entity.Chapter

data class ReadUiState(
    val msg: String? = "",
    val menu: List<Chapter>? = null
) : IUiState
