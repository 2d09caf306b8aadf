/*
 * Runs the registration screen: it turns each UI event into either a copied state or a background
 * call through ApiService, and it reports outcomes as one-shot effects. On creation it asks for a
 * random account, which fills the userName and password fields when the request succeeds. Each
 * network task runs in viewModelScope on the IO dispatcher and reads the current state when it
 * starts. Field checks and registration pass any failed response inside CheckFail so the view can
 * show it.
 */
package com.at.video.mine.ui.register

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.mine.http.ApiService
import com.at.video.mine.ui.mine.utils.saveToAlbum
import com.altemex.network.ApiFactory
import com.video.module_widget.utils.PhoneUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisterViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<RegisterUiState, RegisterUiEvent, RegisterUiEffect>(application) {

    var isExit = false

    /**
     * Queuing RandomAccount here starts the first account fetch as soon as the view model is
     * built, before the user types anything.
     */
    init {
        sendEvent(RegisterUiEvent.RandomAccount)
    }

    override fun providerInitialState(): RegisterUiState {
        return RegisterUiState("模块数据")
    }

    /**
     * PasswordVisible and Agreement flip the current flag, so two identical events restore the
     * original value. Account and Password replace the stored text outright.
     */
    override fun handleEvent(uiEvent: RegisterUiEvent) {
        when (uiEvent) {
            is RegisterUiEvent.RandomAccount -> randomAccount()
            is RegisterUiEvent.Register -> register()
            is RegisterUiEvent.PasswordVisible -> setState { copy(isVisible = !isVisible) }
            is RegisterUiEvent.Account -> setState { copy(userName = uiEvent.account) }
            is RegisterUiEvent.Password -> setState { copy(password = uiEvent.password) }
            is RegisterUiEvent.Agreement -> setState { copy(isCheck = !isCheck) }
            is RegisterUiEvent.Picture -> savePicture(uiEvent.bitmap)
            is RegisterUiEvent.CheckAccount -> checkData()
            is RegisterUiEvent.CheckPwd -> checkData(false)
        }
    }

    /**
     * If the response is not a success, the state stays unchanged. Dismiss follows Loading either
     * way.
     */
    private fun randomAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            setEffect { RegisterUiEffect.Loading("加载数据中") }
            val apiService = ApiFactory.getInstance().create(ApiService::class.java)
            val data = apiService.getUserAccount()
            if (data.success()) {
                setState {
                    copy(
                        userName = data.username,
                        password = data.password
                    )
                }
            }
            setEffect { RegisterUiEffect.Dismiss }
        }
    }

    /**
     * The params are read from the state once, when the coroutine starts, so edits made while the
     * request is in flight do not change it. A failure sends CheckFail and then a Toast that uses
     * the server message, or the fixed fallback when the message is null.
     */
    private fun register() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            params["username"] = state.value.userName
            params["password"] = state.value.password
            params["belong_app_id"] = Constants.APP_ID
            params["registered_source"] = 2
            params["login_system_version"] = "Android${PhoneUtils.getDeviceAndroidVersion()}"
            params["login_device_name"] = "${PhoneUtils.getDeviceBrand()} ${PhoneUtils.getDeviceModel()}"
            setEffect { RegisterUiEffect.Loading("加载数据中") }
            val post = ApiFactory.getInstance().create(ApiService::class.java).register(params)
            setEffect { RegisterUiEffect.Dismiss }
            if (post.success()) {
                setEffect { RegisterUiEffect.Register }
            } else {
                setEffect { RegisterUiEffect.CheckFail(post) }
                setEffect { RegisterUiEffect.Toast(post.message ?: "注册失败,请稍后重试") }
            }
        }
    }

    /**
     * The bitmap is recycled once the save returns, so the sender must not reuse it after posting
     * Picture. A null result from saveToAlbum selects the failure toast, and both toasts still
     * report that registration succeeded.
     */
    private fun savePicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val saveToAlbum = bitmap.saveToAlbum(
                getApplication(),
                "${System.currentTimeMillis()}.png"
            )
            bitmap.recycle()
            if (saveToAlbum == null) {
                setEffect { RegisterUiEffect.Toast("注册成功！账号密码保存至相册失败") }
            } else {
                setEffect { RegisterUiEffect.Toast("注册成功！账号密码已保存相册") }
            }
        }
    }

    /**
     * Only one field is sent per call. For example, CheckPwd calls checkData(false) and sends just
     * the password key. CheckSuccess carries the flag so the view knows which field passed.
     */
    private fun checkData(isAccount: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            val mutableMapOf = mutableMapOf<String, Any>()
            if (isAccount) mutableMapOf["username"] = state.value.userName
            else mutableMapOf["password"] = state.value.password
            val post =
                ApiFactory.getInstance().create(ApiService::class.java).checkInputData(mutableMapOf)
            if (post.success()) {
                setEffect { RegisterUiEffect.CheckSuccess(isAccount) }
            } else {
                setEffect { RegisterUiEffect.CheckFail(post) }
            }
        }
    }

}
