/*
 * Lists the one-off effects the work order detail screen reacts to: a toast message, the data of
 * an uploaded file, success of ending or revoking the order, and a request to take a photo.
 */
package com.at.video.service.ui.service.order.detail

import com.at.common.mvi.IUiEffect
import com.at.video.service.entity.FileData

sealed class WorkOrderDetailUiEffect: IUiEffect {


    data class Toast(
        val msg: String,
    ) : WorkOrderDetailUiEffect()

    /**
     * 上传文件成功
     * */
    data class UploadFileSuccess(
        val fileInfo:FileData
    ) : WorkOrderDetailUiEffect()

    /**
     * 结束服务成功
     * */
    object EndOrderSuccess : WorkOrderDetailUiEffect()

    /**
     * 撤销服务成功
     * */
    object RevokeSuccess : WorkOrderDetailUiEffect()

    /**
     * 拍照片
     * */
    object TakePhoto : WorkOrderDetailUiEffect()

}
