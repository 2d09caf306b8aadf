package com.at.video.update.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.at.video.update.R

/**
 * 下载进度条：已完成部分、百分比文字、未完成部分，属性见 XNumberProgressBar
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val max: Int
    private val reachedHeight: Float
    private val unreachedHeight: Float
    private val textOffset: Float
    private val textVisible: Boolean
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.XNumberProgressBar, defStyleAttr, 0)
        max = a.getInt(R.styleable.XNumberProgressBar_xnpb_max, 100)
        progress = a.getInt(R.styleable.XNumberProgressBar_xnpb_current, 0)
        reachedHeight = a.getDimension(R.styleable.XNumberProgressBar_xnpb_reached_bar_height, 2 * density)
        unreachedHeight = a.getDimension(R.styleable.XNumberProgressBar_xnpb_unreached_bar_height, density)
        textOffset = a.getDimension(R.styleable.XNumberProgressBar_xnpb_text_offset, 4 * density)
        textVisible = a.getInt(R.styleable.XNumberProgressBar_xnpb_text_visibility, 0) == 0
        reachedPaint.color = a.getColor(R.styleable.XNumberProgressBar_xnpb_reached_color, 0xFF2167FF.toInt())
        unreachedPaint.color = a.getColor(R.styleable.XNumberProgressBar_xnpb_unreached_color, 0xFFCCCCCC.toInt())
        textPaint.color = a.getColor(R.styleable.XNumberProgressBar_xnpb_text_color, 0xFF2167FF.toInt())
        textPaint.textSize = a.getDimension(R.styleable.XNumberProgressBar_xnpb_text_size, 10 * resources.displayMetrics.scaledDensity)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = maxOf(textPaint.descent() - textPaint.ascent(), reachedHeight, unreachedHeight).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val text = if (textVisible) "$progress%" else ""
        val textWidth = textPaint.measureText(text)
        val width = (this.width - paddingLeft - paddingRight).toFloat()
        val centerY = height / 2f
        val reachedEnd = paddingLeft + width * progress / max - if (textVisible) textOffset else 0f
        if (reachedEnd > paddingLeft) {
            canvas.drawRect(paddingLeft.toFloat(), centerY - reachedHeight / 2, reachedEnd, centerY + reachedHeight / 2, reachedPaint)
        }
        var textStart = maxOf(reachedEnd, paddingLeft.toFloat()) + if (textVisible) textOffset else 0f
        textStart = minOf(textStart, paddingLeft + width - textWidth)
        if (textVisible) {
            canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
        val unreachedStart = textStart + textWidth + if (textVisible) textOffset else 0f
        if (unreachedStart < paddingLeft + width) {
            canvas.drawRect(unreachedStart, centerY - unreachedHeight / 2, paddingLeft + width, centerY + unreachedHeight / 2, unreachedPaint)
        }
    }
}
