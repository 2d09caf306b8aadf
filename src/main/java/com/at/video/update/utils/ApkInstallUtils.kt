package com.at.video.update.utils

import android.content.Context
import android.content.Intent
import com.altemex.utils.FileUtils
import java.io.File

/**
 * 安装下载好的APK：通过应用的 FileProvider 交给系统安装器
 */
object ApkInstallUtils {
    @JvmStatic
    fun install(context: Context, file: File?) {
        file ?: return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileUtils.fileToUri(context, file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
