package com.at.video.member.ui

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 向下取整
 */
fun Float.getFloatNoMoreThanTwoDigits(): String {
    //格式化小数
    val df = DecimalFormat("#.##")
    // FLOOR truncates instead of rounding, so 1.239f shows as "1.23" and 2.5f shows as "2.5",
    // since "#.##" drops trailing zeros. The float's own decimal text is formatted, so 9.9f stays
    // "9.9" rather than the slightly smaller double it widens to; NaN has no decimal text and is
    // formatted as it is.
    df.roundingMode = RoundingMode.FLOOR
    return df.format(this.toString().toBigDecimalOrNull() ?: this)
}

/**
 * 保留两位小数( 四舍五入)
 */
fun Float.savaTwoDigits(): String = "%.2f".format(this)
