/*
 * A Material button whose defStyleAttr defaults to materialButtonStyle, so inflated instances keep
 * Material styling and the helper reads its attributes with that same default.
 */
package com.altemex.widget.shape.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.altemex.widget.helper.ViewBackgroundHelper
import com.altemex.widget.shape.IShapeView

/**
 * A MaterialButton whose background is the shape drawn from its ShapeBackground attributes.
 */
open class ShapeMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr), IShapeView {
    /**
     * Final, and built during construction from the button's own attrs and defStyleAttr.
     */
    final override val shapeHelper = ViewBackgroundHelper(this, context, attrs, defStyleAttr, 0)
}
