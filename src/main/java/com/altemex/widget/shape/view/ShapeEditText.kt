/*
 * An edit text whose defStyleAttr defaults to the AppCompat editTextStyle, so inflated instances
 * keep edit-text styling and the helper reads attributes with that same default.
 */
package com.altemex.widget.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.altemex.widget.helper.ViewBackgroundHelper
import com.altemex.widget.shape.IShapeView

/**
 * An EditText whose background is the shape drawn from its ShapeBackground attributes.
 */
open class ShapeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), IShapeView {
    /**
     * Final, and built during construction from the field's own attrs and defStyleAttr.
     */
    final override val shapeHelper = ViewBackgroundHelper(this, context, attrs, defStyleAttr, 0)
}
