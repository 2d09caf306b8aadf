/*
 * Bottom share panel built as a binding-based dialog fragment. Its overrides give the base dialog
 * class the binding, theme, full width, content height and bottom gravity. initialize wires two
 * clicks: cancel closes the panel, and copy puts the URL from GlobalConsts on the clipboard.
 */
package com.video.module_widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.at.common.binding.BaseBindingDialogFragment
import com.at.common.utils.ToastUtils
import com.altemex.utils.ClipboardUtils
import com.video.module_widget.R
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.databinding.PlayerShareDialogBinding

/**
 * 底部弹出的分享面板
 */
class ShareDialog : BaseBindingDialogFragment<PlayerShareDialogBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PlayerShareDialogBinding {
        // attachToParent is false, so the inflated root is returned here and not added to
        // container.
        return PlayerShareDialogBinding.inflate(inflater, container, false)
    }

    override fun loadData() {

    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        requireBinding().apply {
            tvCanceShare.setOnClickListener {
                // The state-loss variant lets the dismiss go through even after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
            clCopyShareAddress.setOnClickListener {
                val shareUrl = GlobalConsts.SHARE_URL
                // With no attached activity or an empty URL, only the error toast shows and the
                // panel stays open.
                if (activity != null && !shareUrl.isNullOrEmpty()) {
                    // The application context is passed so the copy does not hold on to the
                    // activity.
                    ClipboardUtils.copyText(activity!!.applicationContext, shareUrl)
                    ToastUtils.show("复制成功")
                    dismissAllowingStateLoss()
                } else {
                    ToastUtils.show("配置信息有误，请稍后再试！")
                }
            }
        }
    }

    override fun getCustomTheme(): Int {
        return R.style.ShareDialogTheme
    }

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

}
