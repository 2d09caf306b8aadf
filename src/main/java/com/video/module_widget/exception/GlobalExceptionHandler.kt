/*
 * Installs itself as the process-wide default uncaught-exception handler when first built, keeping
 * the previous default so crashes still reach it. On a crash it starts SystemDialog as a new task,
 * then delegates to the previous handler or kills the process. The private helpers build a text
 * report. It holds a timestamp and device and app fields gathered into the shared info map, then
 * the exception class, message and one block per stack frame. saveFile writes text to a log file
 * on an IO coroutine, and handleException shows the dialog from a fresh looper thread.
 */
package com.video.module_widget.exception

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.Process
import androidx.core.content.pm.PackageInfoCompat
import com.altemex.utils.FileUtils
import com.video.module_widget.dialog.SystemDialog
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * The constructor is private, so instances come from getInstance, and building one replaces the
 * default handler at once.
 */
class GlobalExceptionHandler private constructor(private val mContext: Context) :
    Thread.UncaughtExceptionHandler {

    companion object {
        /**
         * Once set, getInstance returns this and ignores the context it is given.
         */
        private var instance: GlobalExceptionHandler? = null

        /**
         * The context passed on the first call is the one kept for dialogs, files and package
         * lookups.
         */
        fun getInstance(context: Context) = instance ?: synchronized(GlobalExceptionHandler::class) {
            GlobalExceptionHandler(context).also { instance = it }
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this captures the earlier
     * handler before init replaces it. If init were moved above, this would capture the handler
     * itself and delegate to itself.
     */
    private val mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Keys are overwritten on each putInfoToMap call, so repeated reports do not grow the map.
     */
    private val info = mutableMapOf<String, String>()
    private val mDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    init {
        // Registering during construction means one getInstance call is enough to install the
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * The dialog is only launched when the held context is an Application. The exception is then
     * passed to the previous handler, or the process is ended when there is none.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        // This is the same lock object that handleException uses, so two dialog launches cannot
        // interleave.
        synchronized(GlobalExceptionHandler::class.java) {
            if (mContext is Application) {
                val intent = Intent(mContext.applicationContext, SystemDialog::class.java)
                // NEW_TASK is needed because the activity is started from an application context
                // rather than from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("Message", "程序出错啦!请退出应用重新进入!")
                mContext.applicationContext.startActivity(intent)
            }
        }
        // Delegating lets the earlier handler finish the crash. Without one, the process is killed
        // and exits with status 10.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e)
        } else {
            Process.killProcess(Process.myPid())
            exitProcess(10)
        }
    }

    private fun saveFile(message: String) {
        // The IO dispatcher keeps file work off the calling thread, and the caller does not wait
        // for it.
        GlobalScope.launch(Dispatchers.IO) {
            val dirs = FileUtils.getExternalFilesDirs(mContext, "log")
            // If no external directory is returned, this falls back to a "log" folder in internal
            // storage.
            val dir = if (dirs.isNullOrEmpty()) {
                File(mContext.filesDir, "log")
            } else {
                dirs[0]!!
            }

            if (dir.exists().not()) {
                // mkdir creates only the last path level, so the parent must already exist.
                dir.mkdir()
            }

            val crashInfoFile = File(dir, "crash_log.txt")

            if (crashInfoFile.exists().not()) {
                crashInfoFile.createNewFile()
            }

            // The stream is opened without the append flag, so each call truncates the file,
            // leaving only the latest message and a newline.
            val fileOutputStream = FileOutputStream(crashInfoFile)
            try {
                // Write errors are swallowed by the empty catch, and the finally block still
                // closes the stream.
                fileOutputStream.write(message.toByteArray())
                fileOutputStream.write("\n".toByteArray())
                fileOutputStream.flush()
            } catch (e: Exception) {

            } finally {
                fileOutputStream.close()
            }
        }
    }

    private fun handleException(e: Throwable): Boolean {
        // The thread prepares a Looper, starts the dialog and then loops indefinitely, while the
        // method returns true without waiting.
        val thread = Thread {
            Looper.prepare()
            synchronized(GlobalExceptionHandler::class.java) {
                val intent = Intent(mContext, SystemDialog::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("Message", "程序出错啦")
                intent.putExtra("btnTitle", "重启应用")
                mContext.startActivity(intent)
            }
            Looper.loop()
        }
        thread.start()
        return true
    }

    private fun putInfoToMap(context: Context) {
        val model = Build.MODEL
        info["设备型号"] = model
        val board = Build.BOARD
        info["设备品牌"] = board
        val hardware = Build.HARDWARE
        info["硬件名称"] = hardware
        val manufacturer = Build.MANUFACTURER
        info["硬件制造商"] = manufacturer

        val release = Build.VERSION.RELEASE
        info["系统版本"] = release
        val sdk = Build.VERSION.SDK_INT
        info["系统版本号"] = sdk.toString()

        val pm = context.packageManager
        val mi = pm.getPackageInfo(context.packageName, 1)

        if (mi != null) {
            info["应用版本"] = mi.versionName
            // getLongVersionCode combines the major and minor version codes into one long.
            info["应用版本号"] = PackageInfoCompat.getLongVersionCode(mi).toString()
        }
    }

    private fun getLogHeader(): StringBuffer {
        val sb = StringBuffer()
        // One timestamp line comes first, then one "key: value" line per map entry in insertion
        // order.
        sb.append(">>>>时间: ${mDateFormat.format(Date())}\n")
        // The map is refilled before it is read, so the values are current.
        putInfoToMap(mContext)
        for (entry in info.entries) {
            val key = entry.key
            val value = entry.value
            sb.append("${key}: ${value}\n")
        }
        return sb
    }

    private fun getLogSummary(e: Throwable): String {
        val sb = getLogHeader()
        sb.append("\n")
        sb.append("异常类: ${e.javaClass}\n")
        sb.append("异常信息: ${e.message}\n\n")

        // Each frame of the top-level throwable becomes a block numbered from 1; three frames give
        // blocks 1 to 3. Frames of causes are not included.
        for (i in e.stackTrace.indices) {
            sb.append("****堆栈追踪 ${i + 1}\n")
            sb.append("类名: ${e.stackTrace[i].className}\n")
            sb.append("方法: ${e.stackTrace[i].methodName}\n")
            sb.append("文件: ${e.stackTrace[i].fileName}\n")
            sb.append("行数: ${e.stackTrace[i].lineNumber}\n\n")
        }
        // trim drops the blank line left after the last frame block.
        return sb.toString().trim()
    }
}
