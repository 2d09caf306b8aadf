/*
 * A text view that turns any non-empty text into protocol link text through Utils.protocol, with
 * itself as the link listener. Link taps reach onClick and are forwarded to the listener given to
 * setOnUrlClickListener. The init block installs the inherited default movement method.
 */
package com.altemex.widget.protocol

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.altemex.widget.SupportTextView
import com.altemex.widget.utils.Utils

/**
 * 针对TextView中的协议内容做点击区分，并暴露ClickListener
 */
class ProtocolTextView : SupportTextView, OnUrlClickListener {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private var mOnUrlClickListener: OnUrlClickListener? = null
    private var mNow: CharSequence? = null
    private var mOriginal: CharSequence? = null

    init {
        setMovementMethodDefault()
    }

    /**
     * Unlike ProtocolCheckBox, text that already has spans is turned into a String and converted
     * again, so its existing spans are dropped. Null or empty text bypasses the cache. Setting the
     * cached object again reuses it without converting.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        when {
            text.isNullOrEmpty() -> super.setText(text, type)
            mNow != text -> {
                mOriginal = text
                mNow = Utils.protocol(mOriginal.toString(), this)
                super.setText(mNow, type)
            }
            else -> super.setText(mNow, type)
        }
    }

    override fun onClick(url: String) {
        mOnUrlClickListener?.onClick(url)
    }

    fun setOnUrlClickListener(listener: OnUrlClickListener?) {
        this.mOnUrlClickListener = listener
    }

}
