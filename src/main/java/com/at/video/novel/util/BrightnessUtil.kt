/*
 * Sets the brightness of one activity's window only, leaving the system setting alone.
 */
package com.at.video.novel.util

import android.app.Activity
import android.view.WindowManager

/**
 * The reader's window brightness: a level 0..255, or the system's own.
 */
object BrightnessUtil {
    @JvmStatic
    fun setBrightness(activity: Activity, brightness: Int) {
        val lp = activity.window.attributes
        // A level of 0 is raised to 1 and anything above 255 is lowered to 255; a level of 40
        // becomes 40 / 255 ≈ 0.157.
        lp.screenBrightness = brightness.coerceIn(1, 255) / 255f
        // The changed attributes must be assigned back to the window before they take effect.
        activity.window.attributes = lp
    }

    @JvmStatic
    fun setDefaultBrightness(activity: Activity) {
        val lp = activity.window.attributes
        // Ends the override so the window follows the system brightness again.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = lp
    }
}
