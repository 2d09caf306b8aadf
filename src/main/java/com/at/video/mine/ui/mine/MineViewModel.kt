/*
 * Drives the mine screen through events, state and one-off effects: handleEvent routes each
 * MineUiEvent to a loader or to a direct state change, and setEffect emits toasts. User info is
 * fetched in viewModelScope, so the request is cancelled along with the ViewModel. A successful
 * result goes to UserManager and is not stored in MineUiState.
 */
package com.at.video.mine.ui.mine

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.export.mine.IMineService
import com.at.video.mine.entity.MessageInfo
import com.at.video.mine.http.ApiService
import com.at.video.mine.manager.UserManager
import com.altemex.network.ApiFactory
import javax.inject.Inject
import kotlinx.coroutines.launch

class MineViewModel @Inject constructor(
    application: Application
) : BaseAndroidViewModel<MineUiState, MineUiEvent, MineUiEffect>(application) {
    /**
     * The screen starts from MineUiState's constructor defaults.
     */
    override fun providerInitialState(): MineUiState {
        return MineUiState()
    }

    override fun handleEvent(event: MineUiEvent) {
        when (event) {
            is MineUiEvent.UserInfo -> {
                getUserinfo()
            }

            is MineUiEvent.GetMeg -> {
                getLatestMessage()
            }

            is MineUiEvent.InitMsgCount -> {
                // Sets the unread count to zero; copy keeps every other state field unchanged.
                setState {
                    copy(
                        unReadCount = 0
                    )
                }
            }
        }

    }


    private fun serviceLogin() {
        viewModelScope.launch {
            val postBody = LinkedHashMap<String, Any>()
            val user = IMineService.mineService.user.value
            postBody["visitor_id"] = user?.userId.toString()
            postBody["name"] = user?.userName!!
            val response = ApiFactory.instance.create(ApiService::class.java)
                .serviceLogin(postBody)
            if (response.code == 6200 && response.data != null) {
                val welcome = response.data!! as MessageInfo
            }
        }
    }

    private fun getLatestMessage() {
        CacheHelper.getInstance()
            .getString("shared_kefu_id", "")
        CacheHelper.getInstance()
            .getString("shared_kefu_name", "")
    }


    private fun getUserinfo() {
        viewModelScope.launch {
            // If the request throws, the exception message (empty if null) is shown as a toast and
            // the coroutine returns early, so the user is not updated.
            val info = try {
                ApiFactory.getInstance().create(ApiService::class.java).userinfo()
            } catch (e: Exception) {
                setEffect { MineUiEffect.Toast(e.message ?: "") }
                return@launch
            }
            // A response that is not a success shows the server's message instead.
            if (info.success()) UserManager.instance.updateUser(info) else setEffect { MineUiEffect.Toast(info.msg()) }
        }
    }


}
