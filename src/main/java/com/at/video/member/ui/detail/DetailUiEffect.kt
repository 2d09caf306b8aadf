/*
 * The detail screen's one-off effect type; with no subclasses, no effect can exist.
 */
package com.at.video.member.ui.detail

import com.at.common.mvi.IUiEffect

sealed class DetailUiEffect : IUiEffect {
}
