/*
 * Replaces a color's alpha byte: alpha 0.5 with 0xFF123456 gives 0x7F123456, clamped to 0..255.
 */
package com.altemex.utils

import kotlin.jvm.JvmStatic

object ColorUtils {
    @JvmStatic
    fun getColorWithAlpha(alpha: Float, color: Int): Int {
        val a = (alpha * 255).toInt().coerceAtLeast(0)
        return (color and 0xFFFFFF) + (a.coerceAtMost(255) shl 24)
    }
}
