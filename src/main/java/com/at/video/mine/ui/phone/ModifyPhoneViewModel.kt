/*
 * Drives a phone-number edit screen: events update the typed number and the chosen country code,
 * fetch the list of country codes, or send both to the server. Requests run on the IO dispatcher
 * in viewModelScope. Results come back as copies of the state (number, code list) or as one-off
 * effects (loading, toast, dismiss). The country code is kept in a plain field rather than in the
 * state, so Confirm sends the last PhoneCode value, or an empty string if none has arrived.
 */
package com.at.video.mine.ui.phone

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.mine.http.ApiService
import com.at.video.mine.manager.UserManager
import com.altemex.network.ApiFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModifyPhoneViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<PhoneUiState, PhoneUiEvent, PhoneUiEffect>(application) {

    /**
     * Set only by PhoneCode events; because it is not in PhoneUiState, changing it triggers no new
     * state.
     */
    var phoneCode: String = ""

    override fun providerInitialState(): PhoneUiState {
        return PhoneUiState()
    }

    override fun handleEvent(event: PhoneUiEvent) {
        if (event is PhoneUiEvent.Phone) {
            setState { copy(phone = event.phone) }
        } else if (event is PhoneUiEvent.Confirm) {
            savePhone()
        } else if (event is PhoneUiEvent.LoadCountCode) {
            loadCountryCode()
        } else if (event is PhoneUiEvent.PhoneCode) {
            phoneCode = event.phoneCode
        }
    }

    private fun savePhone() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            // Read inside the coroutine, so the number sent is the state value at the moment the
            // request starts.
            val phone = state.value.phone
            params["phone_number"] = phone
            params["mobile_country_code"] = phoneCode
            setEffect { PhoneUiEffect.Loading("修改中") }
            ApiFactory.getInstance().create(ApiService::class.java).modifyUser(params)
                .also { result ->
                    if (result.success()) {
                        // The local user record changes only after the server reports success,
                        // using the same number and code that were sent.
                        UserManager.instance.updateUserPhone(phone, phoneCode)
                        setEffect { PhoneUiEffect.Toast("修改成功") }
                    } else {
                        setEffect {
                            PhoneUiEffect.Toast(result.message ?: "")
                        }
                    }
                }
            // Sent after either outcome, once the toast has gone out.
            setEffect { PhoneUiEffect.Dismiss }
        }
    }

    private fun loadCountryCode() {
        viewModelScope.launch(Dispatchers.IO) {
            ApiFactory.getInstance().create(ApiService::class.java).getCountryCode().also { result ->
                if (result.success()) {
                    // A null or empty list counts as a failure and gives the same toast as a
                    // failed response; the previous list stays in state.
                    result.list?.takeIf { it.isNotEmpty() }?.also {
                        setState { copy(countryCodes = it.toMutableList()) }
                    } ?: kotlin.run {
                        setEffect { PhoneUiEffect.Toast("获取国家码失败") }
                    }
                } else {
                    setEffect { PhoneUiEffect.Toast("获取国家码失败") }
                }
            }
        }
    }
}
