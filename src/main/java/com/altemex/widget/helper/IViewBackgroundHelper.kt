/*
 * Describes a view background through implementer-stored settings for shape, size, corner radii,
 * per-state solid and stroke colors, gradient, dashes, ring sizes and shadow, and builds a
 * Drawable from them. buildBackgroundDrawable returns nothing, a single shape, or a
 * StateListDrawable holding one shape per state whose colors differ from the normal ones;
 * createShapeDrawable copies the settings into each shape. The solid color also marks gradient
 * colors as unset: start and end that equal it mean no gradient, and clearShapeGradientColor sets
 * all three back to it.
 */
package com.altemex.widget.helper

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/**
 * 背景处理
 */
interface IViewBackgroundHelper {

    fun setShape(@Shape.ShapeType shape: Int)
    @Shape.ShapeType
    fun getShape(): Int

    fun setShapeWidth(width: Int)
    fun getShapeWidth(): Int

    fun setShapeHeight(height: Int)
    fun getShapeHeight(): Int

    fun setShapeSolidPressedColor(color: Int)
    fun getShapeSolidPressedColor(): Int
    /**
     * Checked colors are not stored: they write and read the plain solid color, so the checked
     * state never differs from the normal one.
     */
    fun setShapeSolidCheckedColor(color: Int) {
        setShapeSolidColor(color)
    }

    fun getShapeSolidCheckedColor(): Int {
        return getShapeSolidColor()
    }

    fun setShapeSolidFocusedColor(color: Int)
    fun getShapeSolidFocusedColor(): Int

    fun setShapeSolidDisabledColor(color: Int)
    fun getShapeSolidDisabledColor(): Int

    fun setShapeSolidSelectedColor(color: Int)
    fun getShapeSolidSelectedColor(): Int

    fun setShapeStrokePressedColor(color: Int)
    fun getShapeStrokePressedColor(): Int
    /**
     * Same as the solid checked color: this writes the plain stroke color.
     */
    fun setShapeStrokeCheckedColor(color: Int) {
        setShapeStrokeColor(color)
    }

    fun getShapeStrokeCheckedColor(): Int {
        return getShapeStrokeColor()
    }

    fun setShapeStrokeFocusedColor(color: Int)
    fun getShapeStrokeFocusedColor(): Int

    fun setShapeStrokeDisabledColor(color: Int)
    fun getShapeStrokeDisabledColor(): Int

    fun setShapeStrokeSelectedColor(color: Int)
    fun getShapeStrokeSelectedColor(): Int

    fun setShapeSolidColor(color: Int)
    fun getShapeSolidColor(): Int


    fun setShapeStrokeColor(color: Int)
    fun getShapeStrokeColor(): Int

    /**
     * 圆角
     */
    fun setShapeRadius(radius: Int) {
        // Sets every corner to the same value; calling a single-corner setter afterwards overrides
        // just that corner.
        setShapeTopLeftRadius(radius)
        setShapeTopRightRadius(radius)
        setShapeBottomLeftRadius(radius)
        setShapeBottomRightRadius(radius)
    }

    fun setShapeTopLeftRadius(radius: Int)
    fun getShapeTopLeftRadius(): Int

    fun setShapeTopRightRadius(radius: Int)
    fun getShapeTopRightRadius(): Int

    fun setShapeBottomLeftRadius(radius: Int)
    fun getShapeBottomLeftRadius(): Int

    fun setShapeBottomRightRadius(radius: Int)
    fun getShapeBottomRightRadius(): Int


    fun setShapeStartColor(color: Int)
    fun getShapeStartColor(): Int

    fun setShapeEndColor(color: Int)
    fun getShapeEndColor(): Int

    fun setShapeCenterColor(color: Int)
    fun getShapeCenterColor(): Int

    fun setShapeGradientType(@Shape.GradientType type: Int)
    @Shape.GradientType
    fun getShapeGradientType(): Int

    fun setShapeCenterX(x: Float)
    fun getShapeCenterX(): Float

    fun setShapeCenterY(y: Float)
    fun getShapeCenterY(): Float

    fun setShapeAngle(angle: Int)
    fun getShapeAngle(): Int

    fun setShapeGradientRadius(radius: Int)
    fun getShapeGradientRadius(): Int

    fun setShapeUseLevel(useLevel: Boolean)
    fun isShapeUseLevel(): Boolean

