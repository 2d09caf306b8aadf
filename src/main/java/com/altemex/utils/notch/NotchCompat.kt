/*
 * Reports whether the screen has a notch and, if it does, a Rect of insets that keeps content
 * clear of it. One implementation is chosen when the object is first used: the platform cutout API
 * on API 28 and later, a per-manufacturer probe on API 26 and 27, and a no-notch default
 * otherwise. Both public functions forward to that instance. Every override of safeDisplayCutout
 * calls its own isNotch first and returns null when that is false. The vendor probes use
 * reflection, system properties or resource dimensions, and every reflective lookup catches
 * exceptions and falls back to no notch or null.
 */
package com.altemex.utils.notch

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.annotation.RequiresApi
import java.util.Locale

@Suppress("DEPRECATION")
object NotchCompat {
    /**
     * The choice is evaluated once. The manufacturer is lowercased with Locale.ROOT so the match
     * does not depend on the device locale. Unknown manufacturers on API 26 and 27, and every
     * device below API 26, get the no-notch base.
     */
    private val sImpl = when {
        Build.VERSION.SDK_INT >= 28 -> Impl28()
        Build.VERSION.SDK_INT >= 26 -> {
            when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                "huawei" -> ImplHuaWei()
                "xiaomi" -> ImplXiaoMi()
                "vivo" -> ImplViVo()
                "oppo" -> ImplOppo()
                else -> Impl27()
            }
        }
        else -> Impl27()
    }

    @JvmStatic
    fun isNotch(view: View) = sImpl.isNotch(view)

    @JvmStatic
    fun safeDisplayCutout(view: View) = sImpl.safeDisplayCutout(view)

    /**
     * The base class and fallback reports no notch and no cutout rect, and each vendor class
     * overrides both methods.
     */
    private open class Impl27 internal constructor() {
        open fun isNotch(view: View): Boolean = false

        open fun safeDisplayCutout(view: View): Rect? = null
    }

    private class Impl28 : Impl27() {
        override fun isNotch(view: View): Boolean {
            // A missing insets or cutout object falls through to false, and a cutout with no
            // bounding rects also counts as no notch.
            view.rootWindowInsets?.displayCutout?.run {
                return boundingRects.isNotEmpty()
            }
            return false
        }

        @RequiresApi(Build.VERSION_CODES.P)
        override fun safeDisplayCutout(view: View): Rect? {
            return if (isNotch(view)) {
                // The !! relies on isNotch having just found a non-null cutout. The Rect holds the
                // four safe insets as left, top, right and bottom, not a region of the screen.
                view.rootWindowInsets.displayCutout!!.run {
                    Rect(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom)
                }
            } else null
        }
    }

    private class ImplHuaWei : Impl27() {
        override fun isNotch(view: View): Boolean {
            return try {
                // The vendor class is looked up at runtime. If the class or its method is absent,
                // the exception is caught and the device reads as having no notch. invoke gets the
                // class as its receiver, which is ignored for a static method.
                val clazz = view.context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val method = clazz.getMethod("hasNotchInScreen")
                method.invoke(clazz) as Boolean
            } catch (e: Exception) {
                false
            }
        }

        override fun safeDisplayCutout(view: View): Rect? {
            return if (isNotch(view)) {
                try {
                    val clazz = view.context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                    val method = clazz.getMethod("getNotchSize")
                    // Only element 1 of the returned array is used. In landscape it goes into left
                    // and right, and in portrait into top; bottom is always 0. Exceptions are
                    // printed and yield null.
                    val wh = method.invoke(clazz) as Array<Int>
                    val w: Int
                    val h: Int
                    if (view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        w = wh[1]
                        h = 0
                    } else {
                        w = 0
                        h = wh[1]
                    }
                    Rect(w, h, w, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
        }
    }

    private class ImplXiaoMi : Impl27() {
        override fun isNotch(view: View): Boolean {
            return try {
                val clazz = view.context.classLoader.loadClass("android.os.SystemProperties")
                val method = clazz.getMethod("getInt", String::class.java, Int::class.java)
                // The integer system property is read through reflection with a default of 0, so
                // only the value 1 counts as a notch.
                method.invoke(clazz, "ro.miui.notch", 0) as Int == 1
            } catch (e: Exception) {
                false
            }
        }

        override fun safeDisplayCutout(view: View): Rect? {
            return if (isNotch(view)) {
                val resources = view.resources
                // getIdentifier returns 0 when the dimension does not exist, which gives a height
                // of 0.
                val resourceId = resources.getIdentifier("notch_height", "dimen", "android")
                val h = if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
                val w: Int
                val hei: Int
                // For a height of 80 px, landscape gives Rect(80, 0, 80, 0) and portrait gives
                // Rect(0, 80, 0, 0). The other vendor paths use the same layout.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    w = h
                    hei = 0
                } else {
                    hei = h
                    w = 0
                }
                Rect(w, hei, w, 0)
            } else null
        }
    }

    private class ImplViVo : Impl27() {
        override fun isNotch(view: View): Boolean {
            return try {
                @SuppressLint("PrivateApi")
                val clazz = view.context.classLoader.loadClass("com.util.FtFeature")
                val method = clazz.getMethod("isFeatureSupport", Int::class.java)
                // Queries the vendor feature class about one fixed feature flag; a missing class
                // or method yields false.
                method.invoke(clazz, 0x20)as Boolean
            } catch (e: Exception) {
                false
            }
        }

        override fun safeDisplayCutout(view: View): Rect? {
            return if (isNotch(view)) {
                val resources = view.resources
                // The platform status bar height dimension is used as the cutout height, with the
                // same orientation layout as the other vendor paths.
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val h = if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
                val w: Int
                val hei: Int
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    w = h
                    hei = 0
                } else {
                    hei = h
                    w = 0
                }
                Rect(w, hei, w, 0)
            } else null
        }
    }

    private class ImplOppo : Impl27() {
        override fun isNotch(view: View): Boolean {
            // This is a plain system feature check, so this isNotch has no reflection and no
            // exception handling.
            return view.context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        }

        override fun safeDisplayCutout(view: View): Rect? {
            var rect: Rect? = null
            if (isNotch(view)) {
                try {
                    @SuppressLint("PrivateApi")
                    val clazz = view.context.classLoader.loadClass("android.os.SystemProperties")
                    val method = clazz.getMethod("get", String::class.java)
                    val ret = method.invoke(clazz, "ro.oppo.screen.heteromorphism") as String
                    // An empty property value leaves rect null.
                    if (!TextUtils.isEmpty(ret)) {
                        // drop the enclosing characters, then take the second value of the second point
                        val mark = ret.substring(1, ret.length - 1)
                        // For a value shaped like "(a,b:c,d)", the trim gives "a,b:c,d" and the
                        // split gives ["a,b", "c,d"]; d is then parsed as the height. A shorter or
                        // non-numeric value throws, is caught below, and leaves the result null.
                        val point = mark.split(":")
                        val height = (point[1].split(",")[1]).toInt()
                        val w: Int
                        val hei: Int
                        if (view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            w = height
                            hei = 0
                        } else {
                            hei = height
                            w = 0
                        }
                        rect = Rect(w, hei, w, 0)
                    }
                } catch (e: Exception) {
                }
            }
            return rect
        }
    }
}
