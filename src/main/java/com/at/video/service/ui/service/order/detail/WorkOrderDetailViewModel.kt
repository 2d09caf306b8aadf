/*
 * Runs a work-order chat screen. handleEvent takes each UI event and starts a coroutine in
 * viewModelScope that calls ApiService through ApiFactory. Results come back either as state
 * copies (the paged chat history and the last sent message) or as one-shot effects (toasts and
 * success signals). InitData sets workId, which the history, send, end and revoke requests all
 * carry, so InitData has to arrive before those. Uploaded attachments build up in appendix until a
 * send succeeds, and the paging position lives in mOffset between calls.
 */
package com.at.video.service.ui.service.order.detail

import android.app.Application
import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.export.mine.IMineService
import com.at.video.service.entity.FileData
import com.at.video.service.entity.FileInfo
import com.at.video.service.http.ApiService
import com.altemex.network.ApiFactory
import com.altemex.utils.DateUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

class WorkOrderDetailViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<WorkOrderDetailUiState, WorkOrderDetailUiEvent, WorkOrderDetailUiEffect>(
        application
    ) {

    /**
     * Offset of the next page to request. It grows by mLimit only when a page comes back full, and
     * a successful refresh first resets it to 0.
     */
    private var mOffset = 0
    /**
     * Page size. A page of exactly this many items means more may follow: 9 items give hasMore
     * true and move the offset from 0 to 9, while 5 items give hasMore false and leave the offset
     * where it is.
     */
    private var mLimit = 9
    /**
     * Empty until InitData arrives. The history, send, end and revoke requests all send it as
     * work_id.
     */
    private var workId = ""
    /**
     * Holds the server's FileInfo for each successful upload. It is sent as appendix only when
     * non-empty, and it is cleared only after a send succeeds, so a failed send keeps the
     * attachments for the next try.
     */
    var appendix: MutableList<FileInfo> = mutableListOf()

    override fun providerInitialState(): WorkOrderDetailUiState {
        return WorkOrderDetailUiState()
    }

    override fun handleEvent(event: WorkOrderDetailUiEvent) {
        when (event) {
            is WorkOrderDetailUiEvent.InitData -> {
                workId = event.workId
                initChatHistory()
            }
            is WorkOrderDetailUiEvent.EndOrder -> {
                endOrder()
            }
            is WorkOrderDetailUiEvent.RevokeOrder -> {
                revokeOrder()
            }
            is WorkOrderDetailUiEvent.RefreshData -> {
                // Type 1 is a refresh and type 2 is a load-more. The first load in InitData uses
                // the default, type 0.
                initChatHistory(1)
            }
            is WorkOrderDetailUiEvent.LoadDataMore -> {
                initChatHistory(2)
            }
            is WorkOrderDetailUiEvent.SendMessage -> {
                sendMessage(event.message, event.kefuId)
            }
            is WorkOrderDetailUiEvent.UploadFile -> {
                uploadFile(event.file, event.fileInfo)
            }
            is WorkOrderDetailUiEvent.TakePhoto -> setEffect { WorkOrderDetailUiEffect.TakePhoto }
            is WorkOrderDetailUiEvent.DownLoadFile -> {
                download(event.fileUrl, event.fileName)
            }
        }
    }


    /**
     * Runs on the IO dispatcher. It chooses the external storage root if that storage is mounted,
     * otherwise the data directory, appends fileName to it, and copies the response body into that
     * file in 4096-byte chunks.
     */
    private fun download(fileUrl: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val sdPath =
                if ((Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED))
                ) Environment.getExternalStorageDirectory().absolutePath + "/" else Environment.getDataDirectory().absolutePath + "/"
            val baseDir = File(sdPath).canonicalFile
            val file = File(sdPath + "/" + fileName)
            // A name such as "../x" resolves outside baseDir, so the coroutine returns silently
            // without emitting any effect.
            if (!file.canonicalPath.startsWith(baseDir.path + File.separator)) {
                return@launch
            }
            if (file.exists()) {
                setEffect { WorkOrderDetailUiEffect.Toast("文件已下载：${file.absolutePath}") }
            } else {
                file.createNewFile()
            }
            val apiService = ApiFactory.getInstance().create(ApiService::class.java)
            val response = try {
                // fileUrl is appended directly to Constants.SERVICE_URL with no separator added,
                // so fileUrl must start with whatever separator the URL needs. A failed request
                // shows a toast and ends the job before any stream is opened.
                apiService.download("${Constants.SERVICE_URL}${fileUrl}")
            } catch (e: Exception) {
                setEffect { WorkOrderDetailUiEffect.Toast("下载失败") }
                return@launch
            }
            val inputStream = response.byteStream()
            val realFile = FileOutputStream(file.absolutePath)
            try {
                val bytes = ByteArray(4096)
                var len = 0
                // The final read of -1 ends the loop without a write; a read error ends the copy
                // in the catch below, which reports the failure.
                while (len != -1) {
                    len = inputStream.read(bytes)
                    if (len != -1) realFile.write(bytes, 0, len)
                }
                setEffect { WorkOrderDetailUiEffect.Toast("已下载：${file.absolutePath}") }
            } catch (e: Exception) {
                setEffect { WorkOrderDetailUiEffect.Toast("下载失败") }
            } finally {
                realFile.close()
                inputStream.close()
            }
        }
    }

    private fun sendMessage(message: String, kefuId: String) {
        viewModelScope.launch {
            val jsonMap = mutableMapOf<String, Any>()
            jsonMap["work_id"] = workId
            // The sender is the user currently held by IMineService. The !! throws if no user has
            // been loaded yet.
            jsonMap["from_id"] = IMineService.mineService.user
                .value?.userId!!.toString()
            jsonMap["to_id"] = kefuId
            jsonMap["content"] = message
            jsonMap["msg_type"] = 2
            if (appendix.size != 0) jsonMap["appendix"] = appendix
            val apiService = ApiFactory.getInstance().create(ApiService::class.java)
            val data = apiService.chat(jsonMap)
            // A send counts as successful only with code 6200 and non-null data. In that case the
            // attachments are cleared and the returned data becomes sendData in the state. Any
            // other reply shows the server's msg, or a fallback toast when msg is null.
            if (data.code == 6200 && data.data != null) {
                appendix.clear()
                setState {
                    copy(
                        sendData = data.data
                    )
                }
            } else {
                setEffect { WorkOrderDetailUiEffect.Toast(data.msg ?: "请求异常") }
            }
        }
    }

    /**
     * Each type first sets its own loading indicator: the page status for type 0, refresh plus an
     * idle load-more for type 1, and load-more for type 2. It then sends work_id with offset and
     * limit.
     */
    private fun initChatHistory(type: Int = 0) {
        viewModelScope.launch {
            val jsonMap = mutableMapOf<String, Any>()
            jsonMap["work_id"] = workId
            // A refresh asks for the first page and moves the offset only once it succeeds, so a
            // failed refresh keeps paging where the shown chat ends.
            jsonMap["offset"] = if (type == 1) 0 else mOffset
            jsonMap["limit"] = mLimit
            when (type) {
                0 -> setState {
                    copy(
                        pageStatus = PageStatus.Loading
                    )
                }
                1 -> setState {
                    copy(
                        refreshStatus = RefreshStatus.RefreshLoading,
                        loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                    )
                }
                2 -> {
                    setState {
                        copy(
                            loadMoreStatus = LoadMoreStatus.LoadMoreLoading
                        )
                    }
                }
            }
            val apiService = ApiFactory.getInstance().create(ApiService::class.java)
            val data = apiService.chatHistory(jsonMap)
            // Paging state and chat data change only when the reply has code 6200 and non-null
            // data.
            if (data.code == 6200 && data.data != null) {
                val list = data.data!!.list
                // An empty first load or refresh switches the whole page to Empty and ends the
                // refresh; an empty load-more only ends paging.
                if (list.isNullOrEmpty()) {
                    setState {
                        if (type == 2) copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore = false))
                        else copy(pageStatus = PageStatus.Empty, refreshStatus = RefreshStatus.RefreshSuccess)
                    }
                    return@launch
                }
                //处理分页
                val hasMore = list.size == mLimit
                // Worked example: a refresh returns 9 items, so the offset goes to 0 and then 9,
                // and the next load-more asks from offset 9. If that load-more returns 4 items,
                // hasMore is false and the offset stays at 9.
                if (type == 1) mOffset = 0
                if (hasMore) mOffset += mLimit
                // Load-more appends to the current list; refresh and first load replace it.
                val newData = if (type == 2) state.value.chatData!!.plus(list) else list
                setState {
                    copy(
                        pageStatus = PageStatus.Success,
                        refreshStatus = RefreshStatus.RefreshSuccess,
                        loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore = hasMore),
                        chatData = newData
                    )
                }
            } else {
                // A failed load-more or refresh ends its indicator and keeps the shown chat; only a
                // failed first load shows the error page.
                setState {
                    if (type == 2) copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(Throwable(data.msg)))
                    else if (type == 1) copy(refreshStatus = RefreshStatus.RefreshFail(Throwable(data.msg)))
                    else copy(
                        pageStatus = PageStatus.Error(Throwable(data.msg)),
                        refreshStatus = RefreshStatus.RefreshFail(Throwable(data.msg))
                    )
                }
            }
        }
    }

    /**
     * Sends only work_id. Any non-null data in the reply counts as success and emits
     * EndOrderSuccess, whatever the code is.
     */
    private fun endOrder() {
        viewModelScope.launch {
            val jsonMap = mutableMapOf<String, Any>()
            jsonMap["work_id"] = workId
            val apiService = ApiFactory.getInstance().create(ApiService::class.java)
            val data = apiService.over(jsonMap)
            if (data.data != null) {
                setEffect { WorkOrderDetailUiEffect.EndOrderSuccess }
            } else {
                setEffect { WorkOrderDetailUiEffect.Toast(data.msg ?: "请求异常") }
            }
        }
    }

    private fun revokeOrder() {
        viewModelScope.launch {
            val jsonMap = mutableMapOf<String, Any>()
            jsonMap["work_id"] = workId
            val apiService = ApiFactory.getInstance().create(ApiService::class.java)
            val data = apiService.revoke(jsonMap)
            // Unlike endOrder, a revoke needs code 6200 as well as non-null data before it emits
            // RevokeSuccess.
            if (data.code == 6200 && data.data != null) {
                setEffect { WorkOrderDetailUiEffect.RevokeSuccess }
            } else {
                setEffect { WorkOrderDetailUiEffect.Toast(data.msg ?: "请求异常") }
            }
        }
    }

    /**
     * Runs on the IO dispatcher. The file goes up as a multipart part named "file" with a null
     * media type, and the type field is "image" when fileData.type is 1 and "file" for any other
     * value.
     */
    private fun uploadFile(file: File, fileData: FileData) {
        viewModelScope.launch(context = Dispatchers.IO) {
            val fileBody: MultipartBody.Part =
                MultipartBody.Part.createFormData(
                    "file", file.name, RequestBody.create(null, file)
                )
            val type = if (fileData.type == 1) "image" else "file"
            val jsonMap = mutableMapOf<String, String>()
            jsonMap["type"] = type
            val apiService = ApiFactory.getInstance().create(ApiService::class.java)
            val data = apiService.updateFile(jsonMap, fileBody)
            if (data.code == 6200 && data.data != null) {
                // The returned info waits in appendix until the next successful sendMessage.
                appendix.add(data.data!!)
                // The new FileData takes the server's name and path, the current local time
                // formatted as year-month-day hours:minutes:seconds, and the caller's original
                // type.
                val value =
                    FileData(
                        data.data!!.name, data.data!!.path,
                        DateUtils.format(Date(), "yyyy-MM-dd HH:mm:ss"),
                        type = fileData.type
                    )
                setEffect { WorkOrderDetailUiEffect.UploadFileSuccess(value) }
            } else {
                // The same fixed toast is shown for every failure, whatever the upload type.
                setEffect {
                    WorkOrderDetailUiEffect.Toast(
                        "图片上传失败!"
                    )
                }
            }
        }
    }

}