    fun setShapeStrokeWidth(width: Int)
    fun getShapeStrokeWidth(): Int

    fun setShapeDashWidth(width: Int)
    fun getShapeDashWidth(): Int

    fun setShapeDashGap(gap: Int)
    fun getShapeDashGap(): Int

    fun setShapeInnerRadiusRatio(ratio: Float)
    fun getShapeInnerRadiusRatio(): Float

    fun setShapeInnerRadius(radius: Int)
    fun getShapeInnerRadius(): Int

    fun setShapeThicknessRatio(ratio: Float)
    fun getShapeThicknessRatio(): Float

    fun setShapeThickness(size: Int)
    fun getShapeThickness(): Int


    /**
     * 设置阴影大小
     */
    fun setShapeShadowSize(size: Int)
    fun getShapeShadowSize(): Int

    /**
     * 返回阴影是否启用
     */
    fun isShapeShadowEnable(): Boolean {
        // Zero or a negative size means no shadow, and createShapeDrawable then skips all shadow
        // settings.
        return getShapeShadowSize() > 0
    }

    fun setShapeShadowColor(color: Int)
    fun getShapeShadowColor(): Int

    fun setShapeShadowOffsetX(offsetX: Int)
    fun getShapeShadowOffsetX(): Int

    fun setShapeShadowOffsetY(offsetY: Int)
    fun getShapeShadowOffsetY(): Int

    /**
     * 返回是否设置了渐变色
     *
     * @return true:表示设置了渐变色
     */
    fun isShapeGradientColor(): Boolean {
        // True only when both start and end differ from the solid color, so solid red with start
        // red and end blue counts as no gradient.
        return getShapeSolidColor() != getShapeStartColor() && getShapeSolidColor() != getShapeEndColor()
    }

    /**
     * 生成背景
     */
    fun buildBackgroundDrawable(): Drawable? {
        // With no gradient and both solid and stroke colors 0, no background is built and null is
        // returned.
        if (!isShapeGradientColor() && getShapeSolidColor() == 0 && getShapeStrokeColor() == 0) {
            return null
        }
        // A gradient, or state colors that all match the normal ones, gives one shape built from
        // the normal colors, so a gradient background shows no per-state color changes.
        if (isShapeGradientColor() || (getShapeSolidColor() == getShapeSolidPressedColor() &&
                    getShapeStrokeColor() == getShapeStrokePressedColor() &&
                    getShapeSolidColor() == getShapeSolidCheckedColor() &&
                    getShapeStrokeColor() == getShapeStrokeCheckedColor() &&
                    getShapeSolidColor() == getShapeSolidDisabledColor() &&
                    getShapeStrokeColor() == getShapeStrokeDisabledColor() &&
                    getShapeSolidColor() == getShapeSolidFocusedColor() &&
                    getShapeStrokeColor() == getShapeStrokeFocusedColor() &&
                    getShapeSolidColor() == getShapeSolidSelectedColor() &&
                    getShapeStrokeColor() == getShapeStrokeSelectedColor())
        ) {
            return createShapeDrawable(getShapeSolidColor(), getShapeStrokeColor())
        }
        // StateListDrawable uses the first added state that matches, so the order below sets
        // priority: pressed, then checked, disabled, focused, selected.
        val shapeDr = StateListDrawable()

        //pressed
        if (getShapeSolidColor() != getShapeSolidPressedColor() || getShapeStrokeColor() != getShapeStrokePressedColor()) {
            shapeDr.addState(
                intArrayOf(android.R.attr.state_pressed),
                createShapeDrawable(getShapeSolidPressedColor(), getShapeStrokePressedColor())
            )
        }

        //checked
        if (getShapeSolidColor() != getShapeSolidCheckedColor() || getShapeStrokeColor() != getShapeStrokeCheckedColor()) {
            shapeDr.addState(
                intArrayOf(android.R.attr.state_checked),
                createShapeDrawable(getShapeSolidCheckedColor(), getShapeStrokeCheckedColor())
            )
        }

        //disabled
        if (getShapeSolidColor() != getShapeSolidDisabledColor() || getShapeStrokeColor() != getShapeStrokeDisabledColor()) {
            shapeDr.addState(
                intArrayOf(-android.R.attr.state_enabled),
                createShapeDrawable(getShapeSolidDisabledColor(), getShapeStrokeDisabledColor())
            )
        }

        //focused
        if (getShapeSolidColor() != getShapeSolidFocusedColor() || getShapeStrokeColor() != getShapeStrokeFocusedColor()) {
            shapeDr.addState(
                intArrayOf(android.R.attr.state_focused),
                createShapeDrawable(getShapeSolidFocusedColor(), getShapeStrokeFocusedColor())
            )
        }

        //selected
        if (getShapeSolidColor() != getShapeSolidSelectedColor() || getShapeStrokeColor() != getShapeStrokeSelectedColor()) {
            shapeDr.addState(
                intArrayOf(android.R.attr.state_selected),
                createShapeDrawable(getShapeSolidSelectedColor(), getShapeStrokeSelectedColor())
            )
        }

        // The empty state set matches every state, so it must be added last as the normal
        // fallback.
        shapeDr.addState(
            intArrayOf(),
            createShapeDrawable(getShapeSolidColor(), getShapeStrokeColor())
        )
        return shapeDr
    }

