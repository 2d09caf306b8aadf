/*
 * Gives ConstraintLayout the shape background; all shape properties come from IShapeView's
 * delegates to the helper built here. defStyleAttr defaults to 0, so no theme style attribute
 * supplies defaults.
 */
package com.altemex.widget.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.altemex.widget.helper.ViewBackgroundHelper
import com.altemex.widget.shape.IShapeView

/**
 * A ConstraintLayout whose background is the shape drawn from its ShapeBackground attributes.
 */
open class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IShapeView {
    /**
     * Final, and built while the constructor runs, from the same attrs and defStyleAttr the layout
     * received.
     */
    final override val shapeHelper = ViewBackgroundHelper(this, context, attrs, defStyleAttr, 0)
}
