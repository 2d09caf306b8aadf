/*
 * Formats a play position for display.
 */
package com.at.video.mine

import java.util.Locale

object TimeUtils {

    /**
     * A play position as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    fun stringForTime(timeMs: Long): String {
        // Truncates to whole seconds: 3725500 ms is 3725 s, shown as 01:02:05, and 59999 ms shows
        // as 00:59.
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        // Locale.US keeps the digits ASCII whatever the device language.
        return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
