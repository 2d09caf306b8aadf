/*
 * Effect type of the member screen; it has no cases, so the screen sends no one-off effects.
 */
package com.at.video.member.ui.member

import com.at.common.mvi.IUiEffect

sealed class MemberUiEffect : IUiEffect
