/*
 * Extensions that parse date or millisecond strings into Date values and format a Date as a short
 * label; a null or empty format falls back to a default.
 */
package com.at.video.home.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.parseServerTime(format: String? = null): Date? {
    val f = if(format.isNullOrEmpty()) "yyyy-MM-dd" else format
    val sdf = SimpleDateFormat(f, Locale.CHINESE)
    sdf.timeZone = TimeZone.getTimeZone("GMT+8:00")
    return try {
        sdf.parse(this)
    } catch (e: Exception) {
        null
    }
}

fun String.formatTimeMills(format: String? = null): Date? {
    val f = if(format.isNullOrEmpty()) "yyyy-MM-dd" else format
    val sdf = SimpleDateFormat(f, Locale.CHINESE)
    val date = Date(this.toLong())
    return try {
        // Formatting and then reparsing drops any detail the pattern lacks, so the default pattern
        // yields midnight.
        sdf.parse(sdf.format(date))
    } catch (e: Exception) {
        date
    }
}

fun Date.parseString(format: String? = null): String{
    val f = if(format.isNullOrEmpty()) "MM/dd" else format
    return SimpleDateFormat(f).format(this) + "/发布"
}
