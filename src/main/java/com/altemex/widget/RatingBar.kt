/*
 * Shows a row of star bitmaps and lets the user pick how many are selected by touching or dragging
 * along the row. init reads spacing, star count, star size and two drawable ids from styled
 * attributes, then decodes both bitmaps. onMeasure sizes the row from those values. onDraw paints
 * the first mCurrentStars stars with the selected bitmap and the rest with the normal one.
 * onTouchEvent maps the touch x to a count and redraws when that count changes; the count lives
 * only in mCurrentStars, which starts at 0.
 */
package com.altemex.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.altemex.widget.utils.Utils

/**
 * 星级评分
 */
class RatingBar : View {

    /**
     * Horizontal gap in pixels placed between neighbouring stars, not after the last one.
     */
    private var mStarsPadding: Int = 0
    private var mNumberStars: Int = 5
    private var mStarsSize: Int = 0
    /**
     * Number of leading stars drawn as selected. onTouchEvent keeps it between 0 and mNumberStars.
     */
    private var mCurrentStars: Int = 0

    /**
     * Assigned in init before any draw. Construction fails unless both drawables are given.
     */
    private lateinit var mStarNormal: Bitmap
    private lateinit var mStarSelect: Bitmap

    /**
     * Every constructor path runs init, so both bitmaps are decoded during construction.
     */
    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        var typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar, defStyleAttr, defStyleRes)
        mStarsPadding = typedArray.getDimensionPixelSize(R.styleable.RatingBar_starsPadding, mStarsPadding)
        mNumberStars = typedArray.getInt(R.styleable.RatingBar_numberStars, mNumberStars)
        mStarsSize = typedArray.getDimensionPixelSize(R.styleable.RatingBar_starsSize, Utils.dp2px(context, 20f))
        var normalId = typedArray.getResourceId(R.styleable.RatingBar_starNormalRes, 0)
        // A missing starNormalRes or starSelectRes attribute makes construction throw a
        // RuntimeException with an empty message.
        if (normalId == 0) {
            throw RuntimeException("")
        }
        mStarNormal = BitmapFactory.decodeResource(context.resources, normalId)
        var selectId = typedArray.getResourceId(R.styleable.RatingBar_starSelectRes, 0)
        if (selectId == 0) {
            throw RuntimeException("")
        }
        mStarSelect = BitmapFactory.decodeResource(context.resources, selectId)

        typedArray.recycle()
    }

    /**
     * An exact side is used as given, and any other side gets the content size plus padding. With
     * 5 stars of 20px and a 4px gap, the content is 5*20+4*4 = 116px wide and 20px high.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var width = 0
        var height = 0
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = MeasureSpec.getSize(heightMeasureSpec)
        } else if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = mStarsSize + paddingTop + paddingBottom
        } else if (widthSpecMode != MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            width = mStarsSize * mNumberStars + mStarsPadding * (mNumberStars - 1) + paddingLeft + paddingRight
            height = MeasureSpec.getSize(heightMeasureSpec)
        } else {
            width = mStarsSize * mNumberStars + mStarsPadding * (mNumberStars - 1) + paddingLeft + paddingRight
            height = mStarsSize + paddingTop + paddingBottom
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val top = paddingTop.toFloat()

        for (i in 0 until mNumberStars) {
            // Star positions start at paddingLeft and the top honours paddingTop. Bitmaps are
            // scaled to mStarsSize.
            val left = (paddingLeft + mStarsSize * i + mStarsPadding * i).toFloat()
            // With 20px stars and 4px gaps, star 2 starts 48px past paddingLeft.
            val dst = RectF(left, top, left + mStarsSize, top + mStarsSize)
            if (i < mCurrentStars) {
                canvas.drawBitmap(mStarSelect, null, dst, null)
            } else {
                canvas.drawBitmap(mStarNormal, null, dst, null)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // A touch anywhere inside star i selects stars up to and including it, so x 0 to
                // 19 past paddingLeft with 20px stars gives 1. Each star's following gap counts
                // towards that star.
                var stars = ((event.x - paddingLeft) / (mStarsSize + mStarsPadding)).toInt() + 1
                // Conversion to Int truncates towards zero, so offsets down to just above minus
                // one star step still give 1. Only a drag well left of the row goes negative and
                // is clamped to 0: offset -50 with a 24px step gives -2+1 = -1, which becomes 0.
                if (stars < 0) {
                    stars = 0
                } else if (stars > mNumberStars) {
                    stars = mNumberStars
                }
                // Redraws only when the count changes, so moves within a single star trigger no
                // redraw.
                if (stars != mCurrentStars) {
                    mCurrentStars = stars
                    invalidate()
                }
            }
        }
        // Returning true for every event claims the gesture at ACTION_DOWN, which keeps
        // ACTION_MOVE events arriving.
        return true
    }
}
