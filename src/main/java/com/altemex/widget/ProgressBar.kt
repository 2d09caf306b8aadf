/*
 * Draws a circular progress indicator: a full ring, an arc over it whose sweep is the ratio of
 * current progress to the maximum, and that ratio as a whole percentage in the centre. Every
 * constructor funnels into init, which reads colours, border width, text size and maximum from
 * styled attributes. onMeasure picks a size, and onDraw recomputes the geometry from measured size
 * and padding on each pass. setProgress stores a new value and schedules a redraw. One Paint is
 * shared by all three drawing steps, so onDraw resets its style, stroke and colour before each
 * step.
 */
package com.altemex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.altemex.widget.utils.Utils

/**
 * 环形进度条
 */
class ProgressBar : View {

    /**
     * Stroke width of both the ring and the arc in pixels. onDraw also takes it off the diameter
     * so the stroke stays inside the padded area.
     */
    private var mBorderWidth: Int = 0
    private var mTextSize: Int = 0
    private var mOutColor: Int = Color.BLUE
    private var mInnerColor: Int = Color.RED
    private var mTextColor: Int = Color.BLACK
    private var mProgressMax: Int = 100
    /**
     * Progress shown until setProgress is called. With the default maximum of 100, the arc first
     * sweeps 356.4 degrees and the text reads 99%.
     */
    private var mCurrentProgress: Int = 99

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Bounds for drawArc, refilled in every onDraw instead of allocated there.
     */
    private var mOval = RectF()

    @JvmOverloads
    constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Values set in XML take precedence over the style defaults. Each getter below falls back
        // to the given default when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar, defStyleAttr, defStyleRes)
        mOutColor = typedArray.getColor(R.styleable.ProgressBar_outerColor, mOutColor)
        mInnerColor = typedArray.getColor(R.styleable.ProgressBar_innerColor, mInnerColor)
        mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.ProgressBar_progressBorderWidth, Utils.dp2px(context, 2.0f))
        mTextColor = typedArray.getColor(R.styleable.ProgressBar_progressTextColor, mTextColor)
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.ProgressBar_progressTextSize, Utils.sp2px(context, 14.0f))
        mProgressMax = typedArray.getInt(R.styleable.ProgressBar_progressMax, 100)
        typedArray.recycle()

        var paint = mPaint
        // Text size is set only here. onDraw changes style, stroke and colour but never the size.
        paint.textSize = mTextSize.toFloat()
    }

    /**
     * Only EXACTLY counts as a fixed size, so AT_MOST and UNSPECIFIED are treated alike. An exact
     * side is copied to the other to keep the view square. With neither side exact, the view is
     * 50dp square with no padding added.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        var width = 0
        var height = 0
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize
            height = heightSpecSize
        } else if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize
            height = width
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize
            width = height
        } else {
            width = Utils.dp2px(context, 50f)
            height = width
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        var width = measuredWidth - paddingLeft - paddingRight
        var height = measuredHeight - paddingTop - paddingBottom
        var diameter = if (width < height) width else height
        // The stroke straddles the circle path, so shrinking by the full border keeps half a
        // stroke on each side inside the padding. For 200x200 with padding 10 and border 8, width
        // 180 gives diameter 172, radius 86 and centre (100,100).
        diameter -= mBorderWidth
        var radius = diameter / 2.0f
        var centerX = paddingLeft + width / 2.0f
        var centerY = paddingTop + height / 2.0f

        //绘制外圈
        mOval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mBorderWidth.toFloat()
        mPaint.color = mInnerColor
        mPaint.strokeCap = Paint.Cap.ROUND
        canvas.drawCircle(centerX, centerY, radius, mPaint)

        //绘制当前进度
        mPaint.color = mOutColor
        // The sweep starts at three o'clock and runs clockwise. Progress 25 of 100 gives 90
        // degrees.
        canvas.drawArc(mOval, 0.0f, mCurrentProgress.toFloat() / mProgressMax * 360.0f, false, mPaint)

        //绘制文字
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = 0.0f
        mPaint.color = mTextColor
        mPaint.strokeCap = Paint.Cap.BUTT
        // The percentage is truncated to an integer, so progress 2 of maximum 3 shows 66%.
        var displayProgress = (mCurrentProgress.toFloat() / mProgressMax * 100).toInt().toString() + "%"
        var textWidth = mPaint.measureText(displayProgress)
        var fontMetrics = mPaint.fontMetrics
        // Top is negative and bottom positive relative to the baseline, so this offset places the
        // middle of the font's box on centerY.
        canvas.drawText(displayProgress, centerX - textWidth / 2, centerY + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom), mPaint)
    }

    /**
     * 设置当前进度
     */
    fun setProgress(progress: Int) {
        // The value is stored as given, and invalidate makes onDraw recompute both the sweep and
        // the text from it.
        mCurrentProgress = progress
        invalidate()
    }
}
