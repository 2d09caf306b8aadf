/*
 * A TextView that wraps every text it is given between an optional prefix and suffix, each with an
 * optional colour span, and thickens glyphs by a stroke width taken from the fontStroke attribute.
 * It also implements ISpanTouchFix. For spannable text each touch sets a span-hit flag before
 * normal handling, and setTouchSpanHit changes it. While the flag is set, pressed changes are only
 * recorded and clicks and long clicks are refused. When events are forced to the parent, the view
 * stops being focusable and clickable, and onTouchEvent returns the span-hit flag instead of the
 * normal result.
 */
package com.altemex.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.MovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

import com.altemex.widget.fixtouch.ISpanTouchFix
import com.altemex.widget.fixtouch.LinkTouchMovementMethod

/**
 * 功能:可设置前缀后缀的TextView
 */
open class SupportTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(
    context, attrs, defStyleAttr,
    defStyleRes
), ISpanTouchFix {
    /**
     * True while the current touch is treated as a span touch. It blocks applied pressed state and
     * both click types.
     */
    private var mTouchSpanHit = false
    private var mNeedForceEventToParent = false
    private var mPrefixColor: Int = 0
    private var mSuffixColor: Int = 0
    private var mPrefix: String? = null
    private var mSuffix: String? = null

    /**
     * 按压效果记录
     */
    private var mIsPressedRecord = false

    private fun init(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        //hint颜色设置为0
        setHintTextColor(0)
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.SupportTextView,
            defStyleAttr,
            defStyleRes
        )
        // Any exception while reading attributes is swallowed. Fields read before it keep their
        // values, and the font style stays NORMAL.
        try {
            mPrefixColor = ta.getColor(
                R.styleable.SupportTextView_prefixTextColor, 0
            )
            mPrefix = ta.getString(R.styleable.SupportTextView_prefixText)
            mSuffixColor = ta.getColor(
                R.styleable.SupportTextView_suffixTextColor,
                0
            )
            mSuffix = ta.getString(R.styleable.SupportTextView_suffixText)
            // The superclass constructor sets the XML text before the prefix and suffix are read,
            // so the text is set again here to wrap it. Passing getText() back in later adds the
            // prefix and suffix a second time.
            if (!mPrefix.isNullOrEmpty() || !mSuffix.isNullOrEmpty()) {
                setText(text)
            }
            mFontStyle = ta.getInt(R.styleable.SupportTextView_fontStroke, NORMAL)
        } catch (e: Exception) {
        }
        // The style constant is used directly as a stroke width in pixels: NORMAL adds nothing,
        // while MEDIUM and BOLD add 1px and 2px of outline. FILL_AND_STROKE makes that outline
        // thicken the glyphs.
        paint.strokeWidth = mFontStyle.toFloat()
        paint.style = Paint.Style.FILL_AND_STROKE
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        super.setTypeface(tf, style)
    }

    /**
     * 字体粗细，来自 app:fontStroke
     */
    private var mFontStyle = NORMAL

    /**
     * Turning off focus and both click types lets touches the view does not claim reach the
     * parent.
     */
    fun setNeedForceEventToParent(needForceEventToParent: Boolean) {
        mNeedForceEventToParent = needForceEventToParent
        isFocusable = !needForceEventToParent
        isClickable = !needForceEventToParent
        isLongClickable = !needForceEventToParent
    }

    /**
     * 使用 LinkTouchMovementMethod 处理 ClickableSpan 的点击事件
     */
    fun setMovementMethodDefault() {
        setMovementMethodCompat(LinkTouchMovementMethod.getInstance())
    }

    /**
     * Setting a movement method can turn focusable and clickable back on, so the forced-to-parent
     * settings are applied again.
     */
    fun setMovementMethodCompat(movement: MovementMethod) {
        setMovementMethod(movement)
        if (mNeedForceEventToParent) {
            setNeedForceEventToParent(true)
        }
    }

    /**
     * For spannable text the flag is raised before the superclass passes the event to the movement
     * method. When forced to the parent, the result is the flag itself, so only a touch still
     * marked as a span hit is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (text !is Spannable) {
            super.onTouchEvent(event)
        } else {
            mTouchSpanHit = true
            val result = super.onTouchEvent(event)
            if (mNeedForceEventToParent) mTouchSpanHit else result
        }
    }

    /**
     * Only a real change acts. Re-applying the last recorded pressed value goes through
     * setPressed, which now applies it when the flag is cleared.
     */
    override fun setTouchSpanHit(hit: Boolean) {
        if (mTouchSpanHit != hit) {
            mTouchSpanHit = hit
            isPressed = mIsPressedRecord
        }
    }

    /**
     * A click fires only when the touch was not a span hit and events are not forced to the
     * parent. Long clicks below follow the same rule.
     */
    override fun performClick(): Boolean {
        return !mTouchSpanHit && !mNeedForceEventToParent && super.performClick()
    }

    override fun performLongClick(): Boolean {
        return !mTouchSpanHit && !mNeedForceEventToParent && super.performLongClick()
    }

    /**
     * The requested state is always recorded, so setTouchSpanHit can restore it once the span-hit
     * flag clears.
     */
    override fun setPressed(isPressed: Boolean) {
        mIsPressedRecord = isPressed
        if (!mTouchSpanHit) {
            onSetPressed(isPressed)
        }
    }

    /**
     * Subclasses can override this to change how an applied pressed state is shown.
     */
    protected open fun onSetPressed(isPressed: Boolean) {
        super.setPressed(isPressed)
    }

    /**
     * Builds prefix, then text, then suffix. Null or empty text leaves only the affixes. A colour
     * of 0 counts as no colour, so that affix is appended without a span.
     */
    override fun setText(text: CharSequence?, type: BufferType) {
        val content = SpannableStringBuilder()
        if (!mPrefix.isNullOrEmpty()) {
            if (mPrefixColor != 0) {
                val prefixSpanned = SpannableString(mPrefix)
                val colorSpan =
                    ForegroundColorSpan(mPrefixColor)
                // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to characters inserted at
                // either edge of the prefix.
                prefixSpanned.setSpan(colorSpan, 0, mPrefix!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                content.append(prefixSpanned)
            } else {
                content.append(mPrefix)
            }
        }
        if (!text.isNullOrEmpty()) {
            content.append(text)
        }
        if (!mSuffix.isNullOrEmpty()) {
            if (mSuffixColor != 0) {
                val suffixSpanned = SpannableString(mSuffix)
                val colorSpan =
                    ForegroundColorSpan(mSuffixColor)
                suffixSpanned.setSpan(colorSpan, 0, mSuffix!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                content.append(suffixSpanned)
            } else {
                content.append(mSuffix)
            }
        }
        super.setText(content, type)
    }

    /**
     * 字体样式
     * NORMAL, MEDIUM, BOLD
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FontStyle
    /**
     * These values double as stroke widths in init().
     */
    companion object {
        const val NORMAL = 0
        const val MEDIUM = 1
        const val BOLD = 2
    }

    /**
     * Runs after all field initialisers, including mFontStyle, so init() overwrites their
     * defaults.
     */
    init {
        init(context, attrs, defStyleAttr, defStyleRes)
    }
}
