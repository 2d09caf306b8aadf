/*
 * A Material checkbox whose label is turned into protocol link text by Utils.protocol, with this
 * view passed as the link listener, and whose own check toggle is held back while a touch lands on
 * a span. onTouchEvent marks a span hit before delegating, setTouchSpanHit from ISpanTouchFix
 * changes that mark, and setPressed, performClick and performLongClick all check it. Link taps
 * arrive through onClick and are passed to the listener given to setOnUrlClickListener. An
 * optional parent mode makes the checkbox ignore taps so that they reach its parent.
 */
package com.altemex.widget.protocol

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import com.google.android.material.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.altemex.widget.fixtouch.ISpanTouchFix
import com.altemex.widget.fixtouch.LinkTouchMovementMethod
import com.altemex.widget.utils.Utils

/**
 * 针对CheckBox中的协议内容做点击区分，并暴露ClickListener
 */
open class ProtocolCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.checkboxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr), ISpanTouchFix, OnUrlClickListener {

    private var mOnUrlClickListener: OnUrlClickListener? = null
    /**
     * The converted text last handed to super.setText, kept so that setting it again skips the
     * conversion.
     */
    private var mNow: CharSequence? = null
    private var mOriginal: CharSequence? = null

    init {
        setMovementMethodDefault()
    }

    /**
     * 向上传递Click 事件，失效Checkbox的点击事件
     */
    private var mNeedForceEventToParent = false
    /**
     * True turns off focus, click and long-click so that plain taps fall through to the parent;
     * false turns them back on.
     */
    fun setNeedForceEventToParent(needForceEventToParent: Boolean) {
        this.mNeedForceEventToParent = needForceEventToParent
        isFocusable = !needForceEventToParent
        isClickable = !needForceEventToParent
        isLongClickable = !needForceEventToParent
    }

    open fun setMovementMethodDefault() {
        setMovementMethodCompat(LinkTouchMovementMethod.getInstance())
    }

    /**
     * setMovementMethod can make the view focusable and clickable again, so parent mode is applied
     * once more after it.
     */
    open fun setMovementMethodCompat(movement: MovementMethod) {
        setMovementMethod(movement)
        if (mNeedForceEventToParent) {
            setNeedForceEventToParent(true)
        }
    }

    /**
     * 非空文本转换为协议链接文本，并缓存转换结果; a text that already carries spans is kept as it is
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Null or empty text is passed on unchanged and leaves the cache alone. New text is
        // converted, or kept as it is if it already has spans. Setting the cached object again,
        // for example setText(getText()), reuses it without converting.
        when {
            text.isNullOrEmpty() -> super.setText(text, type)
            mNow != text -> {
                mOriginal = text
                mNow = if (text is Spanned) text else Utils.protocol(mOriginal.toString(), this)
                super.setText(mNow, type)
            }
            else -> super.setText(mNow, type)
        }
    }

    private var mTouchSpanHit = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The span mark is set before super runs, so anything that calls setTouchSpanHit during
        // the event can clear it again. Text without spans goes straight to the normal checkbox
        // handling.
        return if (text is Spannable) {
            mTouchSpanHit = true
            val handled = super.onTouchEvent(event)
            // In parent mode the event counts as consumed only while a span is still marked as
            // hit, so a plain tap returns false and the parent can take it.
            if (mNeedForceEventToParent) {
                mTouchSpanHit
            } else {
                handled
            }
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Only a real change of the mark reapplies the recorded pressed state. Clearing the mark
     * therefore shows the press that was held back during a span touch.
     */
    override fun setTouchSpanHit(hit: Boolean) {
        if (mTouchSpanHit != hit) {
            mTouchSpanHit = hit
            isPressed = mIsPressedRecord
        }
    }

    /**
     * 设置click事件paasthrough
     * 真正触发事件的位置在android.view.View.PerformClick
     */
    override fun performClick(): Boolean {
        // Returning false without calling super skips the check toggle and any click listener.
        return if (mTouchSpanHit || mNeedForceEventToParent) {
            false
        } else {
            super.performClick()
        }
    }

    override fun performLongClick(): Boolean {
        return if (mTouchSpanHit || mNeedForceEventToParent) {
            false
        } else {
            super.performLongClick()
        }
    }

    /**
     * 设置按下状态passthrough
     */
    private var mIsPressedRecord: Boolean = false
    /**
     * The requested state is always recorded but only shown while no span is hit.
     */
    override fun setPressed(pressed: Boolean) {
        mIsPressedRecord = pressed
        if (!mTouchSpanHit) {
            onSetPressed(pressed)
        }
    }

    /**
     * Hook that subclasses can override to change how the pressed state is actually applied.
     */
    protected open fun onSetPressed(pressed: Boolean) {
        super.setPressed(pressed)
    }

    override fun onClick(url: String) {
        mOnUrlClickListener?.onClick(url)
    }

    fun setOnUrlClickListener(listener: OnUrlClickListener?) {
        this.mOnUrlClickListener = listener
    }

}
