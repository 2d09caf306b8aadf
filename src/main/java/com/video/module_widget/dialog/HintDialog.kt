/*
 * Shows a non-cancelable two-button prompt and reports the choice through one boolean callback.
 * showDialog creates the fragment, fills the four texts and the callback through setters, and
 * shows it. initialize first restores any texts saved by onSaveInstanceState, then binds them to
 * the views. A tap on either button calls the callback and dismisses the dialog.
 */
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
     * throws; they are kept in the saved instance state across recreation.
     */
    private lateinit var titleTv: String
    private lateinit var contentTv: String
    private lateinit var tvLeftTv: String
    private lateinit var tvRightTv: String
    /**
     * Receives true for the left button and false for any other clicked view. It is not saved in
     * state, so it is null after recreation.
     */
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

    override fun getCancelable(): Boolean = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AlterDialogBinding {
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


    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // This is non-null only on recreation. A key is read back only if it was written, because
        // onSaveInstanceState skips unassigned fields.
        savedInstanceState?.let { state ->
            state.getString(KEY_TITLE)?.let { titleTv = it }
            state.getString(KEY_CONTENT)?.let { contentTv = it }
            state.getString(KEY_LEFT)?.let { tvLeftTv = it }
            state.getString(KEY_RIGHT)?.let { tvRightTv = it }
        }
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
        // Listeners are set only on tvLeft and tvRight, so the else branch means the right button.
        // With the defaults, 退出 gives true and 重试 gives false.
        if (v.id == R.id.tv_left) {
            mCallback?.invoke(true)
        } else {
            mCallback?.invoke(false)
        }
        // The callback has already run by the time the dismissal starts.
        dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized checks keep an unassigned field from throwing here, and such a field
        // is simply left out of the bundle.
        if (::titleTv.isInitialized) outState.putString(KEY_TITLE, titleTv)
        if (::contentTv.isInitialized) outState.putString(KEY_CONTENT, contentTv)
        if (::tvLeftTv.isInitialized) outState.putString(KEY_LEFT, tvLeftTv)
        if (::tvRightTv.isInitialized) outState.putString(KEY_RIGHT, tvRightTv)
    }

    override fun loadData() {

    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and the restore step in initialize, so both
         * sides must use the same names.
         */
        private const val KEY_TITLE = "hint_title"
        private const val KEY_CONTENT = "hint_content"
        private const val KEY_LEFT = "hint_left"
        private const val KEY_RIGHT = "hint_right"

        /**
         * Only callback lacks a default. All setters run before show, so every field is assigned
         * when initialize runs.
         */
        @JvmStatic
        fun showDialog(
            manager: FragmentManager,
            title: String = "提示",
            leftLabel: String = "退出",
            rightLabel: String = "重试",
            content: String = "获取配置信息失败",
            callback: (Boolean) -> Unit,
        ) {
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
