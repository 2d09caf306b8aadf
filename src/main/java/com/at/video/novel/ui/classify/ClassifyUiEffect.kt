package com.at.video.novel.ui.classify

import com.at.common.mvi.IUiEffect

/**
 * Has no subclasses yet, so this screen emits no one-off effects.
 */
internal sealed class ClassifyUiEffect : IUiEffect
