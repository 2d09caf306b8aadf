/*
 * One-off effects of the work-order add screen, covering messages, completion of the add, and the
 * result and progress of each file upload. A progress effect pairs its value with the list
 * position of its row.
 */
package com.at.video.service.ui.service.order.add

import com.at.common.mvi.IUiEffect
import com.at.video.service.entity.FileData

sealed class WorkOrderAddUiEffect : IUiEffect {
    data class Toast(val msg: String): WorkOrderAddUiEffect()

    object AddSuccess: WorkOrderAddUiEffect()

    data class UploadFileSuccess(val fileInfo: FileData): WorkOrderAddUiEffect()

    data class UploadFileProgress(val progress: Int, val position: Int): WorkOrderAddUiEffect()
}
