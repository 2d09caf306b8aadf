/*
 * Shows a fixed-width dialog with two buttons that cannot be cancelled, and reports the user's
 * choice through one callback. showDialog builds the dialog, stores the callback and then shows
 * it, so the callback is set before any click can arrive. A tap on tv_left reports true, a tap on
 * any other view that has this listener reports false, and the dialog then dismisses itself.
 */
package com.at.video.main.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.at.common.binding.BaseBindingDialogFragment
import com.at.video.main.R
import com.at.video.main.databinding.SplashDialogBinding
import kotlin.jvm.JvmStatic

class HintDialog : BaseBindingDialogFragment<SplashDialogBinding>(), View.OnClickListener {

    companion object {

        /**
         * 显示提示弹窗
         *
         */
        @JvmStatic
        fun showDialog(manager: FragmentManager, callback: (Boolean) -> Unit) {
            val dialog = HintDialog()
            dialog.setCallback(callback)
            dialog.show(manager, null)
        }
    }

    /**
     * Held only in memory. If the system recreates the fragment, this is null again, and clicks
     * then just dismiss the dialog.
     */
    private var mCallback: ((Boolean) -> Unit)? = null

    fun setCallback(callback: (Boolean) -> Unit) {
        this.mCallback = callback
    }

    override fun getCustomTheme(): Int = R.style.HintDialog

    override fun getWidth(): Int = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_300)

    /**
     * Because the dialog can't be cancelled, the user must pick one of the two buttons.
     */
    override fun getCancelable(): Boolean = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SplashDialogBinding = SplashDialogBinding.inflate(layoutInflater, container, false)


    override fun initialize(view: View, savedInstanceState: Bundle?) {

        requireBinding().tvLeft.setOnClickListener(this)
        requireBinding().tvRight.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        // Only tv_left maps to true. tv_right, and any other clicked view, gives false.
        if (v.id == R.id.tv_left) {
            mCallback?.invoke(true)
        } else {
            mCallback?.invoke(false)
        }
        dismiss()
    }

    override fun loadData() {
    }
}
