/*
 * One-off effects for the collection screen: select all and delete.
 */
package com.at.video.mine.ui.collection

import com.at.common.mvi.IUiEffect

sealed class CollectUiEffect : IUiEffect {
    object SelectAll : CollectUiEffect()
    object Delete : CollectUiEffect()
}
