/*
 * Detects whether the device screen has a notch and lets an app's window draw into the notch area
 * or stop doing so. On Android 9 and later it uses the platform display-cutout API. On older
 * systems it branches on the manufacturer name and reaches vendor classes, system properties or
 * resources through reflection. Every reflective call catches its own exceptions and falls back to
 * "no notch", a zero size or no change. Detection results are delivered through OnNotchListener
 * rather than returned, because the Android 9 check must wait for the window insets.
 */
package com.altemex.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import java.util.Locale

/**
 * A notch utils.
 */
object NotchUtils {

    /**
     * Judge notch screen.
     *
     * @param activity The activity.
     * @param listener The listener.
     */
    @JvmStatic
    fun isNotch(activity: Activity, listener: OnNotchListener) {
        // The listener may be called later on the main thread (Android 9 and later) or before this
        // method returns (older systems), so callers must not depend on which happens.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> isAndroid9Notch(activity, listener)
            else                                           -> isOtherNotch(activity, listener)
        }
    }

    /**
     * Posting to the decor view defers the inset query until the view's message queue runs the
     * task, instead of reading insets during the caller's setup.
     */
    private fun isAndroid9Notch(activity: Activity, listener: OnNotchListener) {
        val decorView = activity.window.decorView
        decorView.post {
            // rootWindowInsets is null while the view is not attached to a window, and
            // displayCutout is null when there is no cutout; both cases report false.
            val windowInsets = decorView.rootWindowInsets
            when {
                windowInsets != null && windowInsets.displayCutout != null -> {
                    val boundingRects = windowInsets.displayCutout!!.boundingRects
                    // A cutout object with a null or empty list of bounding rectangles is also
                    // treated as no notch.
                    listener.onNotch(!(boundingRects == null || boundingRects.isEmpty()))
                }
                else                                                       -> listener.onNotch(false)
            }
        }
    }

    /**
     * Full screen window.
     *
     * @param window The window.
     */
    @JvmStatic
    fun fullScreenWindow(window: Window) {
        // On pre-Android 9 devices whose manufacturer matches none of the listed names, the inner
        // when has no else branch, so the window is left unchanged.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> fullScreenWindowOfAndroid9(window)
            else                                           -> when (Build.MANUFACTURER.lowercase(Locale.getDefault())) {
                "huawei" -> fullScreenWindowOfHuaWei(window)
                "xiaomi" -> fullScreenWindowOfXiaoMi(window)
                "oppo", "vivo" -> fullScreenWindowOfOppoOrVivo(window.context)
            }
        }
    }

    /**
     * Clear full screen window.
     *
     * @param activity The activity.
     */
    @JvmStatic
    fun clearFullScreenWindow(activity: Activity) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> clearFullScreenWindowOfAndroid9(activity)
            else                                           -> when (Build.MANUFACTURER.lowercase(Locale.getDefault())) {
                "huawei" -> clearFullScreenWindowOfHuaWei(activity.window)
                "xiaomi" -> clearFullScreenWindowOfXiaoMi(activity.window)
                "oppo", "vivo" -> clearFullScreenWindowOfOppoOrVivo(activity)
            }
        }
    }

    /**
     * Android 11 and later get the ALWAYS cutout mode, and Android 9 and 10 get SHORT_EDGES.
     */
    private fun fullScreenWindowOfAndroid9(window: Window) {
        val attributes = window.attributes
        attributes.layoutInDisplayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Assigning the attributes back to the window is what makes it apply the changed layout
        // parameters, so editing the object alone is not enough.
        window.attributes = attributes
    }

    /**
     * NEVER keeps the window content out of the cutout area, which undoes
     * fullScreenWindowOfAndroid9.
     */
    private fun clearFullScreenWindowOfAndroid9(activity: Activity) {
        val attributes = activity.window.attributes
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
        activity.window.attributes = attributes
    }

    /**
     * An unrecognised manufacturer leaves isNotch false, so the listener is still called exactly
     * once.
     */
    private fun isOtherNotch(context: Context, listener: OnNotchListener) {
        var isNotch = false
        when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
            "huawei" -> isNotch = isHuaWeiNotch(context)
            "xiaomi" -> isNotch = isXiaoMiNotch(context)
            "oppo" -> isNotch = isOppoNotch(context)
            "vivo" -> isNotch = isVivoNotch(context)
        }
        listener.onNotch(isNotch)
    }

    private fun isHuaWeiNotch(context: Context): Boolean {
        return try {
            // Loads the vendor utility class by name. On devices without it, loading throws, and
            // the catch returns false.
            val c = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = c.getMethod("hasNotchInScreen")
            // hasNotchInScreen is invoked as a static method; the receiver argument is ignored by
            // reflection for static methods.
            get.invoke(c) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun isXiaoMiNotch(context: Context): Boolean {
        return try {
            val c = context.classLoader.loadClass("android.os.SystemProperties")
            val get = c.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            // Reads an integer system property through the hidden SystemProperties class with a
            // default of 0. A missing property therefore gives false, and only a value of 1 counts
            // as a notch.
            get.invoke(c, "ro.miui.notch", 0) as Int === 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun isOppoNotch(context: Context): Boolean {
        // Uses only a declared package-manager feature flag, so no reflection or exception
        // handling is needed here.
        return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    private fun isVivoNotch(context: Context): Boolean {
        var result = false
        try {
            val c = context.classLoader.loadClass("com.util.FtFeature")
            val get = c.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            // Any reflection failure leaves result at its initial false.
            result = get.invoke(c, 0x00000020) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Get notch size of huawei.
     *
     * @return result[0]: notch width; result[1]: notch height
     */
    @JvmStatic
    fun getNotchSizeOfHuaWei(context: Context): Array<Int> {
        // Starts as two zeros, so callers get [0, 0] when the vendor class or method is
        // unavailable.
        var ret = arrayOf(0, 0)
        try {
            val c = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = c.getMethod("getNotchSize")
            ret = get.invoke(c) as Array<Int>
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * Get notch size of xiaomi.
     *
     * @return result[0]: notch width; result[1]: notch height
     */
    @JvmStatic
    fun getNotchSizeOfXiaoMi(context: Context): Array<Int> {
        var result = arrayOf(0, 0)
        val resources = context.resources
        // getIdentifier returns 0 when the named resource does not exist. The check that follows
        // then leaves that slot at 0.
        var resourceId = resources.getIdentifier("notch_width", "dimen", "android")
        if (resourceId > 0) {
            result[0] = context.resources.getDimensionPixelSize(resourceId)
        }
        resourceId = resources.getIdentifier("notch_height", "dimen", "android")
        if (resourceId > 0) {
            result[1] = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Get notch size of oppo.
     *
     * @return result[0]: notch width; result[1]: notch height; result[2], result[3]: notch position
     */
    @JvmStatic
    fun getNotchSizeOfOppo(context: Context): Array<Int> {
        // Holds width, height and two position values. All four stay 0 if the property is empty or
        // cannot be read.
        var result = arrayOf(0, 0, 0, 0)
        try {
            val c = context.classLoader.loadClass("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            val ret = (get.invoke(c, "ro.oppo.screen.heteromorphism") as String)
            if (!TextUtils.isEmpty(ret)) {
                // Drops the first and last characters, then splits on ":" into a size part and a
                // position part, each separated by a comma. For example, "[100,80:310,0]" becomes
                // "100,80:310,0" and yields [100, 80, 310, 0].
                val spec = ret.substring(1, ret.length - 1)
                val specs = spec.split(":")
                val size = specs[0].split(",")
                // If the value has no ":", this index fails before any slot is written, so the
                // catch returns all zeros. A later parse failure keeps the slots already filled.
                val pos = specs[1].split(",")
                result[0] = size[0].toInt()
                result[1] = size[1].toInt()
                result[2] = pos[0].toInt()
                result[3] = pos[1].toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun fullScreenWindowOfHuaWei(window: Window) {
        try {
            val attributes = window.attributes
            // Wraps the window's current LayoutParams in the vendor LayoutParamsEx type and adds
            // the given flag to it by reflection.
            val c = Class.forName("com.huawei.android.view.LayoutParamsEx")
            val constructor = c.getConstructor(WindowManager.LayoutParams::class.java)
            val layoutParamsEx = constructor.newInstance(attributes)
            val clear = c.getMethod("addHwFlags", Int::class.java)
            clear.invoke(layoutParamsEx, 0x00010000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearFullScreenWindowOfHuaWei(window: Window) {
        try {
            val attributes = window.attributes
            val c = Class.forName("com.huawei.android.view.LayoutParamsEx")
            val constructor = c.getConstructor(WindowManager.LayoutParams::class.java)
            val layoutParamsEx = constructor.newInstance(attributes)
            val clear = c.getMethod("clearHwFlags", Int::class.java)
            clear.invoke(layoutParamsEx, 0x00010000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fullScreenWindowOfXiaoMi(window: Window) {
        try {
            // Looks up addExtraFlags on Window by reflection. Where the method does not exist, the
            // lookup throws and the catch leaves the window unchanged.
            val method = Window::class.java.getMethod(
                "addExtraFlags",
                Int::class.java
            )
            // Passes the three flag bits OR-ed into one int. clearFullScreenWindowOfXiaoMi clears
            // the same combined value.
            method.invoke(
                window, 0x00000100 or 0x00000200 or
                    0x00000400
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearFullScreenWindowOfXiaoMi(window: Window) {
        try {
            val method = Window::class.java.getMethod(
                "clearExtraFlags",
                Int::class.java
            )
            method.invoke(
                window, 0x00000100 or 0x00000200 or
                    0x00000400
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fullScreenWindowOfOppoOrVivo(context: Context) {
        try {
            // Writes the max-aspect entry into the application's metadata bundle obtained from
            // MetaDataUtils.
            MetaDataUtils.getApplicationMetaData(context).putString("android.max_aspect", "2.4")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearFullScreenWindowOfOppoOrVivo(context: Context) {
        try {
            MetaDataUtils.getApplicationMetaData(context).putString("android.max_aspect", "2.4")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isHuaWeiNotchHide(context: Context): Boolean {
        // Reads a secure setting with a default of 0, so an absent setting counts as not hidden.
        return Settings.Secure.getInt(context.contentResolver, "display_notch_status", 0) === 1
    }

    private fun isXiaoMiNotchHide(context: Context): Boolean {
        // Reads a global setting with a default of 0, so only a stored value of 1 counts as
        // hidden.
        return Settings.Global.getInt(context.contentResolver, "force_black", 0) === 1
    }

    /**
     * The interface On notch listener.
     */
    interface OnNotchListener {
        /**
         * On notch.
         *
         * @param isNotch True to notch, false otherwise.
         */
        fun onNotch(isNotch: Boolean)
    }
}
