/*
 * Drives the password-reset screen in an MVI style: handleEvent turns UI events into either state
 * copies (the two password fields and their visibility flags) or network calls. Those calls run in
 * viewModelScope on the IO dispatcher and report back only through one-shot effects, never through
 * state. resetPassword sends the fields held in state, while checkPassword sends the password
 * passed in its event.
 */
package com.at.video.mine.ui.password.reset

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.mine.http.ApiService
import com.altemex.network.ApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetPasswordViewModel(application: Application) : BaseAndroidViewModel<ResetPasswordUiState, ResetPasswordUiEvent, ResetPasswordUiEffect>(application) {

    override fun providerInitialState(): ResetPasswordUiState {
        return ResetPasswordUiState()
    }

    override fun handleEvent(event: ResetPasswordUiEvent) {
        when (event) {
            is ResetPasswordUiEvent.NewOneVisible -> setState { copy(isNewOneVisible = !isNewOneVisible) }
            is ResetPasswordUiEvent.NewOnePassword -> setState { this.copy(newOnePassword = event.newOnePassword) }
            is ResetPasswordUiEvent.NewTwoVisible -> setState { copy(isNewTwoVisible = !isNewTwoVisible) }
            is ResetPasswordUiEvent.NewTwoPassword -> setState { this.copy(newTwoPassword = event.newTwoPassword) }
            is ResetPasswordUiEvent.Confirm -> {
                resetPassword(event.email, event.code)
            }
            is ResetPasswordUiEvent.CheckPasswordVaild -> {
                checkPassword(event.passowrd)
            }
        }
    }

    private fun resetPassword(email: String, code: String) {
        // Effects are emitted from this IO coroutine, not from the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            setEffect {
                ResetPasswordUiEffect.Loading("重置中")
            }
            val map = mutableMapOf<String, Any>()
            // Both passwords are read from state when the coroutine runs, not when Confirm was
            // sent.
            map["password"] = state.value.newOnePassword
            map["confirm_password"] = state.value.newTwoPassword
            map["code"] = code
            map["belong_app_id"] = Constants.APP_ID
            map["email"] = email
            map["way"] = 1

            val response = ApiFactory.instance.create(ApiService::class.java).resetPassword(map)
            if (response.success()) {
                setEffect {
                    ResetPasswordUiEffect.Toast("修改密码成功")

                }
                // Success is emitted after the Toast, so collectors get the message first.
                setEffect {
                    ResetPasswordUiEffect.Success
                }
            } else{
                setEffect {
                    // A null server message falls back to a fixed generic text.
                    ResetPasswordUiEffect.Toast(response.message ?: "服务器异常，请稍后再试")
                }
            }

            // Emitted after both branches, so the Loading effect from the start is closed on
            // success and on failure alike.
            setEffect {
                ResetPasswordUiEffect.Dismiss
            }
        }
    }

    private fun checkPassword(pwd: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = mutableMapOf<String, Any>()
            data["password"] = pwd

            val response = ApiFactory.instance.create(ApiService::class.java).checkInputData(data)
            if (response.success()) {
                setEffect {
                    // The checked password is returned with the effect, so the screen knows which
                    // input passed.
                    ResetPasswordUiEffect.CheckPwdSuccess(pwd)
                }
            } else{
                setEffect {
                    // On failure the whole response is forwarded, leaving the screen to read its
                    // fields.
                    ResetPasswordUiEffect.CheckPwdFail(response)
                }
            }
        }
    }
}
