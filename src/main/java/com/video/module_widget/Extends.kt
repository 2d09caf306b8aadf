/*
 * Extension helpers that read server date strings, build download and image URLs from configured
 * base constants, format dates, decimals, file sizes and large counts for display, and parse
 * numeric strings with empty text treated as zero. The functions are independent and keep no
 * state. Each call creates its own SimpleDateFormat or DecimalFormat.
 */
package com.video.module_widget

import android.annotation.SuppressLint
import com.at.common.global.Constants
import com.video.module_widget.constants.GlobalConsts
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.log10
import kotlin.math.pow

@SuppressLint("SimpleDateFormat")
fun String.parseServerTime(format: String? = null): Date? {
  // A null or empty format falls back to a year-month-day pattern. The zone is fixed to GMT+8, and
  // any parse failure returns null.
  val pattern = if (format == null || format.isEmpty()) "yyyy-MM-dd" else format
  val sdf = SimpleDateFormat(pattern, Locale.CHINESE)
  sdf.timeZone = TimeZone.getTimeZone("GMT+8:00")
  return try {
    sdf.parse(this)
  } catch (e: Exception) {
    null
  }
}

fun String.fileUrl(): String {
  return "${Constants.BASE_URL}/v1/file/download?address=$this"
}

@SuppressLint("SimpleDateFormat")
fun String.formatTimeMills(format: String? = null): Date? {
  val pattern = if (format == null || format.isEmpty()) "yyyy-MM-dd" else format
  val sdf = SimpleDateFormat(pattern, Locale.CHINESE)
  // The receiver must be epoch milliseconds, and non-numeric text throws here because this line is
  // outside the try.
  var date = Date(this.toLong())
  try {
    // Formatting and then parsing drops any fields the pattern lacks, so the default pattern cuts
    // the time to midnight in the device zone.
    date = sdf.parse(sdf.format(date))
  } catch (e: Exception) {
    // keep the unformatted date
  }
  return date
}

@SuppressLint("SimpleDateFormat")
fun Date.parseString(format: String? = null): String {
  val pattern = if (format == null || format.isEmpty()) "MM/dd" else format
  // This uses the default locale and zone, unlike the parsers above, and a fixed suffix is always
  // appended.
  val sdf = SimpleDateFormat(pattern)
  return sdf.format(this) + "/发布"
}

fun String.strToInt(): Int {
  // Only empty text maps to 0, and whitespace or non-numeric text throws NumberFormatException.
  return if (this.isEmpty()) 0 else this.toInt()
}

fun String.strToFloat(): Float {
  return if (this.isEmpty()) 0f else this.toFloat()
}

//保留几位小数
fun Float.getFloatDigits(digits: Int = 1): String {
  val decimalFormat = if (digits == 1) {
    DecimalFormat("#.#")
  } else {
    DecimalFormat("#.##")
  }
  // FLOOR truncates instead of rounding, e.g. 2.99 with one digit gives "2.9". The float's own
  // decimal text is formatted, so 0.29 with two digits stays "0.29".
  decimalFormat.roundingMode = RoundingMode.FLOOR
  // The Float itself is used only when its text is not a valid decimal, as with NaN.
  return decimalFormat.format(this.toString().toBigDecimalOrNull() ?: this)
}

fun String?.imageUrl(): String? {
  // Null, empty and http or https strings are returned unchanged.
  return if (this?.startsWith("http") == true || this.isNullOrEmpty()) {
    this
  } else if (this.startsWith("/")) {
    // A leading slash is dropped before prefixing CMS_URL.
    GlobalConsts.CMS_URL + this.substring(1)
  } else {
    GlobalConsts.CMS_URL + this
  }
}

/**
 * This function and the extension would both compile to a static imageUrl(String), so the JVM name
 * keeps them apart.
 */
@JvmName("imageUrlOf")
fun imageUrl(url: String?): String? = url.imageUrl()

fun getFileSize(size: Long): String? {
  if (size <= 0) return "0"
  val units = arrayOf("b", "kb", "M", "G", "T")
  // digitGroups is the whole power of 1024 in size: for 1536 the ratio is about 1.06, giving 1,
  // and 1536/1024 = 1.5 prints as "1.5 kb".
  val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
  return DecimalFormat("#,##0.##").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
}

fun Int.hot2String(hint: String = ""): String? {
  // Counts below 10000 print as they are. For 12345 the value is 1.2345, which formats to 1.2
  // followed by 万 and the hint.
  return if (this < 10000) {
    "${this}$hint"
  } else {
    "${(this / 10000f).getFloatNoMoreThanTwoDigits()}万$hint"
  }
}

fun Float.getFloatNoMoreThanTwoDigits(): String? {
  val decimalFormat = DecimalFormat("#.#")
  // The #.# pattern keeps at most one decimal and drops a trailing zero, so 3.0 gives "3" and 1.25
  // rounds HALF_UP to "1.3".
  decimalFormat.roundingMode = RoundingMode.HALF_UP
  return decimalFormat.format(this)
}
