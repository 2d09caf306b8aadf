/*
 * Reads the night bits of the current configuration's uiMode and tests them against
 * UI_MODE_NIGHT_YES or a caller's value.
 */
package com.altemex.utils

import android.content.Context
import android.content.res.Configuration
import kotlin.jvm.JvmStatic

object DarkColorUtils {
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        isDarkMode(context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

    /**
     * A darkMode with bits outside UI_MODE_NIGHT_MASK never matches.
     */
    @JvmStatic
    fun compare(context: Context, darkMode: Int): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == darkMode

    @JvmStatic
    fun isDarkMode(mode: Int): Boolean =
        mode == Configuration.UI_MODE_NIGHT_YES
}
