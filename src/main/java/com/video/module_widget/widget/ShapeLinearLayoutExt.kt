/*
 * Gives a LinearLayout a shape-drawn background whose properties are stored in a
 * ViewBackgroundHelperExt held in mHelper. Border radius and width are converted with getDp and
 * truncated to Int, while colors and shadow size are passed directly. reBuilder asks the helper to
 * create the drawable for this layout.
 */
package com.video.module_widget.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import com.video.module_widget.utils.getDp

open class ShapeLinearLayoutExt @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * This is initialized after the LinearLayout constructor has run, and the helper's last
     * argument is 0 whatever defStyleRes is.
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
        // Writes one color to solid, start and end without calling the platform method, so any
        // gradient becomes flat.
        mHelper.setShapeSolidColor(color)
        mHelper.setShapeStartColor(color)
        mHelper.setShapeEndColor(color)
    }

    /**
     * 设置阴影颜色和大小
     */
    fun setShapeShadowColorAndSize(@ColorInt color: Int, size:Int = 10) {
        mHelper.setShapeShadowColor(color)
        // size defaults to 10 and is not passed through getDp.
        mHelper.setShapeShadowSize(size)
    }

    fun setBorderRadius(radius:Int) {
        // The getDp result is truncated by toInt, for example 7.9 becomes 7.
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
