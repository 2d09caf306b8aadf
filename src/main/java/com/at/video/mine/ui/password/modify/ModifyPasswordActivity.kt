/*
 * Runs the change-password screen, where the user types the current password, a new one and a
 * confirmation. Every edit goes to the view model as an event, and the view model's state comes
 * back through separate collectors. Those collectors keep each field's text and masking in step
 * and enable the confirm button only when all three fields hold text. Eye-icon and confirm clicks
 * are sent as events too. One-off effects show or dismiss the loading dialog and show toasts; on
 * success they clear the stored user info, open the login route and close this screen.
 */
package com.at.video.mine.ui.password.modify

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
import com.at.video.mine.databinding.MineActivityModifyPasswordBinding
import com.at.video.mine.manager.UserManager
import com.altemex.router.api.launcher.Router
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb

/**
 * The activity is its own click listener, so the three eye icons and the confirm button share the
 * one onClick, which dispatches by view id.
 */
class ModifyPasswordActivity :
    BaseMviActivity<MineActivityModifyPasswordBinding, ModifyPasswordViewModel>(),
    View.OnClickListener {
    override fun createViewBinding(): MineActivityModifyPasswordBinding {
        return MineActivityModifyPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Watchers and click listeners are attached here, before observer's collectors run, so typing
     * reaches the view model from the first keystroke.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        requireTitleBar().apply {
            addBackButton(Color.BLACK)
            title = "修改密码"
        }
        requireBinding().apply {
            cetRaw.addTextChangedListener(RawTextWatcher())
            ivRawVisible.setOnClickListener(this@ModifyPasswordActivity)
            cetNew.addTextChangedListener(NewTextWatcher())
            ivNewVisible.setOnClickListener(this@ModifyPasswordActivity)
            cetConfirm.addTextChangedListener(ConfirmTextWatcher())
            ivConfirmVisible.setOnClickListener(this@ModifyPasswordActivity)

            sbConfirm.setOnClickListener(this@ModifyPasswordActivity)
            // The disabled colour is StyleUtils.primaryColor_2 passed through toArgb(0.2), so it
            // differs from the enabled colour only by that call. It shows while the state
            // collectors keep isEnabled false.
            sbConfirm.setBackgroundColor(StyleUtils.primaryColor_2.toArgb())
            sbConfirm.setShapeSolidDisabledColor(StyleUtils.primaryColor_2.toArgb(0.2))
            sbConfirm.setShapeRadius(
                sbConfirm.resources.getDimensionPixelOffset(com.at.common.R.dimen.dp_4)
            )
            // reBuilder is called after the normal colour, disabled colour and radius have all
            // been set on sbConfirm.
            sbConfirm.reBuilder()
        }
    }

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(true)
    }

    override fun loadData() {}

    override fun observer() {
        // Each collector is started with launchWhenResumed, so it only handles values while the
        // activity is resumed. Effects and each state property get their own coroutine.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is ModifyPasswordUiEffect.Loading -> {
                        LoadingUtil.showLoading(this@ModifyPasswordActivity, it.content)
                    }

                    is ModifyPasswordUiEffect.Dismiss -> {
                        LoadingUtil.dismiss()
                    }

                    is ModifyPasswordUiEffect.Toast -> {
                        ToastUtils.show(it.msg)
                    }

                    is ModifyPasswordUiEffect.Success -> {
                        // 修改成功 跳转登录
                        UserManager.instance.clearInfo()
                        // finish() runs after navigation, which takes this screen off the back
                        // stack, so pressing back from login does not return to a form for a
                        // session that was just cleared.
                        Router.getInstance().build("/mine/LoginActivity").navigation()
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // collectState is given a property reference, so this block reacts to isRawVisible
            // alone, independent of the password text.
            viewModel.state.collectState(ModifyPasswordUiState::isRawVisible) {
                requireBinding().apply {
                    // When true, HideReturnsTransformationMethod shows the typed characters; when
                    // false, PasswordTransformationMethod masks them. The icon below follows the
                    // same flag.
                    cetRaw.transformationMethod = if (it) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    ivRawVisible.setImageResource(
                        if (it) {
                            R.drawable.mine_ic_password_visible
                        } else {
                            R.drawable.mine_ic_password_invisible
                        }
                    )
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ModifyPasswordUiState::rawPassword) {
                requireBinding().apply {
                    // setText fires afterTextChanged, which sends RawPassword back to the view
                    // model and would bring the same value here again. Comparing first breaks that
                    // loop and leaves the cursor alone while the user types.
                    if (cetRaw.text.toString() != it) {
                        cetRaw.setText(it)
                    }
                    // The button state combines this state value with the other two fields' live
                    // text. For example, raw "abc", new "" and confirm "x" gives false, and the
                    // button stays disabled.
                    sbConfirm.isEnabled =
                        it.isNotEmpty() && cetNew.text.toString().isNotEmpty() && cetConfirm.text.toString().isNotEmpty()
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ModifyPasswordUiState::isNewVisible) {
                requireBinding().apply {
                    cetNew.transformationMethod = if (it) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    ivNewVisible.setImageResource(
                        if (it) {
                            R.drawable.mine_ic_password_visible
                        } else {
                            R.drawable.mine_ic_password_invisible
                        }
                    )
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ModifyPasswordUiState::newPassword) {
                requireBinding().apply {
                    // Same guard as for the current password: the field is written only when the
                    // state differs from what is shown.
                    if (cetNew.text.toString() != it) {
                        cetNew.setText(it)
                    }
                    // The rule is recomputed from whichever field changed, so all three collectors
                    // must keep the same three-way non-empty test.
                    sbConfirm.isEnabled =
                        cetRaw.text.toString().isNotEmpty() && it.isNotEmpty() && cetConfirm.text.toString().isNotEmpty()
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ModifyPasswordUiState::isConfirmVisible) {
                requireBinding().apply {
                    // Same visibility toggle as the other two fields, driven only by
                    // isConfirmVisible.
                    cetConfirm.transformationMethod = if (it) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    ivConfirmVisible.setImageResource(
                        if (it) {
                            R.drawable.mine_ic_password_visible
                        } else {
                            R.drawable.mine_ic_password_invisible
                        }
                    )
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ModifyPasswordUiState::confirmPassword) {
                requireBinding().apply {
                    // The confirmation field is only overwritten when the state disagrees with its
                    // text, which avoids a re-entrant watcher event.
                    if (cetConfirm.text.toString() != it) {
                        cetConfirm.setText(it)
                    }
                    // Only emptiness is checked here; whether the new password and confirmation
                    // match is not tested in this activity.
                    sbConfirm.isEnabled =
                        cetRaw.text.toString().isNotEmpty() && cetNew.text.toString().isNotEmpty() && it.isNotEmpty()
                }
            }
        }
    }

    /**
     * Any view id not listed is ignored. Confirm carries no data, so the view model submits from
     * the password values already in its state.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_raw_visible -> {
                viewModel.sendEvent(ModifyPasswordUiEvent.RawVisible)
            }

            R.id.iv_new_visible -> {
                viewModel.sendEvent(ModifyPasswordUiEvent.NewVisible)
            }

            R.id.iv_confirm_visible -> {
                viewModel.sendEvent(ModifyPasswordUiEvent.ConfirmVisible)
            }

            R.id.sb_confirm -> {
                viewModel.sendEvent(ModifyPasswordUiEvent.Confirm)
            }
        }
    }

    override fun getViewModelClass(): Class<ModifyPasswordViewModel> {
        return ModifyPasswordViewModel::class.java
    }

    /**
     * Only afterTextChanged does any work. It also runs when a collector calls setText, in which
     * case it sends back a value equal to the state.
     */
    private inner class RawTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            viewModel.sendEvent(ModifyPasswordUiEvent.RawPassword(s.toString()))
        }
    }

    private inner class NewTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Sends the full current text of the new-password field, not the changed range, so the
            // view model always receives a whole value.
            viewModel.sendEvent(ModifyPasswordUiEvent.NewPassword(s.toString()))
        }
    }

    private inner class ConfirmTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Like the other watchers, this one passes the confirmation field's whole text to the
            // view model on each edit.
            viewModel.sendEvent(ModifyPasswordUiEvent.ConfirmPassword(s.toString()))
        }
    }
}
