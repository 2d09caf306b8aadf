/*
 * Runs the login screen as an MVI view. Field edits, clicks and checkbox toggles become
 * LoginUiEvent values sent to LoginViewModel, and the activity draws that model's state and
 * one-off effects back into the views. initialize wires the listeners, styles the checkbox and
 * login button, and then prefills the credentials that router injection put into account and
 * password. observer starts one collector for effects and one for each watched state property,
 * each running only while the activity is resumed. Credentials returned by the register screen go
 * through the same prefill, and a successful login either finishes the screen or forwards to a
 * route passed in the launching intent.
 */
package com.at.video.mine.ui.login

import com.at.common.mvi.BaseMviActivity
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.core.app.ActivityCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.module_export_main.IMainService
import com.at.video.mine.R
import com.at.video.mine.databinding.MineActivityLoginBinding
import com.at.video.mine.manager.UserManager
import com.at.video.mine.other.AgreementSpan
import com.altemex.router.api.facade.Postcard
import com.altemex.router.api.facade.callback.NavigationCallback
import com.altemex.router.api.launcher.Router
import com.video.module_widget.dialog.MessageDialog
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess

@AndroidEntryPoint(BaseMviActivity::class)
class LoginActivity : Hilt_LoginActivity<MineActivityLoginBinding, LoginViewModel>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    /**
     * Filled by router injection from the launching intent's "account" extra before the prefill at
     * the end of initialize; it stays null when the extra is absent.
     */
    @JvmField
    var account: String? = null

    /**
     * Filled the same way from the "password" extra.
     */
    @JvmField
    var password: String? = null

    override fun createViewBinding(): MineActivityLoginBinding =
        MineActivityLoginBinding.inflate(layoutInflater)

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Must run before fillAccountAndPwd below, because it is what fills account and password
        // from the intent extras.
        Router.getInstance().inject(this)
        requireTitleBar().apply {
            addRightImageButton(R.drawable.mine_ic_close, com.altemex.widget.R.id.backButton).setOnClickListener(this)
        }
        with(requireBinding()) {
            etAccount.addTextChangedListener(AccountTextChange())
            etPwd.addTextChangedListener(PasswordTextChange())
            ivPasswordVisible.setOnClickListener(this@LoginActivity)
            pcbCheck.text = agreement()
            pcbCheck.setOnCheckedChangeListener(this@LoginActivity)
            // The unchecked entry is added first. StateListDrawable uses the first entry that
            // matches, so a checked box skips this one and reaches the layered checked image.
            val stateList = StateListDrawable()
            stateList.addState(
                intArrayOf(-android.R.attr.state_checked),
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.mine_ic_checkbox_normal,
                    theme
                )
            )
            val background = VectorDrawableCompat.create(
                resources, R.drawable.mine_ic_checkbox_selected_bg, theme
            )
            val foreground = VectorDrawableCompat.create(
                resources, R.drawable.mine_ic_checkbox_selected_1, theme
            )
            // Only the background layer is tinted with the primary colour; the foreground layer
            // keeps its own colours.
            background?.setTint(StyleUtils.primaryColor_2.toArgb())
            val layerDrawable = LayerDrawable(arrayOf<Drawable?>(background, foreground))
            stateList.addState(intArrayOf(android.R.attr.state_checked), layerDrawable)
            pcbCheck.buttonDrawable = stateList
            sbLogin.setOnClickListener(this@LoginActivity)
            sbLogin.setBackgroundColor(StyleUtils.primaryColor_2.toArgb())
            // The disabled fill is the same primary colour at 0.2 alpha, shown while the button is
            // disabled because a field is empty.
            sbLogin.setShapeSolidDisabledColor(StyleUtils.primaryColor_2.toArgb(0.2))
            sbLogin.setShapeRadius(sbLogin.resources.getDimensionPixelOffset(com.at.common.R.dimen.dp_4))
            sbLogin.reBuilder()
            tvForgetPwd.setOnClickListener(this@LoginActivity)
            tvRegister.setOnClickListener(this@LoginActivity)
        }
        // Does nothing unless both injected values are non-empty.
        fillAccountAndPwd(account, password)
    }

    /**
     * Builds the checkbox label and attaches an AgreementSpan to each agreement name, carrying the
     * configured value for that agreement. The offsets follow the piece lengths: a 6-character
     * prefix puts the first name at 6..10, and the 1-character joiner at 10 puts the second name
     * at 11..15. Changing any piece means recomputing both ranges.
     */
    private fun agreement(): SpannableStringBuilder {
        val agreement = StringBuilder()
            .append("已阅读并同意")
            .append("用户协议")
            .append("和")
            .append("隐私协议")
            .toString()
        val spannableStringBuilder = SpannableStringBuilder(agreement)
        spannableStringBuilder.setSpan(
            AgreementSpan(
                IMainService.mainService.sysConfig.getConfigUserAgreement(),
                "用户协议"
            ),
            6, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            AgreementSpan(
                IMainService.mainService.sysConfig.getConfigPrivacyPolicy(),
                "隐私协议"
            ),
            11, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    override fun observer() {
        // Effects are one-off actions (loading, toasts, dialogs, navigation), handled while the
        // screen is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is LoginUiEffect.Loading -> LoadingUtil.showLoading(this@LoginActivity, effect.content)
                    is LoginUiEffect.Dismiss -> LoadingUtil.dismiss()
                    is LoginUiEffect.AccountError -> {
                        MessageDialog.showDialog(
                            supportFragmentManager, effect.msg, "退出应用",
                            object : MessageDialog.CloseCallback {
                                override fun close() {
                                    // Closes every activity in this task and then ends the
                                    // process, so the app cannot continue after this error.
                                    ActivityCompat.finishAffinity(this@LoginActivity)
                                    exitProcess(0)
                                }
                            })
                    }
                    is LoginUiEffect.Toast -> ToastUtils.show(effect.msg)
                    is LoginUiEffect.LoginSuccess -> {
                        // A non-empty "path" extra names a route to open after login; without it
                        // the screen simply closes.
                        val path: String? = intent.getStringExtra("path")
                        if (path.isNullOrEmpty()) {
                            finish()
                        } else {
                            // The extras are non-null here because path was read from them.
                            with(intent.extras!!) {
                                // Removes "path" so that only the remaining extras are forwarded
                                // to the target route.
                                remove("path")
                                Router.getInstance().build(path).with(this).navigation(
                                    null,
                                    object : NavigationCallback {
                                        override fun onFound(postcard: Postcard) {
                                        }

                                        override fun onLost(postcard: Postcard) {
                                        }

                                        override fun onArrival(postcard: Postcard) {
                                            // The screen finishes only once navigation arrives; if
                                            // the route is lost or interrupted, the login screen
                                            // stays open.
                                            finish()
                                        }

                                        override fun onInterrupt(postcard: Postcard) {

                                        }
                                    }
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(LoginUiState::isVisible) { isVisible ->
                with(requireBinding()) {
                    // Toggles between plain and masked password text, with a matching eye icon.
                    etPwd.transformationMethod =
                        if (isVisible) HideReturnsTransformationMethod.getInstance()
                        else PasswordTransformationMethod.getInstance()
                    ivPasswordVisible.setImageResource(
                        if (isVisible) R.drawable.mine_ic_password_visible
                        else R.drawable.mine_ic_password_invisible
                    )
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(LoginUiState::userName) { userName ->
                with(requireBinding()) {
                    // The comparison prevents a loop. setText fires AccountTextChange, which would
                    // send the same value back as an event. Skipping equal text also leaves the
                    // user's cursor alone while typing.
                    if (etAccount.text.toString() != userName) etAccount.setText(userName)
                    // The button is enabled only when both fields are non-empty. The state value
                    // is checked for this field and the widget text for the other; the password
                    // collector below mirrors this rule.
                    sbLogin.isEnabled =
                        userName.isNotEmpty() && etPwd.text.toString().isNotEmpty()
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(LoginUiState::password) { password ->
                with(requireBinding()) {
                    // Same loop guard as for the account field.
                    if (etPwd.text.toString() != password) etPwd.setText(password)
                    sbLogin.isEnabled =
                        password.isNotEmpty() && etAccount.text.toString().isNotEmpty()
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(LoginUiState::isCheck) { _ ->
                requireBinding()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_password_visible -> {
                viewModel.sendEvent(LoginUiEvent.PasswordVisible)
            }

            R.id.sb_login -> {
                // Login is sent only when the agreement box is ticked, read straight from the
                // widget at click time; otherwise a reminder toast is shown.
                if (requireBinding().pcbCheck.isChecked) viewModel.sendEvent(LoginUiEvent.Login)
                else ToastUtils.show("请阅读并同意用户协议")
            }

            R.id.tv_forget_pwd -> {
                // Opens password recovery only when the system config reports email as configured;
                // otherwise an informational dialog is shown.
                if (IMainService.mainService.sysConfig.getIsConfigEmail()) Router.getInstance()
                    .build("/mine/BackPasswordActivity").navigation()
                else MessageDialog.showDialog(
                    supportFragmentManager,
                    "该功能暂未正式对外提供服务，敬请期待。"
                )
            }

            R.id.tv_register -> {
                // Request code 110 is the value that onActivityResult matches to receive
                // credentials back from registration.
                Router.getInstance().build("/mine/RegisterActivity").navigation(this, 110)
            }

            else -> {}
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The event carries no checked value; the login click reads pcbCheck.isChecked itself.
        viewModel.sendEvent(LoginUiEvent.Agreement)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold: the register request, a successful result and a returned
        // Intent. Any other result is ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK && data != null) {
            //通过Intent参数的形式将数据封装好，并回调到LoginActivity,并且在 LoginActivity中做填充处理。
            val account = data.getStringExtra("account")
            val password = data.getStringExtra("password")
            fillAccountAndPwd(account, password)
        }
    }

    /**
     * 填充邮箱和密码到 登录界面的账号和密码输入框
     * @param email String?
     * @param pwd String?
     */
    private fun fillAccountAndPwd(email: String?, pwd: String?) {
        // Only a complete pair is filled. Each setText triggers the text watchers, so the view
        // model receives both values as ordinary edit events.
        if (!email.isNullOrEmpty() && !pwd.isNullOrEmpty()) {
            with(requireBinding()) {
                etAccount.setText(email)
                etPwd.setText(pwd)
            }
        }
    }

    override fun loadData() {}

    private inner class AccountTextChange : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Fires after every edit, including programmatic setText, and forwards the whole
            // current text.
            viewModel.sendEvent(LoginUiEvent.Account(s.toString()))
        }
    }

    private inner class PasswordTextChange : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Forwards the full password text after each edit, in the same way as the account
            // watcher.
            viewModel.sendEvent(LoginUiEvent.Password(s.toString()))
        }
    }
}
