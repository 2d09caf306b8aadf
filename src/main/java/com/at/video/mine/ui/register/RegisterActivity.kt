/*
 * Drives the sign-up screen by sending each field edit, checkbox toggle and tap to a
 * RegisterViewModel as a RegisterUiEvent, then rendering what comes back. Results return on two
 * channels while the screen is resumed: one-shot effects (loading, toasts, validation results, the
 * post-register prompt) and slices of RegisterUiState (field text, password visibility). After a
 * successful register the user is asked about saving the credentials as a picture. Every path
 * after that, including a refused permission, ends in skipLogin, which hands the account and
 * password on according to comFrom. initialize must run before any click, because it injects
 * comFrom and creates mPermissions.
 */
package com.at.video.mine.ui.register

import com.at.common.mvi.BaseMviActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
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
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.at.common.setLightStatusBar
import com.at.common.mvi.collectState
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.module_export_main.IMainService
import com.at.video.mine.R
import com.at.video.mine.databinding.MineActivityRegisterBinding
import com.at.video.mine.other.AgreementSpan
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.util.KeyboardUtils
import com.altemex.router.api.launcher.Router
import com.video.module_widget.dialog.HintDialog
import com.video.module_widget.dialog.MessageDialog
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviActivity::class)
class RegisterActivity:
    Hilt_RegisterActivity<MineActivityRegisterBinding, RegisterViewModel>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Filled from the "comFrom" intent extra by the router injector. A value of 0 makes skipLogin
     * and the accounts link open the login screen; any other value, including the default 1,
     * returns the credentials as an activity result.
     */
    @JvmField var comFrom = 1
    private val SAVE_PIC = "save_pic"
    /**
     * Created in initialize and used only by savePicture.
     */
    private lateinit var mPermissions: XXPermissions

    override fun createViewBinding(): MineActivityRegisterBinding =
        MineActivityRegisterBinding.inflate(layoutInflater)

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun getViewModelClass(): Class<RegisterViewModel>  = RegisterViewModel::class.java

    override fun initialize(savedInstanceState: Bundle?) {
        // Runs first so that comFrom holds the intent extra before any handler reads it.
        Router.getInstance().inject(this)
        mPermissions = XXPermissions.with(this)
        requireTitleBar().apply {
            addRightImageButton(R.drawable.mine_ic_close, com.altemex.widget.R.id.backButton).setOnClickListener(this)
        }
        with(requireBinding()) {
            // Both watchers push every edit to the view model, which echoes it back through state;
            // the state collectors below skip rewriting text that is already identical.
            etAccount.addTextChangedListener(AccountTextChange())
            etPwd.addTextChangedListener(PasswordTextChange())
            ivSwitchAccount.setOnClickListener(this@RegisterActivity)
            ivPasswordVisible.setOnClickListener(this@RegisterActivity)
            pcbCheck.text = agreement()
            pcbCheck.setOnCheckedChangeListener(this@RegisterActivity)
            // A StateListDrawable uses the first entry whose states match, so the negative
            // state_checked entry covers the unchecked box and the second entry covers the checked
            // box.
            val stateListDrawable = StateListDrawable()

            stateListDrawable.addState(intArrayOf(-android.R.attr.state_checked), VectorDrawableCompat.create(
                resources, R.drawable.mine_ic_checkbox_normal, theme))

            val selectedBg = VectorDrawableCompat.create(resources,
                R.drawable.mine_ic_checkbox_selected_bg, theme)

            val selectedDrawable = VectorDrawableCompat.create(resources,
                R.drawable.mine_ic_checkbox_selected_1, theme)

            selectedBg?.setTint(StyleUtils.primaryColor_2.toArgb())

            // Layers draw in array order: the tinted background first, then the check mark on top.
            val layerDrawable = LayerDrawable(arrayOf<Drawable?>(selectedBg, selectedDrawable))

            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), layerDrawable)
            pcbCheck.setButtonDrawable(stateListDrawable)
            sbRegister.run {
                setOnClickListener(this@RegisterActivity)
                setBackgroundColor(StyleUtils.primaryColor_2.toArgb())
                // The disabled fill is the same primary colour at 0.6 alpha, so a disabled button
                // looks like a faded version of the enabled one.
                setShapeSolidDisabledColor(StyleUtils.primaryColor_2.toArgb(0.6))
                setShapeRadius(resources.getDimensionPixelOffset(com.at.common.R.dimen.dp_4))
                reBuilder()
            }
            tvForgetPwd.setOnClickListener(this@RegisterActivity)
            tvAccounts.setOnClickListener(this@RegisterActivity)
        }
    }

    private fun agreement(): SpannableStringBuilder {
        // Span offsets are 0-based with exclusive ends: 用户协议 occupies 6..9 (end 10) and 隐私协议
        // occupies 11..14 (end 15), leaving 和 at 10 plain. Changing the sentence means recomputing
        // both ranges.
        val builder = SpannableStringBuilder("已阅读并同意用户协议和隐私协议")
        builder.setSpan(
            AgreementSpan(
                IMainService.mainService.sysConfig.getConfigUserAgreement(),
                "用户协议"
            ), 6, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            AgreementSpan(
                IMainService.mainService.sysConfig.getConfigPrivacyPolicy(),
                "隐私协议"
            ), 11, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    private fun agreementTest(): SpannableStringBuilder {
        val builder = SpannableStringBuilder("已阅读并同意用户协议和隐私协议")
        builder.setSpan(AgreementSpan("测试用户协议", "用户协议"), 6, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(AgreementSpan("测试隐私协议", "隐私协议"), 11, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    override fun observer() {
        // launchWhenResumed suspends collection while the activity is not resumed, so effects are
        // only acted on in the foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect{
                when (it) {
                    is RegisterUiEffect.Loading -> {
                        LoadingUtil.showLoading(this@RegisterActivity, it.content)
                    }
                    is RegisterUiEffect.Dismiss -> {
                        LoadingUtil.dismiss()
                    }
                    is RegisterUiEffect.Register -> {
                        // The dialog's Boolean result picks the path: true shows a success toast
                        // and leaves at once, while false goes on to savePicture.
                        HintDialog.showDialog(
                            supportFragmentManager,
                            "需要加入您的“照片”",
                            "不允许",
                            "好",
                            "是否允许此app访问您的相册？把注册的账号和密码保存到相册中，当您忘记账号和密码时，可在相册中找回。"
                        ) {
                            if (it) {
                                ToastUtils.show("注册成功！务必保管好账号密码")
                                skipLogin()
                            } else {
                                savePicture()
                            }
                        }
                    }
                    is RegisterUiEffect.Toast -> {
                        ToastUtils.show(it.msg)
                        // Only these two exact messages end the screen. Any other toast leaves the
                        // user here, so this wording must match what the view model sends.
                        if(it.msg == "注册成功！账号密码保存至相册失败" || it.msg == "注册成功！账号密码已保存相册") {
                            skipLogin()
                        }
                    }
                    is RegisterUiEffect.CheckSuccess -> {
                        with(requireBinding()) {
                            if(it.isAccount) {
                                tvAccountTip.visibility = View.GONE
                            } else {
                                tvPasswordTip.visibility = View.GONE
                            }
                            // Register is enabled only when neither tip is showing. The call that
                            // follows can still disable it if either field is empty.
                            sbRegister.isEnabled =
                                tvAccountTip.visibility == View.GONE && tvPasswordTip.visibility == View.GONE
                            checkAccountAndPwdIsEmpty()
                        }
                    }
                    is RegisterUiEffect.CheckFail -> {
                        with(requireBinding()) {
                            // Reasons other than "username" and "password" are ignored, leaving
                            // the tips and the button unchanged.
                            if(it.msg.reason == "username") {
                                tvAccountTip.visibility = View.VISIBLE
                                tvAccountTip.text = it.msg.message
                                sbRegister.isEnabled = false
                            } else if(it.msg.reason == "password") {
                                tvPasswordTip.visibility = View.VISIBLE
                                tvPasswordTip.text = it.msg.message
                                sbRegister.isEnabled = false
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(RegisterUiState::isVisible) {
                with(requireBinding()) {
                    etPwd.transformationMethod =
                        if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    ivPasswordVisible.setImageResource(if (it) R.drawable.mine_ic_password_visible else R.drawable.mine_ic_password_invisible)
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(RegisterUiState::userName) {
                with(requireBinding()) {
                    // Writing only when the text differs breaks a loop: setText would fire
                    // AccountTextChange, which would send the same value straight back.
                    if (etAccount.text.toString() != it) etAccount.setText(it)
                    // Example: account "abc" with an empty password keeps the button disabled,
                    // even with both tips hidden.
                    sbRegister.isEnabled =
                        it.isNotEmpty() && etPwd.text.toString()
                            .isNotEmpty() && tvAccountTip.visibility == View.GONE && tvPasswordTip.visibility == View.GONE
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(RegisterUiState::isCheck) {
                with(requireBinding()) {

                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(RegisterUiState::password) {
                with(requireBinding()) {
                    // Uses the same guard as the account field, here avoiding a re-trigger of
                    // PasswordTextChange.
                    if (etPwd.text.toString() != it) etPwd.setText(it)
                    sbRegister.isEnabled =
                        it.isNotEmpty() && etAccount.text.toString()
                            .isNotEmpty() && tvAccountTip.visibility == View.GONE && tvPasswordTip.visibility == View.GONE
                }
            }
        }
    }

    override fun loadData() {

    }

    /**
     * Both fields are trimmed before being passed on. With comFrom 0 the login screen opens with
     * them as extras; otherwise the caller receives them with RESULT_OK. finish() runs on both
     * branches.
     */
    fun skipLogin() {
        with(requireBinding()) {
            val account = etAccount.text.toString().trim()
            val password = etPwd.text.toString().trim()
            if(comFrom == 0) {
                Router.getInstance().build("/mine/LoginActivity")
                    .withString("account", account)
                    .withString("password", password)
                    .navigation()
            } else {
                val intent = Intent()
                intent.putExtra("account", account)
                intent.putExtra("password", password)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
    }

    override fun onClick(view: View) {
        // Runs for every click, before the dispatch by id.
        KeyboardUtils.hideSoftInput(window)
        when(view.id) {
            R.id.iv_switch_account -> {
                viewModel.sendEvent(RegisterUiEvent.RandomAccount)
            }
            R.id.iv_password_visible -> {
                viewModel.sendEvent(RegisterUiEvent.PasswordVisible)
            }
            R.id.sb_register -> {
                // Register is requested only with the agreement box ticked; otherwise a toast asks
                // the user to accept the agreements.
                if(requireBinding().pcbCheck.isChecked) {
                    viewModel.sendEvent(RegisterUiEvent.Register)
                } else{
                    ToastUtils.show("请阅读并同意协议")
                }
            }
            R.id.tv_forget_pwd -> {
                if(IMainService.mainService.sysConfig.getIsConfigEmail()) {
                    Router.getInstance().build("/mine/BackPasswordActivity").navigation()
                } else {
                    MessageDialog.showDialog(supportFragmentManager, "该功能暂未正式对外提供服务，敬请期待。")
                }
            }
            R.id.tv_accounts -> {
                // Only comFrom 0 opens the login screen; otherwise finishing returns to whatever
                // started this activity.
                if(comFrom == 0) Router.getInstance().build("/mine/LoginActivity").navigation()
                finish()
            }
        }
    }

    fun savePicture() {
        mPermissions
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is false when only part of the request was granted. That case is handled
                    // like a refusal: a toast, then skipLogin.
                    if (all) {
                        val realPwdVisible = viewModel.state.value.isVisible
                        // Show the password in plain text while the screen is captured
                        if(!realPwdVisible) with(requireBinding()) {
                            requireBinding().etPwd.transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                        }
                        // The whole decor view is drawn, so the image holds both fields as
                        // displayed. If the password was hidden, its transformation is restored
                        // before the bitmap is sent to the view model.
                        val icon = Bitmap.createBitmap(this@RegisterActivity.window.decorView.drawToBitmap())
                        if(!realPwdVisible) requireBinding().etPwd.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        viewModel.sendEvent(RegisterUiEvent.Picture(icon))
                    } else {
                        ToastUtils.show("注册成功,未获取权限,保存失败")
                        skipLogin()
                    }
                }
                // The account is already registered at this point, so the screen still leaves
                // through skipLogin without saving a picture.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    ToastUtils.show("注册成功,权限未被允许,请手动开启权限,保存失败")
                    skipLogin()
                }
            })
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The event carries no checked value; onClick reads pcbCheck.isChecked directly when
        // register is tapped.
        viewModel.sendEvent(RegisterUiEvent.Agreement)
    }

    /**
     * Only ever disables the button; enabling is left to the validation and state handlers.
     */
    fun checkAccountAndPwdIsEmpty() {
        with(requireBinding()) {
            val pwd = requireBinding().etPwd.editableText.toString()
            val account = requireBinding().etAccount.editableText.toString()
            if(pwd.isEmpty() || account.isEmpty()) {
                sbRegister.isEnabled = false
            }
        }
    }

    private inner class AccountTextChange: TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Sends the current field text first and the check request second, so validation comes
         * after the value it judges; the text is read from the field, not from s.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.sendEvent(RegisterUiEvent.Account(requireBinding().etAccount.editableText.toString()))
            viewModel.sendEvent(RegisterUiEvent.CheckAccount)
        }
    }

    private inner class PasswordTextChange: TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Same order as for the account: value first, then CheckPwd.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.sendEvent(RegisterUiEvent.Password(requireBinding().etPwd.editableText.toString()))
            viewModel.sendEvent(RegisterUiEvent.CheckPwd)
        }
    }
}
