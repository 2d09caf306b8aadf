/*
 * Immutable state holding account, email and code strings, each empty by default.
 */
package com.at.video.mine.ui.password.back

import com.at.common.mvi.IUiState

data class BackPasswordUiState(
    val account: String = "",
    val email: String = "",
    val code: String = ""
) : IUiState
