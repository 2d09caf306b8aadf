/*
 * Gives LinearLayout the shape background through IShapeView's delegates; with defStyleAttr
 * defaulting to 0, no theme style attribute supplies defaults.
 */
package com.altemex.widget.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.altemex.widget.helper.ViewBackgroundHelper
import com.altemex.widget.shape.IShapeView

/**
 * A LinearLayout whose background is the shape drawn from its ShapeBackground attributes.
 */
open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IShapeView {
    /**
     * Final, and built during construction from the attrs and defStyleAttr this layout received.
     */
    final override val shapeHelper = ViewBackgroundHelper(this, context, attrs, defStyleAttr, 0)
}
