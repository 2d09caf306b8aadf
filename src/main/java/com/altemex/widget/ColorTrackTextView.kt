/*
 * Draws a single line of centred text in two colours split at a vertical boundary, so that moving
 * the boundary makes the colour appear to sweep across the text. setProgress stores the split and
 * invalidates; onDraw then paints the text twice with its own paint, each time clipped to one side
 * of the boundary. onDraw does not call the superclass, so only this two-colour text is drawn.
 */
package com.altemex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView

/**
 * 滑动改变的颜色TextView
 */
class ColorTrackTextView : TextView {
    // 激活的颜色
    private var mActiveColor = Color.RED
    // 未激活的颜色
    private var mInactiveColor = Color.BLACK
    // 画笔
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 改变的进度
    private var mProgress = 0.5f

    // 激活的颜色是否在左侧
    private var mIsLeft = true

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.ColorTrackTextView, defStyleAttr, defStyleRes).apply {
            // Colours from XML override the red and black defaults only when the attributes are
            // present.
            mActiveColor = getColor(R.styleable.ColorTrackTextView_activeColor, mActiveColor)
            mInactiveColor = getColor(R.styleable.ColorTrackTextView_inactiveColor, mInactiveColor)
            recycle()
        }
        // 画笔字体大小与控件一致
        mPaint.textSize = textSize
    }

    /**
     * 设置颜色分界的进度与激活颜色所在的一侧
     */
    fun setProgress(progress: Float, isLeft: Boolean) {
        mProgress = progress
        mIsLeft = isLeft
        // Invalidating schedules onDraw, which reads the new progress and side.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        // 根据字体矩形中的值来确定
        val textWidth = mPaint.measureText(text)// 当前文本绘制的宽度
        val metrics = Paint.FontMetrics()
        mPaint.getFontMetrics(metrics)
        // 垂直方向的基线偏移
        val baseLine = (metrics.bottom - metrics.top) / 2 - metrics.bottom

        // 得到当前移动到的距离
        val middle = (width * mProgress).toInt()
        if (mIsLeft) {
            drawText(canvas, text, 0, middle, mActiveColor, textWidth, baseLine)
            drawText(canvas, text, middle, width, mInactiveColor, textWidth, baseLine)
        } else {
            drawText(canvas, text, 0, width - middle, mInactiveColor, textWidth, baseLine)
            drawText(canvas, text, width - middle, width, mActiveColor, textWidth, baseLine)
        }
    }

    /**
     * Both calls draw the same text at the same position, and only the clip rectangle and colour
     * differ, so the two halves line up at the boundary.
     */
    private fun drawText(canvas: Canvas, text: String, left: Int, right: Int, color: Int, textWidth: Float, baseLine: Float) {
        val rect = Rect(left, 0, right, height)
        canvas.save()
        canvas.clipRect(rect)
        mPaint.color = color
        // 字体居中效果
        // 水平居中
        // (width / 2) - (textWidth / 2)
        // 垂直居中
        // (height / 2) + baseLine
        canvas.drawText(text, width / 2f - textWidth / 2f, height / 2f + baseLine, mPaint)
        // Restoring removes this clip, so the next call can draw in its own band.
        canvas.restore()
    }
}
