/*
 * Turns color strings into packed ARGB ints. Hex strings go to Color.parseColor, rgba(...) and
 * rgb(...) strings are stripped down to comma-separated channels and passed to Color.argb, and
 * empty input gives black.
 */
package com.video.module_widget.utils

import android.content.Context
import android.graphics.Color

fun String.toColor(): Int = Color.parseColor(this)

fun String.toArgb(alpha: Double = -1.0): Int {
    var mAlpha = alpha
    if (this.isEmpty()) return Color.BLACK
    if (this.contains("#")) return this.toColor()
    val rgba = this.replace("rgba(", "")
        .replace(")", "").replace(" ", "").split(",")
    val argb = if (mAlpha == -1.0) 255 else (255 * mAlpha)
    if (rgba.isNullOrEmpty()) {
        return Color.argb(argb.toInt(), 255, 255, 255)
    }
    if (rgba.isNotEmpty() && rgba.size < 4) {
        return Color.argb(argb.toInt(), rgba[0].toInt(), rgba[1].toInt(), rgba[2].toInt())
    }
    // With four channels, a passed alpha wins over the string's own. For example,
    // "rgba(10,20,30,0.5)" with no argument gives alpha 0.5*255=127.5, which truncates to 127.
    if (mAlpha != -1.0) {
        mAlpha = 255 * mAlpha
    } else {
        mAlpha = rgba[3].toDouble() * 255
    }
    return Color.argb(mAlpha.toInt(), rgba[0].toInt(), rgba[1].toInt(), rgba[2].toInt())
}

fun String.toRgb(): Int {
    if (this.isEmpty()) return Color.BLACK
    if (this.contains("#")) return this.toColor()
    if (this.indexOf("rgba") != -1) return this.toArgb()
    // Whitespace is removed, so "rgb(1, 2, 3)" becomes channels 1, 2, 3 at full opacity.
    val rgb = this.replace("rgb(", "").replace(")", "").replace(Regex("\\s"), "")
    val channels = rgb.split(",")
    if (channels.isNullOrEmpty()) {
        return Color.argb(255, 255, 255, 255)
    }
    return Color.argb(255, channels[0].toInt(), channels[1].toInt(), channels[2].toInt())
}


fun Context.toColor(color: Int): Int {
    return resources.getColor(color)
}
