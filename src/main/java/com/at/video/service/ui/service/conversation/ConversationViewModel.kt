/*
 * Runs a chat screen against a remote service: handleEvent turns each UI event into a coroutine
 * that calls ApiService through ApiFactory and reports back by setState for lasting data or
 * setEffect for one-off signals. Login caches the session id and kefu id and name in CacheHelper
 * and keeps the whole reply as kefuMsg in state, and the later requests read their ids from those
 * two places. After login, the latest messages are fetched, and then the history. An uploaded
 * image comes back as a path, which is then sent through sendMessage as an img tag.
 */
package com.at.video.service.ui.service.conversation

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.CacheHelper
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.export.mine.IMineService
import com.at.video.service.entity.Message
import com.at.video.service.http.ApiService
import com.altemex.network.ApiFactory
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Keeps no fields of its own; everything the screen shows lives in ConversationUiState, apart from
 * the ids that login writes to CacheHelper.
 */
class ConversationViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<ConversationUiState, ConversationUiEvent, ConversationUiEffect>(application) {
    override fun providerInitialState() = ConversationUiState()

    /**
     * Every branch starts a separate coroutine (getLatestMessage may first return with nothing),
     * so nothing orders one event's request against another's. LatestMessage fetches without
     * history.
     */
    override fun handleEvent(event: ConversationUiEvent) {
        when (event) {
            is ConversationUiEvent.Login -> login()
            is ConversationUiEvent.SessionToWorkOrder -> sessionToWorkOrder(event.title)
            is ConversationUiEvent.SendMessage -> sendMessage(event.content)
            is ConversationUiEvent.LatestMessage -> getLatestMessage()
            is ConversationUiEvent.UploadFile -> uploadFile(event.file)
            is ConversationUiEvent.GetVisitInfo -> getVisitInfo()
        }
    }

