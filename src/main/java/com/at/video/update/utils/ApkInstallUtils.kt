package com.at.video.update.utils

import android.content.Context
import android.content.Intent
import com.altemex.utils.AppUtils
import com.altemex.utils.FileUtils
import com.altemex.utils.SystemSkipUtils
import java.io.File

/**
 * 安装下载好的APK：通过应用的 FileProvider 交给系统安装器；
 * 8.0 起未允许本应用安装未知应用时先打开该设置页，返回 false（未发起安装）
 */
object ApkInstallUtils {
    @JvmStatic
    fun install(context: Context, file: File?): Boolean {
        file ?: return false
        if (!AppUtils.isInstall(context)) return false.also { SystemSkipUtils.goToInstallSettings(context) }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileUtils.fileToUri(context, file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
        return true
    }
}
