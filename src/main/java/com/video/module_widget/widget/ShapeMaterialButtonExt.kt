/*
 * A MaterialButton whose background shape settings are held by one ViewBackgroundHelperExt instead
 * of by the button. The settings cover shape, per-corner radii, solid and stroke colors for each
 * state, gradient, ring geometry, dash and shadow. The helper is built in the constructor from the
 * view, its context and the XML attributes, so its starting values come from the layout and
 * default style. Nearly every override reads or writes the helper's value for one property. The
 * exceptions are buildBackgroundDrawable and createShapeDrawable, which keep the inherited
 * behaviour. reBuilder passes this view back to the helper's createDrawable once a set of values
 * has been changed.
 */
package com.video.module_widget.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.google.android.material.R
import com.google.android.material.button.MaterialButton
import com.altemex.widget.helper.IViewBackgroundHelper

open class ShapeMaterialButtonExt : MaterialButton, IViewBackgroundHelper {

    /**
     * The single store for all shape properties, assigned once in the constructor and never
     * replaced, so each getter returns whatever the matching setter or the XML attributes last put
     * there.
     */
    private val mHelper: ViewBackgroundHelperExt

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that Java callers and
     * layout inflation need. When no style is given, the default style attribute is
     * materialButtonStyle, so the Material theme's button styling still applies.
     */
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.materialButtonStyle
    ) : super(context, attrs, defStyleAttr) {
        // The helper receives the same attrs and defStyleAttr that the button used, with a default
        // style resource of 0. Both therefore resolve attributes against one style chain.
        mHelper = ViewBackgroundHelperExt(this, context, attrs, defStyleAttr, 0)
    }


    override fun setShape(shape: Int) {
        mHelper.setShape(shape)
    }

    override fun getShape(): Int {
        return mHelper.getShape()
    }

    /**
     * 设置背景颜色
     */
    override fun setBackgroundColor(color: Int) {
        // Overrides View.setBackgroundColor without calling super, so the color goes only into the
        // helper. The same color is written as solid, start and end color, so the result is one
        // flat color whether the helper draws a plain fill or a gradient.
        mHelper.apply {
            setShapeSolidColor(color)
            setShapeStartColor(color)
            setShapeEndColor(color)
        }
    }

    /**
     * 设置渐变色
     */
    fun setGradientColor(startColor: Int, endColor: Int) {
        // Only the two gradient ends change; the solid color and center color keep their earlier
        // values.
        mHelper.run {
            setShapeStartColor(startColor)
            setShapeEndColor(endColor)
        }
    }

    /**
     * Returns the inherited result unchanged; because the class is open, subclasses can override
     * this hook.
     */
    override fun buildBackgroundDrawable(): Drawable? {
        return super.buildBackgroundDrawable()
    }

    /**
     * 重新构建
     */
    fun reBuilder() {
        // Hands this view to the helper's createDrawable, so the shape values set through the
        // setters are used for a new drawable.
        mHelper.createDrawable(this)
    }

    /**
     * Returns the inherited result for the given size unchanged, like buildBackgroundDrawable.
     */
    override fun createShapeDrawable(width: Int, height: Int): Drawable {
        return super.createShapeDrawable(width, height)
    }

    override fun setShapeWidth(width: Int) {
        mHelper.setShapeWidth(width)
    }

    override fun getShapeWidth(): Int {
        return mHelper.getShapeWidth()
    }

    override fun setShapeHeight(height: Int) {
        mHelper.setShapeHeight(height)
    }

    override fun getShapeHeight(): Int {
        return mHelper.getShapeHeight()
    }

    override fun setShapeSolidColor(color: Int) {
        mHelper.setShapeSolidColor(color)
    }

    override fun getShapeSolidColor(): Int {
        return mHelper.getShapeSolidColor()
    }

    /**
     * Pressed, checked, disabled, focused and selected fill colors are each stored separately from
     * the base solid color, so setting one never changes the others.
     */
    override fun setShapeSolidPressedColor(color: Int) {
        mHelper.setShapeSolidPressedColor(color)
    }

    override fun getShapeSolidPressedColor(): Int {
        return mHelper.getShapeSolidPressedColor()
    }

    override fun setShapeSolidCheckedColor(color: Int) {
        mHelper.setShapeSolidCheckedColor(color)
    }

    override fun getShapeSolidCheckedColor(): Int {
        return mHelper.getShapeSolidCheckedColor()
    }

    override fun setShapeSolidDisabledColor(color: Int) {
        mHelper.setShapeSolidDisabledColor(color)
    }

    override fun getShapeSolidDisabledColor(): Int {
        return mHelper.getShapeSolidDisabledColor()
    }

    override fun setShapeSolidFocusedColor(color: Int) {
        mHelper.setShapeSolidFocusedColor(color)
    }

    override fun getShapeSolidFocusedColor(): Int {
        return mHelper.getShapeSolidFocusedColor()
    }

    override fun setShapeSolidSelectedColor(color: Int) {
        mHelper.setShapeSolidSelectedColor(color)
    }

    override fun getShapeSolidSelectedColor(): Int {
        return mHelper.getShapeSolidSelectedColor()
    }

    /**
     * Sets one radius for all corners in a single helper call, unlike the four-argument overload
     * further down.
     */
    override fun setShapeRadius(radius: Int) {
        mHelper.setShapeRadius(radius)
    }

    override fun setShapeTopLeftRadius(radius: Int) {
        mHelper.setShapeTopLeftRadius(radius)
    }


    override fun getShapeTopLeftRadius(): Int {
        return mHelper.getShapeTopLeftRadius()
    }

    override fun setShapeTopRightRadius(radius: Int) {
        mHelper.setShapeTopRightRadius(radius)
    }

    override fun getShapeTopRightRadius(): Int {
        return mHelper.getShapeTopRightRadius()
    }

    override fun setShapeBottomLeftRadius(radius: Int) {
        mHelper.setShapeBottomLeftRadius(radius)
    }

    /**
     * Any corner left out is reset to 0, so setShapeRadius(leftTop = 8) gives corners 8, 0, 0, 0.
     * The parameter order is left-top, left-bottom, right-top, right-bottom, which differs from
     * the order of the setter calls. A call with one positional Int, setShapeRadius(8), resolves
     * to the single-radius override, because Kotlin prefers the candidate that needs no default
     * arguments.
     */
    fun setShapeRadius(leftTop: Int = 0, leftBottom: Int = 0, rightTop: Int = 0, rightBottom: Int = 0) {
        mHelper.apply {
            setShapeTopLeftRadius(leftTop)
            setShapeTopRightRadius(rightTop)
            setShapeBottomLeftRadius(leftBottom)
            setShapeBottomRightRadius(rightBottom)
        }
    }

    override fun getShapeBottomLeftRadius(): Int {
        return mHelper.getShapeBottomLeftRadius()
    }

    override fun setShapeBottomRightRadius(radius: Int) {
        mHelper.setShapeBottomRightRadius(radius)
    }

    override fun getShapeBottomRightRadius(): Int {
        return mHelper.getShapeBottomRightRadius()
    }

    override fun setShapeStartColor(color: Int) {
        mHelper.setShapeStartColor(color)
    }

    override fun getShapeStartColor(): Int {
        return mHelper.getShapeStartColor()
    }

    override fun setShapeCenterColor(color: Int) {
        mHelper.setShapeCenterColor(color)
    }

    override fun getShapeCenterColor(): Int {
        return mHelper.getShapeCenterColor()
    }

    override fun setShapeEndColor(color: Int) {
        mHelper.setShapeEndColor(color)
    }

    override fun getShapeEndColor(): Int {
        return mHelper.getShapeEndColor()
    }

    /**
     * Reports the helper's own decision on whether a gradient is in use; this class keeps no flag
     * of its own.
     */
    override fun isShapeGradientColor(): Boolean {
        return mHelper.isShapeGradientColor()
    }

    /**
     * Gradient clearing is left entirely to the helper; setBackgroundColor and setGradientColor
     * only write color values.
     */
    override fun clearShapeGradientColor() {
        mHelper.clearShapeGradientColor()
    }

    override fun setShapeUseLevel(useLevel: Boolean) {
        mHelper.setShapeUseLevel(useLevel)
    }

    override fun isShapeUseLevel(): Boolean {
        return mHelper.isShapeUseLevel()
    }

    override fun setShapeAngle(angle: Int) {
        mHelper.setShapeAngle(angle)
    }

    override fun getShapeAngle(): Int {
        return mHelper.getShapeAngle()
    }

    override fun setShapeGradientType(type: Int) {
        mHelper.setShapeGradientType(type)
    }

    override fun getShapeGradientType(): Int {
        return mHelper.getShapeGradientType()
    }

    override fun setShapeCenterX(x: Float) {
        mHelper.setShapeCenterX(x)
    }

    override fun getShapeCenterX(): Float {
        return mHelper.getShapeCenterX()
    }

    override fun setShapeCenterY(y: Float) {
        mHelper.setShapeCenterY(y)
    }

    override fun getShapeCenterY(): Float {
        return mHelper.getShapeCenterY()
    }

    override fun setShapeGradientRadius(radius: Int) {
        mHelper.setShapeGradientRadius(radius)
    }

    override fun getShapeGradientRadius(): Int {
        return mHelper.getShapeGradientRadius()
    }

    override fun setShapeStrokeColor(color: Int) {
        mHelper.setShapeStrokeColor(color)
    }

    override fun getShapeStrokeColor(): Int {
        return mHelper.getShapeStrokeColor()
    }

    /**
     * Stroke colors per state follow the same pattern as the solid colors: one separate value for
     * each state, beside the base stroke color.
     */
    override fun setShapeStrokePressedColor(color: Int) {
        mHelper.setShapeStrokePressedColor(color)
    }

    override fun getShapeStrokePressedColor(): Int {
        return mHelper.getShapeStrokePressedColor()
    }

    override fun setShapeStrokeCheckedColor(color: Int) {
        mHelper.setShapeStrokeCheckedColor(color)
    }

    override fun getShapeStrokeCheckedColor(): Int {
        return mHelper.getShapeStrokeCheckedColor()
    }

    override fun setShapeStrokeDisabledColor(color: Int) {
        mHelper.setShapeStrokeDisabledColor(color)
    }

    override fun getShapeStrokeDisabledColor(): Int {
        return mHelper.getShapeStrokeDisabledColor()
    }

    override fun setShapeStrokeFocusedColor(color: Int) {
        mHelper.setShapeStrokeFocusedColor(color)
    }

    override fun getShapeStrokeFocusedColor(): Int {
        return mHelper.getShapeStrokeFocusedColor()
    }

    override fun setShapeStrokeSelectedColor(color: Int) {
        mHelper.setShapeStrokeSelectedColor(color)
    }

    override fun getShapeStrokeSelectedColor(): Int {
        return mHelper.getShapeStrokeSelectedColor()
    }

    override fun setShapeStrokeWidth(width: Int) {
        mHelper.setShapeStrokeWidth(width)
    }

    override fun getShapeStrokeWidth(): Int {
        return mHelper.getShapeStrokeWidth()
    }

    /**
     * Dash width and dash gap are stored independently; the helper decides how the pair is used
     * when the stroke is drawn.
     */
    override fun setShapeDashWidth(width: Int) {
        mHelper.setShapeDashWidth(width)
    }

    override fun getShapeDashWidth(): Int {
        return mHelper.getShapeDashWidth()
    }

    override fun setShapeDashGap(gap: Int) {
        mHelper.setShapeDashGap(gap)
    }

    override fun getShapeDashGap(): Int {
        return mHelper.getShapeDashGap()
    }

    override fun setShapeInnerRadius(radius: Int) {
        mHelper.setShapeInnerRadius(radius)
    }

    override fun getShapeInnerRadius(): Int {
        return mHelper.getShapeInnerRadius()
    }

    /**
     * The ratio and the absolute inner radius are separate values, and so are thickness and its
     * ratio; neither setter here converts one into the other.
     */
    override fun setShapeInnerRadiusRatio(ratio: Float) {
        mHelper.setShapeInnerRadiusRatio(ratio)
    }

    override fun getShapeInnerRadiusRatio(): Float {
        return mHelper.getShapeInnerRadiusRatio()
    }

    override fun setShapeThickness(size: Int) {
        mHelper.setShapeThickness(size)
    }

    override fun getShapeThickness(): Int {
        return mHelper.getShapeThickness()
    }

    override fun setShapeThicknessRatio(ratio: Float) {
        mHelper.setShapeThicknessRatio(ratio)
    }

    /**
     * Shadow enablement has no setter in this class, so it can only be read from the helper's
     * state.
     */
    override fun isShapeShadowEnable(): Boolean {
        return mHelper.isShapeShadowEnable()
    }

    override fun getShapeThicknessRatio(): Float {
        return mHelper.getShapeThicknessRatio()
    }

    /**
     * Shadow size, color and both offsets go to the helper unchanged; offsets are Ints and can be
     * negative.
     */
    override fun setShapeShadowSize(size: Int) {
        mHelper.setShapeShadowSize(size)
    }

    override fun getShapeShadowSize(): Int {
        return mHelper.getShapeShadowSize()
    }

    override fun setShapeShadowColor(color: Int) {
        mHelper.setShapeShadowColor(color)
    }

    override fun getShapeShadowColor(): Int {
        return mHelper.getShapeShadowColor()
    }

    override fun setShapeShadowOffsetX(offsetX: Int) {
        mHelper.setShapeShadowOffsetX(offsetX)
    }

    override fun getShapeShadowOffsetX(): Int {
        return mHelper.getShapeShadowOffsetX()
    }

    override fun setShapeShadowOffsetY(offsetY: Int) {
        mHelper.setShapeShadowOffsetY(offsetY)
    }

    override fun getShapeShadowOffsetY(): Int {
        return mHelper.getShapeShadowOffsetY()
    }

}
