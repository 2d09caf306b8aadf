/*
 * Shows a fixed-size notice with a message and a single confirm button. showDialog puts the
 * message into the arguments under "key_data" and passes a DialogDismissCallback to the
 * constructor, and initialize then copies that message into the text view. A tap on the button
 * calls the callback's dismiss first and then closes the dialog. It closes with
 * dismissAllowingStateLoss, so it can still close after the host's state has been saved.
 */
package com.at.video.service.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.at.common.R as CommonR
import com.at.common.binding.BaseBindingDialogFragment
import com.at.video.service.databinding.ServiceDialogNoticeBinding
import kotlin.jvm.JvmStatic

class NoticeDialog(val dismissCallback: DialogDismissCallback) :
    BaseBindingDialogFragment<ServiceDialogNoticeBinding>(), View.OnClickListener {

    /**
     * Fragments are recreated by the framework through a no-argument constructor; this one
     * supplies a callback whose dismiss does nothing.
     */
    constructor() : this(object : DialogDismissCallback {
        override fun dismiss() {}
    })

    override fun getCustomTheme(): Int {
        return CommonR.style.CommonDialogStyle
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ServiceDialogNoticeBinding {
        return ServiceDialogNoticeBinding.inflate(inflater, container, false)
    }

    override fun getCancelable(): Boolean {
        return false
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        requireBinding().apply {
            // The arguments must hold a string under "key_data", as showDialog sets them; a
            // missing bundle or key throws here.
            tvContent.text = requireArguments().getString("key_data")!!
            tvQuery.setOnClickListener(this@NoticeDialog)
        }
    }

    override fun loadData() {

    }

    override fun getWidth(): Int {
        return requireContext().resources.getDimensionPixelSize(CommonR.dimen.dp_343)
    }

    override fun getHeight(): Int {
        return requireContext().resources.getDimensionPixelSize(CommonR.dimen.dp_200)
    }

    override fun onClick(view: View) {
        dismissCallback.dismiss()
        dismissAllowingStateLoss()
    }

    interface DialogDismissCallback {
        fun dismiss()
    }


    companion object {

        @JvmStatic
        fun showDialog(manager: FragmentManager, msg: String, callback: DialogDismissCallback) {
            NoticeDialog(callback).apply {
                arguments = bundleOf("key_data" to msg)
            }.show(manager, null)
        }

    }

}
