/*
 * Downloads an update APK for the dialog. A DownloadApk event starts a coroutine that creates the
 * target folder and fetches the file through OkHttpUtils. Progress, failure or the saved File are
 * reported as effects.
 */
package com.at.video.update.dialog

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.at.common.mvi.BaseAndroidViewModel
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.Call

class UpdateViewModel @Inject constructor(
    application: Application
) : BaseAndroidViewModel<UpdateUiState, UpdateUiEvent, UpdateUiEffect>(application) {

    override fun providerInitialState(): UpdateUiState {
        return UpdateUiState()
    }

    override fun handleEvent(event: UpdateUiEvent) {
        // Only DownloadApk is handled; every other event is ignored.
        when (event) {
            is UpdateUiEvent.DownloadApk -> {
                download(event.url, event.path, event.fileName)
            }
            else -> {}
        }
    }

    private fun download(url: String, path: String, fileName: String) {
        viewModelScope.launch {
            val file = File(path)
            // Creates missing folders so the callback can write into path.
            if (!file.exists()) {
                file.mkdirs()
            }
            // Identity encoding keeps the body uncompressed, so the bytes received match the
            // reported total; the url doubles as the request tag.
            OkHttpUtils.get().url(url).addHeader("Accept-Encoding", "identity").tag(url).build()
                .execute(object : FileCallBack(path, fileName) {
                    override fun inProgress(progress: Float, total: Long, id: Int) {
                        // Progress is a fraction; 0.456 becomes 45 because toInt truncates.
                        setEffect { UpdateUiEffect.Progress((progress * 100).toInt()) }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        setEffect { UpdateUiEffect.DownloadSuccess(false, null) }
                    }

                    override fun onResponse(response: File, id: Int) {
                        setEffect { UpdateUiEffect.DownloadSuccess(true, response) }
                    }
                })
        }
    }
}
