package com.video.module_widget.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.altemex.widget.R
import com.altemex.widget.helper.IViewBackgroundHelper
import com.altemex.widget.helper.Shape

/**
 * Reads the ShapeBackground attributes into the shape properties and sets the resulting drawable
 * as the view background as soon as it is constructed.
 */
class ViewBackgroundHelperExt(
    view: View,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : IViewBackgroundHelper {
    @Shape.ShapeType
    override var shape: Int = GradientDrawable.RECTANGLE
    /**
     * -1 is kept when shapeWidth or shapeHeight is not set in XML.
     */
    override var shapeWidth = -1
    override var shapeHeight = -1
    override var shapeSolidColor: Int = 0
    override var shapeSolidPressedColor: Int = 0
    override var shapeSolidDisabledColor: Int = 0
    override var shapeSolidFocusedColor: Int = 0
    override var shapeSolidSelectedColor: Int = 0
    override var shapeTopLeftRadius: Int = 0
    override var shapeTopRightRadius: Int = 0
    override var shapeBottomLeftRadius: Int = 0
    override var shapeBottomRightRadius: Int = 0
    override var shapeStartColor: Int = 0
    override var shapeCenterColor: Int = 0
    override var shapeEndColor: Int = 0
    override var isShapeUseLevel: Boolean = false
    override var shapeAngle: Int = 0
    @Shape.GradientType
    override var shapeGradientType: Int = GradientDrawable.LINEAR_GRADIENT
    override var shapeCenterX: Float = 0.5f
    override var shapeCenterY: Float = 0.5f
    override var shapeGradientRadius: Int = 0
    override var shapeStrokeColor: Int = 0
    override var shapeStrokePressedColor: Int = 0
    override var shapeStrokeDisabledColor: Int = 0
    override var shapeStrokeFocusedColor: Int = 0
    override var shapeStrokeSelectedColor: Int = 0
    override var shapeStrokeWidth: Int = 0
    override var shapeDashWidth: Int = 0
    override var shapeDashGap: Int = 0
    override var shapeInnerRadius: Int = 0
    override var shapeInnerRadiusRatio: Float = 0f
    override var shapeThickness: Int = 0
    override var shapeThicknessRatio: Float = 0f

    override var shapeShadowSize: Int = 0
    override var shapeShadowColor: Int = 0
    override var shapeShadowOffsetX: Int = 0
    override var shapeShadowOffsetY: Int = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ShapeBackground, defStyleAttr, defStyleRes)
        // The property initializers serve as the fallback values, so changing an initializer
        // changes the XML default.
        shape = typedArray.getInt(R.styleable.ShapeBackground_shape, shape)
        shapeWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeWidth, shapeWidth)
        shapeHeight = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeHeight, shapeHeight)

        shapeSolidColor = typedArray.getColor(R.styleable.ShapeBackground_shapeSolidColor, shapeSolidColor)
        // Each state color falls back to the resolved solid color, so a state without its own
        // color looks the same as the normal state. The solid color must be read before these
        // lines.
        shapeSolidPressedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeSolidPressedColor, shapeSolidColor)
        shapeSolidDisabledColor = typedArray.getColor(R.styleable.ShapeBackground_shapeSolidDisabledColor, shapeSolidColor)
        shapeSolidFocusedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeSolidFocusedColor, shapeSolidColor)
        shapeSolidSelectedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeSolidSelectedColor, shapeSolidColor)

        val radius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeRadius, 0)
        // Each corner falls back to shapeRadius. With shapeRadius="8dp" and only
        // shapeTopLeftRadius="0dp" set, the other three corners stay at 8dp.
        shapeTopLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeTopLeftRadius, radius)
        shapeTopRightRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeTopRightRadius, radius)
        shapeBottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeBottomLeftRadius, radius)
        shapeBottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeBottomRightRadius, radius)

        // The gradient colors also fall back to the solid color. With no gradient colors set, all
        // three stops are equal.
        shapeStartColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStartColor, shapeSolidColor)
        shapeCenterColor = typedArray.getColor(R.styleable.ShapeBackground_shapeCenterColor, shapeSolidColor)
        shapeEndColor = typedArray.getColor(R.styleable.ShapeBackground_shapeEndColor, shapeSolidColor)
        isShapeUseLevel = typedArray.getBoolean(R.styleable.ShapeBackground_shapeUseLevel, false)
        shapeAngle = typedArray.getInt(R.styleable.ShapeBackground_shapeAngle, 0)
        shapeGradientType = typedArray.getInt(R.styleable.ShapeBackground_shapeGradientType, shapeGradientType)
        shapeCenterX = typedArray.getFloat(R.styleable.ShapeBackground_shapeCenterX, 0.5f)
        shapeCenterY = typedArray.getFloat(R.styleable.ShapeBackground_shapeCenterY, 0.5f)
        // The gradient radius reuses shapeRadius as its fallback, not 0.
        shapeGradientRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeGradientRadius, radius)

        shapeStrokeColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStrokeColor, 0)
        // Stroke state colors fall back to shapeStrokeColor, so that color must be read first.
        shapeStrokePressedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStrokePressedColor, shapeStrokeColor)
        shapeStrokeDisabledColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStrokeDisabledColor, shapeStrokeColor)
        shapeStrokeFocusedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStrokeFocusedColor, shapeStrokeColor)
        shapeStrokeSelectedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStrokeSelectedColor, shapeStrokeColor)

        shapeStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeStrokeWidth, 0)
        shapeDashWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeDashWidth, 0)
        shapeDashGap = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeDashGap, 0)

        // -1 marks an inner radius or thickness that was not set in XML. The ratios 3 and 9 match
        // the platform GradientDrawable ring defaults.
        shapeInnerRadius = typedArray.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeInnerRadius, -1)
        shapeInnerRadiusRatio = typedArray.getFloat(R.styleable.ShapeBackground_shapeInnerRadiusRatio, 3f)
        shapeThickness = typedArray.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeThickness, -1)
        shapeThicknessRatio = typedArray.getFloat(R.styleable.ShapeBackground_shapeThicknessRatio, 9f)

        shapeShadowSize = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeShadowSize, 0)
        // An unset shadow color is red, not transparent.
        shapeShadowColor = typedArray.getColor(R.styleable.ShapeBackground_shapeShadowColor, Color.RED)
        shapeShadowOffsetX = typedArray.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeShadowOffsetX, 0)
        shapeShadowOffsetY = typedArray.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeShadowOffsetY, 0)

        // The TypedArray must be recycled exactly once and not read afterwards. All values are
        // copied into properties first.
        typedArray.recycle()
        // The drawable is built only here. If a property changes later, createDrawable must be
        // called again for the change to show.
        createDrawable(view)
    }

    fun createDrawable(view: View) {
        // When no drawable is produced, the view keeps its existing background and layer type.
        val drawable = buildBackgroundDrawable() ?: return
        if (isShapeShadowEnable()) {
            // Shadow drawing needs a software layer
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // The background is assigned after the layer type is set, so the first draw already uses
        // the software layer when a shadow is enabled.
        view.background = drawable
    }
}
