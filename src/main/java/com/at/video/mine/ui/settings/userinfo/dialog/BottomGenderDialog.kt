/*
 * Shows a bottom-anchored, full-width dialog with two radio buttons for picking a gender and
 * reports the choice through a callback. The starting choice comes from the current user held by
 * IMineService when the dialog object is built. onCheckedChanged updates mSelectGender as the user
 * taps, and onClick hands that value to the callback only for the confirm button. Callers set the
 * callback before showing, as showDialog does through the chained setCallBack.
 */
package com.at.video.mine.ui.settings.userinfo.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.fragment.app.FragmentManager

import com.at.common.binding.BaseBindingDialogFragment
import com.at.video.export.mine.IMineService
import com.at.video.mine.R
import com.at.video.mine.databinding.MineDialogBottomGenderBinding
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb

/**
 * 用户性别dialog
 */
class BottomGenderDialog : BaseBindingDialogFragment<MineDialogBottomGenderBinding>(),
    View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Read once when the dialog object is constructed, so a user change while the dialog is open
     * is not reflected here.
     */
    private val mGender: Int? =
        IMineService.mineService.user.value?.userGender
    // 2 = woman, 1 = man
    private var mSelectGender: Int = mGender ?: 2

    override fun getCustomTheme(): Int = R.style.DialogTheme

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MineDialogBottomGenderBinding =
        MineDialogBottomGenderBinding.inflate(inflater, container, false)

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvConfirm.setTextColor(StyleUtils.primaryColor_2.toArgb())
        binding.rbWoman.setTextColor(StyleUtils.createColorStateList(R.color.color_FF000000,StyleUtils.primaryColor_2.toArgb()))
        binding.rbMan.setTextColor(StyleUtils.createColorStateList(R.color.color_FF000000,StyleUtils.primaryColor_2.toArgb()))
        // A stored gender of 1 checks rb_man, and null falls back to 2 and checks rb_woman; any
        // other value, such as 0, also checks rb_man, while mSelectGender keeps 0 until the user
        // taps a button.
        binding.rgSex.check(if (mSelectGender == 2) R.id.rb_woman else R.id.rb_man)
        // Registered after the initial check, so that check does not reach onCheckedChanged.
        binding.rgSex.setOnCheckedChangeListener(this)
    }

    override fun loadData() {
    }

    private var mCallback: ((Int) -> Unit)? = null
    fun setCallBack(callback: (Int) -> Unit): BottomGenderDialog {
        mCallback = callback
        return this
    }

    override fun getCancelable(): Boolean = false

    /**
     * Every click dismisses the dialog, including cancel; only the confirm button reports the
     * selection.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_confirm -> {
                mCallback?.invoke(mSelectGender)
            }
        }
        dismiss()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun showDialog(ft: FragmentManager, callback: (Int) -> Unit, tag: String? = null) {
            BottomGenderDialog()
                .setCallBack(callback)
                .show(ft, tag)
        }
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_woman -> {
                mSelectGender = 2
            }
            R.id.rb_man -> {
                mSelectGender = 1
            }
        }
    }
}
