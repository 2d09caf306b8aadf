/*
 * A shape text view that, whenever MultiTextHelper reports a gradient color, replaces any text it
 * is given with the helper's linear-gradient spannable.
 */
package com.altemex.widget.multi

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.altemex.widget.helper.MultiTextHelper
import com.altemex.widget.shape.view.ShapeTextView

class MultiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ShapeTextView(context, attrs, defStyleAttr) {
    // null while the super constructor calls setText
    private val mMultiTextHelper: MultiTextHelper? = MultiTextHelper(this, context, attrs, defStyleAttr, 0)

    /**
     * Sends the text set during construction back through setText now that the helper exists, so
     * that text also gets the gradient.
     */
    init {
        text = text
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        if (mMultiTextHelper != null && mMultiTextHelper.isMultiTextGradientColor()) {
            // Null text becomes an empty string before the spannable is built.
            super.setText(mMultiTextHelper.buildLinearGradientSpannable(text ?: ""), type)
        } else {
            super.setText(text, type)
        }
    }
}
