/*
 * Gives an AppCompat button a background described by shape properties rather than a fixed
 * drawable. Every shape setter and getter forwards straight to the one ViewBackgroundHelperExt
 * held in mHelper, so that helper holds the shape values and the button keeps no copy of its own.
 * Two methods, buildBackgroundDrawable and createShapeDrawable, run the IViewBackgroundHelper
 * interface's default bodies instead of the helper. reBuilder is the only method here that asks
 * mHelper to create the drawable for this button, so it is called after properties have been
 * changed.
 */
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
     * Created in a property initializer, so it exists only once the AppCompatButton constructor
     * has finished. The helper receives this view, the attributes and defStyleAttr, with 0 as its
     * last argument. Every shape setter and getter below reads or writes this single instance.
     */
    private val mHelper = ViewBackgroundHelperExt(this, context, attrs, defStyleAttr, 0)

    /**
     * The explicit super<IViewBackgroundHelper> qualifier selects the interface's default body, so
     * this result does not come from mHelper.
     */
    override fun buildBackgroundDrawable(): Drawable? {
        return super<IViewBackgroundHelper>.buildBackgroundDrawable()
    }

    /**
     * Like buildBackgroundDrawable, width and height go to the interface's default
     * createShapeDrawable, not to mHelper.
     */
    override fun createShapeDrawable(width: Int, height: Int): Drawable {
        return super<IViewBackgroundHelper>.createShapeDrawable(width, height)
    }

    /**
     * The shape value is stored by mHelper only; getShape reads it back from there.
     */
    override fun setShape(shape: Int) {
        mHelper.setShape(shape)
    }

    override fun getShape(): Int {
        return mHelper.getShape()
    }
    /**
     * Does not call the platform setBackgroundColor. It sets the solid, start and end colors to
     * one value, so any earlier gradient becomes flat; for example, setBackgroundColor(RED) leaves
     * solid = start = end = RED. The center color is left unchanged.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        mHelper.setShapeSolidColor(color)
        mHelper.setShapeStartColor(color)
        mHelper.setShapeEndColor(color)
    }

    /**
     * Sets only the two gradient ends. The solid color and the center color keep whatever values
     * they had before.
     */
    fun setGradientColor(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        mHelper.setShapeStartColor(startColor)
        mHelper.setShapeEndColor(endColor)
    }

    /**
     * Passes this button to mHelper.createDrawable. No setter in this class calls it, so it is
     * called once the properties have been changed and the drawable should be built from the
     * current values.
     */
    fun reBuilder() {
        mHelper.createDrawable(this)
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
     * The pressed, checked, disabled, focused and selected solid colors each have their own setter
     * and getter pair, and all of them forward to mHelper.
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
     * Applies one value to all corners. The four per-corner setters below each forward to mHelper
     * separately.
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
     * The answer comes from mHelper; this class does not itself track whether the start and end
     * colors differ.
     */
    override fun isShapeGradientColor(): Boolean {
        return mHelper.isShapeGradientColor()
    }

    /**
     * Forwards to mHelper. Neither setBackgroundColor nor setGradientColor above calls this.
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

    /**
     * The center coordinates are Float, unlike the Int sizes and radii. The value reaches mHelper
     * unchanged.
     */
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
     * Stroke colors follow the same per-state pattern as the solid colors, with one setter and one
     * getter for each state.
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
     * Dash width and gap are forwarded separately. This class does not check them against each
     * other or against zero.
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
     * Inner radius exists both as an absolute Int and as a Float ratio, each with its own pair of
     * methods. This class does not choose between them.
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

    /**
     * The matching getter comes after isShapeShadowEnable below.
     */
    override fun setShapeThicknessRatio(ratio: Float) {
        mHelper.setShapeThicknessRatio(ratio)
    }

    /**
     * Read-only here: this class has no setter for this flag, so it reports whatever mHelper
     * returns.
     */
    override fun isShapeShadowEnable(): Boolean {
        return mHelper.isShapeShadowEnable()
    }

    override fun getShapeThicknessRatio(): Float {
        return mHelper.getShapeThicknessRatio()
    }

    /**
     * Shadow size, color and offsets are passed to mHelper as given, with no unit conversion in
     * this class.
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

    /**
     * The offsets are signed Int, so negative values pass to mHelper unchanged.
     */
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
