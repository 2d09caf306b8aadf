/*
 * The single user event that starts an APK download into the given location.
 */
package com.at.video.update.dialog

import com.at.common.mvi.IUiEvent

sealed class UpdateUiEvent : IUiEvent {

    data class DownloadApk(
        val url: String,
        val path: String,
        val fileName: String
    ) : UpdateUiEvent()

}
