/*
 * Marker for one-off effects; it declares no subtypes, so none can be emitted.
 */
package com.at.video.member.ui.buy

import com.at.common.mvi.IUiEffect

sealed class MineBuyUiEffect : IUiEffect {


}
