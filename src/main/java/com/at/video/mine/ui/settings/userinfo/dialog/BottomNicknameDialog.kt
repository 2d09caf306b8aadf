/*
 * Shows a bottom-anchored, full-width dialog with a text field prefilled with the current user's
 * nickname, and hands the edited name to a callback on save. The text watcher keeps a length
 * counter up to date. It enables the save button only when the text is non-empty and differs from
 * the starting nickname. The nested CustomInputFiler is an InputFilter that caps the text at 20
 * code points, cutting inserted text short rather than rejecting it whole.
 */
package com.at.video.mine.ui.settings.userinfo.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.at.common.binding.BaseBindingDialogFragment
import com.at.video.export.mine.IMineService
import com.at.video.mine.R
import com.at.video.mine.databinding.MineDialogBottomNicknameBinding
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb

/**
 * 修改昵称dialog
 */
class BottomNicknameDialog : BaseBindingDialogFragment<MineDialogBottomNicknameBinding>(),
    View.OnClickListener, TextWatcher {

    private val mNickname: String? =
        IMineService.mineService.user.value?.userNickname

    private val MAX_LEN = 20

    override fun getCustomTheme(): Int = R.style.DialogTheme

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MineDialogBottomNicknameBinding =
        MineDialogBottomNicknameBinding.inflate(inflater, container, false)

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()
        binding.tvCancel.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.tvSave.setTextColor(StyleUtils.primaryColor_2.toArgb())
        // The watcher is added before setText, so the prefilled text already runs
        // afterTextChanged, which disables save while the text is empty or equals the stored
        // nickname.
        binding.etNickname.addTextChangedListener(this)
        binding.etNickname.setText(mNickname)
    }

    override fun loadData() {
    }

    private var mCallback: ((String) -> Unit)? = null
    fun setCallback(callback: (String) -> Unit): BottomNicknameDialog {
        mCallback = callback
        return this
    }

    override fun getCancelable(): Boolean = false

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_save -> {
                // Leading and trailing whitespace is trimmed before the two literal substrings are
                // stripped; the result may be empty and is passed on as it is.
                val trim = requireBinding().etNickname.text.toString().trim()
                    .replace("/t", "").replace("/n", "")

                mCallback?.invoke(trim)
            }
        }
        dismiss()
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val binding = requireBinding()
        val len = s.toString().codePointCount(0, s.toString().length)
        binding.tvLimit.setText("${s.toString().length}/20")
        // With a stored nickname of "Tom", leaving the text as is keeps save disabled, "Tom1"
        // enables it, and clearing the field disables it again.
        binding.tvSave.isEnabled = s.isNotEmpty() && s.toString() != mNickname
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun showDialog(ft: FragmentManager, callback: (String) -> Unit, tag: String? = null) {
            BottomNicknameDialog().apply {
                setCallback(callback)
                show(ft, tag)
            }
        }
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * 过滤内容
     */
    class CustomInputFiler : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // code points still allowed, counting the replaced range as free
            val replaceToKeep = 20 - (Character.codePointCount(
                dest!!.toString(),
                0,
                dest.length
            ) - (dend - dstart))
            // No room is left, so returning an empty sequence drops the whole insertion.
            if (replaceToKeep <= 0) return ""
            // Null tells the framework to accept the source unchanged; for example, with 18 code
            // points in dest and nothing replaced, room is 2, so a 2-char paste is kept and a
            // paste of "abc" is cut to "ab".
            if (replaceToKeep >= end - start) return null
            val keepEnd = start + replaceToKeep
            // avoid cutting a surrogate pair in half
            return if (Character.isHighSurrogate(source[keepEnd - 1])) {
                if (keepEnd - 1 == start) "" else source.subSequence(
                    start,
                    keepEnd - 1
                )
            } else {
                source.subSequence(
                    start,
                    keepEnd
                )
            }
        }
    }
}
