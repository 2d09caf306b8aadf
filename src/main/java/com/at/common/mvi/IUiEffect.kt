/*
 * Empty marker type bounding the effect parameter of BaseAndroidViewModel.
 */
package com.at.common.mvi

interface IUiEffect {
}
