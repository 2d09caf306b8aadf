/*
 * Drives a login screen's state and its one-shot UI effects. Input events replace fields of the
 * immutable LoginUiState through setState copies. The Login event starts a coroutine that reads
 * the current state, builds a request map and calls the login API. Each outcome becomes effects: a
 * loading indicator, then its dismissal, then a toast, an account-restriction message or a success
 * signal. On success the user info is stored and a login_success event is broadcast before the
 * success effect.
 */
package com.at.video.mine.ui.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.mine.http.ApiService
import com.at.video.mine.manager.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altemex.network.ApiFactory
import com.video.module_widget.entity.LoginSuccessEvent
import com.video.module_widget.utils.PhoneUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(application: Application) : BaseAndroidViewModel<LoginUiState, LoginUiEvent, LoginUiEffect>(application) {

    override fun providerInitialState(): LoginUiState {
        return LoginUiState()
    }

    override fun handleEvent(event: LoginUiEvent) {
        when (event) {
            is LoginUiEvent.PasswordVisible -> {
                // Toggles against the current value, so two PasswordVisible events restore the
                // original visibility.
                setState {
                    copy(isVisible = !isVisible)
                }
            }

            is LoginUiEvent.Account -> {
                setState {
                    copy(userName = event.account)
                }
            }

            is LoginUiEvent.Password -> {
                setState {
                    copy(password = event.password)
                }
            }

            is LoginUiEvent.Agreement -> {
                // Flips the agreement flag that login checks before sending anything.
                setState {
                    copy(isCheck = !isCheck)
                }
            }

            is LoginUiEvent.Login -> {
                login()
            }
        }
    }

    private fun login() {
        viewModelScope.launch {
            // Without agreement, no request is sent and no loading effect is emitted, only the
            // toast.
            if (!state.value.isCheck) {
                setEffect {
                    LoginUiEffect.Toast("请阅读并同意协议")
                }
                return@launch
            }
            // Fields are read from state when Login runs, so edits made after this point do not
            // change this request.
            val map = mutableMapOf<String, Any>()
            map["username"] = state.value.userName
            map["password"] = state.value.password
            map["belong_app_id"] = Constants.APP_ID
            map["login_source"] = 2
            map["login_type"] = 1
            // "Android" is joined to the version with no separator, while brand and model are
            // joined by a space.
            map["login_system_version"] = "Android" + PhoneUtils.getDeviceAndroidVersion()
            val deviceName = "${PhoneUtils.getDeviceBrand()} ${PhoneUtils.getDeviceModel()}"
            map["login_device_name"] = deviceName
            setEffect {
                LoginUiEffect.Loading("加载数据中")
            }
            val info = try {
                val service = ApiFactory.instance.create(ApiService::class.java)
                service.login(map)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The loading indicator is dismissed before the toast, so it does not stay up
                // after an error.
                setEffect {
                    LoginUiEffect.Dismiss
                }
                setEffect {
                    LoginUiEffect.Toast("登录失败,请稍后重试")
                }
                return@launch
            }
            setEffect {
                LoginUiEffect.Dismiss
            }
            // A 403 with reason App or Content shows AccountError. Any other failure shows the
            // server message, or the fallback text when the message is null.
            if (info.success()) {
                // The user info is saved before the event is posted and before LoginSuccess is
                // emitted.
                UserManager.instance.saveInfo(info)
                LiveEventBus.get<LoginSuccessEvent>("login_success").post(LoginSuccessEvent())
                setEffect {
                    LoginUiEffect.LoginSuccess
                }
            } else if (info.code == 403 && (info.reason == "App" || info.reason == "Content")) {
                setEffect {
                    LoginUiEffect.AccountError(info.message ?: "该账号已被限制登录")
                }
            } else {
                setEffect {
                    LoginUiEffect.Toast(info.message ?: "登录失败,请稍后重试")
                }
            }
        }

    }
}
