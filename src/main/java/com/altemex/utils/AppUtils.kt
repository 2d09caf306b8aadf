/*
 * Answers questions about an installed app or the running process by asking system services
 * reached through the passed Context: the package manager for label, icon, versions and archive
 * package names, and the activity manager for tasks, processes and services. App ops, power,
 * storage and settings APIs report permission states. The object keeps no fields, so the methods
 * can be called in any order. Package lookups return null or -1 for a missing package instead of
 * throwing. Checks for restrictions added in later API levels return true on older releases.
 */
package com.altemex.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings

object AppUtils {

    @JvmStatic
    @JvmOverloads
    fun getName(context: Context, packageName: String = context.packageName): String? {
        return try {
            val packageManager = context.packageManager
            packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getIcon(context: Context, packageName: String = context.packageName): Drawable? {
        return try {
            val packageManager = context.packageManager
            packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getVersionName(context: Context, packageName: String = context.packageName): String? {
        return try {
            val packageManager = context.packageManager
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * On API 28 and above the long code also carries the major version in its high 32 bits. Older
     * releases widen the int code. An unknown package gives -1.
     */
    @JvmStatic
    @JvmOverloads
    fun getVersionCode(context: Context, packageName: String = context.packageName): Long {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }

    @JvmStatic
    fun getPackageName(context: Context, path: String? = null): String {
        return if (path.isNullOrEmpty()) {
            context.packageName
        } else {
            val packageManager = context.packageManager
            // getPackageArchiveInfo returns null for an unreadable or non-APK file, which gives an
            // empty name. A null or empty path falls back to this app's own package.
            val packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
            packageInfo?.packageName ?: ""
        }
    }

    @JvmStatic
    fun getTopActivityName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the most recent task is requested; an empty or null list means no task is visible,
        // so null is returned.
        val rs = manager.getRunningTasks(1)
        return if (rs.isNullOrEmpty()) null else rs[0].topActivity?.className
    }

    /**
     * Looks back 600000 ms (1000 * 60 * 10, ten minutes) and picks the entry with the latest
     * lastTimeUsed. Entries with equal times keep the first one seen. A missing service or an
     * empty result gives null.
     */
    private fun getTopApp(context: Context): String? {
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager? ?: return null
        val endTime = System.currentTimeMillis()
        val beginTime = endTime - 1000 * 60 * 10
        val statsList = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime)
        if (statsList.isNullOrEmpty()) return null
        var runningTopUsageStats: UsageStats? = null
        for (usageStats in statsList) {
            if (runningTopUsageStats == null || usageStats.lastTimeUsed > runningTopUsageStats.lastTimeUsed) {
                runningTopUsageStats = usageStats
            }
        }
        return runningTopUsageStats?.packageName
    }

    /**
     * Reports whether this app's own uid and package hold the usage stats app op. Only
     * MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED give false. API 29 and above use the
     * unsafe variant of the same check.
     */
    @JvmStatic
    fun hasPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= 21) {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager? ?: return true
            val uid = Process.myUid()
            val pkg = context.packageName
            if (Build.VERSION.SDK_INT >= 29) {
                return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, pkg) == AppOpsManager.MODE_ALLOWED
            }
            return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, pkg) == AppOpsManager.MODE_ALLOWED
        }
        return true
    }

    /**
     * The requestCode comes back to the activity's onActivityResult, where hasPermission can be
     * checked again. Below API 21 nothing is started.
     */
    fun goToUsageAccessSettings(activity: Activity, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= 21) {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    @JvmStatic
    fun isRunningForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val rs = manager.getRunningTasks(1)
        // True only when the top activity of the newest task belongs to this package.
        return !rs.isNullOrEmpty() && rs[0].topActivity?.packageName == context.packageName
    }

    @JvmStatic
    fun getCurrentProcessName(context: Context): String? {
        var processName: String? = null

        // 1) 通过 Application 的 API 获取当前进程名
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName()
            if (!processName.isNullOrEmpty()) {
                return processName
            }
        }

        // 2) 通过反射 ActivityThread 获取当前进程名
        if (Build.VERSION.SDK_INT >= 18) {
            // Any failure here falls through to the process list, including a null result, which
            // makes the String cast throw.
            try {
                val klass = Class.forName("android.app.ActivityThread")
                val method = ReflectUtils.getMethod(klass, "currentProcessName", *emptyArray<Class<*>>())
                // The invoke target is null because currentProcessName is static.
                processName = method.invoke(null) as String
                if (!processName.isNullOrEmpty()) {
                    return processName
                }
            } catch (_: Exception) {
            }
        }

        // 3) 通过 ActivityManager 获取当前进程名
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // If no entry matches this pid, whatever the earlier steps left (null or an empty name) is
        // returned.
        for (procInfo in manager.runningAppProcesses) {
            if (procInfo.pid == pid) {
                processName = procInfo.processName
                break
            }
        }
        return processName
    }

    @JvmStatic
    fun isServiceWork(context: Context, serviceName: String): Boolean {
        val myManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE keeps the list from being capped. The match compares only the class name,
        // not the package.
        val runningService = myManager.getRunningServices(Int.MAX_VALUE)
        for (service in runningService) {
            if (serviceName == service.service.className) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        // An app's default process is named after its package, so a secondary process such as
        // "pkg:remote" makes this false.
        return getPackageName(context) == getCurrentProcessName(context)
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        // Looper identity is compared. A thread without a Looper has a null myLooper and gives
        // false.
        return Looper.getMainLooper() === Looper.myLooper()
    }

    @JvmStatic
    fun isProxySet(): Boolean {
        // 代理服务器IP
        val proxyHost = !System.getProperty("http.proxyHost").isNullOrEmpty()
        // 代理服务器端口
        val proxyPort = !System.getProperty("http.proxyPort").isNullOrEmpty()
        // Either property alone counts as a proxy being set.
        return proxyHost || proxyPort
    }

    @JvmStatic
    fun isDebug(context: Context): Boolean {
        // Reads the debuggable flag the app was built with, whether or not a debugger is attached.
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    @JvmStatic
    fun isDebugConnect(): Boolean {
        // Unlike isDebug, this is true only while a debugger is attached at the moment of the
        // call.
        return Debug.isDebuggerConnected()
    }

    @JvmStatic
    fun isWhiteList(context: Context): Boolean {
        // Before API 23 there is no battery optimization to be exempt from, so true is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            pm.isIgnoringBatteryOptimizations(context.packageName)
        } else {
            true
        }
    }

    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            SystemUtils.checkSelfPermissionV19(context, 24)
        }
    }

    @JvmStatic
    fun isExternalStorageManager(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            true
        }
    }

    @JvmStatic
    fun isInstall(context: Context): Boolean {
        // Below API 26 installs from unknown sources are not a per-app permission, so true is
        // returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.canRequestPackageInstalls()
        } else {
            true
        }
    }
}
