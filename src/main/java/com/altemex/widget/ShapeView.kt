/*
 * Draws one filled shape (blue circle, red square or dark-grey triangle) centred in the padded
 * content area, and `exchange` advances to the next shape. `onMeasure` keeps the view square
 * unless both dimensions are exact, with a 50dp default. `onDraw` takes a single radius from the
 * smaller content dimension and sizes every shape from it, so all three fit the same bounds.
 */
package com.altemex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IntDef
import com.altemex.widget.utils.Utils
import kotlin.math.sqrt

class ShapeView : View {

    companion object {
        const val ROUND = 0
        const val SQUARE = 1
        const val TRIANGLE = 2
    }

    /**
     * Limits `mCurrentShape` to the three constants above at compile time. `SOURCE` retention
     * means the annotation has no runtime effect.
     */
    @IntDef(
        ROUND, SQUARE, TRIANGLE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Shape

    private val mPath : Path = Path()

    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Starts as a circle and changes only through `exchange`.
     */
    @Shape
    private var mCurrentShape: Int = ROUND

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Reads no attributes; the constructors call it but it sets nothing.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    }

    /**
     * When only one dimension is exact, the other copies it to keep a square. Padding is not added
     * to the 50dp default.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        val widthSize: Int
        val heightSize: Int

        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec)
            heightSize = MeasureSpec.getSize(heightMeasureSpec)
        } else if (widthSpecMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec)
            heightSize = widthSize
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec)
            widthSize = heightSize
        } else {
            widthSize = Utils.dp2px(context, 50.0f)
            heightSize = widthSize
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        val maxWidth = measuredWidth - paddingLeft - paddingRight
        val maxHeight = measuredHeight - paddingTop - paddingBottom
        // Half of the smaller padded dimension, so the circle, square and triangle stay inside the
        // content area.
        val radius = if (maxWidth < maxHeight) maxWidth.toFloat() / 2.0f else maxHeight.toFloat() / 2.0f

        val centerX = maxWidth.toFloat() / 2.0f + paddingLeft
        val centerY = maxHeight.toFloat() / 2.0f + paddingTop

        when(mCurrentShape) {
            ROUND -> {
                mPaint.color = Color.BLUE
                canvas.drawCircle(centerX, centerY, radius, mPaint)
            }
            SQUARE -> {
                mPaint.color = Color.RED
                // Side length is 2×radius, the same as the circle's diameter.
                canvas.drawRect(centerX - radius, centerY - radius, centerX + radius, centerY + radius, mPaint)
            }
            TRIANGLE -> {
                // Apex and base are each r from the centre, so the height is radius×√3 and the
                // base is 2×radius, which makes the triangle equilateral. Example: radius 50 gives
                // r ≈ 43.3, a height of about 86.6 and a base of 100.
                var r = (radius * sqrt(3.0) / 2).toFloat()
                // Clears the reused path so earlier outlines don't accumulate.
                mPath.reset()
                mPath.moveTo(centerX, centerY - r)
                mPath.lineTo(centerX - radius, centerY + r)
                mPath.lineTo(centerX + radius, centerY + r)
                mPath.close()
                mPaint.color = Color.DKGRAY
                canvas.drawPath(mPath, mPaint)
            }
        }
    }

    /**
     * Cycles ROUND → SQUARE → TRIANGLE → ROUND, then redraws to show the new shape.
     */
    fun exchange() {
        when(mCurrentShape) {
            ROUND -> mCurrentShape =
                SQUARE
            SQUARE -> mCurrentShape =
                TRIANGLE
            TRIANGLE -> mCurrentShape =
                ROUND
        }
        invalidate()
    }
}
