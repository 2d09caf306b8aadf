/*
 * Runs an email verification screen. Email and Code events store typed text in state, while
 * GetCode and Confirm each start a request in viewModelScope. Each request builds a parameter map
 * from the current state and shows a loading effect. When the request ends, it dismisses the
 * loading effect, then shows a toast and, on success, emits a success effect. Cancellation is
 * rethrown so that a cancelled coroutine is not reported as a failure. Any other exception ends
 * the request with a failure toast.
 */
package com.at.video.mine.ui.email.raw

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.mine.http.ApiService
import com.altemex.network.ApiFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class RawEmailViewModel(app: Application) :
    BaseAndroidViewModel<RawEmailUiState, RawEmailUiEvent, RawEmailUiEffect>(
        app
    ) {


    var isExit = false

    override fun providerInitialState(): RawEmailUiState {
        return RawEmailUiState()
    }

    /**
     * Email and Code only update state and send nothing. GetCode and Confirm read whatever email
     * and code state holds when their coroutine runs.
     */
    override fun handleEvent(event: RawEmailUiEvent) {
        when (event) {
            is RawEmailUiEvent.Email -> {
                setState { copy(email = event.email) }
            }
            is RawEmailUiEvent.Code -> {
                setState { copy(code = event.code) }
            }
            is RawEmailUiEvent.GetCode -> {
                getCode()
            }
            is RawEmailUiEvent.Confirm -> {
                validationChange()
            }
        }
    }

    private fun getCode() {
        viewModelScope.launch {
            val params: MutableMap<String, Any> = LinkedHashMap()
            // The email is taken from state without any check here, so an empty or partial email
            // is sent as it is.
            params["email"] = state.value.email
            params["type"] = 4
            params["way"] = 1
            params["belong_app_id"] = Constants.APP_ID
            setEffect { RawEmailUiEffect.Loading("获取验证码中") }
            val apiService = ApiFactory.getInstance()
                .create(ApiService::class.java)
            val response = try {
                apiService.sendCode(params)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Dismiss comes before the toast so the loading indicator closes on failure, and
                // return@launch skips the response handling below.
                setEffect { RawEmailUiEffect.Dismiss }
                setEffect { RawEmailUiEffect.Toast("获取验证码失败") }
                return@launch
            }
            setEffect { RawEmailUiEffect.Dismiss }
            // The outcome depends on response.success(). On failure the server's message is shown,
            // with fixed text used when that message is null.
            if (response.success()) {
                setEffect { RawEmailUiEffect.Toast("获取验证码成功") }
                setEffect { RawEmailUiEffect.CodeSuccess }
            } else {
                setEffect { RawEmailUiEffect.Toast(response.message ?: "获取验证码失败") }

            }


        }
    }


    /**
     * Sends the stored email and code for checking, using the same loading, dismiss and toast
     * sequence as getCode.
     */
    private fun validationChange() {
        viewModelScope.launch {
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["email"] = state.value.email
            params["code"] = state.value.code
            setEffect { RawEmailUiEffect.Loading("验证中") }
            val apiService = ApiFactory.getInstance()
                .create(ApiService::class.java)
            val response = try {
                apiService.validation(params)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                setEffect { RawEmailUiEffect.Dismiss }
                setEffect { RawEmailUiEffect.Toast("获取验证码失败") }
                return@launch
            }
            setEffect { RawEmailUiEffect.Dismiss }
            if (response.success()) {
                setEffect { RawEmailUiEffect.Toast("获取验证码成功") }
                // State is read again after the request, so the values passed on are those current
                // when the response arrives, which can differ from those sent if events came in
                // meanwhile.
                setEffect { RawEmailUiEffect.ValidationSuccess(state.value.code, state.value.email) }
            } else {
                setEffect { RawEmailUiEffect.Toast(response.message ?: "获取验证码失败") }

            }


        }
    }


}
