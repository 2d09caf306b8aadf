package com.altemex.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.altemex.widget.utils.Utils

/**
 * The spinner EmptyView shows while loading: twelve spokes fading round a circle, turning one step
 * at a time while the view is attached. A size of 0 or less (EmptyView's WRAP_CONTENT) means 32dp.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var mSize = 0
    private var mStep = 0
    private var mAnimator: ValueAnimator? = null
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
    }

    fun setSize(px: Int) {
        mSize = px
        requestLayout()
    }

    fun setColor(@ColorInt color: Int) {
        mPaint.color = color
        invalidate()
    }

    private fun size() = if (mSize > 0) mSize else Utils.dp2px(context, 32f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(size(), size())
    }

    override fun onDraw(canvas: Canvas) {
        val size = size().toFloat()
        val center = size / 2
        val alpha = mPaint.alpha
        mPaint.strokeWidth = size / 12
        canvas.save()
        canvas.rotate(mStep * 30f, center, center)
        for (i in 0 until 12) {
            mPaint.alpha = alpha * (i + 1) / 12
            canvas.drawLine(center, size / 12, center, size / 3.5f, mPaint)
            canvas.rotate(30f, center, center)
        }
        canvas.restore()
        mPaint.alpha = alpha
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mAnimator = ValueAnimator.ofInt(0, 11).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                mStep = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        mAnimator?.cancel()
        mAnimator = null
        super.onDetachedFromWindow()
    }
}
