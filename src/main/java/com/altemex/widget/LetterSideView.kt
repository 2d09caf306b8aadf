/*
 * Shows a vertical column of labels centered in the view and reports which label the finger is
 * over during a touch. Text size and colors come from XML attributes, and the labels come from
 * setLetters. For measuring, the width comes from the label with the most characters and the
 * height is one font line per label. Drawing and touch hit-testing both place the same centered
 * block, so the touched row matches the drawn row. A touch calls the listener's show, then
 * onLetterChange each time the label under the finger changes, then hide when the gesture ends.
 */
package com.altemex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi

import com.altemex.widget.utils.Utils

class LetterSideView : View {

    /**
     * Called from onTouchEvent: show on press, hide on release or cancel, and onLetterChange only
     * when the chosen label differs from the previous one.
     */
    interface OnLetterChangeListener {
        fun onLetterChange(letter: CharSequence)
        fun show()
        fun hide()
    }

    private var mOnLetterChangeListener: OnLetterChangeListener? = null

    private var mLetters: Array<CharSequence>? = null

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mTextSize: Int = 0
    private var mTextColor: Int = Color.BLACK
    private var mTextSelectColor: Int = Color.BLUE

    /**
     * Height of one row in pixels, the font's bottom minus top; init and setTextSize keep it in
     * step with mPaint's text size.
     */
    private var mLetterHeight: Int = 0
    private val mMetrics = Paint.FontMetricsInt()

    /**
     * Label under the finger during a touch, null otherwise; entries equal to it are drawn in the
     * select color.
     */
    private var mCurrentLetter: CharSequence? = null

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
        val a = context.obtainStyledAttributes(attrs, R.styleable.LetterSideView, defStyleAttr, defStyleRes)

        val defTextSize = Utils.sp2px(context, 14f)
        mTextSize = a.getDimensionPixelSize(R.styleable.LetterSideView_letterTextSize, defTextSize)
        mTextColor = a.getColor(R.styleable.LetterSideView_letterTextColor, mTextColor)
        mTextSelectColor = a.getColor(R.styleable.LetterSideView_letterTextSelectColor, mTextSelectColor)

        a.recycle()

