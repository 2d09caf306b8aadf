/*
 * Supplies spacing values and a fill for list item gaps, either a solid color or a stretched
 * bitmap, through the IDecoration contract. The companion's create overloads build a
 * DefaultDecoration and hand it to ItemDecoration, which is what callers attach to a RecyclerView.
 * The color and bitmap paths go through separate constructors, and the color -1 marks "no paint".
 * onDraw picks the fill from whichever of mPaint or mBitmap was set at construction. The instance
 * holds no state that changes after it is built.
 */
package com.altemex.widget.decoration

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import androidx.recyclerview.widget.RecyclerView

/**
 * The first four values are outer paddings and the last two are the gaps between neighbouring
 * items. A color of -1 leaves the instance with no Paint, so gaps stay undrawn unless the bitmap
 * constructor supplies a bitmap.
 */
class DefaultDecoration private constructor(
        private val mLeftPadding: Int,
        private val mTopPadding: Int,
        private val mRightPadding: Int,
        private val mBottomPadding: Int,
        private val mLeftAndRightSideOfPadding: Int,
        private val mTopAndBottomSideOfPadding: Int,
        color: Int,
        isIncludeEdge: Boolean
) : IDecoration {
    /**
     * At most one of mPaint and mBitmap is non-null. The bitmap constructor passes -1 as the
     * color, so init never builds a Paint on that path.
     */
    private var mPaint: Paint? = null
    private var mBitmap: Bitmap? = null
    private val mIsIncludeEdge: Boolean
    override fun isIncludeEdge() = mIsIncludeEdge

    // 使用图片绘制间隔区域, 不创建画笔.
    private constructor(
            leftPadding: Int,
            topPadding: Int,
            rightPadding: Int,
            bottomPadding: Int,
            leftAndRightSideOfPadding: Int,
            topAndBottomSideOfPadding: Int,
            bitmap: Bitmap,
            isIncludeEdge: Boolean
    ) : this(leftPadding, topPadding, rightPadding, bottomPadding, leftAndRightSideOfPadding, topAndBottomSideOfPadding, -1, isIncludeEdge) {
        // A secondary constructor body runs after init, so by this point mPaint is already known
        // to be null.
        mBitmap = bitmap
    }

    override fun getLeftPadding(): Int
        = mLeftPadding

    override fun getTopPadding(): Int
        = mTopPadding

    override fun getRightPadding(): Int
        = mRightPadding

    override fun getBottomPadding(): Int
        = mBottomPadding

    override fun getLeftAndRightSideOfPadding(): Int
        = mLeftAndRightSideOfPadding

    override fun getTopAndBottomSideOfPadding(): Int
        = mTopAndBottomSideOfPadding

    /**
     * The paint takes precedence over the bitmap. The bitmap is scaled to fill the whole
     * rectangle, with no source crop and no paint. If neither is set, the gap is left blank.
     */
    override fun onDraw(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        if (mPaint != null) {
            canvas.drawRect(left, top, right, bottom, mPaint!!)
        } else if (mBitmap != null) {
            val bitmapRect = RectF(left, top, right, bottom)
            canvas.drawBitmap(mBitmap!!, null, bitmapRect, null)
        }
    }

    companion object {
        /**
         * Sets all outer paddings to zero and uses padding for both gap sizes. For example,
         * create(10) yields outer 0,0,0,0 and gaps 10,10 with no paint.
         */
        @JvmOverloads
        @JvmStatic
        fun create(
                padding: Int,
                color: Int = -1,
                isIncludeEdge: Boolean = false
        ): RecyclerView.ItemDecoration = ItemDecoration(
                DefaultDecoration(
                        0,
                        0,
                        0,
                        0,
                        padding,
                        padding,
                        color,
                        isIncludeEdge
                ))

        /**
         * This is the bitmap counterpart of the single-padding create. The outer paddings are zero
         * and both gaps equal padding.
         */
        @JvmOverloads
        @JvmStatic
        fun create(
                padding: Int,
                bitmap: Bitmap,
                isIncludeEdge: Boolean = false
        ): RecyclerView.ItemDecoration = ItemDecoration(
                DefaultDecoration(
                        0,
                        0,
                        0,
                        0,
                        padding,
                        padding,
                        bitmap,
                        isIncludeEdge
                ))

        /**
         * The gap sizes are copied from leftPadding and topPadding, not from the right or bottom
         * values. For example, create(8, 4, 6, 2) gives a horizontal gap of 8 and a vertical gap
         * of 4.
         */
        @JvmOverloads
        @JvmStatic
        fun create(
                leftPadding: Int,
                topPadding: Int,
                rightPadding: Int,
                bottomPadding: Int,
                color: Int = -1,
                isIncludeEdge: Boolean = false
        ): RecyclerView.ItemDecoration = ItemDecoration(
                DefaultDecoration(
                        leftPadding,
                        topPadding,
                        rightPadding,
                        bottomPadding,
                        leftPadding,
                        topPadding,
                        color,
                        isIncludeEdge
                ))

        /**
         * As with the color variant, the gaps reuse leftPadding and topPadding, and the bitmap
         * fills them.
         */
        @JvmOverloads
        @JvmStatic
        fun create(
                leftPadding: Int,
                topPadding: Int,
                rightPadding: Int,
                bottomPadding: Int,
                bitmap: Bitmap,
                isIncludeEdge: Boolean = false
        ): RecyclerView.ItemDecoration = ItemDecoration(
                DefaultDecoration(
                        leftPadding,
                        topPadding,
                        rightPadding,
                        bottomPadding,
                        leftPadding,
                        topPadding,
                        bitmap,
                        isIncludeEdge
                ))

        /**
         * This is the only color overload where the gap sizes are set independently of the outer
         * paddings.
         */
        @JvmOverloads
        @JvmStatic
        fun create(
                leftPadding: Int,
                topPadding: Int,
                rightPadding: Int,
                bottomPadding: Int,
                leftAndRightSideOfPadding: Int,
                topAndBottomSideOfPadding: Int,
                color: Int = -1,
                isIncludeEdge: Boolean = false
        ): RecyclerView.ItemDecoration = ItemDecoration(
                DefaultDecoration(
                        leftPadding,
                        topPadding,
                        rightPadding,
                        bottomPadding,
                        leftAndRightSideOfPadding,
                        topAndBottomSideOfPadding,
                        color,
                        isIncludeEdge
                ))

        /**
         * This overload sets all six spacing values explicitly and fills the gaps with the bitmap.
         */
        @JvmOverloads
        @JvmStatic
        fun create(
                leftPadding: Int,
                topPadding: Int,
                rightPadding: Int,
                bottomPadding: Int,
                leftAndRightSideOfPadding: Int,
                topAndBottomSideOfPadding: Int,
                bitmap: Bitmap,
                isIncludeEdge: Boolean = false
        ): RecyclerView.ItemDecoration = ItemDecoration(
                DefaultDecoration(
                        leftPadding,
                        topPadding,
                        rightPadding,
                        bottomPadding,
                        leftAndRightSideOfPadding,
                        topAndBottomSideOfPadding,
                        bitmap,
                        isIncludeEdge
                ))
    }

    /**
     * The init block runs for both constructors. The val mIsIncludeEdge must be assigned here
     * exactly once, because the bitmap constructor cannot assign it.
     */
    init {
        if (color != -1) {
            mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            mPaint!!.color = color
        }
        mIsIncludeEdge = isIncludeEdge
    }
}
