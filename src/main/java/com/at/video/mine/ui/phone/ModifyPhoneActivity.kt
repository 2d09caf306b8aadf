/*
 * Screen for changing the phone number, driven by ModifyPhoneViewModel. loadData requests the
 * country list, and each new list in state rebuilds the spinner adapter. A spinner selection
 * updates the "+code" label and sends the code. Every edit of the number field sends the whole
 * text as a Phone event. The confirm button sends Confirm. Loading and toasts arrive as effects,
 * and the screen closes only on the success toast.
 */
package com.at.video.mine.ui.phone

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import com.altemex.widget.SimpleTextWatcher
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.mine.databinding.MineActivityPhoneBinding
import com.at.video.mine.databinding.SpinnerItemBinding
import com.at.video.mine.entity.CountryCode
import dagger.hilt.android.AndroidEntryPoint

/**
 * Changes the phone number: a country code picked from v1/country_code and the number (extra
 * "phone" holds the current one); on success the local user is updated and the screen closes.
 */
@AndroidEntryPoint(BaseMviActivity::class)
class ModifyPhoneActivity : Hilt_ModifyPhoneActivity<MineActivityPhoneBinding, ModifyPhoneViewModel>(),
    View.OnClickListener {

    override fun createViewBinding() = MineActivityPhoneBinding.inflate(layoutInflater)

    override fun getViewModelClass() = ModifyPhoneViewModel::class.java

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        requireTitleBar().apply {
            addBackButton(Color.BLACK)
            setTitle("修改手机号")
        }
        with(requireBinding()) {
            // The watcher is added before setText, so the prefilled number also reaches the view
            // model as a Phone event.
            cetPhone.addTextChangedListener(object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    viewModel.sendEvent(PhoneUiEvent.Phone(s.toString()))
                }
            })
            // A missing "phone" extra leaves the field empty.
            cetPhone.setText(intent.getStringExtra("phone") ?: "")
            spCountryCode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Items are cast to CountryCode, which holds because the adapter is built only
                    // from PhoneUiState.countryCodes. A null phone_code becomes "", giving the
                    // label "+"; "86" gives "+86" and PhoneCode("86").
                    val code = (parent.getItemAtPosition(position) as CountryCode).phone_code ?: ""
                    tvPhoneCode.text = "+$code"
                    viewModel.sendEvent(PhoneUiEvent.PhoneCode(code))
                }

                // Clearing the selection sends nothing, so the view model keeps the last code.
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
            sbConfirm.setOnClickListener(this@ModifyPhoneActivity)
        }
    }

    override fun observer() {
        // Effects are collected only while the activity is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is PhoneUiEffect.Loading -> LoadingUtil.showLoading(this@ModifyPhoneActivity, it.content)
                    is PhoneUiEffect.Dismiss -> LoadingUtil.dismiss()
                    is PhoneUiEffect.Toast -> {
                        ToastUtils.show(it.msg)
                        // Closing depends on the exact text "修改成功"; any other wording keeps the
                        // screen open.
                        if (it.msg == "修改成功") finish()
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(PhoneUiState::countryCodes) { codes ->
                requireBinding().spCountryCode.adapter = object : ArrayAdapter<CountryCode>(this@ModifyPhoneActivity, 0, codes) {
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                        SpinnerItemBinding.inflate(layoutInflater, parent, false).apply {
                            tvContent.text = getItem(position).toString()
                        }.root

                    // The dropdown list shows the same row as the closed spinner.
                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
                        getView(position, convertView, parent)
                }
            }
        }
    }

    override fun loadData() {
        viewModel.sendEvent(PhoneUiEvent.LoadCountCode)
    }

    /**
     * Only sbConfirm uses this listener, so every click means confirm.
     */
    override fun onClick(v: View) {
        viewModel.sendEvent(PhoneUiEvent.Confirm)
    }
}
