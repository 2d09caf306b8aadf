/*
 * One-shot effects emitted during a download: progress updates and the final success or failure
 * result.
 */
package com.at.video.update.dialog

import com.at.common.mvi.IUiEffect
import java.io.File

sealed class UpdateUiEffect : IUiEffect {

    data class Progress(val progress: Int) : UpdateUiEffect()

    data class DownloadSuccess(
        val result: Boolean,
        val file: File?
    ) : UpdateUiEffect()

}
