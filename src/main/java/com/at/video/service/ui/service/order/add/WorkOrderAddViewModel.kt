/*
 * Turns UI events into two network calls: uploading attachment files one at a time, and creating a
 * work order. Each successful upload adds the server's FileInfo to appendix, which addWorkOrder
 * sends with the title and content, so only uploads that finished before submitting are attached.
 * Results reach the screen only as effects: upload progress, upload success, add success or a
 * toast.
 */
package com.at.video.service.ui.service.order.add

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.network.BaseBean
import com.at.video.export.mine.IMineService
import com.at.video.service.entity.FileData
import com.at.video.service.entity.FileInfo
import com.at.video.service.http.ApiService
import com.at.video.service.http.body.ProgressRequestBody
import com.at.video.service.http.listener.ProgressRequestListener
import com.at.video.service.ui.service.utils.UriUtils
import com.altemex.network.ApiFactory
import com.altemex.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Date
import javax.inject.Inject

class WorkOrderAddViewModel @Inject constructor(application: Application) : BaseAndroidViewModel<WorkOrderAddUiState, WorkOrderAddUiEvent, WorkOrderAddUiEffect>(application) {

    override fun providerInitialState(): WorkOrderAddUiState = WorkOrderAddUiState()

    /**
     * Holds the server's FileInfo for each successful upload, in completion order; nothing here
     * removes entries, so every earlier upload stays attached.
     */
    var appendix = mutableListOf<FileInfo>()

    override fun handleEvent(event: WorkOrderAddUiEvent) {
        when (event) {
            is WorkOrderAddUiEvent.AddWorkOrder -> addWorkOrder(event.title, event.content)
            is WorkOrderAddUiEvent.UploadFile -> uploadFile(event.file, event.fileInfo, event.position)
        }
    }

    private fun addWorkOrder(title: String, content: String) {
        viewModelScope.launch {
            val data = mutableMapOf<String, Any>()
            data["title"] = title
            // Needs a current user with a userId; otherwise the !! throws inside the coroutine and
            // no request is sent.
            val userId = IMineService.mineService.user.value?.userId!!.toString()
            data["visitor_id"] = userId
            data["content"] = content
            // With no uploads the "appendix" key is left out rather than sent as an empty list.
            if (appendix.size != 0) {
                data["appendix"] = appendix
            }

            val apiService = ApiFactory.instance.create(ApiService::class.java)
            val createResult = apiService.createWorkOrder(data,)
            // Success needs both code 6200 and non-null data; anything else is shown as a toast,
            // with a fixed text if the server sends no message.
            if (createResult.code == 6200 && createResult.data != null) {
                setEffect {
                    WorkOrderAddUiEffect.AddSuccess
                }
            }else{
                setEffect { WorkOrderAddUiEffect.Toast(createResult.msg ?: "请求异常") }
            }
        }
    }

    /**
     * 创建工单简单的图片文件 不做其他限制
     */
    private fun uploadFile(file: File, fileData: FileData, position: Int = 0) {
        // Runs on Dispatchers.IO, so setEffect is called from that thread, including from every
        // progress callback.
        viewModelScope.launch(Dispatchers.IO) {
            val requestBody: RequestBody = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                file
            )
            val requestFile = ProgressRequestBody(requestBody, object : ProgressRequestListener {
                override fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                        // The written/total ratio goes through the UriUtils helper, is scaled by
                        // 100 and is cut to an Int; 512 of 2048 bytes gives 0.25, which becomes 25
                        // if the helper keeps 0.25.
                        var progress = UriUtils.getFloatNoMoreThanTwoDigits((bytesWritten.toDouble() / contentLength).toFloat()).toFloat()
                        progress *= 100
                    // position tells the UI which list item the progress belongs to; it defaults
                    // to 0.
                    setEffect { WorkOrderAddUiEffect.UploadFileProgress(progress.toInt(), position) }
                    }
                })

            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

            // Only type 1 is sent as "image"; any other value is sent as "file".
            val type: String = if (fileData.type == 1) "image" else "file"
            val data = mutableMapOf<String, String>()
            data["type"] = type
            val apiService = ApiFactory.instance.create(ApiService::class.java)
            val result: BaseBean<FileInfo> = apiService.updateFile(data, body)
            if (result.code == 6200 && result.data != null) {
                // The file is added to appendix before the success effect, so a later AddWorkOrder
                // includes it.
                result.data?.let {
                    appendix.add(it)
                }
                // Combines the server's path and name with the local type and size, and stamps
                // createAt with the device's current time.
                val data1 =  FileData(type = fileData.type,
                    path = result.data!!.path, name = result.data!!.name,
                    createAt = DateUtils.format(Date(),"yyyy-MM-dd HH:mm:ss")
                    , size = fileData.size)
                setEffect {
                    WorkOrderAddUiEffect.UploadFileSuccess(data1)
                }
            } else {
                // Unlike addWorkOrder, the server's msg is not shown; every failure gets this
                // fixed text.
                setEffect { WorkOrderAddUiEffect.Toast("图片上传失败!") }
            }
        }
    }
}
