/*
 * A button whose defStyleAttr defaults to the theme's platform buttonStyle, so inflated instances
 * keep button styling and the helper reads attributes with that same default.
 */
package com.altemex.widget.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.altemex.widget.helper.ViewBackgroundHelper
import com.altemex.widget.shape.IShapeView

/**
 * A Button whose background is the shape drawn from its ShapeBackground attributes.
 */
open class ShapeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr), IShapeView {
    /**
     * Final, and built during construction from the button's own attrs and defStyleAttr.
     */
    final override val shapeHelper = ViewBackgroundHelper(this, context, attrs, defStyleAttr, 0)
}
