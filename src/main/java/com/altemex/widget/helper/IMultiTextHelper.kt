/*
 * Describes a view's text colors per state and for a gradient, and turns them into a
 * ColorStateList or a SpannableStringBuilder carrying a gradient span. Implementers store the
 * colors, and the default methods read them back only through the getters. The normal color also
 * marks gradient colors as unset: start, center and end count as unused while they equal it, and
 * clearTextGradientColor resets them to it.
 */
package com.altemex.widget.helper

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * 文本颜色，渐变色处理
 */
interface IMultiTextHelper {

    fun setMultiTextPressedColor(color: Int)

    /**
     * No separate checked color is kept: setting it overwrites multiNormalTextColor, and the
     * getter below returns that same value.
     */
    fun setMultiTextCheckedColor(color: Int) {
        multiNormalTextColor = color
    }

    fun setMultiTextFocusedColor(color: Int)

    fun setMultiTextDisabledColor(color: Int)

    fun setMultiTextSelectedColor(color: Int)

    fun setMultiTextStartColor(color: Int)

    fun setMultiTextEndColor(color: Int)

    fun setMultiTextCenterColor(color: Int)

    fun setMultiTextGradientOrientation(@MultiText.MultiTextOrientation orientation: Int)

    var multiNormalTextColor: Int

    fun getMultiTextPressedColor(): Int
    fun getMultiTextCheckedColor(): Int {
        return multiNormalTextColor
    }

    fun getMultiTextFocusedColor(): Int
    fun getMultiTextDisabledColor(): Int
    fun getMultiTextSelectedColor(): Int

    fun getMultiTextStartColor(): Int
    fun getMultiTextEndColor(): Int
    fun getMultiTextCenterColor(): Int

    @MultiText.MultiTextOrientation
    fun getMultiTextGradientOrientation(): Int


    /**
     * 返回是否渐变色
     */
    fun isMultiTextGradientColor(): Boolean {
        // True only when both start and end differ from the normal color; after
        // clearTextGradientColor both equal it, so this returns false.
        return multiNormalTextColor != getMultiTextStartColor() && multiNormalTextColor != getMultiTextEndColor()
    }

    /**
     * 生成颜色状态改变的[ColorStateList]
     */
    fun buildColorState(): ColorStateList {
        // ColorStateList takes the first row whose states match, so the order is the priority: a
        // view that is both pressed and disabled shows the pressed color, and the empty last row
        // is the default.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        // Each color lines up by index with the state row above; the checked entry always equals
        // the normal color because its getter returns that color.
        val colors = intArrayOf(
            getMultiTextPressedColor(),
            getMultiTextCheckedColor(),
            getMultiTextDisabledColor(),
            getMultiTextFocusedColor(),
            getMultiTextSelectedColor(),
            multiNormalTextColor
        )
        return ColorStateList(states, colors)
    }

    /**
     * 生成带线性渐变色的文本，设置了中间色时使用三段渐变
     */
    fun buildLinearGradientSpannable(text: CharSequence): SpannableStringBuilder {
        var colors = intArrayOf(
            getMultiTextStartColor(),
            getMultiTextEndColor()
        )
        var positions = floatArrayOf(
            0f,
            1f
        )
        // A center color equal to the normal color counts as unset; otherwise three stops are
        // used, start, center and end at positions 0, 0.5 and 1.
        if (multiNormalTextColor != getMultiTextCenterColor()) {
            colors = intArrayOf(
                getMultiTextStartColor(),
                getMultiTextCenterColor(),
                getMultiTextEndColor()
            )
            positions = floatArrayOf(
                0f,
                0.5f,
                1f
            )
        }

        return buildLinearGradientSpannable(text, colors, positions)
    }

    private fun buildLinearGradientSpannable(
        text: CharSequence,
        colors: IntArray,
        positions: FloatArray
    ): SpannableStringBuilder {
        val ssb =
            SpannableStringBuilder(text)

        val span = LinearGradientFontSpan()
        span.setTextGradientColor(colors)
        span.setTextGradientOrientation(getMultiTextGradientOrientation())
        span.setTextGradientPositions(positions)
        // The span covers the whole text; exclusive-exclusive flags keep text later inserted at
        // either edge outside the gradient.
        ssb.setSpan(
            span, 0, ssb.length - 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssb
    }

    /**
     * 清空文本渐变色
     */
    fun clearTextGradientColor() {
        setMultiTextStartColor(multiNormalTextColor)
        setMultiTextCenterColor(multiNormalTextColor)
        setMultiTextEndColor(multiNormalTextColor)
    }
}
