/*
 * Draws a horizontal bar whose thumb mirrors the horizontal scroll position of another view.
 * `setScrollView` registers the bar as a scroll-change listener on that view's `ViewTreeObserver`,
 * so every scroll causes a redraw. `onMeasure` sets the vertical bounds and corner radius of the
 * shared `mRectF`. `onDraw` rewrites its left and right edges on each frame: first for the
 * full-width track, then shifted and narrowed for the thumb. With no scroll view attached, only a
 * full-width bar in the foreground colour is drawn.
 */
package com.altemex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.ScrollingView
import com.altemex.widget.utils.Utils

class ScrollBar : View, ViewTreeObserver.OnScrollChangedListener {

    /**
     * Paints the track behind the thumb. It defaults to black in `init`.
     */
    private val mBackgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mForegroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Reused for every shape drawn. Its top and bottom come from `onMeasure` and its left and
     * right are reset in `onDraw`, so drawing relies on a prior measure pass.
     */
    private val mRectF: RectF = RectF()
    /**
     * Half the content height, which makes both ends of the bar semicircular.
     */
    private var mRadius: Float = 0f

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Reads both colours from the `ScrollBar` styleable, falling back to black and red, and
     * recycles the typed array once the values are copied into the paints.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ScrollBar, defStyleAttr, defStyleRes)
        mBackgroundPaint.color = typedArray.getColor(
            R.styleable.ScrollBar_backgroundColor,
            Color.BLACK
        )
        mForegroundPaint.color =
            typedArray.getColor(R.styleable.ScrollBar_foregroundColor, Color.RED)
        typedArray.recycle()
    }

    /**
     * Any dimension not given as `EXACTLY` gets a default: 150dp of content width or 4dp of
     * content height, plus padding. `AT_MOST` is treated the same as `UNSPECIFIED`.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        val widthSize: Int
        val heightSize: Int

        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec)
            heightSize = MeasureSpec.getSize(heightMeasureSpec)
        } else if (widthSpecMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec)
            heightSize =
                paddingTop + Utils.dp2px(context, 4.0f) + paddingBottom
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            widthSize = paddingLeft + Utils.dp2px(context, 150.0f) + paddingRight
            heightSize = MeasureSpec.getSize(heightMeasureSpec)
        } else {
            widthSize = paddingLeft + Utils.dp2px(context, 150.0f) + paddingRight
            heightSize =
                paddingTop + Utils.dp2px(context, 4.0f) + paddingBottom
        }

        // Example: a 4dp content height at density 2 is 8px with zero padding, giving a radius of
        // 4px.
        mRadius = (heightSize - paddingTop - paddingBottom) / 2.0f
        mRectF.top = paddingTop.toFloat()
        mRectF.bottom = (heightSize - paddingBottom).toFloat()

        setMeasuredDimension(widthSize, heightSize)
    }

    private var mScrollView: View? = null

    /**
     * Unhooks the previously attached view before anything else, so only the newest view triggers
     * redraws. The `ScrollingView` check runs after that removal and throws
     * `IllegalArgumentException` if it fails.
     */
    fun setScrollView(view: View) {
        mScrollView?.run {
            viewTreeObserver.removeOnScrollChangedListener(this@ScrollBar)
        }
        require(view is ScrollingView) {
            "view must ScrollingView"
        }
        view.viewTreeObserver.addOnScrollChangedListener(this)
        mScrollView = view
        invalidate()
    }

    /**
     * Resolves the resource and routes it to the track paint instead of the view's background
     * drawable.
     */
    override fun setBackgroundResource(resId: Int) {
        setBackgroundColor(ContextCompat.getColor(context, resId))
    }

    /**
     * Changes only the track paint, not the `View` background. It redraws only when the colour
     * actually differs.
     */
    override fun setBackgroundColor(color: Int) {
        if (mBackgroundPaint.color != color) {
            mBackgroundPaint.color = color
            invalidate()
        }
    }

    fun setForegroundResource(resId: Int) {
        setForegroundColor(ContextCompat.getColor(context, resId))
    }

    fun setForegroundColor(color: Int) {
        if (mForegroundPaint.color != color) {
            mForegroundPaint.color = color
            invalidate()
        }
    }

    /**
     * Called by the observer of the attached view's tree after a scroll, and simply schedules
     * `onDraw`.
     */
    override fun onScrollChanged() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        mRectF.left = paddingLeft.toFloat()
        mRectF.right = (measuredWidth - paddingRight).toFloat()
        // `setScrollView` only ever stores `ScrollingView` instances, so this cast holds whenever
        // the field is non-null.
        val scrollView = mScrollView as ScrollingView?
        if (scrollView != null) {
            canvas.drawRoundRect(mRectF, mRadius, mRadius, mBackgroundPaint)

            val extent = scrollView.computeHorizontalScrollExtent().toFloat()
            val range = scrollView.computeHorizontalScrollRange().toFloat()
            val offset = scrollView.computeHorizontalScrollOffset().toFloat()
            val barWidth = (measuredWidth - paddingLeft - paddingRight).toFloat()

            // Scale the scrolled view's offset and visible extent onto the bar width
            val indicatorLeft = barWidth * (offset / range)
            // Example: barWidth 300, range 1000, offset 500 and extent 250 put the thumb 150px
            // past the left padding with a width of 75px.
            mRectF.left += indicatorLeft
            mRectF.right = mRectF.left + barWidth * (extent / range)

            canvas.drawRoundRect(mRectF, mRadius, mRadius, mForegroundPaint)
        } else {
            canvas.drawRoundRect(mRectF, mRadius, mRadius, mForegroundPaint)
        }
    }

}
