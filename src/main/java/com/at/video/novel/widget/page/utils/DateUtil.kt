/*
 * Formats a time in milliseconds with a pattern in the default locale, using a new
 * SimpleDateFormat on every call.
 */
package com.at.video.novel.widget.page.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    @JvmStatic
    fun dateConvert(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
