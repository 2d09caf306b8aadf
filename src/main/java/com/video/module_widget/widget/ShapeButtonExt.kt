package com.video.module_widget.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton

import com.altemex.widget.helper.IViewBackgroundHelper

/**
 * 可绘制 shape  Button 控件
 */
open class ShapeButtonExt @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr), IViewBackgroundHelper {
    /**
     * All shape state lives in this helper; every getter and setter below forwards to it, so the
     * button keeps no copy that could drift out of sync. The trailing 0 is passed as the style
     * resource, so only the theme attribute in defStyleAttr supplies defaults.
     */
    private val mHelper = ViewBackgroundHelperExt(this, context, attrs, defStyleAttr, 0)

    /**
     * The explicit super<IViewBackgroundHelper> qualifier picks the interface's default body,
     * which Kotlin requires once a supertype offers more than one candidate for this member.
     */
    override fun buildBackgroundDrawable(): Drawable? {
        return super<IViewBackgroundHelper>.buildBackgroundDrawable()
    }

    /**
     * Same as above: the interface default builds the drawable for the given size rather than any
     * version inherited from the button.
     */
    override fun createShapeDrawable(width: Int, height: Int): Drawable? {
        return super<IViewBackgroundHelper>.createShapeDrawable(width, height)
    }

    override fun setShape(shape: Int) {
        mHelper.setShape(shape)
    }

    override fun getShape(): Int {
        return mHelper.shape
    }
    /**
     * Overridden so a plain background colour becomes the shape's fill instead of replacing the
     * whole background. Start and end are set to the same colour so that if a gradient was active
     * it now draws flat, e.g. 0xFF2196F3 for solid, start and end.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        mHelper.setShapeSolidColor(color)
        mHelper.setShapeStartColor(color)
        mHelper.setShapeEndColor(color)
    }

    /**
     * Sets only the two gradient ends; the solid and centre colours keep whatever they held
     * before.
     */
    fun setGradientColor(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        mHelper.setShapeStartColor(startColor)
        mHelper.setShapeEndColor(endColor)
    }

    /**
     * Setters only record values on the helper; call this afterwards so the new values show on
     * screen.
     */
    fun reBuilder() {
        mHelper.createDrawable(this)
    }

    override fun setShapeWidth(width: Int) {
        mHelper.shapeWidth = width
    }

    override fun getShapeWidth(): Int {
        return mHelper.shapeWidth
    }

    override fun setShapeHeight(height: Int) {
        mHelper.shapeHeight = height
    }

    override fun getShapeHeight(): Int {
        return mHelper.shapeHeight
    }

    override fun setShapeSolidColor(color: Int) {
        mHelper.setShapeSolidColor(color)
    }

    override fun getShapeSolidColor(): Int {
        return mHelper.shapeSolidColor
    }

    override fun setShapeSolidPressedColor(color: Int) {
        mHelper.setShapeSolidPressedColor(color)
    }

    override fun getShapeSolidPressedColor(): Int {
        return mHelper.shapeSolidPressedColor
    }

    /**
     * From here on many setters assign helper properties directly while others call a helper
     * method. Both routes only change stored state here, and reBuilder is what applies them.
     */
    override fun setShapeSolidCheckedColor(color: Int) {
        mHelper.shapeSolidCheckedColor = color
    }

    override fun getShapeSolidCheckedColor(): Int {
        return mHelper.shapeSolidCheckedColor
    }

    override fun setShapeSolidDisabledColor(color: Int) {
        mHelper.shapeSolidDisabledColor = color
    }

    override fun getShapeSolidDisabledColor(): Int {
        return mHelper.shapeSolidDisabledColor
    }

    override fun setShapeSolidFocusedColor(color: Int) {
        mHelper.shapeSolidFocusedColor = color
    }

    override fun getShapeSolidFocusedColor(): Int {
        return mHelper.shapeSolidFocusedColor
    }

    override fun setShapeSolidSelectedColor(color: Int) {
        mHelper.shapeSolidSelectedColor = color
    }

    override fun getShapeSolidSelectedColor(): Int {
        return mHelper.shapeSolidSelectedColor
    }

    /**
     * One value for all corners, unlike the four per-corner setters below that each change a
     * single corner.
     */
    override fun setShapeRadius(radius: Int) {
        mHelper.setShapeRadius(radius)
    }

    override fun setShapeTopLeftRadius(radius: Int) {
        mHelper.shapeTopLeftRadius = radius
    }

    override fun getShapeTopLeftRadius(): Int {
        return mHelper.shapeTopLeftRadius
    }

    override fun setShapeTopRightRadius(radius: Int) {
        mHelper.shapeTopRightRadius = radius
    }

    override fun getShapeTopRightRadius(): Int {
        return mHelper.shapeTopRightRadius
    }

    override fun setShapeBottomLeftRadius(radius: Int) {
        mHelper.shapeBottomLeftRadius = radius
    }

    override fun getShapeBottomLeftRadius(): Int {
        return mHelper.shapeBottomLeftRadius
    }

    override fun setShapeBottomRightRadius(radius: Int) {
        mHelper.shapeBottomRightRadius = radius
    }

    override fun getShapeBottomRightRadius(): Int {
        return mHelper.shapeBottomRightRadius
    }

    override fun setShapeStartColor(color: Int) {
        mHelper.setShapeStartColor(color)
    }

    override fun getShapeStartColor(): Int {
        return mHelper.shapeStartColor
    }

    override fun setShapeCenterColor(color: Int) {
        mHelper.shapeCenterColor = color
    }

    override fun getShapeCenterColor(): Int {
        return mHelper.shapeCenterColor
    }

