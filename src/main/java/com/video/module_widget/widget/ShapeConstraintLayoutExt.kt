/*
 * Gives a ConstraintLayout a shape-drawn background through a ViewBackgroundHelperExt kept in
 * mHelper. Border radius and width go through getDp before they reach the helper, while colors and
 * shadow size do not. reBuilder then asks the helper to create the drawable for this layout.
 */
package com.video.module_widget.widget

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.video.module_widget.utils.getDp

open class ShapeConstraintLayoutExt @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The superclass receives defStyleRes, but the helper's last argument is always 0.
     */
    private val mHelper = ViewBackgroundHelperExt(this, context, attrs, defStyleAttr, 0)

    /**
     * 设置 shape（规则形状）
     */
    fun setShape(shape: Int) {
        mHelper.setShape(shape)
    }

    /**
     * 设置 背景色
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        // Overrides the platform method without calling it. It sets the solid, start and end
        // colors to one value, so no gradient remains.
        mHelper.setShapeSolidColor(color)
        mHelper.setShapeStartColor(color)
        mHelper.setShapeEndColor(color)
    }

    /**
     * 设置渐变色
     */
    fun setShapeGradientColor(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        mHelper.setShapeStartColor(startColor)
        mHelper.setShapeEndColor(endColor)
    }

    /**
     * 设置阴影颜色和大小
     */
    fun setShapeShadowColorAndSize(@ColorInt color: Int, size:Int = 10) {
        // size defaults to 10. Unlike border radius and width, it is passed to the helper without
        // getDp.
        mHelper.setShapeShadowColor(color)
        mHelper.setShapeShadowSize(size)
    }

    fun setBorderRadius(radius:Int) {
        // toInt truncates the getDp result, so a value such as 10.75 becomes 10.
        mHelper.setShapeRadius(context.getDp(radius).toInt())
    }

    fun setBorderColor(@ColorInt color: Int) {
        mHelper.setShapeStrokeColor(color)
    }

    fun setBorderWidth(width:Int) {
        mHelper.setShapeStrokeWidth(context.getDp(width).toInt())
    }

    /**
     * 通知 drawable 构造器重绘背景
     */
    fun reBuilder() {
        mHelper.createDrawable(this)
    }

}
