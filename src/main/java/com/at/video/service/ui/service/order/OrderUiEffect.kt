/*
 * Sealed root for one-off order screen effects; it declares no subtypes.
 */
package com.at.video.service.ui.service.order

import com.at.common.mvi.IUiEffect

sealed class OrderUiEffect : IUiEffect {


}
