/*
 * Shows a bottom-anchored, full-width dialog offering album, camera and cancel choices for the
 * avatar, and reports the pick through a callback that is set before showing. onClick maps each of
 * the two source buttons to a number, leaves the callback uncalled for cancel, and dismisses in
 * every case.
 */
package com.at.video.mine.ui.settings.userinfo.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.at.common.binding.BaseBindingDialogFragment
import com.at.video.mine.R
import com.at.video.mine.databinding.MineDialogBottonHeadBinding

/**
 * 选择头像的dialog
 */
class BottomHeadDialog : BaseBindingDialogFragment<MineDialogBottonHeadBinding>(),
    View.OnClickListener {

    override fun getCustomTheme(): Int = R.style.DialogTheme

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MineDialogBottonHeadBinding =
        MineDialogBottonHeadBinding.inflate(inflater, container, false)

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()
        binding.tvAlbum.setOnClickListener(this)
        binding.tvTakingPictures.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun loadData() {
    }

    // receives 0 for album, 1 for taking pictures
    private var mCallback: ((Int) -> Unit)? = null
    fun setCallback(callback: (Int) -> Unit): BottomHeadDialog {
        mCallback = callback
        return this
    }

    override fun getCancelable(): Boolean = false

    /**
     * A click on any other registered view, which here is only tvCancel, skips both branches and
     * just dismisses.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_album -> {
                mCallback?.invoke(0)
            }
            R.id.tv_taking_pictures -> {
                mCallback?.invoke(1)
            }
        }
        dismiss()
    }

    companion object {
        /**
         * JvmOverloads lets Java callers omit the tag; the dialog is built, given the callback and
         * then shown, in that order, so the callback is in place before any click can arrive.
         */
        @JvmStatic
        @JvmOverloads
        fun showDialog(ft: FragmentManager, callback: (Int) -> Unit, tag: String? = null) {
            BottomHeadDialog()
                .setCallback(callback)
                .show(ft, tag)
        }
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.BOTTOM
}
