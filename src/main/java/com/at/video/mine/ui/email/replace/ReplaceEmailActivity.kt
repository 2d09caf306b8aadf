/*
 * Screen for binding or changing the account email. The activity reads a prior code and the old
 * email from its intent. It forwards every edit of the email and code fields to
 * ReplaceEmailViewModel as events, and sends GetCode or Confirm on clicks. Effects drive the
 * loading dialog, toasts, the resend timer and finishing. State collectors mirror email and code
 * back into the fields and decide whether confirm is enabled. Whether the code row is used depends
 * on a system config flag that is read once in initialize.
 */
package com.at.video.mine.ui.email.replace

import com.at.common.mvi.BaseMviActivity
import android.app.Activity
import android.content.Intent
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
import com.at.module_export_main.IMainService
import com.at.video.export.mine.IMineService
import com.at.video.mine.R
import com.at.video.mine.databinding.MineActivityReplaceEmailBinding
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import dagger.hilt.android.AndroidEntryPoint

/**
 * desc   : 更改邮箱
 */
@AndroidEntryPoint(BaseMviActivity::class)
class ReplaceEmailActivity : Hilt_ReplaceEmailActivity<MineActivityReplaceEmailBinding, ReplaceEmailViewModel>(), View.OnClickListener {

    /** 原验证码 */
    private var mOldCode: String? = null
    /** 原邮箱地址 */
    var oldEmail: String? = null
    override fun createViewBinding() = MineActivityReplaceEmailBinding.inflate(layoutInflater)

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // RawEmailActivity hands on the verified code and the old email.
        mOldCode = intent.getStringExtra("key_data")
        oldEmail = intent.getStringExtra("key_data_1")
        // An OldEmail event is sent only when the extra is present.
        oldEmail?.let { viewModel.sendEvent(ReplaceEmailUiEvent.OldEmail(it)) }
        val user = IMineService.mineService.user.value
        val email = user?.userEmail

        val titleBar = requireTitleBar()
        titleBar.addBackButton(Color.BLACK)
        // The title follows the cached user's email, not the intent extra. A null or empty stored
        // email shows the binding title, anything else the changing title.
        if (email.isNullOrEmpty()) {
            titleBar.setTitle("绑定邮箱")
        } else {
            titleBar.setTitle("修改邮箱")
        }

        val binding = requireBinding()
        binding.tvEmailLabel.text = "邮箱"
        binding.cetEmail.addTextChangedListener(EmailTextWatcher())
        binding.cetCode.addTextChangedListener(CodeTextWatcher())
        binding.ttvCode.setOnClickListener(this)
        binding.ttvCode.setTextColor(StyleUtils.primaryColor_2.toArgb())
        binding.sbConfirm.setBackgroundColor(StyleUtils.primaryColor_2.toArgb())
        binding.sbConfirm.setShapeSolidDisabledColor(StyleUtils.primaryColor_2.toArgb(0.2))
        binding.sbConfirm.setShapeRadius(binding.sbConfirm.resources.getDimensionPixelOffset(com.at.common.R.dimen.dp_4))
        binding.sbConfirm.reBuilder()

        // When this flag is off, the code row is hidden, and the collectors then enable confirm on
        // a non-empty email alone.
        val mainConfig = IMainService.mainService.sysConfig.getIsConfigEmail()
        binding.llCode.visibility = if (mainConfig) View.VISIBLE else View.GONE

        binding.sbConfirm.setOnClickListener(this)
    }

    override fun observer() {
        // Collection is suspended whenever the activity is below RESUMED and continues on return.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect { uiEffect ->
                when (uiEffect) {
                    is ReplaceEmailUiEffect.Loading -> {
                        LoadingUtil.showLoading(this@ReplaceEmailActivity, uiEffect.content)
                    }
                    is ReplaceEmailUiEffect.Dismiss -> {
                        LoadingUtil.dismiss()
                    }
                    is ReplaceEmailUiEffect.Toast -> {
                        ToastUtils.show(uiEffect.msg)
                        // Success is detected from the toast text itself. A message containing
                        // 修改成功 sets RESULT_OK with status=true, but only if an old email was
                        // supplied, and then finishes. Other toasts leave the screen open.
                        if (uiEffect.msg.contains("修改成功")) {
                            if (!oldEmail.isNullOrEmpty()) {
                                val intent = Intent()
                                intent.putExtra("status", true)
                                setResult(Activity.RESULT_OK, intent)
                            }
                            finish()
                        }
                    }
                    is ReplaceEmailUiEffect.CodeSuccess -> {
                        val binding = requireBinding()
                        // CodeSuccess only starts the countdown on the code button.
                        binding.ttvCode.startTimer()
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ReplaceEmailUiState::email) { email ->
                val binding = requireBinding()
                // Comparing with the field's text stops a loop, because setText fires
                // EmailTextWatcher, which sends the same value back. Example: typing "a@b" sends
                // Email("a@b"), the state becomes "a@b" and matches the field, so there is no
                // setText and the cursor stays in place. An empty state never clears the field.
                val current = "${binding.cetEmail.text}" == email
                if (current.not() && email.isNotEmpty()) {
                    binding.cetEmail.setText(email)
                }

                // With the code row shown, confirm needs both the email state and the code field
                // to be non-empty. For example, email "a@b" with no code keeps the button
                // disabled.
                if (binding.llCode.visibility != View.GONE) {
                    val current1 = email.isNotEmpty() && "${binding.cetCode.text}".isNotEmpty()
                    binding.sbConfirm.isEnabled = current1
                } else {
                    binding.sbConfirm.isEnabled = email.isNotEmpty()
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ReplaceEmailUiState::code) { code ->
                val binding = requireBinding()
                if (binding.llCode.visibility != View.GONE) {
                    // This uses the same echo guard as the email collector, but here an empty code
                    // does clear the field.
                    if ("${binding.cetCode.text}" != code) {
                        binding.cetCode.setText(code)
                    }
                    // When the code row is hidden, this collector does nothing, which leaves the
                    // button to the email collector.
                    binding.sbConfirm.isEnabled = code.isNotEmpty() && "${binding.cetEmail.text}".isNotEmpty()
                }
            }
        }
    }

    override fun loadData() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ttv_code -> { //获取验证码
                viewModel.sendEvent(ReplaceEmailUiEvent.GetCode)
            }
            R.id.sb_confirm -> { //确认
                // Confirm carries the code taken from the intent, which may be null, not the code
                // typed here. The typed code reaches the view model through Code events.
                viewModel.sendEvent(ReplaceEmailUiEvent.Confirm(mOldCode))
            }
        }
    }

    override fun getViewModelClass(): Class<ReplaceEmailViewModel> {
        return ReplaceEmailViewModel::class.java
    }

    /**
     * Every edit, including one made by a collector's setText, is forwarded from afterTextChanged.
     */
    private inner class EmailTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            viewModel.sendEvent(ReplaceEmailUiEvent.Email(s.toString()))
        }
    }

    private inner class CodeTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            viewModel.sendEvent(ReplaceEmailUiEvent.Code(s.toString()))
        }
    }
}
