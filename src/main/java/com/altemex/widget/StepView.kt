/*
 * Draws a step gauge: a 270-degree background ring, a second arc whose length is the share of the
 * current step in the maximum, and the current step number centred inside. Colours, border width,
 * text size and maximum come from XML attributes, read once at construction. Measurement makes the
 * view square when only one side is exact. setCurrentStep counts the number up from zero over
 * three seconds and redraws on every animation frame, while setMaxStep redraws at once. All
 * drawing shares one Paint, so onDraw sets its stroke, style and colour again before each shape.
 */
package com.altemex.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.altemex.widget.utils.Utils

/**
 * 功能: 自定义步数展示View
 */
class StepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(
    context, attrs, defStyleAttr,
    defStyleRes
) {
    /**
     * 外圆颜色
     */
    private var mOutColor = Color.BLUE

    /**
     * 内圆颜色
     */
    private var mInnerColor = Color.RED

    /**
     * 边框宽度
     */
    private var mBorderWidth = 0

    /**
     * 字体颜色
     */
    private var mTextColor = Color.BLACK

    /**
     * 字体大小
     */
    private var mTextSize = 0

    /**
     * 最大步数
     */
    private var mStepMax = 100

    /**
     * 当前步数
     */
    private var mCurrentStep = 100
    /**
     * Shared by both arcs and the text. It is assigned in the init block before init() runs,
     * because init() writes its text size.
     */
    private val mPaint: Paint

    /**
     * Attributes missing from XML keep the field defaults, except border width (2dp) and text size
     * (14sp). The current step is not read from attributes and starts at 100.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StepView, defStyleAttr, defStyleRes)
        mOutColor = ta.getColor(R.styleable.StepView_outerColor, mOutColor)
        mInnerColor = ta.getColor(R.styleable.StepView_innerColor, mInnerColor)
        mBorderWidth = ta.getDimensionPixelSize(
            R.styleable.StepView_stepBorderWidth, Utils.dp2px(
                context,
                2f
            )
        )
        mTextColor = ta.getColor(R.styleable.StepView_stepTextColor, mTextColor)
        mTextSize = ta.getDimensionPixelSize(
            R.styleable.StepView_stepTextSize, Utils.sp2px(
                context, 14f
            )
        )
        mStepMax = ta.getInt(R.styleable.StepView_stepMax, mStepMax)
        ta.recycle()
        mPaint.textSize = mTextSize.toFloat()
    }

    /**
     * Both sides exact uses them as given. One exact side gives a square of that size, and any
     * other mix of modes gives a 50dp square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
            )
        } else if (widthMode == MeasureSpec.EXACTLY) {
            val size = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(size, size)
        } else if (heightMode == MeasureSpec.EXACTLY) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(size, size)
        } else {
            val defaultDis = Utils.dp2px(context, 50f)
            setMeasuredDimension(defaultDis, defaultDis)
        }
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.strokeWidth = mBorderWidth.toFloat()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeCap = Paint.Cap.ROUND
        val width = measuredWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        val min = if (width < height) width else height
        // The stroke is centred on the path, so removing the full border width keeps it inside the
        // box: 200px content with a 10px border gives radius 95, and the outer edge lands at 100.
        val radius: Float = (min - mBorderWidth) / 2f
        val left = paddingLeft + width / 2f
        val top = paddingTop + height / 2f
        val rect = RectF(left - radius, top - radius, left + radius, top + radius)
        //画外圆
        mPaint.color = mOutColor
        // Angles run clockwise from 3 o'clock, so starting at 135 and sweeping 270 ends at 45,
        // leaving a 90-degree gap at the bottom.
        canvas.drawArc(rect, 135f, 270f, false, mPaint)
        //画内圆
        val sweep = 270 * (mCurrentStep.toFloat() / mStepMax)
        mPaint.color = mInnerColor
        // The sweep scales the 270-degree track, so current 30 of max 120 gives 0.25 × 270 = 67.5
        // degrees from the same start.
        canvas.drawArc(rect, 135f, sweep, false, mPaint)
        //绘制文本
        val text = mCurrentStep.toString()
        // Text is drawn filled with no stroke or cap. The next onDraw sets the stroke back before
        // drawing the arcs.
        mPaint.strokeWidth = 0f
        mPaint.style = Paint.Style.FILL
        mPaint.strokeCap = Paint.Cap.BUTT
        mPaint.color = mTextColor
        val textWidth: Float = mPaint.measureText(text)
        val fontMetrics: Paint.FontMetrics = mPaint.fontMetrics
        // Centres the glyph box vertically on the arc centre. With top -40 and bottom 10, the
        // baseline goes 50/2 − 10 = 15px below the centre, so the box spans from 25px above the
        // centre to 25px below it.
        canvas.drawText(
            text, left - textWidth / 2,
            top + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom),
            mPaint
        )
    }

    /**
     * 设置最大步数
     */
    fun setMaxStep(stepMax: Int) {
        // An unchanged value skips the redraw.
        if (mStepMax != stepMax) {
            mStepMax = stepMax
            invalidate()
        }
    }

    /**
     * 设置当前步数
     */
    fun setCurrentStep(currentStep: Int) {
        // The comparison uses the stored value, which an animation may have left mid-way.
        if (mCurrentStep != currentStep) {
            mCurrentStep = currentStep
            inv()
        }
    }

    /**
     * Each call starts a new animator from 0 to the target. Every frame overwrites mCurrentStep,
     * so onDraw shows the number and arc rising, and the final frame leaves the target value.
     */
    private fun inv() {
        val animator = ObjectAnimator.ofInt(0, mCurrentStep)
        animator.addUpdateListener { animation ->
            mCurrentStep = animation.animatedValue as Int
            invalidate()
        }
        animator.duration = 3000
        animator.start()
    }

    /**
     * Runs after the field initialisers above, so the colour and step defaults are in place before
     * init() reads attributes.
     */
    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        init(context, attrs, defStyleAttr, defStyleRes)
    }
}
