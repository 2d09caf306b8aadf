/*
 * Builds the image view's corner shapes from XML, per corner and per property. Each corner's
 * family and size fall back to a shared value, and that shared value falls back to rounded corners
 * of zero size. Sizes may be given as dimensions, which become absolute pixels, or as fractions,
 * which become relative sizes. Padding is kept at half the stroke width, both after construction
 * and whenever the stroke width changes. Every public setter rebuilds the current shape model with
 * just one property changed, so settings made earlier are kept.
 */
package com.altemex.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize

/**
 * 可以设置形状和角度的ImageView
 */
class DiversityImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ShapeableImageView(context, attrs, defStyle) {
    init {
        context.obtainStyledAttributes(attrs, R.styleable.DiversityImageView, defStyle, 0).apply {
            try {
                // 这些参数的顺序从左到右，从上到下
                var shape = getInt(R.styleable.DiversityImageView_shapeE, CornerFamily.ROUNDED)
                // Each corner's own attribute wins; if it is absent, the shared shape value is
                // used, and that is rounded when it is absent too.
                var leftTopShape = getInt(R.styleable.DiversityImageView_leftTopShape, shape)
                var rightTopShape = getInt(R.styleable.DiversityImageView_rightTopShape, shape)
                var leftBottomShape = getInt(R.styleable.DiversityImageView_leftBottomShape, shape)
                var rightBottomShape = getInt(R.styleable.DiversityImageView_rightBottomShape, shape)
                var cornerSize = AbsoluteCornerSize(0f)
                // Starting from an absolute size of zero means a view with no radius attributes
                // gets square-looking corners even when the family is rounded.
                var fullRadius = getCornerSize(this, R.styleable.DiversityImageView_fullRadius, cornerSize)
                var leftTopRadius = getCornerSize(this, R.styleable.DiversityImageView_leftTopRadius, fullRadius)
                var rightTopRadius = getCornerSize(this, R.styleable.DiversityImageView_rightTopRadius, fullRadius)
                var leftBottomRadius = getCornerSize(this, R.styleable.DiversityImageView_leftBottomRadius, fullRadius)
                var rightBottomRadius = getCornerSize(this, R.styleable.DiversityImageView_rightBottomRadius, fullRadius)
                // 生成形状模型
                val builder = super.getShapeAppearanceModel().toBuilder()
                    .setTopLeftCorner(leftTopShape, leftTopRadius)
                    .setTopRightCorner(rightTopShape, rightTopRadius)
                    .setBottomLeftCorner(leftBottomShape, leftBottomRadius)
                    .setBottomRightCorner(rightBottomShape, rightBottomRadius)
                super.setShapeAppearanceModel(builder.build())
                // 设置边距，防止背景占用区域
                val strokeWidthPadding = (super.getStrokeWidth() / 2).toInt()
                setPadding(strokeWidthPadding, strokeWidthPadding, strokeWidthPadding, strokeWidthPadding)
            } finally {
                recycle()
            }
        }
    }

    override fun setStrokeWidth(strokeWidth: Float) {
        // 防止不必要的重复调用
        if (strokeWidth != super.getStrokeWidth()) {
            super.setStrokeWidth(strokeWidth)
            // 设置边距，防止背景占用区域
            val strokeWidthPadding = (strokeWidth / 2).toInt()
            setPadding(strokeWidthPadding, strokeWidthPadding, strokeWidthPadding, strokeWidthPadding)
        }
    }

