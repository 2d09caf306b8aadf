/*
 * Runs the screen where a user types a new password twice and submits it, passing every input to
 * ResetPasswordViewModel as an event and drawing the screen from its state and effects. Text
 * watchers send each field's full text, and the eye icons send visibility toggles. Four state
 * collectors write the two passwords, their masking and the confirm button's enabled flag back
 * into the views. The confirm click asks for a check of the first password; a CheckPwdSuccess
 * effect then sends Confirm with the phone and code taken from the intent, and Success opens the
 * login route and closes this screen.
 */
package com.at.video.mine.ui.password.reset

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.mine.R
import com.at.video.mine.databinding.MineActivityResetPasswordBinding
import com.altemex.router.api.launcher.Router
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb

class ResetPasswordActivity :
    BaseMviActivity<MineActivityResetPasswordBinding, ResetPasswordViewModel>(),
    View.OnClickListener {

    override fun createViewBinding(): MineActivityResetPasswordBinding {
        return MineActivityResetPasswordBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ResetPasswordViewModel> {
        return ResetPasswordViewModel::class.java
    }

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        val titleBar = requireTitleBar()
        titleBar.addBackButton(Color.BLACK)
        titleBar.setTitle("设置新密码")
        val binding = requireBinding()
        binding.cetNewOne.addTextChangedListener(NewOneTextWatcher())
        binding.ivNewOneVisible.setOnClickListener(this)
        binding.cetNewTwo.addTextChangedListener(NewTwoTextWatcher())
        binding.ivNewTwoVisible.setOnClickListener(this)
        binding.sbConfirm.setOnClickListener(this)

        // The disabled fill is primaryColor_2 passed through toArgb(0.2), so the button's disabled
        // look differs from its enabled colour; the shape setters come before reBuilder().
        binding.sbConfirm.apply {
            setBackgroundColor(StyleUtils.primaryColor_2.toArgb())
            setShapeSolidDisabledColor(StyleUtils.primaryColor_2.toArgb(0.2))
            setShapeRadius(resources.getDimensionPixelOffset(com.at.common.R.dimen.dp_4))
            reBuilder()
        }
    }

    override fun observer() {
        // launchWhenResumed suspends this collection while the activity is not resumed, so effects
        // are handled only in the resumed state.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is ResetPasswordUiEffect.Loading -> {
                        LoadingUtil.showLoading(this@ResetPasswordActivity, it.content)
                    }
                    is ResetPasswordUiEffect.Dismiss -> {
                        LoadingUtil.dismiss()
                    }
                    is ResetPasswordUiEffect.Toast -> {
                        ToastUtils.show(it.msg)
                    }
                    is ResetPasswordUiEffect.CheckPwdFail -> {
                        ToastUtils.show(it.msg.msg())
                    }
                    is ResetPasswordUiEffect.CheckPwdSuccess -> {
                        // Both extras are force-unwrapped, so the screen that starts this activity
                        // must put "key_data" and "key_data_1", or this throws
                        // NullPointerException when the check succeeds.
                        val phone = intent.getStringExtra("key_data")!!
                        val code = intent.getStringExtra("key_data_1")!!
                        // Confirm is a second event that follows a successful check, so submitting
                        // takes two round trips through the view model.
                        viewModel.sendEvent(ResetPasswordUiEvent.Confirm(phone,code))
                    }
                    is ResetPasswordUiEffect.Success -> {
                        // finish() after navigating removes this screen from the back stack, so
                        // Back from the login screen does not return here.
                        Router.instance.build("/mine/LoginActivity").navigation()
                        finish()
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, 
                ResetPasswordUiState::isNewOneVisible) {
                val binding = requireBinding()
                // true shows the typed characters and false masks them; the eye icon below is
                // swapped to match.
                binding.cetNewOne.transformationMethod = if (it) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }

                binding.ivNewOneVisible.setImageResource(
                    if (it) R.drawable.mine_ic_password_visible else R.drawable.mine_ic_password_invisible
                )
            }
        }

        lifecycleScope.launchWhenResumed {
            collectState(viewModel.state,
                ResetPasswordUiState::newOnePassword) {
                val binding = requireBinding()
                // The guard skips setText when the state only echoes what the user typed; setText
                // would fire NewOneTextWatcher again, sending another event, and would move the
                // cursor.
                if (binding.cetNewOne.text.toString() != it) {
                    binding.cetNewOne.setText(it)
                }

                // The button is enabled only when both fields have text; the other field is read
                // from the view, not the state. For example, "abc" and "" give disabled, and "abc"
                // and "x" give enabled.
                binding.sbConfirm.isEnabled = it.isNotEmpty()
                        && binding.cetNewTwo.text.toString().isNotEmpty()
            }
        }

        lifecycleScope.launchWhenResumed {
            collectState(viewModel.state,
                ResetPasswordUiState::isNewTwoVisible) {
                val binding = requireBinding()
                binding.cetNewTwo.transformationMethod = if (it) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }

                binding.ivNewTwoVisible.setImageResource(
                    if (it) R.drawable.mine_ic_password_visible else R.drawable.mine_ic_password_invisible
                )
            }
        }

        lifecycleScope.launchWhenResumed {
            collectState(viewModel.state,
                ResetPasswordUiState::newTwoPassword) {
                val binding = requireBinding()
                // Same echo guard as the first field, here avoiding a loop through
                // NewTwoTextWatcher.
                if (binding.cetNewTwo.text.toString() != it) {
                    binding.cetNewTwo.setText(it)
                }

                // Mirrors the first field's rule so that an edit to either field updates the
                // button.
                binding.sbConfirm.isEnabled = it.isNotEmpty()
                        && binding.cetNewOne.text.toString().isNotEmpty()
            }
        }
    }

    /**
     * Nothing is fetched up front; the screen changes only in response to user input.
     */
    override fun loadData() {

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_new_one_visible -> {
                viewModel.sendEvent(ResetPasswordUiEvent.NewOneVisible)
            }
            R.id.iv_new_two_visible -> {
                viewModel.sendEvent(ResetPasswordUiEvent.NewTwoVisible)
            }
            R.id.sb_confirm -> {
                // Only newOnePassword is sent, read from the current state value rather than from
                // the view.
                viewModel.sendEvent(ResetPasswordUiEvent.CheckPasswordVaild(viewModel.state.value.newOnePassword))
            }

        }
    }
    /**
     * Sends the whole field text after each edit, so the view model always holds the latest value;
     * the other two callbacks are left empty.
     */
    private inner class NewOneTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            viewModel.sendEvent(ResetPasswordUiEvent.NewOnePassword(s.toString()))
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    /**
     * Does the same for the second field, sending NewTwoPassword after every edit.
     */
    private inner class NewTwoTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            viewModel.sendEvent(ResetPasswordUiEvent.NewTwoPassword(s.toString()))
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }
}
