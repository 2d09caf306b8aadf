/*
 * A text view that draws its background through ViewBackgroundHelperExt and can shift its text and
 * left drawable horizontally. The setters accept colors as strings (through toArgb) or ints, and
 * pass radius and border width through getPx and getDp before they reach the helper. onDraw reads
 * alignStr on every draw, sets the gravity and translates the canvas before the normal text
 * drawing. setAlign changes alignStr and schedules a redraw.
 */
package com.video.module_widget.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.video.module_widget.utils.getDp
import com.video.module_widget.utils.getPx
import com.video.module_widget.utils.toArgb

class ShapeTextViewExt : AppCompatTextView {
    /**
     * Public and mutable, so callers can reach helper properties that have no wrapper here.
     */
    var helper: ViewBackgroundHelperExt
    /**
     * Only "center", "left" and "right" are matched in onDraw; any other string gives right
     * gravity with no translation.
     */
    var alignStr: String

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        helper = ViewBackgroundHelperExt(this, context, attrs, defStyleAttr, 0)
        alignStr = "left"
    }

    /**
     * The string is converted three times, once for each target, and the same color goes to solid,
     * start and end.
     */
    fun setBackgroundColor(color: String) {
        helper.apply {
            setShapeSolidColor(color.toArgb())
            setShapeStartColor(color.toArgb())
            setShapeEndColor(color.toArgb())
        }
    }


    fun setBackgroundColorWithRGBA(color: Int) {
        helper.apply {
            setShapeSolidColor(color)
            setShapeStartColor(color)
            setShapeEndColor(color)
        }
    }

    /**
     * The single value goes through getPx before it reaches the helper.
     */
    fun setBorderRadius(radius: Int) {
        helper.setShapeRadius(getPx(context, radius))
    }

    /**
     * These four values reach the helper as given, without the getPx conversion used by the
     * single-value overload. Any corner left out becomes 0.
     */
    fun setBorderRadius(leftTop: Int = 0, leftBottom: Int = 0, rightTop: Int = 0, rightBottom: Int = 0) {
        helper.apply {
            setShapeTopLeftRadius(leftTop)
            setShapeTopRightRadius(rightTop)
            setShapeBottomLeftRadius(leftBottom)
            setShapeBottomRightRadius(rightBottom)
        }
    }

    fun setBorderColor(color: String) {
        helper.setShapeStrokeColor(color.toArgb())
    }

    fun setBorderColor(color: Int) {
        helper.setShapeStrokeColor(color)
    }

    /**
     * The getDp result is truncated by toInt, so a fractional value such as 1.5 becomes 1.
     */
    fun setBorderWidth(width: Int) {
        helper.setShapeStrokeWidth(getDp(context, width).toInt())
    }


    override fun onDraw(canvas: Canvas) {
        // 获取图片
        val compoundDrawables: Array<Drawable?> = compoundDrawables
        // Index 0 of compoundDrawables is the left drawable; without one, no gravity change or
        // shift happens.
        val leftDrawable = compoundDrawables[0]
        if (leftDrawable != null) {
            // The width of the content, made of the measured text, the drawable padding and the
            // drawable's intrinsic width.
            val textWidth: Float = paint.measureText(text.toString()) + compoundDrawablePadding + leftDrawable.intrinsicWidth
            val contentWidth: Float = width - textWidth
            // The shift is applied only when the content is narrower than the view; otherwise the
            // text draws unshifted.
            if (contentWidth > 0) {
                when (alignStr) {
                    "center" -> {
                        this.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                        // With a width of 300, content of 100 and 10 padding on each side, the
                        // shift is (300-100-20)/2 = 90.
                        canvas.translate((width - textWidth - paddingRight - paddingLeft) / 2, 0f)
                    }
                    "left" -> {
                        this.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                    }
                    "right" -> {
                        this.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                        // With the same numbers as the center case, the shift is 300-100-20 = 180,
                        // which puts the content against the right padding.
                        canvas.translate(width - textWidth - paddingLeft - paddingRight, 0f)
                    }
                    else -> {
                        this.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    }
                }
            }
        }
        // super.onDraw must run after the translate so that the text and drawables are drawn in
        // the shifted canvas.
        super.onDraw(canvas)
    }

    fun setAlign(align: String) {
        this.alignStr = align
        // postInvalidate, unlike invalidate, may be called from a non-UI thread; the new alignment
        // takes effect on the next onDraw.
        postInvalidate()
    }

    /**
     * 重新构建
     */
    fun reBuilder() {
        // Passes this view to the helper's createDrawable so the shape values set through the
        // setters are used.
        helper.createDrawable(this)
    }

}
