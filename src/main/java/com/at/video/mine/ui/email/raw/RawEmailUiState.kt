/*
 * Holds the email and code inputs, both empty by default.
 */
package com.at.video.mine.ui.email.raw

import com.at.common.mvi.IUiState

data class RawEmailUiState(
    val email: String = "",
    val code: String = "",
) : IUiState
