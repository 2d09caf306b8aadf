/*
 * Converts between millisecond timestamps, Date objects and text with a new SimpleDateFormat
 * created on each call, and classifies a timestamp as today, yesterday or within the last seven
 * days. The day checks each rebuild local midnight by formatting the current Calendar's year,
 * month and day and parsing them back with "yyyy MM dd". They then test the timestamp against
 * half-open windows built from the millisecond constants. parse(Long) chains the today and week
 * checks to pick a display pattern.
 */
package com.altemex.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Suppress("SimpleDateFormat")
object DateUtils {

    /**
     * Millisecond units, each built from the one above: DAY = 1000*60*60*24 = 86,400,000 and
     * WEEK_DAY = 604,800,000. Both fit in Int and widen to Long when added to a timestamp.
     */
    const val SECOND = 1000
    const val MINUTE = SECOND * 60
    const val HOUR = MINUTE * 60
    const val DAY = HOUR * 24
    const val WEEK_DAY = DAY * 7

    /**
     * 时间格式化
     *  [time] : String
     *  [pattern] : String
     *  [pattern2] : String
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun format(time: String, pattern: String, pattern2: String): String = format(parse(time, pattern), pattern2)

    /**
     * 时间格式化
     *  [time] : Long
     *  [pattern] : String
     */
    @JvmStatic
    fun format(time: Long, pattern: String): String = format(Date(time), pattern)

    /**
     * 时间格式化
     *  [date] : Date
     *  [pattern] : String
     */
    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern).format(date)

    /**
     * 时间解析
     *  [time] : String
     *  [pattern] : String
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parse(time: String, pattern: String): Date = SimpleDateFormat(pattern).parse(time)

    /**
     * 时间转换
     *  [time] : String
     *  [pattern] : String
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun convert(time: String, pattern: String): Long = SimpleDateFormat(pattern).parse(time).time

    /**
     * 比较时间
     *  [date1] : String
     *  [pattern] : String
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun compare(date1: String, pattern: String): Long = compare(parse(date1, pattern), Date())

    /**
     * 比较时间
     *  [date1] : Date
     *  [date2] : String
     *  [pattern] : String
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun compare(date1: Date, date2: String, pattern: String): Long= compare(date1, parse(date2, pattern))


    /**
     * 比较时间
     *  [date1] : Date
     *  [date2] : Date
     */
    @JvmStatic
    fun compare(date1: Date, date2: Date): Long = date1.time - date2.time

    /**
     * 比较时间
     *  [date1] : Date
     */
    @JvmStatic
    fun compare(date1: Date): Long = compare(date1, Date())

    /**
     * 是否是今天
     *  [data] : Long
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun isToDay(data: Long): Boolean {
        Calendar.getInstance().apply {
            // Calendar.MONTH is zero-based, hence the +1. Parsing uses the default time zone, so
            // the result is the millisecond value of today's local midnight.
            val today = convert("${get(Calendar.YEAR)} ${get(Calendar.MONTH) + 1} ${get(Calendar.DATE)}", "yyyy MM dd")
            // Half-open window [midnight, midnight + DAY), a fixed 24 hours: with midnight M, M +
            // 86,399,999 is today but M + 86,400,000 is not.
            return today <= data && data < today + DAY
        }
    }

    /**
     * 是否是今天
     *  [data] : Date
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun isToDay(data: Date): Boolean {
        return isToDay(data.time)
    }

    /**
     * 是否是昨天
     *  [data] : Long
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun isYesterday(data: Long): Boolean {
        Calendar.getInstance().apply {
            val toDay = convert("${get(Calendar.YEAR)} ${get(Calendar.MONTH) + 1} ${get(Calendar.DATE)}", "yyyy MM dd")
            // Window [midnight - DAY, midnight): the 24 hours ending at today's midnight, with
            // midnight itself excluded.
            return toDay - DAY <= data && data < toDay
        }
    }

    /**
     * 是否是昨天
     *  [data] : Date
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun isYesterday(data: Date): Boolean {
        return isYesterday(data.time)
    }

    /**
     * 是否在最近七天内（含今天）
     *  [data] : Long
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun isWeekDay(data: Long): Boolean {
        Calendar.getInstance().apply {
            // Adding DAY makes toDay the next midnight, so the window covers seven 24-hour spans
            // ending there: today plus the six days before.
            val toDay = convert("${get(Calendar.YEAR)} ${get(Calendar.MONTH) + 1} ${get(Calendar.DATE)}", "yyyy MM dd") + DAY
            return toDay - WEEK_DAY <= data && data < toDay
        }
    }

    /**
     * 是否在最近七天内（含今天）
     *  [data] : Date
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun isWeekDay(data: Date): Boolean {
        return isWeekDay(data.time)
    }

    /**
     * 今天显示时分，最近七天显示星期，其余显示日期
     *  [data] : Long
     */
    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun parse(data: Long): String {
        // Order matters, because isWeekDay also accepts today's timestamps; checking it first
        // would show a weekday name instead of "HH:mm". Anything after today falls through to the
        // date pattern.
        return when {
            isToDay(data) -> {
                format(data, "HH:mm")
            }
            isWeekDay(data) -> {
                format(data, "EEEE")
            }
            else -> {
                format(data, "yyyy/MM/dd")
            }
        }
    }
}
