/*
 * Empty state type for the main screen, which holds no fields.
 */
package com.at.video.main.ui.main

import com.at.common.mvi.IUiState

class MainUiState : IUiState{
}
