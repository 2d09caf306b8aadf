/*
 * Runs the first step of changing the account email: it shows the current email, asks the view
 * model for a verification code and confirms it. Text edits, button taps and the code field all go
 * to RawEmailViewModel as events. The view model sends back one-off effects (loading, toasts,
 * timer start, validation success) and a state whose code drives the input field and the next
 * button. After validation it opens the replacement screen with request code 120, and it closes
 * itself once that screen reports success.
 */
package com.at.video.mine.ui.email.raw

import com.at.common.mvi.BaseMviActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.export.mine.IMineService
import com.at.video.mine.R
import com.at.video.mine.databinding.MineActivityRawEmailBinding
import com.altemex.router.api.launcher.Router
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviActivity::class)
class RawEmailActivity : Hilt_RawEmailActivity<MineActivityRawEmailBinding, RawEmailViewModel>(),
    View.OnClickListener {
    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun createViewBinding(): MineActivityRawEmailBinding {
        return MineActivityRawEmailBinding.inflate(layoutInflater)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        requireTitleBar().apply {
            addBackButton(0xFF000000.toInt())
            setTitle("修改邮箱")
        }

        requireBinding().apply {

            // The watcher is attached before setText, so the prefilled email from the user service
            // also reaches the view model as an Email event.
            tvEmail.addTextChangedListener(EmailTextWatcher())
            tvEmail.setText(IMineService.mineService.user.value?.userEmail)
            cetCode.addTextChangedListener(CodeTextWatcher())
            ttvCode.setOnClickListener(this@RawEmailActivity)
            ttvCode.setTextColor(StyleUtils.primaryColor_2.toArgb())

            sbNext.apply {
                setBackgroundColor(StyleUtils.primaryColor_2.toArgb())
                // The disabled colour is the primary colour at alpha 0.2; the next button shows it
                // while the code is empty.
                setShapeSolidDisabledColor(StyleUtils.primaryColor_2.toArgb(alpha = 0.2))
                setShapeRadius(resources.getDimensionPixelOffset(com.at.common.R.dimen.dp_4))
                reBuilder()
            }
            sbNext.setOnClickListener(this@RawEmailActivity)
        }
    }

    override fun observer() {
        // Effects are collected only while the activity is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is RawEmailUiEffect.Loading -> LoadingUtil.showLoading(this@RawEmailActivity, it.content)
                    is RawEmailUiEffect.Dismiss -> LoadingUtil.dismiss()
                    is RawEmailUiEffect.Toast -> ToastUtils.show(it.msg)
                    is RawEmailUiEffect.CodeSuccess -> {
                        // The code button's timer starts only after the view model reports that
                        // the code request worked, not when the button is tapped.
                        requireBinding().ttvCode.startTimer()
                    }
                    is RawEmailUiEffect.ValidationSuccess -> {
                        // Request code 120 links this navigation to the check in onActivityResult.
                        // The code and the old email travel as key_data and key_data_1.
                        Router.instance
                            .build("/mine/ReplaceEmailActivity")
                            .withString("key_data", it.code)
                            .withString("key_data_1", it.oldEmail)
                            .navigation(this@RawEmailActivity, 120)
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(RawEmailUiState::code) {
                requireBinding().apply {
                    // Writing only when the text differs breaks a loop: setText fires
                    // CodeTextWatcher, which sends the same code back as an event, and rewriting
                    // the field each time would also reset the cursor.
                    if(cetCode.text.toString() != it){
                        cetCode.setText(it)
                    }
                    // Next is enabled only when the code is not empty; for example, "" disables it
                    // and "1" enables it.
                    sbNext.isEnabled= it.isNotEmpty()
                }
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.ttv_code -> viewModel.sendEvent(RawEmailUiEvent.GetCode)
            R.id.sb_next -> viewModel.sendEvent(RawEmailUiEvent.Confirm)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen closes only when the replacement screen returned RESULT_OK with status true;
        // a cancel or a missing extra leaves it open.
        if (requestCode == 120 && resultCode == Activity.RESULT_OK && data?.getBooleanExtra("status",false) == true) {
           finish()
        }
    }

    override fun loadData() {

    }

    override fun getViewModelClass(): Class<RawEmailViewModel> = RawEmailViewModel::class.java


    /**
     * Sends the whole email text after each edit, including edits made in code by setText.
     */
    private inner class EmailTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            viewModel.sendEvent(RawEmailUiEvent.Email(s.toString()))
        }
    }


    /**
     * Sends the whole code text after each edit, including the setText calls made by the state
     * collector.
     */
    private inner class CodeTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            viewModel.sendEvent(RawEmailUiEvent.Code(s.toString()))
        }
    }

}
