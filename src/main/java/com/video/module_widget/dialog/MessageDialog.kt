/*
 * Shows a non-cancelable message with one button, in a dialog of fixed width and height.
 * showDialog puts the message and the button label into the arguments under key_data and
 * key_data_1 and sets an optional CloseCallback. initialize reads them into the views and tints
 * the button with StyleUtils.primaryColor. A button tap runs the callback, then dismisses the
 * dialog.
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
import com.video.module_widget.databinding.CommonMessageDialogBinding
import com.video.module_widget.utils.StyleUtils

class MessageDialog : BaseBindingDialogFragment<CommonMessageDialogBinding>(), View.OnClickListener {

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
    ): CommonMessageDialogBinding {
        return CommonMessageDialogBinding.inflate(inflater, container, false)
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        requireBinding().apply {
            tvButton.setOnClickListener(this@MessageDialog)
            // The !! throws unless both argument keys hold non-null strings, which showDialog
            // always provides.
            messages = requireArguments().getString("key_data")!!
            tvContent.text = messages
            tvButton.text = requireArguments().getString("key_data_1")!!
            // The color is read once here, so a later change to StyleUtils.primaryColor does not
            // recolor a dialog that is already open.
            tvButton.setTextColor(StyleUtils.primaryColor)
            // The height is fixed by getHeight, so this lets text longer than the view scroll
            // inside it.
            tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    override fun getWidth(): Int {
        return requireContext().resources.getDimensionPixelSize(R.dimen.dp_343)
    }

    override fun getHeight(): Int {
        return requireContext().resources.getDimensionPixelSize(R.dimen.dp_222)
    }

    override fun onClick(view: View) {
        when (view.id) {
            com.video.module_widget.R.id.tv_button -> {
                closeCallback?.close()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The callback lives only in this field, so a recreated instance has none.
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
            val dialog = MessageDialog()
            dialog.arguments = bundleOf("key_data" to msg, "key_data_1" to closeLabel)
            dialog.setCloseCallback(callback)
            dialog.show(manager, null)
        }
    }
}