    /**
     * 清除背景渐变色
     */
    fun clearShapeGradientColor() {
        // Setting all three to the solid color makes isShapeGradientColor return false.
        setShapeStartColor(getShapeSolidColor())
        setShapeCenterColor(getShapeSolidColor())
        setShapeEndColor(getShapeSolidColor())
    }

    /**
     * 生成形状背景
     *
     * @param solidColor  填充色
     * @param strokeColor 边框色
     * @return 带有边框和填充色的Drawable
     */
    fun createShapeDrawable(solidColor: Int, strokeColor: Int): Drawable {
        val shapeDrawable =
            ShapeDrawable()
        shapeDrawable.setShape(getShape())
        shapeDrawable.setSize(getShapeWidth(), getShapeHeight())
        // Radii go in as one pair per corner, ordered top-left, top-right, bottom-right,
        // bottom-left, with each corner's value repeated for both entries of its pair.
        shapeDrawable.setCornerRadii(
            floatArrayOf(
                getShapeTopLeftRadius().toFloat(),
                getShapeTopLeftRadius().toFloat(),
                getShapeTopRightRadius().toFloat(),
                getShapeTopRightRadius().toFloat(),
                getShapeBottomRightRadius().toFloat(),
                getShapeBottomRightRadius().toFloat(),
                getShapeBottomLeftRadius().toFloat(),
                getShapeBottomLeftRadius().toFloat()
            )
        )
        val startColor = getShapeStartColor()
        val centerColor = getShapeCenterColor()
        val endColor = getShapeEndColor()
        if (isShapeGradientColor()) { //渐变色处理
            // A center color equal to the solid color counts as unset, giving a two-stop gradient;
            // otherwise three stops are set.
            if (centerColor == solidColor) {
                shapeDrawable.setColors(intArrayOf(startColor, endColor))
            } else {
                shapeDrawable.setColors(intArrayOf(startColor, centerColor, endColor))
            }
        } else { //非渐变色采用固定颜色填充
            shapeDrawable.setColor(solidColor)
        }
        // Gradient center, angle, type and radius are copied even when no gradient is set; only
        // the fill choice above depends on isShapeGradientColor.
        shapeDrawable.setGradientCenter(getShapeCenterX(), getShapeCenterY())
        shapeDrawable.setUseLevel(isShapeUseLevel())
        shapeDrawable.setGradientAngle(getShapeAngle())
        shapeDrawable.setGradientType(getShapeGradientType())
        shapeDrawable.setGradientRadius(getShapeGradientRadius())
        shapeDrawable.setStroke(
            getShapeStrokeWidth(),
            strokeColor,
            getShapeDashWidth(),
            getShapeDashGap()
        )
        // 圆环才需要内径和厚度
        if (getShape() == 3) {
            shapeDrawable.setInnerRadiusRatio(getShapeInnerRadiusRatio())
            shapeDrawable.setInnerRadius(getShapeInnerRadius())
            shapeDrawable.setThicknessRatio(getShapeThicknessRatio())
            shapeDrawable.setThickness(getShapeThickness())
        }
        val shadowSize: Int = getShapeShadowSize()
        if (isShapeShadowEnable()) {
            shapeDrawable.setShadowSize(shadowSize)
            shapeDrawable.setShadowColor(getShapeShadowColor())
            shapeDrawable.setShadowOffsetX(getShapeShadowOffsetX())
            shapeDrawable.setShadowOffsetY(getShapeShadowOffsetY())
        }
        return shapeDrawable
    }
}
