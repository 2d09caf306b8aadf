/*
 * Formats counts for display: values from 10000 up become tens of thousands with one floored
 * decimal.
 */
package com.at.video.atlas

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

fun Int.hot2String(hint: String = "") = if (this < 10000) this.toString() + hint else
    (this.toFloat() / 10000).getFloatNoMoreThanTwoDigits() + "万" + hint

fun Float.getFloatNoMoreThanTwoDigits(): String {
    val df = DecimalFormat("#.#")
    // FLOOR truncates, so 12345 becomes 1.2345 and shows as 1.2万.
    df.roundingMode = RoundingMode.FLOOR
    return df.format(BigDecimal(this.toString()))
}