        mPaint.textSize = mTextSize.toFloat()
        mPaint.getFontMetricsInt(mMetrics)
        mLetterHeight = mMetrics.bottom - mMetrics.top
    }

    fun setOnLetterChangeListener(listener: OnLetterChangeListener?) {
        mOnLetterChangeListener = listener
    }

    fun setLetters(letters: Array<CharSequence>?) {
        var refresh = true
        // Arrays compare by reference here, so passing a different array with equal contents still
        // counts as a change.
        if (mLetters != letters) {
            mLetters = letters

            val lp = layoutParams
            // A wrap-content side depends on the letters, so a re-layout is needed; requestLayout
            // leads to a redraw, so invalidate is skipped. A view with no layoutParams yet is
            // just invalidated.
            if (lp?.width == ViewGroup.LayoutParams.WRAP_CONTENT || lp?.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                requestLayout()
                refresh = false
            }

            if (refresh) {
                invalidate()
            }
        }
    }

    fun setTextSize(size: Int) {
        var refresh = true
        if (mTextSize != size) {
            mTextSize = size
            // Apply the new size to the paint and the cached line metrics
            mPaint.textSize = mTextSize.toFloat()
            mPaint.getFontMetricsInt(mMetrics)
            mLetterHeight = mMetrics.bottom - mMetrics.top

            val lp = layoutParams
            // Same rule as in setLetters: a wrap-content side must be re-measured for the new
            // size.
            if (lp?.width == ViewGroup.LayoutParams.WRAP_CONTENT || lp?.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                refresh = false
                requestLayout()
            }

            if (refresh) {
                invalidate()
            }
        }
    }

    /**
     * Picks the label with the most characters and keeps the first one on ties, because the
     * comparison is strict; it counts characters, not pixels. Returns null for a null or empty
     * array.
     */
    private fun getMaxLetter(): CharSequence? {
        var letter: CharSequence? = null
        if (mLetters != null && mLetters!!.isNotEmpty()) {
            for (item in mLetters!!) {
                if ((letter?.length ?: 0) < item.length) {
                    letter = item
                }
            }
        }
        return letter
    }

    @SuppressLint("WrongConstant")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int
        val height: Int

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // An EXACTLY side takes the spec size; any other mode, including AT_MOST, is sized to the
        // labels plus padding.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = MeasureSpec.getSize(heightMeasureSpec)
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = this.paddingTop + measureLetterHeight() + this.paddingBottom
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            width = this.paddingLeft + measureLetterWidth() + this.paddingRight
            height = MeasureSpec.getSize(heightMeasureSpec)
        } else {
            width = this.paddingLeft + measureLetterWidth() + this.paddingRight
            height = this.paddingTop + measureLetterHeight() + this.paddingBottom
        }

        setMeasuredDimension(width, height)
    }

    private fun measureLetterWidth(): Int {
        val letter = getMaxLetter()
        var width = 0
        if (letter != null && letter.isNotEmpty()) {
            width = mPaint.measureText(letter, 0, letter.length).toInt()
        }
        return width
    }

    private fun measureLetterHeight(): Int {
        var height = 0
        if (mLetters != null && mLetters!!.isNotEmpty()) {
            // For example, 26 labels with a 19-pixel row give a content height of 494.
            val letterHeight = (mMetrics.bottom - mMetrics.top)
            height = letterHeight * mLetters!!.size
        }
        return height
    }

    override fun onDraw(canvas: Canvas) {
        if (mLetters != null && mLetters!!.isNotEmpty()) {
            val vWidth = measuredWidth - paddingLeft - paddingRight
            val vHeight = measuredHeight - paddingTop - paddingBottom

            val startX = paddingLeft + vWidth / 2
            val startY = paddingTop + vHeight / 2

            val letterWidth = measureLetterWidth()
            // The metrics top is negative, so its negation places each baseline below the row's
            // top edge, and the text of each row starts at that edge.
            val baseline = -mMetrics.top.toFloat()
            val letterHeight = mLetterHeight * mLetters!!.size
            // Top of the label block, centered in the content area; for example, content from 0 to
            // 500 with 10 rows of 20 gives startY 250 and offset 150.
            val offset =
                    startY - letterHeight / 2

            val end = measuredWidth - paddingRight
            val bottom = measuredHeight - paddingBottom

            // Clipping is set up only when the labels overflow the padded area; otherwise the
            // canvas is left unclipped.
            val clip = paddingLeft + letterWidth > end || paddingTop + letterHeight > bottom
            if (clip) {
                canvas.save()
                canvas.clipRect(paddingLeft, paddingTop, end, bottom)
            }

            for (index in mLetters!!.indices) {
                val letter = mLetters!![index]

                val width = mPaint.measureText(letter, 0, letter.length)

                // Every entry equal to the current label takes the select color, not just one
                // index.
                mPaint.color = if (letter == mCurrentLetter) mTextSelectColor else mTextColor

                canvas.drawText(
                        letter, 0, letter.length,
                        (startX - width / 2),
                        (offset + index * mLetterHeight + baseline), mPaint
                )
            }

            if (clip) {
                canvas.restore()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false when there are no labels means the view does not take the gesture, so
        // its later events are not delivered here.
        if (mLetters == null || mLetters!!.isEmpty()) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mOnLetterChangeListener?.show()

                onLetterChange(event)
            }
            MotionEvent.ACTION_MOVE -> {
                onLetterChange(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mOnLetterChangeListener?.hide()

                mCurrentLetter = null

                invalidate()
            }
        }

        // Consuming every event, including unhandled actions, keeps the move and up events coming
        // to this view.
        return true
    }

    private fun onLetterChange(event: MotionEvent) {
        val y = event.y

        val startY = paddingTop + (measuredHeight - paddingTop - paddingBottom) / 2
        // Same block top as in onDraw, computed in floats. With offset 150 and rows of 20, y 175
        // gives index 1, and y 100 gives -2.5, truncated to -2, which picks the first label.
        val offset = startY - mLetterHeight * mLetters!!.size / 2f
        val index = ((y - offset) / mLetterHeight).toInt()

        // Touches above or below the block snap to the first or last label, so a drag past either
        // end keeps that end label selected.
        val letter = when {
            index < 0 -> {
                mLetters!![0]
            }
            index >= mLetters!!.size -> {
                mLetters!![mLetters!!.size - 1]
            }
            else -> {
                mLetters!![index]
            }
        }

        // The listener hears only changes, so moving within one row does not repeat the callback.
        if (letter != mCurrentLetter) {
            mOnLetterChangeListener?.onLetterChange(letter)

            mCurrentLetter = letter

            invalidate()
        }
    }
}
