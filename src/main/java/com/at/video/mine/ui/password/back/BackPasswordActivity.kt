/*
 * Runs the screen for getting a password back by email: the user enters an email and a code, asks
 * for a code and moves on once both are filled. Each edit to either field is sent to
 * BackPasswordViewModel as an event, and the view model's state flows back to refill the fields
 * and enable the next button. One-off effects from the view model show or dismiss loading, show
 * toasts, start the code button's timer and open the reset screen with the email and code.
 */
package com.at.video.mine.ui.password.back

import com.at.common.mvi.BaseMviActivity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.mine.R
import com.at.video.mine.databinding.MineActivityBackPasswordBinding
import com.altemex.router.api.launcher.Router
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviActivity::class)
class BackPasswordActivity : Hilt_BackPasswordActivity<MineActivityBackPasswordBinding, BackPasswordViewModel>(),
    View.OnClickListener {

    override fun getViewModelClass(): Class<BackPasswordViewModel> = BackPasswordViewModel::class.java

    override fun createViewBinding(): MineActivityBackPasswordBinding {
        return MineActivityBackPasswordBinding.inflate(layoutInflater)
    }

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        requireTitleBar().run {
            addBackButton(Color.BLACK)
            setTitle("找回密码")
        }

        requireBinding().run {
            ttvCode.setOnClickListener(this@BackPasswordActivity)
            sbNext.setOnClickListener(this@BackPasswordActivity)
            sbNext.run {
                setBackgroundColor(StyleUtils.primaryColor_2.toArgb())
                setShapeSolidDisabledColor(StyleUtils.primaryColor_2.toArgb(0.5))
                setShapeRadius(resources.getDimensionPixelOffset(com.at.common.R.dimen.dp_4))
                reBuilder()
            }
            // Every edit is pushed to the view model, so its state, not the EditText, holds the
            // values the collectors below read.
            etEmail.addTextChangedListener(EmailTextWatcher())
            etCode.addTextChangedListener(CodeTextWatcher())
            ttvCode.setTextColor(StyleUtils.primaryColor_2.toArgb())
        }
    }

    override fun observer() {

        // Effects are collected only while the activity is resumed, because launchWhenResumed
        // suspends the block whenever the lifecycle drops below RESUMED.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is BackPasswordUiEffect.Loading -> {
                        LoadingUtil.showLoading(this@BackPasswordActivity, it.content)
                    }
                    is BackPasswordUiEffect.Dismiss -> LoadingUtil.dismiss()
                    is BackPasswordUiEffect.Toast -> ToastUtils.show(it.msg)
                    is BackPasswordUiEffect.CodeSuccess -> {
                        // The countdown starts only when the view model reports that the code was
                        // sent, not when the button is clicked, so a failed request leaves the
                        // button usable.
                        requireBinding()
                            .ttvCode.startTimer()
                    }
                    is BackPasswordUiEffect.ValidationSuccess -> {
                        // The email and code from the effect travel to the reset screen as string
                        // extras under these two keys.
                        Router.getInstance().build("/mine/resetPasswordActivity")
                            .withString("key_data", it.email)
                            .withString("key_data_1", it.code)
                            .navigation()
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state
                .collectState(BackPasswordUiState::email){
                    requireBinding().run {
                        // setText fires the text watcher again, which would send the same value
                        // back to the view model and reset the cursor, so the field is rewritten
                        // only when the state really differs from what is shown.
                        if (etEmail.text.toString() != it) {
                            etEmail.setText(it)
                        }
                        // Next is enabled only when both fields hold text, for example email "a@b"
                        // with an empty code leaves it disabled until a code is typed.
                        sbNext.isEnabled = it.isNotEmpty() && etCode.text.toString().isNotEmpty()
                    }
                }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state
                .collectState(BackPasswordUiState::code){
                    requireBinding().run {
                        if (etCode.text.toString() != it) {
                            etCode.setText(it)
                        }
                        // This mirrors the email collector, so whichever field changes last, the
                        // button ends up in the same state.
                        sbNext.isEnabled = it.isNotEmpty() && etEmail.text.toString().isNotEmpty()
                    }
                }
        }



    }

    override fun loadData() {

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.ttv_code -> {
                // The check reads the EditText directly rather than view model state, so a blank
                // email shows a toast and no GetCode event is sent.
                if (requireBinding().etEmail.editableText.toString().isEmpty()) {
                    ToastUtils.show("请先输入邮箱")
                    return
                }
                viewModel.sendEvent(BackPasswordUiEvent.GetCode)
            }
            R.id.sb_next -> {
                // The button only sends Validation; moving to the next screen happens through the
                // ValidationSuccess effect above.
                viewModel.sendEvent(BackPasswordUiEvent.Validation)
            }
            else -> { /** do nothing **/ }
        }
    }

    private inner class AccountTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            viewModel.sendEvent(BackPasswordUiEvent.Account(s.toString()))
        }
    }
    private inner class EmailTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * afterTextChanged also runs for text set by the state collector, which is why that
         * collector compares before calling setText.
         */
        override fun afterTextChanged(s: Editable) {
            viewModel.sendEvent(BackPasswordUiEvent.Email(s.toString()))
        }
    }
    private inner class CodeTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Like the email watcher, this sends the full current text on every change, and the code
         * collector guards its setText the same way.
         */
        override fun afterTextChanged(s: Editable) {
            viewModel.sendEvent(BackPasswordUiEvent.Code(s.toString()))
        }
    }
}
