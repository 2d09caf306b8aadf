/*
 * Extension helpers for Android resources and TextViews, plus count formatting; colors and
 * drawables resolve by resource id, and the TextView helpers build on the Resources extensions
 * here.
 */
package com.at.video.novel.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

fun Resources.color(@ColorRes id: Int): Int {
    // API 23 and up uses the theme-aware overload with no theme; older levels use the deprecated
    // call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getColor(id, null)
    } else {
        @Suppress("DEPRECATION")
        getColor(id)
    }
}

fun Resources.drawable(
    @DrawableRes id: Int,
    theme: Resources.Theme?
): Drawable? {
    return ResourcesCompat.getDrawable(this, id, theme)
}

fun TextView.setDrawable(
    @DrawableRes left: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes right: Int = 0,
    @DrawableRes bottom: Int = 0
) {
    // A resource id of 0 means no drawable on that side, so calling with all defaults clears all
    // four.
    val leftDrawable = if (left == 0) null else resources.drawable(left, null)
    val topDrawable = if (top == 0) null else resources.drawable(top, null)
    val rightDrawable = if (right == 0) null else resources.drawable(right, null)
    val bottomDrawable = if (bottom == 0) null else resources.drawable(bottom, null)
    // setCompoundDrawables needs bounds set, so each drawable is sized to its intrinsic width and
    // height.
    leftDrawable?.setBounds(0, 0, leftDrawable.intrinsicWidth, leftDrawable.intrinsicHeight)
    topDrawable?.setBounds(0, 0, topDrawable.intrinsicWidth, topDrawable.intrinsicHeight)
    rightDrawable?.setBounds(0, 0, rightDrawable.intrinsicWidth, rightDrawable.intrinsicHeight)
    bottomDrawable?.setBounds(0, 0, bottomDrawable.intrinsicWidth, bottomDrawable.intrinsicHeight)
    this.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
}

fun TextView.setColor(@ColorRes id: Int){
    this.setTextColor(resources.color(id))
}

fun TextView.setColorList(id: Int){
    this.setTextColor(ContextCompat.getColorStateList(context,id))
}

/**
 * Below 10000 the number prints as is (9999 gives "9999"); otherwise it is divided by 10000 and
 * floored to one decimal, e.g. 12345 gives "1.2万" and 20000 gives "2万".
 */
fun Int.dealNum(hint: String = ""): String {
    return if (this < 10000)
        this.toString() + hint
    else
        "${(this / 10000f).getFloatNoMoreThanTwoDigits()}万$hint"
}

fun Float.getFloatNoMoreThanTwoDigits(): String {
    val format = DecimalFormat("#.#")
    format.roundingMode = RoundingMode.FLOOR //保留一位小数
    // Using the float's string avoids flooring its binary value, e.g. 0.7f would floor to 0.6 from
    // its exact value.
    return format.format(BigDecimal(this.toString()))
}
