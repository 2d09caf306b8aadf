/*
 * Keeps the three password fields and their visibility flags in ModifyPasswordUiState and turns
 * Confirm into a single ApiService.modifyUser call. Outcomes reach the screen only as effects,
 * never as state.
 */
package com.at.video.mine.ui.password.modify

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.altemex.network.ApiFactory
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.mine.http.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Changes the password of the logged-in user: the new password must equal its confirmation, then
 * v1/user/update is sent with the old and the new password.
 */
class ModifyPasswordViewModel(application: Application) :
    BaseAndroidViewModel<ModifyPasswordUiState, ModifyPasswordUiEvent, ModifyPasswordUiEffect>(application) {

    /**
     * Starts with all fields empty and hidden.
     */
    override fun providerInitialState() = ModifyPasswordUiState()

    /**
     * Every event except Confirm only rewrites state; the Visible events toggle their flag.
     */
    override fun handleEvent(event: ModifyPasswordUiEvent) {
        when (event) {
            is ModifyPasswordUiEvent.RawPassword -> setState { copy(rawPassword = event.password) }
            is ModifyPasswordUiEvent.NewPassword -> setState { copy(newPassword = event.password) }
            is ModifyPasswordUiEvent.ConfirmPassword -> setState { copy(confirmPassword = event.password) }
            is ModifyPasswordUiEvent.RawVisible -> setState { copy(isRawVisible = !isRawVisible) }
            is ModifyPasswordUiEvent.NewVisible -> setState { copy(isNewVisible = !isNewVisible) }
            is ModifyPasswordUiEvent.ConfirmVisible -> setState { copy(isConfirmVisible = !isConfirmVisible) }
            is ModifyPasswordUiEvent.Confirm -> modify()
        }
    }

    private fun modify() {
        // The state is captured before launching, so edits made after pressing confirm do not
        // change what is sent.
        val state = state.value
        // Only equality of the new password and its confirmation is checked here. For example,
        // "abc" and "abd" stop with a toast and send no request.
        if (state.newPassword != state.confirmPassword) {
            setEffect { ModifyPasswordUiEffect.Toast("两次输入的新密码不一致") }
            return
        }
        // The request and all its effects run on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            setEffect { ModifyPasswordUiEffect.Loading("修改中") }
            val params = mutableMapOf<String, Any>()
            params["old_password"] = state.rawPassword
            params["password"] = state.newPassword
            val result = ApiFactory.getInstance().create(ApiService::class.java).modifyUser(params)
            // Dismiss comes before the branch, so the loading dialog closes on both outcomes.
            setEffect { ModifyPasswordUiEffect.Dismiss }
            if (result.success()) {
                // The toast is sent before Success, so the message is queued ahead of the screen's
                // reaction to success.
                setEffect { ModifyPasswordUiEffect.Toast("修改密码成功，请重新登录") }
                setEffect { ModifyPasswordUiEffect.Success }
            } else {
                // The response's own message is preferred; the fixed text is used only when it is
                // null.
                setEffect { ModifyPasswordUiEffect.Toast(result.message ?: "修改失败,请稍后重试") }
            }
        }
    }
}
