/*
 * Draws a horizontal bar as three stacked rounded rectangles: a full-width track, then a secondary
 * fill, then the primary fill on top. Each fill is scaled by its value over the maximum. Colors,
 * values and corner radius come from XML attributes in init, and the setters can change the values
 * later, which only triggers a redraw. onMeasure fixes the bar's vertical extent in the shared
 * rectangle and onDraw sets its horizontal extent, so a draw relies on a prior measure pass.
 */
package com.altemex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi

import com.altemex.widget.utils.Utils

class HorizontalProgressBar : View {
    private val mMaxProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mSecondaryProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Shared by measure and draw: top and bottom are written only in onMeasure, while left and
     * right are rewritten on every onDraw.
     */
    private val mRectF = RectF()
    /**
     * Rounded outline of the track, rebuilt on each draw and used as the clip when a radius is
     * set.
     */
    private val mPath = Path()

    private var mMaxProgress: Int = 100
    private var mSecondaryProgress: Int = 0
    private var mProgress: Int = 0

    /**
     * Corner radius in pixels; 0 turns off both rounding and clipping.
     */
    private var mRadius: Int = 0

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar, defStyleAttr, defStyleRes)

        mMaxProgressPaint.color = a.getColor(R.styleable.HorizontalProgressBar_maxProgressColor, Color.GRAY)
        mSecondaryProgressPaint.color = a.getColor(R.styleable.HorizontalProgressBar_secondaryProgressColor, Color.GREEN)
        mProgressPaint.color = a.getColor(R.styleable.HorizontalProgressBar_progressColor, Color.RED)

        // The value defaults are the field initializers, so omitted attributes give max 100,
        // secondary 0 and progress 0.
        mMaxProgress = a.getInt(R.styleable.HorizontalProgressBar_maxProgress, mMaxProgress)
        mSecondaryProgress = a.getInt(R.styleable.HorizontalProgressBar_secondaryProgress, mSecondaryProgress)
        mProgress = a.getInt(R.styleable.HorizontalProgressBar_progress, mProgress)

        mRadius = a.getDimensionPixelSize(R.styleable.HorizontalProgressBar_progressRadius, mRadius)

        a.recycle()
    }

    @SuppressLint("WrongConstant")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int
        val height: Int

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Each axis is handled on its own: an EXACTLY side takes the spec size, and any other mode
        // gets a fixed content size plus padding, 200dp wide or 4dp tall.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (heightMode != MeasureSpec.EXACTLY) {
                width = this.paddingLeft + Utils.dp2px(this.context, 200f) + this.paddingRight
                height = this.paddingTop + Utils.dp2px(this.context, 4f) + this.paddingBottom
            } else {
                width = this.paddingLeft + Utils.dp2px(this.context, 200f) + this.paddingRight
                height = MeasureSpec.getSize(heightMeasureSpec)
            }
        } else {
            if (heightMode != MeasureSpec.EXACTLY) {
                width = MeasureSpec.getSize(widthMeasureSpec)
                height = this.paddingTop + Utils.dp2px(this.context, 4f) + this.paddingBottom
            } else {
                width = MeasureSpec.getSize(widthMeasureSpec)
                height = MeasureSpec.getSize(heightMeasureSpec)
            }
        }
        // The bar fills the height between the paddings; for example, height 20 with top and
        // bottom padding 4 gives a bar from 4 to 16.
        mRectF.top = paddingTop.toFloat()
        mRectF.bottom = (height - paddingBottom).toFloat()

        setMeasuredDimension(width, height)
    }

    /**
     * Only invalidates and never requests layout, because the measured size does not depend on any
     * value.
     */
    fun setMax(max: Int) {
        if (mMaxProgress != max) {
            mMaxProgress = max
            invalidate()
        }
    }

    fun setSecondaryProgress(secondaryProgress: Int) {
        if (mSecondaryProgress != secondaryProgress) {
            mSecondaryProgress = secondaryProgress
            invalidate()
        }
    }

    fun setProgress(progress: Int) {
        if (mProgress != progress) {
            mProgress = progress
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {

        // Right edge of the track rather than a width: the measured width minus the right padding.
        val width = measuredWidth - paddingRight
        val max = mMaxProgress.toFloat()

        mRectF.left = paddingLeft.toFloat()
        mRectF.right = width.toFloat()

        val radius = mRadius.toFloat()
        // Clipping to the track outline keeps every fill inside the rounded track shape; this save
        // is matched by the restore at the end of the draw.
        if (radius > 0) {
            canvas.save()
            mPath.reset()
            mPath.addRoundRect(mRectF, radius, radius, Path.Direction.CW)
            canvas.clipPath(mPath)
        }

        canvas.drawRoundRect(mRectF, radius, radius, mMaxProgressPaint)

        // Scaled across the track starting at the left padding. Example: left padding 0,
        // width 200, max 100, secondary 50 gives right 100.
        mRectF.right = paddingLeft + (width - paddingLeft) * (mSecondaryProgress / max)
        canvas.drawRoundRect(mRectF, radius, radius, mSecondaryProgressPaint)

        // Drawn last so the primary fill covers the secondary one where they overlap; with the
        // numbers above, progress 30 gives right 60, so the secondary color shows from 60 to 100.
        mRectF.right = paddingLeft + (width - paddingLeft) * (mProgress / max)
        canvas.drawRoundRect(mRectF, radius, radius, mProgressPaint)

        if (radius > 0) {
            canvas.restore()
        }
    }
}
