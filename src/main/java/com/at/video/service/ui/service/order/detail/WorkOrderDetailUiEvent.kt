/*
 * Lists the actions the work order detail screen sends for handling. They cover loading a work
 * order by its workId and ending or revoking the order. They also cover uploading a local file
 * together with its FileData, sending a message text with a kefuId, and refreshing or loading more
 * data. The remaining actions are taking a photo and downloading a file given its url and name.
 */
package com.at.video.service.ui.service.order.detail

import com.at.common.mvi.IUiEvent
import com.at.video.service.entity.FileData
import java.io.File

sealed class WorkOrderDetailUiEvent: IUiEvent {

    /**
     * 初始化参数
     * */
    data class InitData(
        val workId: String,
    ) : WorkOrderDetailUiEvent()

    /**
     * 结束服务
     * */
    object EndOrder : WorkOrderDetailUiEvent()

    /**
     * 撤销服务
     * */
    object RevokeOrder : WorkOrderDetailUiEvent()

    /**
     * 上传文件
     * */
    data class UploadFile(
        val file:File,
        val fileInfo:FileData
    ) : WorkOrderDetailUiEvent()

    /**
     * 发送消息
     * */
    data class SendMessage(
        val message:String,
        val kefuId:String
    ) : WorkOrderDetailUiEvent()

    /**
     * 刷新数据
     * */
    object RefreshData : WorkOrderDetailUiEvent()

    /**
     * 加载更多数据
     * */
    object LoadDataMore : WorkOrderDetailUiEvent()

    /**
     * 拍照片
     * */
    object TakePhoto : WorkOrderDetailUiEvent()

    /**
     * 下载文件
     * */
    data class DownLoadFile(val fileUrl: String , val fileName: String) : WorkOrderDetailUiEvent()

}