    override fun setShapeEndColor(color: Int) {
        mHelper.shapeEndColor = color
    }

    override fun getShapeEndColor(): Int {
        return mHelper.shapeEndColor
    }

    override fun isShapeGradientColor(): Boolean {
        return mHelper.isShapeGradientColor
    }

    /**
     * Delegates clearing the gradient to the helper; the start, centre and end values stored there
     * may be reset by that call.
     */
    override fun clearShapeGradientColor() {
        mHelper.clearShapeGradientColor()
    }

    override fun setShapeUseLevel(useLevel: Boolean) {
        mHelper.isShapeUseLevel = useLevel
    }

    override fun isShapeUseLevel(): Boolean {
        return mHelper.isShapeUseLevel
    }

    override fun setShapeAngle(angle: Int) {
        mHelper.shapeAngle = angle
    }

    override fun getShapeAngle(): Int {
        return mHelper.shapeAngle
    }

    override fun setShapeGradientType(type: Int) {
        mHelper.shapeGradientType = type
    }

    override fun getShapeGradientType(): Int {
        return mHelper.shapeGradientType
    }

    override fun setShapeCenterX(x: Float) {
        mHelper.shapeCenterX = x
    }

    override fun getShapeCenterX(): Float {
        return mHelper.shapeCenterX
    }

    override fun setShapeCenterY(y: Float) {
        mHelper.shapeCenterY = y
    }

    override fun getShapeCenterY(): Float {
        return mHelper.shapeCenterY
    }

    override fun setShapeGradientRadius(radius: Int) {
        mHelper.shapeGradientRadius = radius
    }

    override fun getShapeGradientRadius(): Int {
        return mHelper.shapeGradientRadius
    }

    override fun setShapeStrokeColor(color: Int) {
        mHelper.setShapeStrokeColor(color)
    }

    override fun getShapeStrokeColor(): Int {
        return mHelper.shapeStrokeColor
    }

    override fun setShapeStrokePressedColor(color: Int) {
        mHelper.shapeStrokePressedColor = color
    }

    override fun getShapeStrokePressedColor(): Int {
        return mHelper.shapeStrokePressedColor
    }

    override fun setShapeStrokeCheckedColor(color: Int) {
        mHelper.shapeStrokeCheckedColor = color
    }

    override fun getShapeStrokeCheckedColor(): Int {
        return mHelper.shapeStrokeCheckedColor
    }

    override fun setShapeStrokeDisabledColor(color: Int) {
        mHelper.shapeStrokeDisabledColor = color
    }

    override fun getShapeStrokeDisabledColor(): Int {
        return mHelper.shapeStrokeDisabledColor
    }

    override fun setShapeStrokeFocusedColor(color: Int) {
        mHelper.shapeStrokeFocusedColor = color
    }

    override fun getShapeStrokeFocusedColor(): Int {
        return mHelper.shapeStrokeFocusedColor
    }

    override fun setShapeStrokeSelectedColor(color: Int) {
        mHelper.shapeStrokeSelectedColor = color
    }

    override fun getShapeStrokeSelectedColor(): Int {
        return mHelper.shapeStrokeSelectedColor
    }

    override fun setShapeStrokeWidth(width: Int) {
        mHelper.shapeStrokeWidth = width
    }

    override fun getShapeStrokeWidth(): Int {
        return mHelper.shapeStrokeWidth
    }

    override fun setShapeDashWidth(width: Int) {
        mHelper.shapeDashWidth = width
    }

    override fun getShapeDashWidth(): Int {
        return mHelper.shapeDashWidth
    }

    override fun setShapeDashGap(gap: Int) {
        mHelper.shapeDashGap = gap
    }

    override fun getShapeDashGap(): Int {
        return mHelper.shapeDashGap
    }

    override fun setShapeInnerRadius(radius: Int) {
        mHelper.shapeInnerRadius = radius
    }

    override fun getShapeInnerRadius(): Int {
        return mHelper.shapeInnerRadius
    }

    override fun setShapeInnerRadiusRatio(ratio: Float) {
        mHelper.shapeInnerRadiusRatio = ratio
    }

    override fun getShapeInnerRadiusRatio(): Float {
        return mHelper.shapeInnerRadiusRatio
    }

    override fun setShapeThickness(size: Int) {
        mHelper.shapeThickness = size
    }

    override fun getShapeThickness(): Int {
        return mHelper.shapeThickness
    }

    override fun setShapeThicknessRatio(ratio: Float) {
        mHelper.shapeThicknessRatio = ratio
    }

    override fun isShapeShadowEnable(): Boolean {
        return mHelper.isShapeShadowEnable
    }

    override fun getShapeThicknessRatio(): Float {
        return mHelper.shapeThicknessRatio
    }

    override fun setShapeShadowSize(size: Int) {
        mHelper.shapeShadowSize = size
    }

    override fun getShapeShadowSize(): Int {
        return mHelper.shapeShadowSize
    }

    override fun setShapeShadowColor(color: Int) {
        mHelper.setShapeShadowColor(color)
    }

    override fun getShapeShadowColor(): Int {
        return mHelper.shapeShadowColor
    }

    override fun setShapeShadowOffsetX(offsetX: Int) {
        mHelper.shapeShadowOffsetX = offsetX
    }

    override fun getShapeShadowOffsetX(): Int {
        return mHelper.shapeShadowOffsetX
    }

    override fun setShapeShadowOffsetY(offsetY: Int) {
        mHelper.shapeShadowOffsetY = offsetY
    }

    override fun getShapeShadowOffsetY(): Int {
        return mHelper.shapeShadowOffsetY
    }



}
