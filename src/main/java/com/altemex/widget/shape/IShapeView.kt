/*
 * Lets every shape widget expose the full set of shape properties without writing any of them.
 * Each member is a default method that forwards to the helper method of the same name, so an
 * implementing class only has to supply shapeHelper. An implementer that is not a View fails with
 * ClassCastException in reBuilder, because reBuilder casts the receiver.
 */
package com.altemex.widget.shape

import android.view.View
import com.altemex.widget.helper.IViewBackgroundHelper
import com.altemex.widget.helper.ViewBackgroundHelper

/**
 * What the shape views and layouts share: each reads the ShapeBackground attributes into its own
 * [ViewBackgroundHelper] and hands every [IViewBackgroundHelper] member to it. Setters only record
 * values; [reBuilder] builds the background again from them.
 */
interface IShapeView : IViewBackgroundHelper {
    /**
     * The one member implementers provide. Every delegate below reads it, so it must exist before
     * any of them is called; the shape classes meet this by building it in a final property
     * initialiser.
     */
    val shapeHelper: ViewBackgroundHelper

    /**
     * Call once after a batch of setters rather than after each one. The widget itself is passed
     * in as the View to build for.
     */
    fun reBuilder() {
        shapeHelper.createDrawable(this as View)
    }

    /**
     * Shape kind and size, as whole numbers, forwarded unchanged.
     */
    override fun setShape(shape: Int) = shapeHelper.setShape(shape)
    override fun getShape(): Int = shapeHelper.getShape()
    override fun setShapeWidth(width: Int) = shapeHelper.setShapeWidth(width)
    override fun getShapeWidth(): Int = shapeHelper.getShapeWidth()
    override fun setShapeHeight(height: Int) = shapeHelper.setShapeHeight(height)
    override fun getShapeHeight(): Int = shapeHelper.getShapeHeight()
    /**
     * Per-state colours for pressed, focused, disabled and selected: first for the fill, then, in
     * the stroke group, for the outline. Each getter returns whatever the helper reports, since
     * nothing is cached here.
     */
    override fun setShapeSolidPressedColor(color: Int) = shapeHelper.setShapeSolidPressedColor(color)
    override fun getShapeSolidPressedColor(): Int = shapeHelper.getShapeSolidPressedColor()
    override fun setShapeSolidFocusedColor(color: Int) = shapeHelper.setShapeSolidFocusedColor(color)
    override fun getShapeSolidFocusedColor(): Int = shapeHelper.getShapeSolidFocusedColor()
    override fun setShapeSolidDisabledColor(color: Int) = shapeHelper.setShapeSolidDisabledColor(color)
    override fun getShapeSolidDisabledColor(): Int = shapeHelper.getShapeSolidDisabledColor()
    override fun setShapeSolidSelectedColor(color: Int) = shapeHelper.setShapeSolidSelectedColor(color)
    override fun getShapeSolidSelectedColor(): Int = shapeHelper.getShapeSolidSelectedColor()
    override fun setShapeStrokePressedColor(color: Int) = shapeHelper.setShapeStrokePressedColor(color)
    override fun getShapeStrokePressedColor(): Int = shapeHelper.getShapeStrokePressedColor()
    override fun setShapeStrokeFocusedColor(color: Int) = shapeHelper.setShapeStrokeFocusedColor(color)
    override fun getShapeStrokeFocusedColor(): Int = shapeHelper.getShapeStrokeFocusedColor()
    override fun setShapeStrokeDisabledColor(color: Int) = shapeHelper.setShapeStrokeDisabledColor(color)
    override fun getShapeStrokeDisabledColor(): Int = shapeHelper.getShapeStrokeDisabledColor()
    override fun setShapeStrokeSelectedColor(color: Int) = shapeHelper.setShapeStrokeSelectedColor(color)
    override fun getShapeStrokeSelectedColor(): Int = shapeHelper.getShapeStrokeSelectedColor()
    /**
     * The plain fill and outline colours, kept apart from the per-state ones above.
     */
    override fun setShapeSolidColor(color: Int) = shapeHelper.setShapeSolidColor(color)
    override fun getShapeSolidColor(): Int = shapeHelper.getShapeSolidColor()
    override fun setShapeStrokeColor(color: Int) = shapeHelper.setShapeStrokeColor(color)
    override fun getShapeStrokeColor(): Int = shapeHelper.getShapeStrokeColor()
    /**
     * One radius per corner, each with its own setter and getter, so the corners can differ.
     */
    override fun setShapeTopLeftRadius(radius: Int) = shapeHelper.setShapeTopLeftRadius(radius)
    override fun getShapeTopLeftRadius(): Int = shapeHelper.getShapeTopLeftRadius()
    override fun setShapeTopRightRadius(radius: Int) = shapeHelper.setShapeTopRightRadius(radius)
    override fun getShapeTopRightRadius(): Int = shapeHelper.getShapeTopRightRadius()
    override fun setShapeBottomLeftRadius(radius: Int) = shapeHelper.setShapeBottomLeftRadius(radius)
    override fun getShapeBottomLeftRadius(): Int = shapeHelper.getShapeBottomLeftRadius()
    override fun setShapeBottomRightRadius(radius: Int) = shapeHelper.setShapeBottomRightRadius(radius)
    override fun getShapeBottomRightRadius(): Int = shapeHelper.getShapeBottomRightRadius()
    /**
     * Start, end and centre colours of the gradient, followed by its type and its centre point as
     * floats.
     */
    override fun setShapeStartColor(color: Int) = shapeHelper.setShapeStartColor(color)
    override fun getShapeStartColor(): Int = shapeHelper.getShapeStartColor()
    override fun setShapeEndColor(color: Int) = shapeHelper.setShapeEndColor(color)
    override fun getShapeEndColor(): Int = shapeHelper.getShapeEndColor()
    override fun setShapeCenterColor(color: Int) = shapeHelper.setShapeCenterColor(color)
    override fun getShapeCenterColor(): Int = shapeHelper.getShapeCenterColor()
    override fun setShapeGradientType(type: Int) = shapeHelper.setShapeGradientType(type)
    override fun getShapeGradientType(): Int = shapeHelper.getShapeGradientType()
    override fun setShapeCenterX(x: Float) = shapeHelper.setShapeCenterX(x)
    override fun getShapeCenterX(): Float = shapeHelper.getShapeCenterX()
    override fun setShapeCenterY(y: Float) = shapeHelper.setShapeCenterY(y)
    override fun getShapeCenterY(): Float = shapeHelper.getShapeCenterY()
    /**
     * The angle is forwarded as given. If it reaches ShapeDrawable.setGradientAngle, it is folded
     * onto eight 45-degree steps, so 100 draws like 90.
     */
    override fun setShapeAngle(angle: Int) = shapeHelper.setShapeAngle(angle)
    override fun getShapeAngle(): Int = shapeHelper.getShapeAngle()
    override fun setShapeGradientRadius(radius: Int) = shapeHelper.setShapeGradientRadius(radius)
    override fun getShapeGradientRadius(): Int = shapeHelper.getShapeGradientRadius()
    override fun setShapeUseLevel(useLevel: Boolean) = shapeHelper.setShapeUseLevel(useLevel)
    override fun isShapeUseLevel(): Boolean = shapeHelper.isShapeUseLevel()
    /**
     * Stroke width and dash pattern as whole numbers, the same integer form that ShapeDrawable's
     * four-argument setStroke accepts.
     */
    override fun setShapeStrokeWidth(width: Int) = shapeHelper.setShapeStrokeWidth(width)
    override fun getShapeStrokeWidth(): Int = shapeHelper.getShapeStrokeWidth()
    override fun setShapeDashWidth(width: Int) = shapeHelper.setShapeDashWidth(width)
    override fun getShapeDashWidth(): Int = shapeHelper.getShapeDashWidth()
    override fun setShapeDashGap(gap: Int) = shapeHelper.setShapeDashGap(gap)
    override fun getShapeDashGap(): Int = shapeHelper.getShapeDashGap()
    /**
     * Inner radius and thickness each come both as a Float ratio and as an Int size, through
     * separate setters.
     */
    override fun setShapeInnerRadiusRatio(ratio: Float) = shapeHelper.setShapeInnerRadiusRatio(ratio)
    override fun getShapeInnerRadiusRatio(): Float = shapeHelper.getShapeInnerRadiusRatio()
    override fun setShapeInnerRadius(radius: Int) = shapeHelper.setShapeInnerRadius(radius)
    override fun getShapeInnerRadius(): Int = shapeHelper.getShapeInnerRadius()
    override fun setShapeThicknessRatio(ratio: Float) = shapeHelper.setShapeThicknessRatio(ratio)
    override fun getShapeThicknessRatio(): Float = shapeHelper.getShapeThicknessRatio()
    override fun setShapeThickness(size: Int) = shapeHelper.setShapeThickness(size)
    override fun getShapeThickness(): Int = shapeHelper.getShapeThickness()
    /**
     * Shadow size, colour and offsets match the four ShapeDrawable shadow setters by name and
     * type. In ShapeDrawable, a size of 0 or below means no shadow is drawn.
     */
    override fun setShapeShadowSize(size: Int) = shapeHelper.setShapeShadowSize(size)
    override fun getShapeShadowSize(): Int = shapeHelper.getShapeShadowSize()
    override fun setShapeShadowColor(color: Int) = shapeHelper.setShapeShadowColor(color)
    override fun getShapeShadowColor(): Int = shapeHelper.getShapeShadowColor()
    override fun setShapeShadowOffsetX(offsetX: Int) = shapeHelper.setShapeShadowOffsetX(offsetX)
    override fun getShapeShadowOffsetX(): Int = shapeHelper.getShapeShadowOffsetX()
    override fun setShapeShadowOffsetY(offsetY: Int) = shapeHelper.setShapeShadowOffsetY(offsetY)
    override fun getShapeShadowOffsetY(): Int = shapeHelper.getShapeShadowOffsetY()
}
