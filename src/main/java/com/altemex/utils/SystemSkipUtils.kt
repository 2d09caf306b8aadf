/*
 * Opens system and vendor settings screens for the current app, including the overlay, all-files,
 * write-settings, location, install-source, notification, battery-optimization and
 * picture-in-picture pages. Every public entry point takes an Activity or Fragment as `any` and
 * rejects other types through checkCallIntent. It then builds an Intent and passes it to
 * startActivityForResult, so the caller receives the outcome under its request code. Where a
 * standard settings action may be missing, the code branches on SDK level, on DeviceUtils ROM
 * checks or on Build.MANUFACTURER, and falls back to fixed vendor activities.
 */
package com.altemex.utils

import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

/**
 * 系统跳转页面
 */
object SystemSkipUtils {

    /**
     * 跳转到悬浮窗（在其他应用上层显示）权限设置页面
     */
    @JvmStatic
    @JvmOverloads
    fun goToCanDrawOverlays(any: Any, requestCode: Int = -1) {
        // Validation runs before the version check, so a plain Context throws RuntimeException
        // even on devices where no screen would open.
        checkCallIntent(any)
        // From API 23 the standard overlay screen is used, so the manufacturer branches below run
        // only on older releases; the first matching check wins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            goToCanDrawOverlaysV23(any, requestCode)
        } else if (DeviceUtils.isEmui()) {
            goToHuaweiPermission(any, requestCode)
        } else if (DeviceUtils.isMiUi()) {
            goToXiaomiPermission(any, requestCode)
        } else if (Build.MANUFACTURER.contains("OPPO", true)) {
            goToOppoCanDrawOverlays(any, requestCode)
        } else if (DeviceUtils.isFlyMe()) {
            goToMeizuPermission(any, requestCode)
        } else if (Build.MANUFACTURER.equals("QiKU", true) || Build.MANUFACTURER.contains("360", true)) {
            goTo360Permission(any, requestCode)
        }
    }

    /**
     * The annotation only silences lint, so callers must ensure API 23 or later before reaching
     * this helper.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun goToCanDrawOverlaysV23(any: Any, requestCode: Int) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        // For example, package com.example.app gives the data URI package:com.example.app, which
        // scopes the screen to this app.
        intent.data = Uri.parse("package:${getPackageName(any)}")
        startActivityForResult(any, intent, requestCode)
    }

    /**
     * Guards the public entry points so that a plain Context fails here with RuntimeException
     * rather than later during the launch.
     */
    private fun checkCallIntent(any: Any) {
        if (any !is Activity && any !is Fragment) {
            throw RuntimeException("It must be an Activity or Fragment")
        }
    }

    /**
     * For a Fragment this goes through requireActivity, which throws IllegalStateException when
     * the Fragment is not attached.
     */
    private fun getPackageName(any: Any): String {
        return when (any) {
            is Activity -> any.packageName
            is Fragment -> any.requireActivity().packageName
            is Context -> any.packageName
            else -> throw RuntimeException("It must be an Activity or Fragment or Context")
        }
    }

    /**
     * goToAppSettings treats a null result as "no activity handles this intent" and switches to
     * the vendor fallbacks.
     */
    private fun getResolveInfo(any: Any, intent: Intent): ResolveInfo? {
        return when (any) {
            is Activity -> SystemUtils.getResolveInfo(any, intent)
            is Fragment -> SystemUtils.getResolveInfo(any.requireContext(), intent)
            is Context -> SystemUtils.getResolveInfo(any, intent)
            else -> throw RuntimeException("It must be an Activity or Fragment or Context")
        }
    }

    /**
     * Supplies the ApplicationInfo whose uid goToNotification puts into its intent.
     */
    private fun getApplicationInfo(any: Any): ApplicationInfo {
        return when (any) {
            is Activity -> any.application.applicationInfo
            is Fragment -> any.requireActivity().application.applicationInfo
            is Context -> any.applicationInfo
            else -> throw RuntimeException("It must be an Activity or Fragment or Context")
        }
    }

    /**
     * Every launch funnels through here; with the default request code of -1 the activity starts
     * but no onActivityResult is delivered, because only non-negative codes are returned.
     */
    private fun startActivityForResult(any: Any, intent: Intent, requestCode: Int) {
        when (any) {
            is Activity -> any.startActivityForResult(intent, requestCode)
            is Fragment -> any.startActivityForResult(intent, requestCode)
            else -> throw RuntimeException("It must be an Activity or Fragment")
        }
    }

    private fun goToHuaweiPermission(any: Any, requestCode: Int) {
        val intent = Intent()
        try {
            // An exact string match: only "3.1" selects the monitor activity, and any other value
            // selects the notification-manager activity.
            if (DeviceUtils.getEmUiVersion() == "3.1") {
                //EMUI 3.1 的适配方案
                intent.component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"
                )
            } else {
                //其他 EMUI 版本的适配方案
                intent.component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.notificationmanager.ui.NotificationManagmentActivity"
                )
            }
            // Both catch blocks reuse this same Intent, replacing only its component before
            // retrying.
            startActivityForResult(any, intent, requestCode)
        } catch (e: SecurityException) {
            //若还是失败则跳转到权限管理页面
            intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            // Reached when the first screen refused the start; an exception from this retry is not
            // caught and propagates to the caller.
            startActivityForResult(any, intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            //若还是失败则跳转到权限管理页面
            intent.component = ComponentName(
                "com.Android.settings",
                "com.android.settings.permission.TabItem"
            )
            // Reached when the first component is absent; this retry is also unguarded.
            startActivityForResult(any, intent, requestCode)
        }
    }

    private fun goToXiaomiPermission(any: Any, requestCode: Int) {
        // The non-null assertion throws NullPointerException before any intent is built if the ROM
        // version cannot be read.
        val miUiVersion = DeviceUtils.getMiUiVersion()!!
        val packageName = getPackageName(any)
        val intent = Intent()
        // V5 uses the standard application-details screen; every other version uses the
        // security-center editor, with the package passed in extra_pkgname.
        if (miUiVersion == "V5") {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:$packageName")
        } else {
            intent.action = "miui.intent.action.APP_PERM_EDITOR"
            intent.putExtra("extra_pkgname", packageName)
            // For example, V6 or V7 selects AppPermissionsEditorActivity, while V8 or any other
            // string selects PermissionsEditorActivity.
            intent.setClassName(
                "com.miui.securitycenter", if (miUiVersion == "V6" || miUiVersion == "V7")
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                else
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
        }
        startActivityForResult(any, intent, requestCode)
    }

    /**
     * This helper is reached only from the pre-23 overlay path; it passes no package name, so the
     * user picks the app on that screen.
     */
    private fun goToOppoCanDrawOverlays(any: Any, requestCode: Int) {
        val intent = Intent()
        intent.component = ComponentName(
            "com.coloros.safecenter",
            "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"
        )
        startActivityForResult(any, intent, requestCode)
    }

    private fun goToMeizuPermission(any: Any, requestCode: Int) {
        // Both an action and an explicit class are set, so the class decides which activity opens;
        // the packageName extra names the app to show.
        val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
        intent.putExtra("packageName", getPackageName(any))
        startActivityForResult(any, intent, requestCode)
    }

    private fun goTo360Permission(any: Any, requestCode: Int) {
        val intent = Intent()
        // The settings overlay activity is tried first. Catching Exception covers both a missing
        // activity and a refused start; the vendor app is then tried once, unguarded.
        try {
            intent.setClassName("com.android.settings", "com.android.settings.Settings\$OverlaySettingsActivity")
            startActivityForResult(any, intent, requestCode)
        } catch (e: Exception) {
            intent.setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity")
            startActivityForResult(any, intent, requestCode)
        }
    }

    /**
     * This helper and the three after it are reached only from goToAppSettings when the standard
     * details screen has no handler. Each sends the package name in the packageName extra to a
     * fixed component.
     */
    private fun goToSonyPermission(any: Any, requestCode: Int) {
        val intent = Intent()
        intent.putExtra("packageName", getPackageName(any))
        intent.component = ComponentName(
            "com.sonymobile.cta",
            "com.sonymobile.cta.SomcCTAMainActivity"
        )
        startActivityForResult(any, intent, requestCode)
    }

    private fun goToOppoPermission(any: Any, requestCode: Int) {
        val intent = Intent()
        intent.putExtra("packageName", getPackageName(any))
        intent.component = ComponentName(
            "com.color.safecenter",
            "com.color.safecenter.permission.PermissionManagerActivity"
        )
        startActivityForResult(any, intent, requestCode)
    }

    private fun goToLGPermission(any: Any, requestCode: Int) {
        val intent = Intent()
        intent.putExtra("packageName", getPackageName(any))
        intent.component = ComponentName(
            "com.android.settings",
            "com.android.settings.Settings\$AccessLockSummaryActivity"
        )
        startActivityForResult(any, intent, requestCode)
    }

    private fun goToLeTvPermission(any: Any, requestCode: Int) {
        val intent = Intent()
        intent.putExtra("packageName", getPackageName(any))
        intent.component = ComponentName(
            "com.letv.android.letvsafe",
            "com.letv.android.letvsafe.PermissionAndApps"
        )
        startActivityForResult(any, intent, requestCode)
    }

    /**
     * 设备允许管理所有文件时打开
     */
    @RequiresApi(Build.VERSION_CODES.R)
    @JvmStatic
    @JvmOverloads
    fun goToExternalStorageManager(any: Any, requestCode: Int = -1) {
        checkCallIntent(any)
        // This repeats the annotation's API requirement, so on older releases the call validates
        // the argument and then does nothing.
        if (Build.VERSION.SDK_INT >= 30) {
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            intent.data = Uri.parse("package:" + getPackageName(any))
            startActivityForResult(any, intent, requestCode)
        }
    }

    /**
     * 允许应用发表或修改系统设置
     */
    @JvmStatic
    @JvmOverloads
    fun goToWriteSettings(any: Any, requestCode: Int = -1) {
        checkCallIntent(any)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Opens the screen that grants this package permission to modify system settings.
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + getPackageName(any))
            startActivityForResult(any, intent, requestCode)
        } else {
            TODO("VERSION.SDK_INT < M")
        }
    }

    /**
     * 设置打开位置服务
     */
    @JvmStatic
    @JvmOverloads
    fun goToLocationService(any: Any, requestCode: Int = -1) {
        checkCallIntent(any)
        // No package URI is attached because the location-source screen is device-wide.
        startActivityForResult(any, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
    }

    /**
     * 设置安装设置
     */
    @JvmStatic
    @JvmOverloads
    fun goToInstallSettings(any: Any, requestCode: Int = -1) {
        checkCallIntent(any)
        // Below API 26 there is no per-app unknown-sources screen, so the call returns after
        // validation without launching anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            intent.data = Uri.parse("package:" + getPackageName(any))
            startActivityForResult(any, intent, requestCode)
        }
    }

    /**
     * 设置通知获取
     */
    @JvmStatic
    @JvmOverloads
    fun goToNotification(any: Any, requestCode: Int = -1) {
        checkCallIntent(any)
        val intent = Intent()
        // From API 26 the per-app notification screen opens with the package in EXTRA_APP_PACKAGE;
        // older releases fall back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName(any))
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo(any).uid)
            startActivityForResult(any, intent, requestCode)
        } else {
            // goToAppSettings validates the argument again, which is harmless because the same
            // check already passed.
            goToAppSettings(any, requestCode)
        }
    }

    /**
     * 显示应用详情页面
     */
    @JvmStatic
    fun goToAppSettings(any: Any, requestCode: Int = -1) {
        // Without JvmOverloads, Java callers must pass the request code explicitly, while Kotlin
        // callers get -1 by default.
        checkCallIntent(any)
        val packageName = getPackageName(any)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        // A non-null ResolveInfo means some activity can show the details screen, so it is
        // launched and the vendor fallbacks are skipped.
        if (getResolveInfo(any, intent) != null) {
            startActivityForResult(any, intent, requestCode)
            return
        }
        // These checks compare Build.MANUFACTURER exactly, ignoring case, instead of using the
        // DeviceUtils ROM detection; an unlisted manufacturer leaves the call with nothing
        // launched.
        if (Build.MANUFACTURER.equals("HUAWEI", true)) {
            goToHuaweiPermission(any, requestCode)
        } else if (Build.MANUFACTURER.equals("XIAOMI", true)) {
            goToXiaomiPermission(any, requestCode)
        } else if (Build.MANUFACTURER.equals("OPPO", true)) {
            goToOppoPermission(any, requestCode)
        } else if (Build.MANUFACTURER.equals("MEIZU", true)) {
            goToMeizuPermission(any, requestCode)
        } else if (Build.MANUFACTURER.equals("SONY", true)) {
            goToSonyPermission(any, requestCode)
        } else if (Build.MANUFACTURER.equals("LG", true)) {
            goToLGPermission(any, requestCode)
        } else if (Build.MANUFACTURER.equals("LETV", true)) {
            goToLeTvPermission(any, requestCode)
        } else if (Build.MANUFACTURER.equals("QiKU", true) || Build.MANUFACTURER.contains("360", true)) {
            goTo360Permission(any, requestCode)
        }
    }

    /**
     * 请求忽略电池优化
     */
    @TargetApi(Build.VERSION_CODES.M)
    @JvmStatic
    fun goToWhiteList(any: Any, requestCode: Int = -1) {
        // Validation sits inside the version check, so below API 23 even an invalid argument
        // returns silently instead of throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCallIntent(any)
            // This action shows a system dialog asking the user to exempt this package from
            // battery optimization.
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:" + getPackageName(any))
            startActivityForResult(any, intent, requestCode)
        }
    }

    /**
     * 显示应用的画中画设置页面
     */
    @JvmStatic
    fun goToPictureInPicture(any: Any, requestCode: Int = -1) {
        checkCallIntent(any)
        // The action is a raw string and no resolve check is made, so a device without this screen
        // raises ActivityNotFoundException from the launch.
        val intent = Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS")
        intent.data = Uri.parse("package:" + getPackageName(any))
        startActivityForResult(any, intent, requestCode)
    }
}
