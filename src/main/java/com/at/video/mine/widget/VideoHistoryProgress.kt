/*
 * Draws a horizontal progress bar: a translucent background with a gradient fill whose length
 * follows progressCurrent/progressMax, all clipped to a rectangle with rounded bottom corners. The
 * constructor reads the XML attributes into fields and builds the paints. onMeasure and
 * onSizeChanged fix the bar height and corner width. draw then clips, tints and calls
 * drawProgress1, which works out the filled width on each frame. Because the progressCurrent
 * setter invalidates, startAnimal can animate that property by name and each step redraws the bar.
 */
package com.at.video.mine.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.at.video.mine.R

import kotlin.math.acos
import kotlin.math.sin

class VideoHistoryProgress(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var progressMax = 100

    /**
     * Also reached through the generated setProgressCurrent, which the "progressCurrent" animator
     * in startAnimal depends on.
     */
    var progressCurrent = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var progressColor = context.getColor(R.color.color_FF21B5FF)

    private var progressStartColor = R.color.color_FF21B5FF

    private var progressEndColor = R.color.color_FF2EBDFF

    /**
     * ARGB colour used both for the background tint and for the stroke and fill paints.
     */
    private var progressBackground = 0x10FFFFFF

    private var progressHeight = 10f

    private var progressBorder = 0

    private lateinit var paint: Paint
    private lateinit var borerPaint: Paint
    private lateinit var bgPaint: Paint
    private lateinit var path: Path

    var mRectF: RectF? = null
    var mPath: Path? = null
    /**
     * Clears no paint flags and forces anti-aliasing and bitmap filtering on everything drawn
     * through the canvas.
     */
    private val mPaintFlagsDrawFilter = PaintFlagsDrawFilter(
        0, Paint.ANTI_ALIAS_FLAG
                or Paint.FILTER_BITMAP_FLAG
    )
    private var mLinearGradient: LinearGradient? = null


    /**
     * Starts at 20 from the 10f default; onSizeChanged replaces it with three times the attribute
     * height.
     */
    private var capWidth = progressHeight * 2
    private var curWidth = 0f

    /**
     * This initializer runs before init reads the attributes, so barHeight starts at the 10f
     * default; init copies the attribute height in before the first measure.
     */
    private var barHeight = progressHeight



    init {
        obtainStyledAttrs(attrs)
        barHeight = progressHeight
        initPaint()
    }

    private fun obtainStyledAttrs(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VideoHistoryProgress)
        progressMax = array.getInt(R.styleable.VideoHistoryProgress_progress_max, progressMax)
        // Assigning through the setter here already calls invalidate during construction.
        progressCurrent =
            array.getFloat(R.styleable.VideoHistoryProgress_progress_current, progressCurrent)
        progressColor = array.getColor(R.styleable.VideoHistoryProgress_progress_color, progressColor)
        progressBackground =
            array.getColor(R.styleable.VideoHistoryProgress_progress_background, progressBackground)
        // When the start or end colour attributes are missing, both fall back to progressColor, so
        // the gradient is a single flat colour.
        progressStartColor =
            array.getColor(R.styleable.VideoHistoryProgress_progress_start_color, progressColor)
        progressEndColor = array.getColor(R.styleable.VideoHistoryProgress_progress_end_color, progressColor)
        // getDimension returns pixels, so progressHeight and barHeight are pixel values.
        progressHeight =
            array.getDimension(R.styleable.VideoHistoryProgress_progress_height, progressHeight)
        progressBorder = array.getInt(R.styleable.VideoHistoryProgress_progress_border, progressBorder)
        array.recycle()
    }

    /**
     * Takes a resolved colour int, not a resource id, because the value goes straight into
     * LinearGradient.
     */
    fun setProgressStartColor(progressStartColor: Int) {
        this.progressStartColor = progressStartColor
        invalidate()
    }

    fun setProgressEndColor(progressEndColor: Int) {
        this.progressEndColor = progressEndColor
        invalidate()
    }

    private fun initPaint() {
        paint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        borerPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = progressBackground
            isAntiAlias = true
        }
        bgPaint = Paint().apply {
            style = Paint.Style.FILL
            color = progressBackground
            isAntiAlias = true
        }
        path = Path()
        mPath = Path()
    }

    /**
     * Each call starts a new animator that always runs from 0 up to progress; the lock is on this
     * view instance.
     */
    @Synchronized
    fun startAnimal(progress: Float = 0f, duration: Long = 1000L) {
        ObjectAnimator.ofFloat(this, "progressCurrent", 0f, progress).apply {
            setDuration(duration)
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Uses the spec size whatever the mode, and truncates the height, so a barHeight of 10.7f
        // measures as 10 px.
        setMeasuredDimension(width, barHeight.toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With progressHeight 8, capWidth becomes 24, so each rounded bottom corner spans 24 px
        // across and 8 px down.
        capWidth = progressHeight * 3f
        barHeight = progressHeight
    }

    override fun draw(canvas: Canvas) {
        // The rectangle is built once, from the size measured before the first draw.
        if (mRectF == null) {
            mRectF = RectF(
                0f,
                0f,
                measuredWidth.toFloat(),
                measuredHeight.toFloat()
            )
        }
        if (null != mPath) {
            val rect = mRectF!!
            // Radii pairs are top-left, top-right, bottom-right, bottom-left, so only the bottom
            // corners are rounded, with radius capWidth by barHeight.
            mPath?.addRoundRect(
                rect, floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    capWidth, barHeight,
                    capWidth, barHeight
                ), Path.Direction.CW
            )
        }
        canvas.drawFilter = mPaintFlagsDrawFilter
        // The clip must come before any drawing, so that the background and a fill wider than the
        // view are both cut to the rounded shape.
        canvas.clipPath(mPath!!)
        super.draw(canvas)

        // Drawn after super.draw, so this tint sits on top of the view's own background inside the
        // clip.
        canvas.drawColor(progressBackground)
        // 画进度
        drawProgress1(canvas)
    }

    private fun drawProgress1(canvas: Canvas) {
        // Returning here avoids dividing by zero, and it leaves just the background showing.
        if (progressMax == 0) return
        // Writing through the setter invalidates once more, and the next draw then sees 0.
        if (progressCurrent < 0) progressCurrent = 0f
        // For example, width 500, progressCurrent 40 and progressMax 100 give curWidth 200; a
        // value above progressMax runs past the view edge, and the clip cuts it off.
        curWidth = width * progressCurrent / progressMax
        // The gradient runs along the vector from (0, barHeight) to (curWidth, 2·barHeight), and
        // CLAMP holds the end colours beyond it, so the colours shift partly downward as well as
        // across.
        mLinearGradient = LinearGradient(0f, barHeight, curWidth, barHeight * 2, progressStartColor, progressEndColor, Shader.TileMode.CLAMP)
        paint.shader = mLinearGradient
        // 画矩形
        val rectF = RectF(0f, 0f, curWidth, measuredHeight.toFloat())
        canvas.drawRect(rectF, paint)
    }

    private fun drawProgress(canvas: Canvas) {
        if (progressMax == 0) return
        if (progressCurrent < 0) progressCurrent = 0f
        curWidth = width * progressCurrent / progressMax
        mLinearGradient = LinearGradient(
            0f,
            barHeight,
            curWidth,
            barHeight * 2,
            progressStartColor,
            progressEndColor,
            Shader.TileMode.CLAMP
        )
        paint.shader = mLinearGradient
        // 当 curWidth小于圆角宽度capWidth时
        if (curWidth < capWidth) {

            val heightIndex = capWidth - curWidth
            val height = barHeight * sin(acos(heightIndex / capWidth)).toFloat()
            val rectF1 = RectF(0f, barHeight - height, (capWidth - heightIndex) * 2, barHeight + height)
            // 画圆弧
            canvas.drawArc(rectF1, 90f, 90f, true, paint)
        } else {
            var rectF1 = RectF(0f, 0f, capWidth * 2, barHeight * 2)
            canvas.drawArc(rectF1, 90f, 90f, true, paint)
            if (curWidth <= width - capWidth) {
                rectF1 = RectF(capWidth - 1f, barHeight, curWidth + 1f, barHeight * 2)
                // 画矩形
                canvas.drawRect(rectF1, paint)
            } else {
                val heightIndex = capWidth - (width - curWidth)
                val height = barHeight * sin(acos(heightIndex / capWidth)).toFloat()
                rectF1 = RectF(capWidth, barHeight, (width - capWidth), barHeight * 2.toFloat())
                // 中间矩形
                canvas.drawRect(rectF1, paint)

                rectF1 = RectF(width - capWidth, barHeight, width - capWidth + heightIndex, barHeight + height)
                // 画右边矩形
                canvas.drawRect(rectF1, paint)
                // 右边圆弧
                rectF1 = RectF(width - capWidth - heightIndex, height * 2, width - capWidth + heightIndex, barHeight * 2.toFloat())
                canvas.drawArc(rectF1, 0f, 90f, true, paint)
            }
        }
    }

    private fun drawBorder(canvas: Canvas) {
        path.addArc(RectF(0F, 0F, capWidth * 2, barHeight * 2), 90f, 90f)
        path.moveTo(capWidth, barHeight * 2)
        path.lineTo(width - capWidth, barHeight * 2)
        path.moveTo(width - capWidth, barHeight * 2)
        path.addArc(RectF(width - capWidth * 2, 0F, width.toFloat(), barHeight * 2), 0f, 90f)
        path.moveTo(width.toFloat(), barHeight)
        path.lineTo(0F, barHeight)
        canvas.drawPath(path, borerPaint)
    }
}
