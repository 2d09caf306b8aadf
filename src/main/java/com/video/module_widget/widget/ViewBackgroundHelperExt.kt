/*
 * Reads the ShapeBackground styled attributes of a view into one mutable field per setting, then
 * sets the view's background from them once, during construction. The init block fills each field
 * from its attribute. An unset state color falls back to the base solid or stroke color, an unset
 * corner falls back to the shared shapeRadius, and an unset gradient color falls back to the solid
 * color. After that, the getter and setter pairs only read and write these fields.
 * createDrawable(view) turns the current values into a background and switches the view to a
 * software layer when isShapeShadowEnable() reports true.
 */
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
 * The view is used only by the init block, which passes it to createDrawable, and is not kept in a
 * field. The other four constructor arguments go straight to obtainStyledAttributes, so theme and
 * default style values apply when attrs is null.
 */
class ViewBackgroundHelperExt(
    view: View,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : IViewBackgroundHelper {
    /**
     * Holds one of the values allowed by Shape.ShapeType. RECTANGLE is also the fallback used by
     * init when the shape attribute is absent.
     */
    @Shape.ShapeType
    private var shape: Int = GradientDrawable.RECTANGLE
    /**
     * Width and height stay at -1 when their attributes are absent, since init passes the current
     * field value as the default.
     */
    private var shapeWidth = -1
    private var shapeHeight = -1
    /**
     * Base fill color. The default 0 is fully transparent in ARGB. In init, every solid state
     * color and all three gradient colors fall back to this value.
     */
    private var shapeSolidColor: Int = 0
    /**
     * Init copies the base color into each state color only once. A later call to
     * setShapeSolidColor does not change these four fields.
     */
    private var shapeSolidPressedColor: Int = 0
    private var shapeSolidDisabledColor: Int = 0
    private var shapeSolidFocusedColor: Int = 0
    private var shapeSolidSelectedColor: Int = 0
    /**
     * Corner radii are in pixels, converted from the layout dimensions by getDimensionPixelSize.
     */
    private var shapeTopLeftRadius: Int = 0
    private var shapeTopRightRadius: Int = 0
    private var shapeBottomLeftRadius: Int = 0
    private var shapeBottomRightRadius: Int = 0
    private var shapeStartColor: Int = 0
    private var shapeCenterColor: Int = 0
    private var shapeEndColor: Int = 0
    private var isShapeUseLevel: Boolean = false
    private var shapeAngle: Int = 0
    @Shape.GradientType
    private var shapeGradientType: Int = GradientDrawable.LINEAR_GRADIENT
    /**
     * The gradient center defaults to 0.5f, both here and in init.
     */
    private var shapeCenterX: Float = 0.5f
    private var shapeCenterY: Float = 0.5f
    private var shapeGradientRadius: Int = 0
    /**
     * Base stroke color. Init copies it into the four stroke state colors only when their own
     * attributes are unset, and only once.
     */
    private var shapeStrokeColor: Int = 0
    private var shapeStrokePressedColor: Int = 0
    private var shapeStrokeDisabledColor: Int = 0
    private var shapeStrokeFocusedColor: Int = 0
    private var shapeStrokeSelectedColor: Int = 0
    private var shapeStrokeWidth: Int = 0
    private var shapeDashWidth: Int = 0
    private var shapeDashGap: Int = 0
    private var shapeInnerRadius: Int = 0
    private var shapeInnerRadiusRatio: Float = 0f
    private var shapeThickness: Int = 0
    private var shapeThicknessRatio: Float = 0f

    /**
     * Shadow settings. When no shadow attributes are set, init leaves the size at 0 and sets the
     * color to Color.RED.
     */
    private var shapeShadowSize: Int = 0
    private var shapeShadowColor: Int = 0
    private var shapeShadowOffsetX: Int = 0
    private var shapeShadowOffsetY: Int = 0

    /**
     * Every setter below only stores its value. Nothing in this class reapplies the background on
     * its own, so createDrawable(view) uses whatever values are stored at the moment it runs.
     */
    override fun setShape(shape: Int) {
        this.shape = shape
    }

    override fun getShape(): Int = shape

    override fun setShapeWidth(width: Int) {
        this.shapeWidth = width
    }

    override fun getShapeWidth(): Int = shapeWidth

    override fun setShapeHeight(height: Int) {
        this.shapeHeight = height
    }

    override fun getShapeHeight(): Int = shapeHeight

    override fun setShapeSolidColor(color: Int) {
        this.shapeSolidColor = color
    }

    override fun getShapeSolidColor(): Int = shapeSolidColor

    override fun setShapeSolidPressedColor(color: Int) {
        this.shapeSolidPressedColor = color
    }

    override fun getShapeSolidPressedColor(): Int = shapeSolidPressedColor

    override fun setShapeSolidDisabledColor(color: Int) {
        this.shapeSolidDisabledColor = color
    }

    override fun getShapeSolidDisabledColor(): Int = shapeSolidDisabledColor

    override fun setShapeSolidFocusedColor(color: Int) {
        this.shapeSolidFocusedColor = color
    }

    override fun getShapeSolidFocusedColor(): Int = shapeSolidFocusedColor

    override fun setShapeSolidSelectedColor(color: Int) {
        this.shapeSolidSelectedColor = color
    }

    override fun getShapeSolidSelectedColor(): Int = shapeSolidSelectedColor

    override fun setShapeTopLeftRadius(radius: Int) {
        this.shapeTopLeftRadius = radius
    }

    override fun getShapeTopLeftRadius(): Int = shapeTopLeftRadius

    override fun setShapeTopRightRadius(radius: Int) {
        this.shapeTopRightRadius = radius
    }

    override fun getShapeTopRightRadius(): Int = shapeTopRightRadius

    override fun setShapeBottomLeftRadius(radius: Int) {
        this.shapeBottomLeftRadius = radius
    }

    override fun getShapeBottomLeftRadius(): Int = shapeBottomLeftRadius

    override fun setShapeBottomRightRadius(radius: Int) {
        this.shapeBottomRightRadius = radius
    }

    override fun getShapeBottomRightRadius(): Int = shapeBottomRightRadius

    override fun setShapeStartColor(color: Int) {
        this.shapeStartColor = color
    }

    override fun getShapeStartColor(): Int = shapeStartColor

    override fun setShapeCenterColor(color: Int) {
        this.shapeCenterColor = color
    }

    override fun getShapeCenterColor(): Int = shapeCenterColor

    override fun setShapeEndColor(color: Int) {
        this.shapeEndColor = color
    }

    override fun getShapeEndColor(): Int = shapeEndColor

    override fun setShapeUseLevel(useLevel: Boolean) {
        this.isShapeUseLevel = useLevel
    }

    override fun isShapeUseLevel(): Boolean = isShapeUseLevel

    override fun setShapeAngle(angle: Int) {
        this.shapeAngle = angle
    }

    override fun getShapeAngle(): Int = shapeAngle

    override fun setShapeGradientType(type: Int) {
        this.shapeGradientType = type
    }

    override fun getShapeGradientType(): Int = shapeGradientType

    override fun setShapeCenterX(x: Float) {
        this.shapeCenterX = x
    }

    override fun getShapeCenterX(): Float = shapeCenterX

    override fun setShapeCenterY(y: Float) {
        this.shapeCenterY = y
    }

    override fun getShapeCenterY(): Float = shapeCenterY

    override fun setShapeGradientRadius(radius: Int) {
        this.shapeGradientRadius = radius
    }

    override fun getShapeGradientRadius(): Int = shapeGradientRadius

    override fun setShapeStrokeColor(color: Int) {
        this.shapeStrokeColor = color
    }

    override fun getShapeStrokeColor(): Int = shapeStrokeColor

    override fun setShapeStrokePressedColor(color: Int) {
        this.shapeStrokePressedColor = color
    }

    override fun getShapeStrokePressedColor(): Int = shapeStrokePressedColor

    override fun setShapeStrokeDisabledColor(color: Int) {
        this.shapeStrokeDisabledColor = color
    }

    override fun getShapeStrokeDisabledColor(): Int = shapeStrokeDisabledColor

    override fun setShapeStrokeFocusedColor(color: Int) {
        this.shapeStrokeFocusedColor = color
    }

    override fun getShapeStrokeFocusedColor(): Int = shapeStrokeFocusedColor

    override fun setShapeStrokeSelectedColor(color: Int) {
        this.shapeStrokeSelectedColor = color
    }

    override fun getShapeStrokeSelectedColor(): Int = shapeStrokeSelectedColor

    override fun setShapeStrokeWidth(width: Int) {
        this.shapeStrokeWidth = width
    }

    override fun getShapeStrokeWidth(): Int = shapeStrokeWidth

    override fun setShapeDashWidth(width: Int) {
        this.shapeDashWidth = width
    }

    override fun getShapeDashWidth(): Int = shapeDashWidth

    override fun setShapeDashGap(gap: Int) {
        this.shapeDashGap = gap
    }

    override fun getShapeDashGap(): Int = shapeDashGap

    override fun setShapeInnerRadius(radius: Int) {
        this.shapeInnerRadius = radius
    }

    override fun getShapeInnerRadius(): Int = shapeInnerRadius

    override fun setShapeInnerRadiusRatio(ratio: Float) {
        this.shapeInnerRadiusRatio = ratio
    }

    override fun getShapeInnerRadiusRatio(): Float = shapeInnerRadiusRatio

    override fun setShapeThickness(size: Int) {
        this.shapeThickness = size
    }

    override fun getShapeThickness(): Int = shapeThickness

    override fun setShapeThicknessRatio(ratio: Float) {
        this.shapeThicknessRatio = ratio
    }

    override fun getShapeThicknessRatio(): Float = shapeThicknessRatio

    override fun setShapeShadowSize(size: Int) {
        this.shapeShadowSize = size
    }

    override fun getShapeShadowSize(): Int = shapeShadowSize

    override fun setShapeShadowColor(color: Int) {
        this.shapeShadowColor = color
    }

    override fun getShapeShadowColor(): Int = shapeShadowColor

    override fun setShapeShadowOffsetX(offsetX: Int) {
        this.shapeShadowOffsetX = offsetX
    }

    override fun getShapeShadowOffsetX(): Int = shapeShadowOffsetX

    override fun setShapeShadowOffsetY(offsetY: Int) {
        this.shapeShadowOffsetY = offsetY
    }

    override fun getShapeShadowOffsetY(): Int = shapeShadowOffsetY

    /**
     * Kotlin runs property initializers and init blocks in source order. Because this block comes
     * after all the field declarations, their defaults (RECTANGLE, -1, LINEAR_GRADIENT) already
     * exist when they are passed below as fallbacks.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ShapeBackground, defStyleAttr, defStyleRes)
        // Passing the field itself as the default keeps the declared value when the attribute is
        // absent from XML, theme and style.
        shape = typedArray.getInt(R.styleable.ShapeBackground_shape, shape)
        shapeWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeWidth, shapeWidth)
        shapeHeight = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeHeight, shapeHeight)

        shapeSolidColor = typedArray.getColor(R.styleable.ShapeBackground_shapeSolidColor, shapeSolidColor)
        // The state colors are read after shapeSolidColor so they can fall back to it. For
        // example, if only shapeSolidColor is set to opaque white, all four state colors also
        // become opaque white.
        shapeSolidPressedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeSolidPressedColor, shapeSolidColor)
        shapeSolidDisabledColor = typedArray.getColor(R.styleable.ShapeBackground_shapeSolidDisabledColor, shapeSolidColor)
        shapeSolidFocusedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeSolidFocusedColor, shapeSolidColor)
        shapeSolidSelectedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeSolidSelectedColor, shapeSolidColor)

        // The shared radius is a fallback only, not a field. If shapeRadius is 8dp at density 2
        // (16px) and shapeTopLeftRadius is 4dp (8px), the top-left corner becomes 8px and the
        // other three become 16px.
        val radius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeRadius, 0)
        shapeTopLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeTopLeftRadius, radius)
        shapeTopRightRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeTopRightRadius, radius)
        shapeBottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeBottomLeftRadius, radius)
        shapeBottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeBottomRightRadius, radius)

        // The gradient colors also default to shapeSolidColor, so they depend on the solid color
        // having been read above.
        shapeStartColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStartColor, shapeSolidColor)
        shapeCenterColor = typedArray.getColor(R.styleable.ShapeBackground_shapeCenterColor, shapeSolidColor)
        shapeEndColor = typedArray.getColor(R.styleable.ShapeBackground_shapeEndColor, shapeSolidColor)
        // These four read calls use literal defaults that match the field declarations, rather
        // than the fields themselves.
        isShapeUseLevel = typedArray.getBoolean(R.styleable.ShapeBackground_shapeUseLevel, false)
        shapeAngle = typedArray.getInt(R.styleable.ShapeBackground_shapeAngle, 0)
        shapeGradientType = typedArray.getInt(R.styleable.ShapeBackground_shapeGradientType, shapeGradientType)
        shapeCenterX = typedArray.getFloat(R.styleable.ShapeBackground_shapeCenterX, 0.5f)
        shapeCenterY = typedArray.getFloat(R.styleable.ShapeBackground_shapeCenterY, 0.5f)
        // The gradient radius falls back to the shared corner radius in pixels, not to its
        // declared 0. With the 16px example above, it also becomes 16px.
        shapeGradientRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeGradientRadius, radius)

        // Stroke color defaults to 0, which is transparent. The state colors below fall back to
        // whatever value this line stores.
        shapeStrokeColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStrokeColor, 0)
        shapeStrokePressedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStrokePressedColor, shapeStrokeColor)
        shapeStrokeDisabledColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStrokeDisabledColor, shapeStrokeColor)
        shapeStrokeFocusedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStrokeFocusedColor, shapeStrokeColor)
        shapeStrokeSelectedColor = typedArray.getColor(R.styleable.ShapeBackground_shapeStrokeSelectedColor, shapeStrokeColor)

        // getDimensionPixelSize rounds to whole pixels, and any non-zero dimension comes out at
        // least 1px, so a hairline stroke is not lost to rounding.
        shapeStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeStrokeWidth, 0)
        shapeDashWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeDashWidth, 0)
        shapeDashGap = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeDashGap, 0)

        // getDimensionPixelOffset truncates instead of rounding. When the attribute is absent, -1
        // is stored in place of a size.
        shapeInnerRadius = typedArray.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeInnerRadius, -1)
        // The ratio defaults of 3f and 9f match the inner radius and thickness ratio defaults of
        // the platform's ring shape drawables.
        shapeInnerRadiusRatio = typedArray.getFloat(R.styleable.ShapeBackground_shapeInnerRadiusRatio, 3f)
        shapeThickness = typedArray.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeThickness, -1)
        shapeThicknessRatio = typedArray.getFloat(R.styleable.ShapeBackground_shapeThicknessRatio, 9f)

        shapeShadowSize = typedArray.getDimensionPixelSize(R.styleable.ShapeBackground_shapeShadowSize, 0)
        // Because the shadow size defaults to 0, this red fallback only appears once a size is
        // given without a shadow color.
        shapeShadowColor = typedArray.getColor(R.styleable.ShapeBackground_shapeShadowColor, Color.RED)
        shapeShadowOffsetX = typedArray.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeShadowOffsetX, 0)
        shapeShadowOffsetY = typedArray.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeShadowOffsetY, 0)

        // Every value has been copied into fields by this point, so the TypedArray can be returned
        // to its pool before the background is built.
        typedArray.recycle()
        // Builds the background as the last step of construction, after every field holds its
        // attribute or fallback value.
        createDrawable(view)
    }

    /**
     * This is public, so callers can run it again after changing values with the setters to
     * rebuild the background from the current fields.
     */
    fun createDrawable(view: View) {
        // When buildBackgroundDrawable() yields null, the method returns before touching the layer
        // type or the background, so the view keeps whatever background it already had.
        val drawable = buildBackgroundDrawable() ?: return
        if (isShapeShadowEnable()) {
            // Shadow drawing needs a software layer
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // The background is replaced only after the layer type has been set, so the drawable is
        // first drawn with the layer type that any shadow needs.
        view.background = drawable
    }
}