    private fun login() {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            val user = IMineService.mineService.user.value
            // toString on a null userId yields the text "null" rather than failing, while a missing
            // user or userName ends login with LoginFail before any request is made.
            params["visitor_id"] = user?.userId.toString()
            val name = user?.userName
            if (name == null) {
                setEffect { ConversationUiEffect.LoginFail }
                return@launch
            }
            params["name"] = name
            val response = ApiFactory.instance.create(ApiService::class.java).login(params)
            // Success needs code 6200 and non-null data. The ids are cached before state changes
            // because sendMessage reads the session and kefu id from CacheHelper, not from state.
            if (response.code == 6200 && response.data != null) {
                CacheHelper.getInstance().putString(SHARED_SESSION_ID, response.data!!.session_id)
                CacheHelper.getInstance().putString(SHARED_KEFU_ID, response.data!!.kefu_id)
                CacheHelper.getInstance().putString(SHARED_KEFU_NAME, response.data!!.kefu_name)
                // The reply content becomes loginData, stamped with the device clock as
                // Date().toString() text. The other values fill Message's constructor in its own
                // order.
                val message = Message(
                    response.data!!.session_id,
                    Date().toString(),
                    response.data!!.content,
                    1,
                    response.data!!.kefu_name,
                    response.data!!.kefu_avatar
                )
                // kefuMsg holds the full login reply; sessionToWorkOrder, sendMessage and
                // getLatestMessage take visitor_id, session_id and kefu fields from it.
                setState { this.copy(loginData = message, kefuMsg = response.data) }
            } else setEffect { ConversationUiEffect.LoginFail }
            // Runs whether or not the login request succeeded, so the latest and history messages are
            // requested even after LoginFail; on failure kefuMsg stays null and the ids go out as
            // empty strings.
            getLatestMessage(true)
        }
    }

    private fun getVisitInfo(){
        viewModelScope.launch {
            // With no current user it ends without any state change or effect.
            val userId = IMineService.mineService.user.value?.userId ?: return@launch
            val response = ApiFactory.instance.create(ApiService::class.java)
                .getVisitInfo(userId.toInt())
            if (response.code == 6200 && response.data != null) {
                // A state of 1 refuses the conversion with a toast, while any other state emits
                // TransformOrder.
                if (response.data!!.state == 1) {
                    setEffect { ConversationUiEffect.Toast("当前会话已结束不能转为工单!") }
                } else {
                    setEffect { ConversationUiEffect.TransformOrder }
                }
            } else setEffect { ConversationUiEffect.Toast(response.msg ?: "请求异常") }
        }
    }

    /**
     * Reached only through getLatestMessage(true), so it runs after the latest-message request has
     * returned.
     */
    private fun getHistoryData() {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            val user = IMineService.mineService.user.value
            params["visitor_id"] = user?.userId!!
            val response =
                ApiFactory.instance.create(ApiService::class.java).historySession(params)
            // Only code 6200 is handled; other codes end silently, unlike the other requests,
            // which show a toast.
            if (response.code == 6200) {
                // A non-empty list, wrapped item by item in ChartData, replaces messageData; an
                // empty or null list leaves the previous messageData in place.
                if (response.data!!.list.isNullOrEmpty().not()) {
                    val list = response.data!!.list?.map { s -> ChartData(s) }
                    setState { this.copy(messageData = list?.toMutableList()) }
                }
            }
        }
    }

    private fun sessionToWorkOrder(title: String) {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            params["title"] = title
            // Before a successful login, kefuMsg is null and session_id goes out as an empty
            // string.
            params["session_id"] = state.value.kefuMsg?.session_id ?: ""
            val response =
                ApiFactory.instance.create(ApiService::class.java).sessionToWorkOrder(params)
            if (response.code == 6200 && response.data != null) {
                setEffect { ConversationUiEffect.WorkOrderTurnSuccess }
            } else setEffect { ConversationUiEffect.Toast(response.msg ?: "请求异常") }
        }
    }

    /**
     * Public, with contentType empty for typed text; uploadFile passes the image URL here instead.
     */
    fun sendMessage(content: String, contentType: String = "") {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            // from_id comes from state, but to_id and session_id come from CacheHelper, so ids
            // cached by an earlier login can go out beside an empty from_id.
            params["from_id"] = state.value.kefuMsg?.visitor_id ?: ""
            params["to_id"] = CacheHelper.getInstance().getString(SHARED_KEFU_ID, "")!!
            params["content"] = content
            params["msg_type"] = 2
            params["content_type"] = contentType
            params["session_id"] = CacheHelper.getInstance().getString(SHARED_SESSION_ID, "")!!
            val response = ApiFactory.instance.create(ApiService::class.java).sendMessage(params)
            // Success needs data.message; the whole reply then replaces sendMessage in state.
            if (response.code == 6200 && response.data?.message != null) {
                setState { this.copy(sendMessage = response.data) }
            } else setEffect { ConversationUiEffect.Toast(response.msg ?: "请求异常") }
        }
    }

    /**
     * Reads the user before launching, so with no user, neither the request nor the chained
     * history fetch happens.
     */
    private fun getLatestMessage(isGetHis: Boolean = false) {
        val user = IMineService.mineService.user.value ?: return
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            params["visitor_id"] = state.value.kefuMsg?.visitor_id ?: ""
            params["kefu_id"] = state.value.kefuMsg?.kefu_id ?: ""
            params["kefu_name"] = state.value.kefuMsg?.kefu_name ?: ""
            params["client"] = true
            params["visitor_name"] = user.userName!!
            val response =
                ApiFactory.instance.create(ApiService::class.java).getLatestMessage(params)
            if (response.code == 6200) {
                if (response.data!!.messages.isNullOrEmpty().not()) {
                    val list = response.data!!.messages?.map { ChartData(it) }
                    // Replaces newMsg rather than appending; an empty or null message list keeps
                    // the old newMsg.
                    setState { this.copy(newMsg = list?.toMutableList()) }
                }
            }
            // Runs whatever code came back, so history is requested even when the latest-message
            // call failed.
            if (isGetHis) getHistoryData()
        }
    }

    private fun uploadFile(file: File) {
        // Runs on Dispatchers.IO, so the setEffect and sendMessage calls below start from that
        // context.
        viewModelScope.launch(Dispatchers.IO) {
            // A null media type sends the file bytes with no content type, as form part "file"
            // beside a "type" field of "image".
            val requestFile = RequestBody.create(null, file)
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val params = mutableMapOf<String, String>()
            params["type"] = "image"
            val response = ApiFactory.instance.create(ApiService::class.java)
                .updateFile(params, body)

            if (response.code == 6200 && response.data != null) {
                // Example: a path of /a.png is appended to Constants.SERVICE_URL. The content
                // becomes an img tag 100 wide with that URL, and the bare URL is passed as
                // contentType.
                val url = "${Constants.SERVICE_URL}${response.data!!.path}"
                val content = "<img width=\"100\" src=\"${url}\"/>"
                sendMessage(content, "${Constants.SERVICE_URL}${response.data!!.path}")
            } else {
                setEffect { ConversationUiEffect.Toast("图片上传失败!") }
            }
        }
    }

    /**
     * The three SHARED keys name the CacheHelper entries that login writes; sendMessage reads the
     * session and kefu id entries back.
     */
    companion object {
        const val SHARED_SESSION_ID = "shared_session_id"
        const val SHARED_KEFU_ID = "shared_kefu_id"
        const val SHARED_KEFU_NAME = "shared_kefu_name"
        const val MAX_DATA = 10
    }
}
