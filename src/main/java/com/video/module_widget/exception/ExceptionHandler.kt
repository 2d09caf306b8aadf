/*
 * Installs a process-wide handler for uncaught exceptions. For a crash on the main thread, it
 * builds an HTML-style report of the device, the app version and the stack trace, uploads the
 * report in the background and opens a dialog activity. It then runs the main looper again, so the
 * app keeps handling messages. When the upload fails or throws, the report is written to
 * crash_log.txt in a log directory. uploadExceptionAgain later reads that file, resends it and
 * deletes it once the server reports success. hookException must run before any crash can be
 * captured.
 */
package com.video.module_widget.exception

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.util.Log

import androidx.core.content.pm.PackageInfoCompat

import com.altemex.network.ApiFactory
import com.altemex.utils.FileUtils
import com.video.module_widget.api.CommonApiService
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.dialog.SystemDialog
import com.video.module_widget.utils.DataUtils

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 异常捕获类
 */
object ExceptionHandler {
    /**
     * 捕获异常
     */
    fun hookException(context: Context) {
        //捕获全局异常
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            e.printStackTrace()
            // A crash on any thread other than the main one is only printed, with no report and no
            // dialog.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return@setDefaultUncaughtExceptionHandler
            }
            //主线程异常处理
            dealOnException(context, e)
            // Running Looper.loop() again inside the handler keeps the main thread dispatching
            // messages after a crash, so later exceptions land in the catch below and are reported
            // too. The outer loop ends only when loop() returns normally.
            while (true) {
                try {
                    while (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
                        Looper.loop()
                    }
                    break
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    // The cause is reported here; when the caught exception has no cause, the
                    // exception itself is reported instead.
                    dealOnException(context, e1.cause ?: e1)
                }
            }
        }
    }

    /**
     * This locks on the ExceptionHandler object, so reports and dialogs are started one call at a
     * time. The upload still finishes later on its own coroutine.
     */
    @Synchronized
    private fun dealOnException(context: Context, e: Throwable?) {
        //收集并上报异常日志
        collectionExceptionLog(context, e)
        //显示弹框
        showDialog(context)
    }

    /**
     * 显示弹框
     */
    private fun showDialog(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, which is not an activity.
        Intent(context, SystemDialog::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("Message", "程序出错啦!请退出应用重新进入!")
            context.applicationContext.startActivity(this)
        }
    }

    /**
     * 收集异常日志
     */
    private fun collectionExceptionLog(context: Context, e: Throwable?) {
        // A null throwable gives no report, but dealOnException still shows the dialog.
        if (e == null) {
            return
        }
        // The upload runs on the IO dispatcher, so the network call does not block the main thread
        // that is re-running the looper.
        GlobalScope.launch(Dispatchers.IO) {
            val data = mutableMapOf<String, Any>()
            // DataUtils.dataReport(1) must supply a non-null log_record, because it is
            // force-unwrapped. Its content is replaced by the report text.
            val logRecord = DataUtils.dataReport(1).log_record!!
            logRecord.content = getLogSummary(context, e)
            data["log_record"] = logRecord
            try {
                val apiService = ApiFactory.getInstance().create(CommonApiService::class.java)
                //数据上报
                val result = apiService.dataReport(GlobalConsts.DATA_REPORT + "/v1/basic_record/create", data)
                if (result.success()) {
                    Log.d("DATA_REPORT", "上报成功")
                } else {
                    Log.d("DATA_REPORT", "上报失败")
                    // A rejected upload is saved to disk so that uploadExceptionAgain can resend
                    // it later.
                    logRecord.content?.let { saveFile(context, it) }
                }
            } catch (ex: Exception) {
                Log.e("Exception", "${ex.message}")
                logRecord.content?.let { saveFile(context, it) }
            }
        }
    }

    /**
     * 重新上传日志
     */
    fun uploadExceptionAgain(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            // The directory is the first entry of the external "log" directories, or filesDir/log
            // when that list is null or empty. saveFile makes the same choice, so both use the
            // same file.
            val file =
                with(FileUtils.getExternalFilesDirs(context, "log")) {
                    if (isNullOrEmpty()) File(context.filesDir, "log")
                    else this[0]!!
                }
            if (!file.exists()) {
                file.mkdir()
            }
            val txtFile = File(file, "crash_log.txt")
            if (!txtFile.exists()) {
                // If no report was ever saved, there is nothing to resend.
                return@launch
            }
            val uploadText = txtFile.readText()
            val data = mutableMapOf<String, Any>()
            val logRecord = DataUtils.dataReport(1).log_record
            logRecord!!.content = uploadText
            data["log_record"] = logRecord
            try {
                val apiService = ApiFactory.getInstance().create(CommonApiService::class.java)
                //数据上报
                val result = apiService.dataReport(GlobalConsts.DATA_REPORT + "/v1/basic_record/create", data)
                if (result.success()) {
                    Log.d("DATA_REPORT", "上报成功")
                    // The file is deleted only after the server reports success, so a failed retry
                    // keeps it for the next call.
                    txtFile.delete()
                } else {
                    Log.d("DATA_REPORT", "上报失败")
                }
            } catch (e: Exception) {
                Log.e("Exception", "${e.message}")
            }
        }
    }

    /**
     * 保存异常日志
     */
    internal fun saveFile(context: Context, text: String) {
        val file =
            with(FileUtils.getExternalFilesDirs(context, "log")) {
                if (isNullOrEmpty()) File(context.filesDir, "log")
                else this[0]!!
            }
        if (!file.exists()) {
            file.mkdir()
        }
        val txtFile = File(file, "crash_log.txt")
        if (!txtFile.exists()) {
            txtFile.createNewFile()
        }
        // The stream is opened without append mode, so each save replaces the file. Only the
        // latest report is kept.
        val fileOutputStream = FileOutputStream(txtFile)
        try {
            fileOutputStream.write(text.toByteArray())
            fileOutputStream.write("\n".toByteArray())
            fileOutputStream.flush()
        } catch (e: Exception) {
            //写入失败时忽略
        } finally {
            // The stream is closed whether the write succeeds or fails.
            fileOutputStream.close()
        }
    }

    /**
     * 获取手机信息
     */
    @Suppress("DEPRECATION")
    private fun getPhoneInfoMap(context: Context): java.util.HashMap<String, String> {
        // Each value ends in <br/>, so every field becomes its own line in the report. A HashMap
        // gives the fields no fixed order.
        val phoneInfo = java.util.HashMap<String, String>()
        //设备型号
        phoneInfo["设备型号"] = "${Build.MODEL}<br/>"
        //设备品牌
        phoneInfo["设备品牌"] = "${Build.BOARD}<br/>"
        //硬件名称
        phoneInfo["硬件名称"] = "${Build.HARDWARE}<br/>"
        //硬件制造商
        phoneInfo["硬件制造商"] = "${Build.MANUFACTURER}<br/>"
        //系统版本
        phoneInfo["系统版本"] = "${Build.VERSION.RELEASE}<br/>"
        //系统版本号
        phoneInfo["系统版本号"] = "${Build.VERSION.SDK_INT}<br/>"
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        if (packageInfo != null) {
            //应用版本
            phoneInfo["应用版本"] = "${packageInfo.versionName}<br/>"
            //应用版本号
            phoneInfo["应用版本号"] = "${PackageInfoCompat.getLongVersionCode(packageInfo)}<br/>"
        }
        return phoneInfo
    }

    /**
     * 拼接头部信息
     */
    private fun getLogHeader(headerMap: HashMap<String, String>): StringBuffer {
        // The timestamp is taken when the report is built and formatted in the device's default
        // locale.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val time = date.format(Date())
        val header = StringBuffer()
        header.append(">>>>时间: $time<br/>")
        headerMap.forEach {
            header.append("${it.key}: ${it.value}<br/>")
        }
        return header
    }

    /**
     * 拼接成日志
     */
    internal fun getLogSummary(context: Context, e: Throwable): String {
        val header = getLogHeader(getPhoneInfoMap(context))
        header.append("<br/>")
        header.append("异常类: ${e::class.java}<br/>")
        header.append("异常信息: ${e.message}<br/>")
        val stackTraceElement = e.stackTrace
        // Stack frames are numbered from 1. For example, a trace of three frames produces blocks
        // headed "**** 1", "**** 2" and "**** 3", each listing the class, method, file and line.
        for (i in stackTraceElement.indices) {
            header.append("**** ${i + 1}<br/>")
            header.append("类名: ${stackTraceElement[i].className}<br/>")
            header.append("方法: ${stackTraceElement[i].methodName}<br/>")
            header.append("文件: ${stackTraceElement[i].fileName}<br/>")
            header.append("行数: ${stackTraceElement[i].lineNumber}<br/><br/>")
        }
        // trim removes only surrounding whitespace. The final <br/> markers stay in the text.
        return header.toString().trim()
    }
}
