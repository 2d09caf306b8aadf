/*
 * Gives a FrameLayout a shape-drawn background by forwarding a small set of properties to a
 * ViewBackgroundHelperExt held in mHelper. Border radius and width are converted through getDp,
 * while colors and shadow size are passed as given. reBuilder asks the helper to create the
 * drawable for this layout.
 */
package com.video.module_widget.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import com.video.module_widget.utils.getDp

open class ShapeFrameLayoutExt @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The helper's last argument is always 0, even when a non-zero defStyleRes reaches
     * FrameLayout.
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
        // The platform setBackgroundColor is not called. The solid, start and end colors all take
        // this value, which flattens any gradient.
        mHelper.setShapeSolidColor(color)
        mHelper.setShapeStartColor(color)
        mHelper.setShapeEndColor(color)
    }

    /**
     * 设置渐变色
     */
    fun setShapeGradientColor(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        // Only the two ends change; the solid color stays as it was.
        mHelper.setShapeStartColor(startColor)
        mHelper.setShapeEndColor(endColor)
    }

    /**
     * 设置阴影颜色和大小
     */
    fun setShapeShadowColorAndSize(@ColorInt color: Int, size:Int = 10) {
        mHelper.setShapeShadowColor(color)
        // The default size of 10 goes to the helper without getDp, unlike the border setters.
        mHelper.setShapeShadowSize(size)
    }

    fun setBorderRadius(radius:Int) {
        mHelper.setShapeRadius(context.getDp(radius).toInt())
    }

    fun setBorderColor(@ColorInt color: Int) {
        mHelper.setShapeStrokeColor(color)
    }

    fun setBorderWidth(width:Int) {
        // toInt drops any fraction from the getDp result, for example 2.5 becomes 2.
        mHelper.setShapeStrokeWidth(context.getDp(width).toInt())
    }

    /**
     * 通知 drawable 构造器重绘背景
     */
    fun reBuilder() {
        mHelper.createDrawable(this)
    }

}
