/*
 * Immutable UI state holding the email and code text, both with defaults.
 */
package com.at.video.mine.ui.email.replace

import com.at.common.mvi.IUiState

data class ReplaceEmailUiState(
    val email:String = "",
    val code:String = ""
) : IUiState
