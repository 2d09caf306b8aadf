/*
 * User intents of the work-order add screen: submitting a title and content, or uploading a file
 * together with its FileData and list position, which defaults to 0.
 */
package com.at.video.service.ui.service.order.add

import com.at.common.mvi.IUiEvent
import com.at.video.service.entity.FileData
import java.io.File

sealed class WorkOrderAddUiEvent : IUiEvent {
    data class AddWorkOrder(val title: String, val content: String): WorkOrderAddUiEvent()

    data class UploadFile(val file: File, val fileInfo: FileData, val position: Int = 0): WorkOrderAddUiEvent()
}
