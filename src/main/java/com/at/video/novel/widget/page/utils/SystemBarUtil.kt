/*
 * Switches the reader's window between immersive full screen and normal bars through the decor
 * view's UI flags.
 */
package com.at.video.novel.widget.page.utils

import android.app.Activity
import android.view.View

object SystemBarUtil {
    /**
     * Hides (or shows again) the status and navigation bars of the reader.
     */
    @JvmStatic
    fun hideSystemBar(activity: Activity, hide: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (hide) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            // Only LAYOUT_STABLE is kept, which clears the hide flags set above.
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }
}
