/*
 * A span that measures its text in getSize and reuses that width in draw to size a horizontal
 * gradient, so getSize must run before draw for the same range. The vertical gradient spans the
 * line from top to bottom instead. The colour and position arrays are stored as passed in, not
 * copied.
 */
package com.altemex.widget.helper

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan

/**
 * Draws the text it covers with a linear colour gradient, left to right
 * ([MultiText.MULTI_TEXT_GRADIENT_TYPE_HORIZONTAL]) or top to bottom.
 */
class LinearGradientFontSpan : ReplacementSpan() {
    private var mColors: IntArray = intArrayOf()
    private var mPositions: FloatArray? = null
    @MultiText.MultiTextOrientation
    private var mOrientation = MultiText.MULTI_TEXT_GRADIENT_TYPE_HORIZONTAL
    /**
     * Width in pixels of the last measured range, handed from getSize to draw.
     */
    private var mTextWidth = 0f

    fun setTextGradientColor(colors: IntArray) {
        mColors = colors
    }

    fun setTextGradientOrientation(@MultiText.MultiTextOrientation orientation: Int) {
        mOrientation = orientation
    }

    fun setTextGradientPositions(positions: FloatArray) {
        mPositions = positions
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        mTextWidth = paint.measureText(text, start, end)
        // Fills the caller's metrics from the paint, so the line keeps the font's own ascent and
        // descent.
        fm?.let { paint.getFontMetricsInt(it) }
        // Truncated to whole pixels: a measured width of 42.7 reserves 42.
        return mTextWidth.toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        paint.shader = if (mOrientation == MultiText.MULTI_TEXT_GRADIENT_TYPE_HORIZONTAL) {
            // Runs from x to x plus the measured width, so the first colour starts at the first
            // glyph and CLAMP repeats the edge colours beyond it. The platform LinearGradient
            // needs at least two colours, and positions, when set, must match the colours in
            // length.
            LinearGradient(x, 0f, x + mTextWidth, 0f, mColors, mPositions, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, top.toFloat(), 0f, bottom.toFloat(), mColors, mPositions, Shader.TileMode.CLAMP)
        }
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        // Cleared so that later drawing with this same paint object is not tinted by the gradient.
        paint.shader = null
    }
}
