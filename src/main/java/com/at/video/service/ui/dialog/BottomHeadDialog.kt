/*
 * Offers a bottom sheet with three choices and reports the choice through a callback. showDialog
 * builds the dialog, stores the callback through setCallback and shows it. A tap on the album
 * entry passes 0 and a tap on the taking-pictures entry passes 1, while cancel passes nothing.
 * Every tap, whichever button, ends by dismissing the dialog.
 */
package com.at.video.service.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.at.common.binding.BaseBindingDialogFragment
import com.at.video.service.R
import com.at.video.service.databinding.ServiceDialogBottonHeadBinding
import kotlin.jvm.JvmStatic

class BottomHeadDialog :
    BaseBindingDialogFragment<ServiceDialogBottonHeadBinding>(), View.OnClickListener {

    /**
     * Null until setCallback runs; while it is null, taps still dismiss the dialog but report
     * nothing.
     */
    private var mCallback: ((Int) -> Unit)? = null

    override fun getCustomTheme(): Int {
        return R.style.DialogTheme
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ServiceDialogBottonHeadBinding {
        return ServiceDialogBottonHeadBinding.inflate(inflater, container, false)
    }

    /**
     * Returning false keeps the dialog from being cancelled, so it is meant to close only through
     * its buttons, each of which reaches onClick and dismiss.
     */
    override fun getCancelable(): Boolean {
        return false
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        requireBinding().apply {
            tvAlbum.setOnClickListener(this@BottomHeadDialog)
            tvTakingPictures.setOnClickListener(this@BottomHeadDialog)
            tvCancel.setOnClickListener(this@BottomHeadDialog)
        }
    }

    override fun loadData() {

    }

    /**
     * Returns the dialog itself so that showDialog can chain straight into show.
     */
    fun setCallback(callback: (Int) -> Unit): BottomHeadDialog {
        mCallback = callback
        return this
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_album -> {
                mCallback?.invoke(0)
            }

            R.id.tv_taking_pictures -> {
                mCallback?.invoke(1)
            }
        }
        // Runs for every clicked view, including tv_cancel, which matches no branch above.
        dismiss()
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun showDialog(
            ft: FragmentManager,
            callback: ((Int) -> Unit),
            tag: String? = null
        ) {
            BottomHeadDialog().setCallback(callback).show(ft, tag)
        }

    }

}
