/*
 * Turns a failed collect response into a toast, falling back to fixed text when the message is
 * null.
 */
package com.at.video.home.ui.classify

import com.video.module_widget.entity.BaseResponse

/** 收藏接口返回 success=false 时提示 toast */
internal class CollectFailureEffect(private val bean: BaseResponse) :
    () -> ClassifyUiEffect {
    override fun invoke(): ClassifyUiEffect =
        ClassifyUiEffect.Toast(bean.msg() ?: "收藏失败")
}
