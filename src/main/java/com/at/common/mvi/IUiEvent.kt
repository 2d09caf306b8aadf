/*
 * Empty marker type bounding the event parameter of BaseAndroidViewModel.
 */
package com.at.common.mvi

interface IUiEvent {
}