    /**
     * 获取圆角数据
     */
    private fun getCornerSize(array: TypedArray, index: Int, default: CornerSize): CornerSize {
        // peekValue gives null when the attribute is not set, and then the caller's fallback is
        // used.
        var tempValue = array.peekValue(index) ?: return default
        return when (tempValue.type) {
            // Worked case: 8dp at a display density of 2 becomes an absolute corner of 16 px.
            TypedValue.TYPE_DIMENSION -> {// 绝对值
                // 将此TypedValue作为像素位置的绝对值，该值从指定的单位转换而来
                AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(tempValue.data, array.resources.displayMetrics).toFloat())
            }
            // With both bases set to 1, a value such as 50% yields 0.5, which is kept as a
            // relative size.
            TypedValue.TYPE_FRACTION -> {// 相对值
                // 返回由该TypedValue表示的实际分数值乘以给定的基数
                RelativeCornerSize(tempValue.getFraction(1f, 1f))
            }
            else -> { default }
        }
    }

    // 设置所有圆角
    fun setFullRadius(radius: Float) {
        // The float overloads set absolute pixel sizes, so any relative corner sizes are replaced
        // and each corner keeps its current family.
        val shape = super.getShapeAppearanceModel().toBuilder()
            .setTopLeftCornerSize(radius)
            .setTopRightCornerSize(radius)
            .setBottomLeftCornerSize(radius)
            .setBottomRightCornerSize(radius)
            .build()
        super.setShapeAppearanceModel(shape)
    }
    // 设置左上方圆角
    fun setLeftTopRadius(radius: Float) { super.setShapeAppearanceModel(super.getShapeAppearanceModel().toBuilder().setTopLeftCornerSize(radius).build()) }
    // 设置右上方圆角
    fun setRightTopRadius(radius: Float) { super.setShapeAppearanceModel(super.getShapeAppearanceModel().toBuilder().setTopRightCornerSize(radius).build()) }
    // 设置左下方圆角
    fun setLeftBottomRadius(radius: Float) { super.setShapeAppearanceModel(super.getShapeAppearanceModel().toBuilder().setBottomLeftCornerSize(radius).build()) }
    // 设置右下方圆角
    fun setRightBottomRadius(radius: Float) { super.setShapeAppearanceModel(super.getShapeAppearanceModel().toBuilder().setBottomRightCornerSize(radius).build()) }
    // 设置所有形状
    fun setShape(shape: Int) {
        // setTopLeftCorner and the other corner setters replace both family and size, so the
        // current sizes are read first and passed back in. This means only the family changes. The
        // expected values are CornerFamily constants such as ROUNDED or CUT.
        val shapeAppearanceModel = super.getShapeAppearanceModel()
        val value = super.getShapeAppearanceModel().toBuilder()
            .setTopLeftCorner(shape, shapeAppearanceModel.topLeftCornerSize)
            .setTopRightCorner(shape, shapeAppearanceModel.topRightCornerSize)
            .setBottomLeftCorner(shape, shapeAppearanceModel.bottomLeftCornerSize)
            .setBottomRightCorner(shape, shapeAppearanceModel.bottomRightCornerSize)
            .build()
        super.setShapeAppearanceModel(value)
    }
    // 设置左上方形状
    fun setLeftTopShape(shape: Int) {
        // The current top-left size is passed back so that only the family of this corner changes.
        val shapeAppearanceModel = super.getShapeAppearanceModel()
        val value = super.getShapeAppearanceModel().toBuilder()
            .setTopLeftCorner(shape, shapeAppearanceModel.topLeftCornerSize)
            .build()
        super.setShapeAppearanceModel(value)
    }
    // 设置右上方形状
    fun setRightTopShape(shape: Int) {
        // The current top-right size is kept, and only the family of this corner changes.
        val shapeAppearanceModel = super.getShapeAppearanceModel()
        val value = super.getShapeAppearanceModel().toBuilder()
            .setTopRightCorner(shape, shapeAppearanceModel.topRightCornerSize)
            .build()
        super.setShapeAppearanceModel(value)
    }
    // 设置左下方形状
    fun setLeftBottomShape(shape: Int) {
        // The current bottom-left size is kept, and only the family of this corner changes.
        val shapeAppearanceModel = super.getShapeAppearanceModel()
        val value = super.getShapeAppearanceModel().toBuilder()
            .setBottomLeftCorner(shape, shapeAppearanceModel.bottomLeftCornerSize)
            .build()
        super.setShapeAppearanceModel(value)
    }
    // 设置右下方形状
    fun setRightBottomShape(shape: Int) {
        // The current bottom-right size is kept, and only the family of this corner changes.
        val shapeAppearanceModel = super.getShapeAppearanceModel()
        val value = super.getShapeAppearanceModel().toBuilder()
            .setBottomRightCorner(shape, shapeAppearanceModel.bottomRightCornerSize)
            .build()
        super.setShapeAppearanceModel(value)
    }
}
