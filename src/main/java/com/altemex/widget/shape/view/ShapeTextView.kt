/*
 * A text view whose defStyleAttr defaults to the theme's platform textViewStyle, so inflated
 * instances keep that styling and the helper reads attributes with the same default.
 */
package com.altemex.widget.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.altemex.widget.helper.ViewBackgroundHelper
import com.altemex.widget.shape.IShapeView

/**
 * A TextView whose background is the shape drawn from its ShapeBackground attributes.
 */
open class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), IShapeView {
    /**
     * Final, and built during construction from the view's own attrs and defStyleAttr.
     */
    final override val shapeHelper = ViewBackgroundHelper(this, context, attrs, defStyleAttr, 0)
}
