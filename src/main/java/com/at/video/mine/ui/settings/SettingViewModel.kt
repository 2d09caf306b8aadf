/*
 * Backs a settings screen by turning three UI events into work: measuring the app's internal and
 * external cache directories, emptying them, and asking the server for the latest app version.
 * Cache work runs on the IO dispatcher and writes a formatted size string into state through
 * setState. The version check reports through one-off effects, either an update dialog or a toast.
 * Companion helpers walk directory trees recursively to add up sizes and delete files, and turn
 * byte counts into readable strings.
 */
package com.at.video.mine.ui.settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.mine.entity.AppVersionInfo
import com.at.video.mine.http.ApiService
import com.altemex.network.ApiFactory
import com.video.module_widget.getFileSize
import com.video.module_widget.imageUrl
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Application is handed to the base class so that getApplication can reach the cache
 * directories later.
 */
class SettingViewModel @Inject constructor(application: Application) : BaseAndroidViewModel<SettingUiState, SettingUiEvent, SettingUiEffect>(application) {
    override fun providerInitialState(): SettingUiState = SettingUiState()

    /**
     * Each event starts its own coroutine in viewModelScope. Repeated InitData or DeleteCache
     * events can therefore run at the same time and race on the size they write to state.
     */
    override fun handleEvent(event: SettingUiEvent) {
        when (event) {
            is SettingUiEvent.InitData -> getCacheSize()
            is SettingUiEvent.DeleteCache -> deleteCache()
            is SettingUiEvent.CheckUpdate -> getAppVersionInfo(event.versionCode)
        }
    }

    /**
     * The total covers cacheDir plus every external cache directory. The result is formatted
     * before it reaches state, so the UI only ever sees a string.
     */
    private fun getCacheSize() {
        viewModelScope.launch(Dispatchers.IO) {
            val application = getApplication<Application>()
            var size = getAllFileSize(application.cacheDir)
            // Entries in externalCacheDirs can be null when a storage volume is unavailable, so
            // they are dropped before being measured.
            application.externalCacheDirs?.filterNotNull()?.forEach {
                size += getAllFileSize(it)
            }
            // The formatted string goes to copy as its first positional argument.
            setState { copy(formatFileSize(size)) }
        }
    }

    /**
     * Clears the same directories that getCacheSize measures, then writes "0B" directly instead of
     * measuring again. This differs from formatFileSize(0), which gives "0.00B".
     */
    private fun deleteCache() {
        viewModelScope.launch(Dispatchers.IO) {
            val application = getApplication<Application>()
            deleteFile(application.cacheDir)
            application.externalCacheDirs?.filterNotNull()?.forEach {
                deleteFile(it)
            }
            setState { copy("0B") }
        }
    }

