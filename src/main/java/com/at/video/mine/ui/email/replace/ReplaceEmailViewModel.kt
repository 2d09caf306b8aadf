/*
 * Drives a screen for replacing the user's email. Text events update the email and code in state,
 * and OldEmail stores the current address. GetCode asks the server to send a verification code,
 * and Confirm submits the change. Both network actions run in viewModelScope and first refuse an
 * email equal to the stored old one. Each request is bracketed by Loading and Dismiss effects, and
 * its result is reported as a Toast.
 */
package com.at.video.mine.ui.email.replace

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.module_export_main.IMainService
import com.at.video.mine.http.ApiService
import com.at.video.mine.manager.UserManager
import com.altemex.network.ApiFactory
import kotlinx.coroutines.launch

class ReplaceEmailViewModel(application: Application): BaseAndroidViewModel<ReplaceEmailUiState, ReplaceEmailUiEvent, ReplaceEmailUiEffect>(application) {

    /**
     * Set only through the OldEmail event. While it is null or empty, the same-address check in
     * getCode and emailChange is skipped, so any email goes to the server.
     */
    private var oldEmail: String? = null

    override fun providerInitialState(): ReplaceEmailUiState = ReplaceEmailUiState()

    /**
     * Events not matched by any branch are ignored.
     */
    override fun handleEvent(event: ReplaceEmailUiEvent) {
        if(event is ReplaceEmailUiEvent.Email) {
            setState { copy(email = event.email) }
        } else if(event is ReplaceEmailUiEvent.Code) {
            setState { copy(code = event.code) }
        } else if(event is ReplaceEmailUiEvent.GetCode) {
            getCode()
        } else if(event is ReplaceEmailUiEvent.Confirm) {
            emailChange(event.oldCode)
        } else if(event is ReplaceEmailUiEvent.OldEmail) {
            oldEmail = event.oldEmail
        }
    }

    private fun getCode() {
        viewModelScope.launch {
            // Compares exact strings, so an address differing only in letter case or spacing
            // counts as a new one.
            if(!oldEmail.isNullOrEmpty() && state.value.email == oldEmail) {
                setEffect {
                    ReplaceEmailUiEffect.Toast("新旧邮箱不能相同")
                }
            } else {
                val data = mutableMapOf<String, Any>()
                data["email"] = state.value.email
                // Sent as fixed values alongside the email and Constants.APP_ID.
                data["type"] = 4
                data["way"] = 1
                data["belong_app_id"] = Constants.APP_ID
                setEffect {
                    ReplaceEmailUiEffect.Loading("获取验证码中")
                }
                val apiService = ApiFactory.instance.create(ApiService::class.java)
                val response = apiService.sendCode(data)
                // Dismiss is sent before the outcome is checked, so the loading indicator closes
                // whether or not the request succeeded.
                setEffect {
                    ReplaceEmailUiEffect.Dismiss
                }
                if(response.success()) {
                    setEffect {
                        ReplaceEmailUiEffect.Toast("获取验证码成功")
                    }
                    // CodeSuccess is emitted only after a successful send, following its Toast.
                    setEffect {
                        ReplaceEmailUiEffect.CodeSuccess
                    }
                } else {
                    setEffect {
                        ReplaceEmailUiEffect.Toast(response.message ?: "获取验证码失败")
                    }
                }
            }
        }
    }

    private fun emailChange(oldCode: String?) {
        viewModelScope.launch {
            if(!oldEmail.isNullOrEmpty() && state.value.email == oldEmail) {
                setEffect {
                    ReplaceEmailUiEffect.Toast("新旧邮箱不能相同")
                }
            } else {
                val data = mutableMapOf<String, Any>()
                data["email"] = state.value.email
                // Code fields are added only when the system config reports email as configured;
                // otherwise the request carries just the email. oldCode is included only when
                // non-empty.
                if(IMainService.mainService.sysConfig.getIsConfigEmail()) {
                    data["code"] = state.value.code
                    if(!oldCode.isNullOrEmpty()) {
                        data["oldCode"] = oldCode
                    }
                }
                setEffect {
                    ReplaceEmailUiEffect.Loading("修改中")
                }
                val apiService = ApiFactory.instance.create(ApiService::class.java)
                val response = apiService.modifyUser(data)
                if (response.success()) {
                    // The locally held email changes only after the server confirms the
                    // modification.
                    UserManager.instance.updateUserEmail(state.value.email)
                    setEffect {
                        ReplaceEmailUiEffect.Toast("修改成功")
                    }
                } else {
                    setEffect {
                        // With no server message, the Toast carries an empty string.
                        ReplaceEmailUiEffect.Toast(response.message ?: "")
                    }
                }
                // Unlike getCode, Dismiss comes after the outcome Toast here.
                setEffect {
                    ReplaceEmailUiEffect.Dismiss
                }
            }
        }
    }
}
