/*
 * Wraps Android system services, package queries, app-op checks and build info in stateless
 * helpers, most marked @JvmStatic so Java can call them as static methods. Each call reads fresh
 * state from the given Context or from Build, and nothing is cached between calls. Version checks
 * pick a public API where one exists and fall back to deprecated calls or to reflection through
 * ReflectUtils.getMethod on older releases. Most exceptions are caught and mapped to a fixed
 * Boolean, and that value differs by method: some report false, others true.
 */
package com.altemex.utils

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import android.content.pm.ResolveInfo
import java.util.Locale
import kotlin.jvm.JvmStatic

object SystemUtils {

    @JvmStatic
    fun getCurrentLanguage(): Locale {
        // Index 0 is the highest-priority language in the user's list.
        return getCurrentLanguageList()[0]
    }

    @JvmStatic
    fun getCurrentLanguageList(): LocaleListCompat {
        // Resources.getSystem() carries the device-wide configuration, so any locale set on an
        // app's own Configuration does not show up here.
        return ConfigurationCompat.getLocales(Resources.getSystem().configuration)
    }

    @JvmStatic
    fun hasSim(context: Context): Boolean {
        // A missing telephony service gives false; otherwise only SIM_STATE_READY counts, so
        // absent, PIN-locked or still-loading SIMs all report false.
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return false
        return manager.simState == TelephonyManager.SIM_STATE_READY
    }

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // From Android P the single location switch is read; earlier releases check only the GPS
        // provider, so a device with just network location on reports false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.isLocationEnabled
        }
        else {
            var gps: Boolean? = false
            try {
                gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
            catch (ignored: Exception) {}
            // If isProviderEnabled throws, gps keeps its initial false.
            gps == true
        }
    }

    @JvmStatic
    fun canWriteSettings(context: Context): Boolean {
        // From API 23 WRITE_SETTINGS is a special access toggled in system settings, which
        // canWrite reads; below that the manifest grant alone decides.
        return if (Build.VERSION.SDK_INT >= 23) {
            Settings.System.canWrite(context)
        }
        else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    fun isMobileEnabled(context: Context): Boolean {
        // Three paths: below 21 the hidden ConnectivityManager getter, 21 to 25 the hidden
        // TelephonyManager getDataEnabled, 26 and up the public isDataEnabled. Any exception,
        // including a missing hidden method, reports data as enabled.
        return try {
            if (Build.VERSION.SDK_INT < 21) {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val method = ReflectUtils.getMethod(ConnectivityManager::class.java, "getMobileDataEnabled")
                method.invoke(manager) as Boolean
            }
            else {
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (Build.VERSION.SDK_INT >= 26) {
                    @Suppress("DEPRECATION")
                    manager.isDataEnabled
                }
                else {
                    ReflectUtils.getMethod(TelephonyManager::class.java, "getDataEnabled").invoke(manager) as Boolean
                }
            }
        }
        catch (e: Exception) {
            true
        }
    }

    @JvmStatic
    fun isRunningTaskExist(context: Context, processName: String): Boolean {
        // Matches the full process name exactly, so a secondary process named with a ":remote"
        // suffix must be passed with that suffix.
        for (info in (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses) {
            if (info.processName == processName) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and the catch
            // turns that into false.
            context.packageManager.getPackageInfo(packageName, 0) != null
        }
        catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun installApk(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; assigning
        // flags here, before addFlags, keeps the read grant from being overwritten.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Lets the installer read a content URI owned by this app, such as one served by a
        // FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    @JvmStatic
    fun uninstallApk(context: Context, packageName: String): Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }

        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // True means only that the uninstall prompt was launched; the user may still cancel it.
        return true
    }

    @JvmStatic
    fun isSystemApp(context: Context, packageName: String): Boolean {
        return try {
            val info = context.packageManager.getApplicationInfo(packageName, 0)
            // Kotlin's infix "and" binds tighter than ">", so this tests the FLAG_SYSTEM bit; an
            // unknown package throws and yields false.
            if (info != null && info.flags and ApplicationInfo.FLAG_SYSTEM > 0) {
                return true
            }
            false
        }
        catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun getAbiList(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A 64-bit ARM device may give "arm64-v8a,armeabi-v7a,armeabi", most preferred first;
            // older releases expose at most two ABIs.
            TextUtils.join(",", Build.SUPPORTED_ABIS)
        }
        else {
            val abis = Build.CPU_ABI
            val abi2 = Build.CPU_ABI2
            if (!TextUtils.isEmpty(abi2)) {
                abis + "," + abi2
            }
            else {
                abis
            }
        }
    }

    /**
     * Checks an app op by its numeric code through the hidden AppOpsManager.checkOp;
     * treated as granted when the check cannot be made.
     */
    @JvmStatic
    fun checkSelfPermissionV19(context: Context, op: Int): Boolean {
        return if (Build.VERSION.SDK_INT >= 19) {
            try {
                val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val method = ReflectUtils.getMethod(AppOpsManager::class.java,"checkOp", Int::class.java, Int::class.java, String::class.java)
                // Outside an incoming binder call, Binder.getCallingUid returns this process's own
                // uid, so the op is normally checked for this app. Any result other than
                // MODE_ALLOWED, such as MODE_IGNORED, gives false.
                method.invoke(manager, op, Binder.getCallingUid(), context.packageName) as Int == AppOpsManager.MODE_ALLOWED
            }
            catch (e: Exception) {
                true
            }
        }
        else {
            true
        }
    }

    @JvmStatic
    fun checkOpNoThrow(context: Context, op: String): Boolean {
        // op is a string name such as AppOpsManager.OPSTR_COARSE_LOCATION; below API 19 every op
        // reports allowed.
        return if (Build.VERSION.SDK_INT >= 19) {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Both branches read the op for this app's own uid and package without throwing
                // when the op is denied.
                manager.unsafeCheckOpNoThrow(op, context.applicationInfo.uid, context.packageName)
            }
            else {
                @Suppress("DEPRECATION")
                manager.checkOpNoThrow(op, context.applicationInfo.uid, context.packageName)
            }
            // Only MODE_ALLOWED passes; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all return
            // false.
            state == AppOpsManager.MODE_ALLOWED
        }
        else {
            true
        }
    }

    @JvmStatic
    fun hasSystemFeature(context: Context, name: String): Boolean {
        return context.packageManager.hasSystemFeature(name)
    }

    @JvmStatic
    fun getResolveInfo(context: Context, intent: Intent): ResolveInfo? {
        // Returns null when no activity handles the intent; MATCH_DEFAULT_ONLY keeps only
        // activities declaring CATEGORY_DEFAULT, the ones an implicit startActivity can reach.
        return context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
    }

    /**
     * Reads a system property through the hidden android.os.SystemProperties class.
     */
    fun getProperties(key: String, defaultValue: String?): String? {
        // Unlike most members this lacks @JvmStatic, so Java callers reach it through
        // SystemUtils.INSTANCE.
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("get", String::class.java, String::class.java)
            // SystemProperties.get is static, so no receiver is passed to invoke. Any failure,
            // including the class or method being absent, yields null rather than defaultValue.
            method.invoke(null, key, defaultValue) as String?
        }
        catch (e: Exception) {
            null
        }
    }
}
