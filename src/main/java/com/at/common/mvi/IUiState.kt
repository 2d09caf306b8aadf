/*
 * Empty marker type bounding the state parameter of BaseAndroidViewModel.
 */
package com.at.common.mvi

interface IUiState {
}
