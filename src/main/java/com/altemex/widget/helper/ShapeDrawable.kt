/*
 * Extends the platform gradient shape with integer setters and a shadow drawn by hand. The four
 * shadow fields are read only in draw, and each setter calls invalidateSelf so the next draw picks
 * up the new value. When the shadow size is above zero, draw first paints a shadowed outline and
 * then paints the normal shape on top of it, shrunk by that size.
 */
package com.altemex.widget.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable

/**
 * The shape drawable [IViewBackgroundHelper] builds: a [GradientDrawable] that also takes the
 * gradient angle in degrees (as the XML shape does), whole-pixel stroke and radius values, and an
 * optional shadow. With a shadow the shape is drawn inset by the shadow size, and the shadow (the
 * shape's outline blurred by that size and moved by the offsets) fills the margin; the view uses a
 * software layer for it.
 */
class ShapeDrawable : GradientDrawable() {
    private var mShadowSize = 0
    private var mShadowColor = 0
    private var mShadowOffsetX = 0
    private var mShadowOffsetY = 0
    /**
     * Reused across draws, with its colour and shadow layer reset from the fields on every draw.
     */
    private val mShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 0 runs left to right, 90 bottom to top, and so on in steps of 45 degrees.
     */
    fun setGradientAngle(angle: Int) {
        // Brings the angle into 0..359 and then picks one of eight 45-degree steps, rounding down.
        // For example, -90 becomes 270 and index 6, which is top to bottom, and 100 gives index 2,
        // which is bottom to top.
        orientation = ORIENTATIONS[(angle % 360 + 360) % 360 / 45]
    }

    fun setGradientRadius(radius: Int) {
        setGradientRadius(radius.toFloat())
    }

    fun setStroke(width: Int, color: Int, dashWidth: Int, dashGap: Int) {
        setStroke(width, color, dashWidth.toFloat(), dashGap.toFloat())
    }

    fun setShadowSize(size: Int) {
        mShadowSize = size
        invalidateSelf()
    }

    fun setShadowColor(color: Int) {
        mShadowColor = color
        invalidateSelf()
    }

    fun setShadowOffsetX(offsetX: Int) {
        mShadowOffsetX = offsetX
        invalidateSelf()
    }

    fun setShadowOffsetY(offsetY: Int) {
        mShadowOffsetY = offsetY
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (mShadowSize <= 0) {
            super.draw(canvas)
            return
        }
        // For example, bounds 0,0,200,100 with a shadow size of 10 give an inner rect of
        // 10,10,190,90, leaving a 10-pixel margin for the blur.
        val outer = copyBounds()
        val inner = Rect(outer).apply { inset(mShadowSize, mShadowSize) }
        val path = Path()
        if (shape == OVAL) {
            path.addOval(RectF(inner), Path.Direction.CW)
        } else {
            // Every shape other than an oval gets a rounded-rect outline. Without per-corner
            // radii, the single corner radius fills all eight values.
            path.addRoundRect(RectF(inner), cornerRadii ?: FloatArray(8) { cornerRadius }, Path.Direction.CW)
        }
        mShadowPaint.color = mShadowColor
        mShadowPaint.setShadowLayer(mShadowSize.toFloat(), mShadowOffsetX.toFloat(), mShadowOffsetY.toFloat(), mShadowColor)
        // The path is filled in the shadow colour with a blurred copy around it, and the shape
        // drawn next covers the fill.
        canvas.drawPath(path, mShadowPaint)
        // The shape itself takes the inner rect for this draw only.
        bounds = inner
        super.draw(canvas)
        bounds = outer
    }

    private companion object {
        /**
         * Indexed by angle / 45, turning counter-clockwise from left-to-right at 0.
         */
        val ORIENTATIONS = arrayOf(
            Orientation.LEFT_RIGHT, Orientation.BL_TR, Orientation.BOTTOM_TOP, Orientation.BR_TL,
            Orientation.RIGHT_LEFT, Orientation.TR_BL, Orientation.TOP_BOTTOM, Orientation.TL_BR
        )
    }
}
