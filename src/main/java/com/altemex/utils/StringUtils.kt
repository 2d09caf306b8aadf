/*
 * Rounds a number to a fixed count of decimals and returns it without exponent notation. Both
 * overloads build a BigDecimal from text.
 */
package com.altemex.utils

import java.math.BigDecimal

object StringUtils {

    /**
     * @param count 表示保留位数。
     * @param roundingMode 默认四舍五入
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Number> format(number: T, count: Int, roundingMode: Int = BigDecimal.ROUND_HALF_UP): String {
        // For example, format(2.345, 2) builds BigDecimal("2.345") and rounds HALF_UP to "2.35"; a
        // count of -2 turns 1234 into "1200".
        return BigDecimal(number.toString()).setScale(count, roundingMode).toPlainString()
    }

    /**
     * @param count 表示保留位数。
     * @param roundingMode 默认四舍五入
     */
    @JvmStatic
    @JvmOverloads
    fun format(number: String, count: Int, roundingMode: Int = BigDecimal.ROUND_HALF_UP): String {
        // Text that is not a number throws NumberFormatException.
        return BigDecimal(number).setScale(count, roundingMode).toPlainString()
    }
}
