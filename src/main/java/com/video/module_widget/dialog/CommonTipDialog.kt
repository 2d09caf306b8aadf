/*
 * Shows a non-cancelable tip with one confirm button. showDialog stores the message and the button
 * label in the fragment arguments under key_data and key_data_1, sets an optional CloseCallback
 * and shows the fragment. initialize then reads both keys back into the views. A tap on confirm
 * runs the callback and then dismisses the dialog.
 */
package com.video.module_widget.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.at.common.R
import com.at.common.binding.BaseBindingDialogFragment
import com.video.module_widget.databinding.CommonTipDialogBinding

class CommonTipDialog : BaseBindingDialogFragment<CommonTipDialogBinding>(), View.OnClickListener {

    private lateinit var messages: String
    private var closeCallback: CloseCallback? = null

    override fun getCustomTheme(): Int {
        return R.style.CommonDialogStyle
    }

    override fun getCancelable(): Boolean {
        return false
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CommonTipDialogBinding {
        return CommonTipDialogBinding.inflate(inflater, container, false)
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        requireBinding().apply {
            tvConfirm.setOnClickListener(this@CommonTipDialog)
            // Both keys must hold non-null strings, or the !! throws; showDialog always supplies
            // them.
            messages = requireArguments().getString("key_data")!!
            tvTipsSub.text = messages
            tvConfirm.text = requireArguments().getString("key_data_1")!!
            // Lets the message scroll inside its TextView when it is longer than the view can
            // show.
            tvTipsSub.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    override fun getWidth(): Int {
        return requireContext().resources.getDimensionPixelSize(R.dimen.dp_343)
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onClick(view: View) {
        when (view.id) {
            com.video.module_widget.R.id.tv_confirm -> {
                closeCallback?.close()
                // Allowing state loss lets the tap dismiss the dialog even after the host state
                // has been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The callback is kept only in this field, not in the arguments, so an instance the framework
     * recreates has a null callback.
     */
    fun setCloseCallback(callback: CloseCallback?) {
        closeCallback = callback
    }

    override fun loadData() {

    }

    interface CloseCallback {
        fun close()
    }

    companion object {
        @JvmStatic
        fun showDialog(
            manager: FragmentManager,
            msg: String,
            closeLabel: String = "确定",
            callback: CloseCallback? = null
        ) {
            val dialog = CommonTipDialog()
            dialog.arguments = bundleOf("key_data" to msg, "key_data_1" to closeLabel)
            dialog.setCloseCallback(callback)
            dialog.show(manager, null)
        }
    }
}