    private fun getAppVersionInfo(appCode: Long) {
        viewModelScope.launch {
            try {
                val map: MutableMap<String, Any> = LinkedHashMap()
                val apiService = ApiFactory.instance.create(ApiService::class.java)
                val result = apiService.getAppInfo(map)
                // A failed result and any exception both produce a dialog holding a default
                // AppVersionInfo, so a failed check still shows a dialog.
                if (!result.success()) {
                    setEffect {
                        SettingUiEffect.UpdateDialog(AppVersionInfo())
                    }
                    return@launch
                }
                val application = result.application_version
                val appInfo = result.application
                // If either part is missing, no effect is sent and the screen gets no response at
                // all.
                if (application != null && appInfo != null) {
                    val pkgAddress = application.android?.pkg_address
                    val minioAddress = application.android?.minio_pkg_address
                    val versionContent = application.android?.version_content
                    val appName = appInfo.name
                    // Only an upgrade value of exactly 1 forces the update. A missing android
                    // block gives false.
                    val forceUpdate = (application.android?.upgrade == 1)
                    val versionCode = application.android?.version_code
                    val versionName = application.android?.version_name
                    // 先尝试主下载地址，取不到文件大小时改用 minio 地址
                    var body = pkgAddress.imageUrl()?.let { apiService.download(it) }
                    var length = body?.contentLength()
                    // A length of -1 is treated as unknown, which triggers the fallback download.
                    // A known length, including 0, goes to the else branch.
                    if (length == -1L) {
                        body = apiService.download(minioAddress!!)
                        length = body!!.contentLength()
                        if (length != -1L) {
                            setEffect {
                                SettingUiEffect.UpdateDialog(
                                    AppVersionInfo(
                                        size = getFileSize(length),
                                        appName = appName,
                                        forciblyUpdate = forceUpdate,
                                        downUrl = minioAddress,
                                        code = versionCode!!,
                                        updateLog = versionContent,
                                        packageName = versionName
                                    )
                                )
                            }
                        } else {
                            // The toast is used only when the fallback address also reports an
                            // unknown length.
                            setEffect {
                                SettingUiEffect.Toast("服务器异常,稍后再试！")
                            }
                        }
                    } else {
                        // Like the fallback branch, this branch passes versionCode, and
                        // versionCode!! throws into the catch when the server omits it.
                        setEffect {
                            SettingUiEffect.UpdateDialog(
                                AppVersionInfo(
                                    size = getFileSize(length!!),
                                    appName = appName,
                                    forciblyUpdate = forceUpdate,
                                    downUrl = pkgAddress,
                                    code = versionCode!!,
                                    updateLog = versionContent,
                                    packageName = versionName
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                setEffect {
                    SettingUiEffect.UpdateDialog(AppVersionInfo())
                }
            }
        }
    }

    companion object {
        /**
         * 计算文件或目录的总大小
         */
        @JvmStatic
        fun getAllFileSize(file: File): Long {
            // A directory sums its children recursively; anything else is measured as one file.
            // When listFiles returns null, for example on an I/O error, that directory counts as
            // 0.
            var size = 0L
            if (file.isDirectory) {
                val children = file.listFiles()
                if (children != null && children.isNotEmpty()) {
                    for (f in children) {
                        size += getAllFileSize(f)
                    }
                }
            } else {
                size = getSingleFileSize(file)
            }
            return size
        }

        /**
         * 取得单个文件的大小
         */
        @JvmStatic
        fun getSingleFileSize(file: File): Long {
            var size = 0L
            if (file.exists() && file.isFile) {
                var input: FileInputStream? = null
                try {
                    input = FileInputStream(file)
                    // The channel size is used as the file size. Any open or read error leaves the
                    // size at 0, so one unreadable file lowers the total without failing it.
                    size = input.channel.size()
                } catch (e: Exception) {
                } finally {
                    try {
                        input?.close()
                    } catch (e: Exception) {
                    }
                }
            }
            return size
        }

        /**
         * 将文件大小， 按照特定格式返回
         */
        @JvmStatic
        @JvmOverloads
        fun formatFileSize(fileSize: Long, pattern: String = "0.00"): String {
            // Example: 1536 bytes is at least 1024 and below 1048576, so it becomes 1536 / 1024.0
            // = 1.5, formatted as "1.50KB".
            val df = DecimalFormat(pattern)
            return when {
                // Zero and negative sizes both print as zero bytes.
                fileSize <= 0 -> df.format(0.0) + "B"
                fileSize < 1024 -> df.format(fileSize.toDouble()) + "B"
                fileSize < 1048576 -> df.format(fileSize / 1024.0) + "KB"
                fileSize < 1073741824 -> df.format(fileSize / 1048576.0) + "MB"
                else -> df.format(fileSize / 1073741824.0) + "GB"
            }
        }

        /**
         * Children are deleted before their parent because File.delete fails on a non-empty
         * directory. The directory passed in is itself deleted as well.
         */
        @JvmStatic
        fun deleteFile(file: File) {
            if (file.isDirectory) {
                file.listFiles()?.forEach {
                    deleteFile(it)
                }
            }
            // File.delete reports failure by returning false, and that result is ignored here, so
            // files that cannot be removed stay in place without any signal.
            try {
                file.delete()
            } catch (e: Exception) {
            }
        }
    }
}
