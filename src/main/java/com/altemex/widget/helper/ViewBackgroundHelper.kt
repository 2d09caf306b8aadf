/*
 * Reads the ShapeBackground style attributes of a view into mutable fill, state color, corner,
 * gradient, stroke, ring and shadow settings, then builds a background drawable from them and
 * installs it on that view. The init block reads the attributes in a fixed order because several
 * defaults copy a value read just before them: state colors copy the base colors, and corners and
 * gradient radius copy a shared radius. After that the IViewBackgroundHelper getter and setter
 * pairs expose each field. Setters only store a value, so a change reaches the screen only when
 * createDrawable runs again with the view.
 */
package com.altemex.widget.helper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.altemex.widget.R

/**
 * The view and context are used only during construction and are not kept, so later createDrawable
 * calls must be given the view again. For obtainStyledAttributes, a value in attrs wins, then the
 * style named by the theme attribute defStyleAttr, then defStyleRes, and only then the defaults
 * written in the init block; passing 0 for either style argument skips that source.
 */
class ViewBackgroundHelper(
    view: View,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : IViewBackgroundHelper {

    // 原型
    @Shape.ShapeType
    private var mShape: Int = 0
    // 形状宽
    private var mShapeWidth: Int = -1
    // 形状高
    private var mShapeHeight: Int = -1
    // 填充-颜色
    @ColorInt
    private var mShapeSolidColor: Int = Color.TRANSPARENT
    // 填充-颜色-按压
    @ColorInt
    private var mShapeSolidPressedColor: Int = Color.TRANSPARENT
    // 填充-颜色-禁用
    @ColorInt
    private var mShapeSolidDisabledColor: Int = Color.TRANSPARENT
    // 填充-颜色-聚焦
    @ColorInt
    private var mShapeSolidFocusedColor: Int = Color.TRANSPARENT
    // 填充-颜色-选中
    @ColorInt
    private var mShapeSolidSelectedColor: Int = Color.TRANSPARENT
    // 填充-圆角-左上
    private var mShapeTopLeftRadius: Int = 0
    // 填充-圆角-右上
    private var mShapeTopRightRadius: Int = 0
    // 填充-圆角-左下
    private var mShapeBottomLeftRadius: Int = 0
    // 填充-圆角-右下
    private var mShapeBottomRightRadius: Int = 0
    // 填充-渐变-起始颜色
    @ColorInt
    private var mShapeStartColor: Int = Color.TRANSPARENT
    // 填充-渐变-中心颜色
    @ColorInt
    private var mShapeCenterColor: Int = Color.TRANSPARENT
    // 填充-渐变-结束颜色
    @ColorInt
    private var mShapeEndColor: Int = Color.TRANSPARENT
    // 填充-渐变-是否使用级别
    private var mShapeUseLevel: Boolean = false
    // 填充-渐变-角度
    private var mShapeAngle: Int = 0
    // 填充-渐变-类型
    @Shape.GradientType
    private var mShapeGradientType: Int = 0
    // 填充-渐变-x轴偏移比例
    private var mShapeCenterX: Float = 0.5f
    // 填充-渐变-y轴偏移比例
    private var mShapeCenterY: Float = 0.5f
    // 填充-渐变-半径
    private var mShapeGradientRadius: Int = 0
    // 描边-颜色
    @ColorInt
    private var mShapeStrokeColor: Int = Color.TRANSPARENT
    // 描边-颜色-按压
    @ColorInt
    private var mShapeStrokePressedColor: Int = Color.TRANSPARENT
    // 描边-颜色-禁用
    @ColorInt
    private var mShapeStrokeDisabledColor: Int = Color.TRANSPARENT
    // 描边-颜色-聚焦
    @ColorInt
    private var mShapeStrokeFocusedColor: Int = Color.TRANSPARENT
    // 描边-颜色-选中
    @ColorInt
    private var mShapeStrokeSelectedColor: Int = Color.TRANSPARENT
    // 描边-宽度
    private var mShapeStrokeWidth: Int = 0
    // 描边-虚线-宽度
    private var mShapeDashWidth: Int = 0
    // 描边-虚线-间距
    private var mShapeDashGap: Int = 0
    // 内半径-大小
    private var mShapeInnerRadius: Int = -1
    // 内半径-占宽/高(取较小值)比例(若mShapeInnerRadius大于0,则该属性无效)
    private var mShapeInnerRadiusRatio: Float = 3f
    // 厚度(环的厚度)-大小
    private var mShapeThickness: Int = -1
    // 厚度(环的宽度)-环形外半径/厚度(取较大值)比例(若mShapeThickness大于0,则该属性无效)
    private var mShapeThicknessRatio: Float = 9f
    // 阴影大小
    private var mShapeShadowSize: Int = 0
    // 阴影颜色
    @ColorInt
    private var mShapeShadowColor: Int = Color.RED
    // 阴影x轴偏移
    private var mShapeShadowOffsetX: Int = 0
    // 阴影y轴偏移
    private var mShapeShadowOffsetY: Int = 0


    /**
     * Every field is filled here before createDrawable runs, so the first drawable already
     * reflects the XML and style values.
     */
    init {
        // The TypedArray is read only inside this block and must be recycled once reading is done.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeBackground,defStyleAttr, defStyleRes)
        // When the attribute is absent, getDimensionPixelSize returns the default as given, so
        // width and height stay at -1. A present value is rounded to whole pixels, and any
        // non-zero value gives at least 1 px.
        mShapeWidth = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeWidth, mShapeWidth)
        mShapeHeight = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeHeight, mShapeHeight)
        mShape = ta.getInt(R.styleable.ShapeBackground_shape, mShape)
        mShapeSolidColor = ta.getColor(R.styleable.ShapeBackground_shapeSolidColor, mShapeSolidColor)
        // Each fill state color falls back to the solid color read on the line above. A view that
        // sets only shapeSolidColor therefore gets the same fill when pressed, disabled, focused
        // and selected. The value is copied here, so a later setShapeSolidColor call does not
        // change these four.
        mShapeSolidPressedColor = ta.getColor(R.styleable.ShapeBackground_shapeSolidPressedColor, mShapeSolidColor)
        mShapeSolidDisabledColor = ta.getColor(R.styleable.ShapeBackground_shapeSolidDisabledColor, mShapeSolidColor)
        mShapeSolidFocusedColor = ta.getColor(R.styleable.ShapeBackground_shapeSolidFocusedColor, mShapeSolidColor)
        mShapeSolidSelectedColor = ta.getColor(R.styleable.ShapeBackground_shapeSolidSelectedColor, mShapeSolidColor)

        // shapeRadius has no field of its own; it only serves as the default for the four corners
        // and the gradient radius. Example: shapeRadius 8px with shapeTopLeftRadius 4px gives
        // top-left 4, top-right 8, bottom-left 8, bottom-right 8.
        val radius = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeRadius, 0)
        mShapeTopLeftRadius = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeTopLeftRadius, radius)
        mShapeTopRightRadius = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeTopRightRadius, radius)
        mShapeBottomLeftRadius = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeBottomLeftRadius, radius)
        mShapeBottomRightRadius = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeBottomRightRadius, radius)

        // Gradient stops also default to the solid color, so with none of start, center and end
        // set, all three stops equal the fill color.
        mShapeStartColor = ta.getColor(R.styleable.ShapeBackground_shapeStartColor, mShapeSolidColor)
        mShapeCenterColor = ta.getColor(R.styleable.ShapeBackground_shapeCenterColor, mShapeSolidColor)
        mShapeEndColor = ta.getColor(R.styleable.ShapeBackground_shapeEndColor, mShapeSolidColor)
        mShapeUseLevel = ta.getBoolean(R.styleable.ShapeBackground_shapeUseLevel, false)
        mShapeAngle = ta.getInt(R.styleable.ShapeBackground_shapeAngle, 0)
        // Without the attribute the gradient type keeps the field's initial 0, in the same way as
        // mShape above.
        mShapeGradientType = ta.getInt(R.styleable.ShapeBackground_shapeGradientType, mShapeGradientType)
        mShapeCenterX = ta.getFloat(R.styleable.ShapeBackground_shapeCenterX, 0.5f)
        mShapeCenterY = ta.getFloat(R.styleable.ShapeBackground_shapeCenterY, 0.5f)
        // The gradient radius shares the shapeRadius fallback with the corners, so a view that
        // sets only shapeRadius gets the same pixel value for both.
        mShapeGradientRadius = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeGradientRadius, radius)

        // The stroke color must be read before its four state colors because they copy it as their
        // default, the same way the fill states copy the solid color.
        mShapeStrokeColor = ta.getColor(R.styleable.ShapeBackground_shapeStrokeColor, Color.TRANSPARENT)
        mShapeStrokePressedColor = ta.getColor(R.styleable.ShapeBackground_shapeStrokePressedColor, mShapeStrokeColor)
        mShapeStrokeDisabledColor = ta.getColor(R.styleable.ShapeBackground_shapeStrokeDisabledColor, mShapeStrokeColor)
        mShapeStrokeFocusedColor = ta.getColor(R.styleable.ShapeBackground_shapeStrokeFocusedColor, mShapeStrokeColor)
        mShapeStrokeSelectedColor = ta.getColor(R.styleable.ShapeBackground_shapeStrokeSelectedColor, mShapeStrokeColor)
        // Stroke width, dash width and dash gap all default to 0 px when their attributes are
        // missing.
        mShapeStrokeWidth = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeStrokeWidth, 0)
        mShapeDashWidth = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeDashWidth, 0)
        mShapeDashGap = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeDashGap, 0)

        // Inner radius and thickness use getDimensionPixelOffset, which truncates instead of
        // rounding: 2.7px becomes 2 here, where getDimensionPixelSize would give 3. The -1 default
        // comes back unchanged when the attribute is absent.
        mShapeInnerRadius = ta.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeInnerRadius, -1)
        // The ratio defaults repeat the field initializers, 3f here and 9f for thickness, so
        // reading the attribute and leaving it out end the same way.
        mShapeInnerRadiusRatio = ta.getFloat(R.styleable.ShapeBackground_shapeInnerRadiusRatio, 3f)

        mShapeThickness = ta.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeThickness, -1)
        mShapeThicknessRatio = ta.getFloat(R.styleable.ShapeBackground_shapeThicknessRatio, 9f)

        // The shadow color defaults to Color.RED even when no shadow size is given. Whether a
        // shadow is drawn is decided later by isShapeShadowEnable.
        mShapeShadowSize = ta.getDimensionPixelSize(R.styleable.ShapeBackground_shapeShadowSize, 0)
        mShapeShadowColor = ta.getColor(R.styleable.ShapeBackground_shapeShadowColor, Color.RED)
        // Shadow offsets keep their sign and are truncated toward zero, so -1.5px becomes -1 and
        // 1.5px becomes 1.
        mShapeShadowOffsetX = ta.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeShadowOffsetX, 0)
        mShapeShadowOffsetY = ta.getDimensionPixelOffset(R.styleable.ShapeBackground_shapeShadowOffsetY, 0)
        // The array goes back for reuse and must not be read after this call.
        ta.recycle()
        // Builds and installs the background at once, so the view shows the configured shape as
        // soon as the helper exists.
        createDrawable(view)
    }


    /**
     * 原型
     */
    override fun getShape(): Int {
        return mShape
    }

    /**
     * Stores the value with no range check and does not rebuild the background.
     */
    override fun setShape(@Shape.ShapeType value: Int) {
        mShape = value
    }


    /**
     * 形状宽
     */
    override fun getShapeWidth(): Int {
        return mShapeWidth
    }

    /**
     * Setting -1 gives the same state as leaving shapeWidth out of the XML.
     */
    override fun setShapeWidth(value: Int) {
        mShapeWidth = value
    }


    /**
     * 形状高
     */
    override fun getShapeHeight(): Int {
        return mShapeHeight
    }

    override fun setShapeHeight(value: Int) {
        mShapeHeight = value
    }


    /**
     * 填充-颜色
     */
    override fun getShapeSolidColor(): Int {
        return mShapeSolidColor
    }

    /**
     * Only the base fill changes. The pressed, disabled, focused, selected and gradient colors
     * keep whatever they copied during init, so each must be set on its own to follow.
     */
    override fun setShapeSolidColor(@ColorInt value: Int) {
        mShapeSolidColor = value
    }


    /**
     * 填充-颜色-按压
     */
    override fun getShapeSolidPressedColor(): Int {
        return mShapeSolidPressedColor
    }

    /**
     * Once set, the pressed fill no longer depends on the solid color, whatever default it took at
     * init.
     */
    override fun setShapeSolidPressedColor(@ColorInt value: Int) {
        mShapeSolidPressedColor = value
    }


    /**
     * 填充-颜色-禁用
     */
    override fun getShapeSolidDisabledColor(): Int {
        return mShapeSolidDisabledColor
    }

    override fun setShapeSolidDisabledColor(@ColorInt value: Int) {
        mShapeSolidDisabledColor = value
    }


    /**
     * 填充-颜色-聚焦
     */
    override fun getShapeSolidFocusedColor(): Int {
        return mShapeSolidFocusedColor
    }

    override fun setShapeSolidFocusedColor(@ColorInt value: Int) {
        mShapeSolidFocusedColor = value
    }


    /**
     * 填充-颜色-选中
     */
    override fun getShapeSolidSelectedColor(): Int {
        return mShapeSolidSelectedColor
    }

    override fun setShapeSolidSelectedColor(@ColorInt value: Int) {
        mShapeSolidSelectedColor = value
    }


    /**
     * 填充-圆角-左上
     */
    override fun getShapeTopLeftRadius(): Int {
        return mShapeTopLeftRadius
    }

    /**
     * Each corner is stored on its own. After init there is no shared radius, so rounding every
     * corner needs all four setters.
     */
    override fun setShapeTopLeftRadius(value: Int) {
        mShapeTopLeftRadius = value
    }


    /**
     * 填充-圆角-右上
     */
    override fun getShapeTopRightRadius(): Int {
        return mShapeTopRightRadius
    }

    override fun setShapeTopRightRadius(value: Int) {
        mShapeTopRightRadius = value
    }


    /**
     * 填充-圆角-左下
     */
    override fun getShapeBottomLeftRadius(): Int {
        return mShapeBottomLeftRadius
    }

    override fun setShapeBottomLeftRadius(value: Int) {
        mShapeBottomLeftRadius = value
    }


    /**
     * 填充-圆角-右下
     */
    override fun getShapeBottomRightRadius(): Int {
        return mShapeBottomRightRadius
    }

    override fun setShapeBottomRightRadius(value: Int) {
        mShapeBottomRightRadius = value
    }


    /**
     * 填充-渐变-起始颜色
     */
    override fun getShapeStartColor(): Int {
        return mShapeStartColor
    }

    /**
     * A gradient stop set here stays independent of the solid color from then on.
     */
    override fun setShapeStartColor(@ColorInt value: Int) {
        mShapeStartColor = value
    }


    /**
     * 填充-渐变-中心颜色
     */
    override fun getShapeCenterColor(): Int {
        return mShapeCenterColor
    }

    override fun setShapeCenterColor(@ColorInt value: Int) {
        mShapeCenterColor = value
    }


    /**
     * 填充-渐变-结束颜色
     */
    override fun getShapeEndColor(): Int {
        return mShapeEndColor
    }

    override fun setShapeEndColor(@ColorInt value: Int) {
        mShapeEndColor = value
    }

    /**
     * 填充-渐变-是否使用级别
     */
    override fun isShapeUseLevel(): Boolean {
        return mShapeUseLevel
    }

    /**
     * Stored as given; the flag has no effect until createDrawable rebuilds the drawable.
     */
    override fun setShapeUseLevel(value: Boolean) {
        mShapeUseLevel = value
    }


    /**
     * 填充-渐变-角度
     */
    override fun getShapeAngle(): Int {
        return mShapeAngle
    }

    override fun setShapeAngle(value: Int) {
        mShapeAngle = value
    }


    /**
     * 填充-渐变-类型
     */
    override fun getShapeGradientType(): Int {
        return mShapeGradientType
    }

    /**
     * Accepts any Int, since only the annotation marks the allowed values.
     */
    override fun setShapeGradientType(@Shape.GradientType value: Int) {
        mShapeGradientType = value
    }


    /**
     * 填充-渐变-x轴偏移比例
     */
    override fun getShapeCenterX(): Float {
        return mShapeCenterX
    }

    /**
     * The value is not clamped to any range here.
     */
    override fun setShapeCenterX(value: Float) {
        mShapeCenterX = value
    }


    /**
     * 填充-渐变-y轴偏移比例
     */
    override fun getShapeCenterY(): Float {
        return mShapeCenterY
    }

    override fun setShapeCenterY(value: Float) {
        mShapeCenterY = value
    }


    /**
     * 填充-渐变-半径
     */
    override fun getShapeGradientRadius(): Int {
        return mShapeGradientRadius
    }

    /**
     * After init the gradient radius is separate from the corner radii, so changing a corner does
     * not move it.
     */
    override fun setShapeGradientRadius(value: Int) {
        mShapeGradientRadius = value
    }


    /**
     * 描边-颜色
     */
    override fun getShapeStrokeColor(): Int {
        return mShapeStrokeColor
    }

    /**
     * As with the fill, the four stroke state colors keep the values copied at init and are not
     * updated by this setter.
     */
    override fun setShapeStrokeColor(@ColorInt value: Int) {
        mShapeStrokeColor = value
    }


    /**
     * 描边-颜色-按压
     */
    override fun getShapeStrokePressedColor(): Int {
        return mShapeStrokePressedColor
    }

    override fun setShapeStrokePressedColor(@ColorInt value: Int) {
        mShapeStrokePressedColor = value
    }


    /**
     * 描边-颜色-禁用
     */
    override fun getShapeStrokeDisabledColor(): Int {
        return mShapeStrokeDisabledColor
    }

    override fun setShapeStrokeDisabledColor(@ColorInt value: Int) {
        mShapeStrokeDisabledColor = value
    }


    /**
     * 描边-颜色-聚焦
     */
    override fun getShapeStrokeFocusedColor(): Int {
        return mShapeStrokeFocusedColor
    }

    override fun setShapeStrokeFocusedColor(@ColorInt value: Int) {
        mShapeStrokeFocusedColor = value
    }


    /**
     * 描边-颜色-选中
     */
    override fun getShapeStrokeSelectedColor(): Int {
        return mShapeStrokeSelectedColor
    }

    override fun setShapeStrokeSelectedColor(@ColorInt value: Int) {
        mShapeStrokeSelectedColor = value
    }


    /**
     * 描边-宽度
     */
    override fun getShapeStrokeWidth(): Int {
        return mShapeStrokeWidth
    }

    /**
     * The value is stored in pixels as given, with no conversion from dp.
     */
    override fun setShapeStrokeWidth(value: Int) {
        mShapeStrokeWidth = value
    }


    /**
     * 描边-虚线-宽度
     */
    override fun getShapeDashWidth(): Int {
        return mShapeDashWidth
    }

    /**
     * The dash width and the dash gap are stored separately; neither setter changes the other
     * value.
     */
    override fun setShapeDashWidth(value: Int) {
        mShapeDashWidth = value
    }


    /**
     * 描边-虚线-间距
     */
    override fun getShapeDashGap(): Int {
        return mShapeDashGap
    }

    override fun setShapeDashGap(value: Int) {
        mShapeDashGap = value
    }


    /**
     * 内半径-大小
     */
    override fun getShapeInnerRadius(): Int {
        return mShapeInnerRadius
    }

    /**
     * Passing -1 gives the same state as when shapeInnerRadius is absent from the XML.
     */
    override fun setShapeInnerRadius(value: Int) {
        mShapeInnerRadius = value
    }


    /**
     * 内半径-占宽/高比例(若mShapeInnerRadius大于0,则该属性无效)
     */
    override fun getShapeInnerRadiusRatio(): Float {
        return mShapeInnerRadiusRatio
    }

    override fun setShapeInnerRadiusRatio(value: Float) {
        mShapeInnerRadiusRatio = value
    }


    /**
     * 厚度(环的厚度)-大小
     */
    override fun getShapeThickness(): Int {
        return mShapeThickness
    }

    /**
     * Passing -1 gives the same state as when shapeThickness is absent from the XML.
     */
    override fun setShapeThickness(value: Int) {
        mShapeThickness = value
    }


    /**
     * 厚度(环的宽度)-环形外半径/厚度比例(若mShapeThickness大于0,则该属性无效)
     */
    override fun getShapeThicknessRatio(): Float {
        return mShapeThicknessRatio
    }

    override fun setShapeThicknessRatio(value: Float) {
        mShapeThicknessRatio = value
    }


    /**
     * 阴影大小
     */
    override fun getShapeShadowSize(): Int {
        return mShapeShadowSize
    }

    /**
     * A changed shadow setting affects the view's layer type only on the next createDrawable call.
     */
    override fun setShapeShadowSize(value: Int) {
        mShapeShadowSize = value
    }


    /**
     * 阴影颜色
     */
    override fun getShapeShadowColor(): Int {
        return mShapeShadowColor
    }

    /**
     * Replaces the Color.RED default or the XML value; nothing else is recomputed.
     */
    override fun setShapeShadowColor(@ColorInt value: Int) {
        mShapeShadowColor = value
    }


    /**
     * 阴影x轴偏移
     */
    override fun getShapeShadowOffsetX(): Int {
        return mShapeShadowOffsetX
    }

    /**
     * Negative offsets are stored as given.
     */
    override fun setShapeShadowOffsetX(value: Int) {
        mShapeShadowOffsetX = value
    }


    /**
     * 阴影y轴偏移
     */
    override fun getShapeShadowOffsetY(): Int {
        return mShapeShadowOffsetY
    }

    override fun setShapeShadowOffsetY(value: Int) {
        mShapeShadowOffsetY = value
    }


    /**
     * 创建 Drawable
     */
    fun createDrawable(view: View) {
        // When buildBackgroundDrawable returns null, the method exits here and leaves both the
        // layer type and the existing background unchanged.
        val drawable = buildBackgroundDrawable()?: return
        // When a shadow is enabled, the view is switched to a software layer before the drawable
        // is set. This method only ever switches to software, so a later call with the shadow
        // turned off keeps the software layer.
        if (isShapeShadowEnable()) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // Replaces whatever background the view had before, so calling this again after setters
        // installs the newly built drawable.
        view.background = drawable
    }


}
