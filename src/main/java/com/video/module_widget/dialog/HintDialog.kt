package com.video.module_widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.at.common.binding.BaseBindingDialogFragment
import com.video.module_widget.R
import com.video.module_widget.databinding.AlterDialogBinding

// 通用提示弹窗
class HintDialog : BaseBindingDialogFragment<AlterDialogBinding>(), View.OnClickListener {
    /**
     * Set through setters, not arguments, so all four must be assigned before initialize or access
     * throws; recreation loses them.
     */
    private lateinit var titleTv: String
    private lateinit var contentTv: String
    private lateinit var tvLeftTv: String
    private lateinit var tvRightTv: String
    private var mCallback: ((Boolean) -> Unit)? = null

    fun setCallback(callback: (Boolean) -> Unit) {
        mCallback = callback
    }

    override fun getCustomTheme(): Int {
        return R.style.HintDialog
    }

    override fun getWidth(): Int {
        return resources.getDimensionPixelSize(com.at.common.R.dimen.dp_300)
    }

    /**
     * Cannot be cancelled, so one of the two buttons always decides the callback result.
     */
    override fun getCancelable(): Boolean = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AlterDialogBinding {
        // Uses the fragment's layoutInflater rather than the inflater parameter.
        return AlterDialogBinding.inflate(layoutInflater, container, false)
    }

    fun setTitle(title: String) {
        this.titleTv = title
    }

    fun setContent(content: String) {
        this.contentTv = content
    }

    fun setLeftLabel(left: String) {
        this.tvLeftTv = left
    }

    fun setRightLabel(right: String) {
        this.tvRightTv = right
    }


    /**
     * Assumes showDialog (or all setters) ran first; each lateinit read fails otherwise.
     */
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        requireBinding().apply {
            // 按钮
            tvLeft.setOnClickListener(this@HintDialog)
            tvRight.setOnClickListener(this@HintDialog)
            tvLeft.text = tvLeftTv
            tvRight.text = tvRightTv
            // 标题
            tvTitle.text = titleTv
            // 内容
            tvTipsSub.text = contentTv
        }
    }

    override fun onClick(v: View) {
        // Left button passes true; any other clicked view, in practice the right button, passes
        // false.
        if (v.id == R.id.tv_left) {
            mCallback?.invoke(true)
        } else {
            mCallback?.invoke(false)
        }
        // Plain dismiss can throw if the host state is already saved.
        dismiss()
    }

    override fun loadData() {

    }

    companion object {
        @JvmStatic
        fun showDialog(
            manager: FragmentManager,
            title: String = "提示",
            leftLabel: String = "退出",
            rightLabel: String = "重试",
            content: String = "获取配置信息失败",
            callback: (Boolean) -> Unit,
        ) {
            // The callback and texts are set on the instance before show, so they are there when
            // initialize runs.
            val dialog = HintDialog()
            dialog.setCallback(callback)
            dialog.setTitle(title)
            dialog.setContent(content)
            dialog.setLeftLabel(leftLabel)
            dialog.setRightLabel(rightLabel)
            dialog.show(manager, null)
        }
    }
}
