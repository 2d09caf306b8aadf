/*
 * Resolves and stores the text colors a TextView-based widget uses for its normal, pressed,
 * disabled, focused and selected states, plus three gradient colors and a gradient orientation.
 * The constructor reads the MultiTextColor styleable attributes and falls back to the TextView's
 * own ColorStateList for each state. The gradient colors fall back to the normal color. Afterwards
 * the accessors only read or write stored ints, and the TextView is not kept, so nothing here
 * redraws it or tracks its later color changes.
 */
package com.altemex.widget.helper

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import com.altemex.widget.R

class MultiTextHelper(
    textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : IMultiTextHelper {

    private var mMultiTextColor: Int = 0
    private var mMultiTextPressedColor: Int = 0
    private var mMultiTextDisabledColor: Int = 0
    private var mMultiTextFocusedColor: Int = 0
    private var mMultiTextSelectedColor: Int = 0
    private var mMultiTextStartColor: Int = 0
    private var mMultiTextCenterColor: Int = 0
    private var mMultiTextEndColor: Int = 0
    @MultiText.MultiTextOrientation
    private var mMultiTextGradientOrientation: Int = 0

    init {
        // The XML attributes win first, then defStyleAttr, then defStyleRes, as
        // obtainStyledAttributes resolves them.
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.MultiTextColor, defStyleAttr, defStyleRes)
        // This must be assigned first, because each state lookup below passes mMultiTextColor as
        // its fallback; a state the ColorStateList doesn't match then resolves to this normal
        // color rather than 0.
        mMultiTextColor = array.getColor(R.styleable.MultiTextColor_multiTextColor, getTextColors(textView))
        mMultiTextPressedColor = array.getColor(
            R.styleable.MultiTextColor_multiTextPressedColor,
            getTextColors(textView, android.R.attr.state_pressed)
        )
        // A negative state id asks for the color used when the view is not enabled.
        mMultiTextDisabledColor = array.getColor(
            R.styleable.MultiTextColor_multiTextDisabledColor,
            getTextColors(textView, -android.R.attr.state_enabled)
        )
        mMultiTextFocusedColor = array.getColor(
            R.styleable.MultiTextColor_multiTextFocusedColor,
            getTextColors(textView, android.R.attr.state_focused)
        )
        mMultiTextSelectedColor = array.getColor(
            R.styleable.MultiTextColor_multiTextSelectedColor,
            getTextColors(textView, android.R.attr.state_selected)
        )
        // With no gradient attributes set, all three stops equal the normal color, so a gradient
        // built from them shows a single color.
        mMultiTextStartColor = array.getColor(R.styleable.MultiTextColor_multiTextStartColor, mMultiTextColor)
        mMultiTextCenterColor = array.getColor(R.styleable.MultiTextColor_multiTextCenterColor, mMultiTextColor)
        mMultiTextEndColor = array.getColor(R.styleable.MultiTextColor_multiTextEndColor, mMultiTextColor)
        mMultiTextGradientOrientation =
            array.getColor(R.styleable.MultiTextColor_multiTextGradientOrientation, 0)
        // The TypedArray is returned to the pool here and must not be read afterwards.
        array.recycle()
    }

    // id 0 means no state: the view's default text color
    private fun getTextColors(textView: TextView, id: Int = 0): Int {
        // Only a one-state set such as intArrayOf(state_pressed) is looked up, so a list entry
        // that requires pressed together with another state never matches and the fallback is
        // returned.
        return if (id == 0) textView.textColors.defaultColor
        else textView.textColors.getColorForState(intArrayOf(id), mMultiTextColor)
    }

    /**
     * Setting this changes only the normal color; the state and gradient colors derived from it in
     * init keep their earlier values.
     */
    override var multiNormalTextColor: Int
        get() = mMultiTextColor
        set(color) {
            mMultiTextColor = color
        }

    override fun setMultiTextPressedColor(color: Int) {
        mMultiTextPressedColor = color
    }

    override fun getMultiTextPressedColor(): Int {
        return mMultiTextPressedColor
    }

    override fun setMultiTextDisabledColor(color: Int) {
        mMultiTextDisabledColor = color
    }

    override fun getMultiTextDisabledColor(): Int {
        return mMultiTextDisabledColor
    }

    override fun setMultiTextFocusedColor(color: Int) {
        mMultiTextFocusedColor = color
    }

    override fun getMultiTextFocusedColor(): Int {
        return mMultiTextFocusedColor
    }

    override fun setMultiTextSelectedColor(color: Int) {
        mMultiTextSelectedColor = color
    }

    override fun getMultiTextSelectedColor(): Int {
        return mMultiTextSelectedColor
    }

    override fun setMultiTextStartColor(color: Int) {
        mMultiTextStartColor = color
    }

    override fun getMultiTextStartColor(): Int {
        return mMultiTextStartColor
    }

    override fun setMultiTextCenterColor(color: Int) {
        mMultiTextCenterColor = color
    }

    override fun getMultiTextCenterColor(): Int {
        return mMultiTextCenterColor
    }

    override fun setMultiTextEndColor(color: Int) {
        mMultiTextEndColor = color
    }

    override fun getMultiTextEndColor(): Int {
        return mMultiTextEndColor
    }

    override fun setMultiTextGradientOrientation(orientation: Int) {
        mMultiTextGradientOrientation = orientation
    }

    override fun getMultiTextGradientOrientation(): Int {
        return mMultiTextGradientOrientation
    }
}
