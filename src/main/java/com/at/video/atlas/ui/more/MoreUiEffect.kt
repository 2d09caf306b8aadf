/*
 * Sealed root of the more screen's one-off effects, with no subtypes declared.
 */
package com.at.video.atlas.ui.more

import com.at.common.mvi.IUiEffect

sealed class MoreUiEffect : IUiEffect {

}
