/*
 * Turns a date-time string parsed by Joda-Time into yyyy-MM-dd HH:mm:ss text in the default
 * locale.
 */
package com.at.video.service.ui.service.utils

import com.altemex.utils.DateUtils
import java.util.Locale
import org.joda.time.DateTime

object TimeUtils {
    /**
     * @param str: DateTime
     * @return yyyy-MM-dd HH:mm:ss
     */
    fun getTimeStr(str: String?): String {
        // Null or empty input gives an empty string instead of a parse error.
        if (str.isNullOrEmpty()) return ""
        val dt = DateTime(str)
        return DateUtils.format(dt.toCalendar(Locale.getDefault()).timeInMillis, "yyyy-MM-dd HH:mm:ss")
    }
}
