/*
 * A View that shows two bitmaps: mCurBitmap holds the page on screen and mNextBitmap holds the
 * page a turn brings in, and PageLoader draws into them through drawCurPage and drawNextPage. A
 * drag past the touch slop, or a tap outside the centre area, makes startTurn ask the loader for
 * the next or previous page. finishTurn then animates mOffset to the end of the turn, or back to 0
 * if it was taken back, and the bitmaps swap when an untaken turn ends. onDraw places the bitmaps
 * by mOffset according to the page mode. The bitmaps exist only after onSizeChanged, which also
 * passes the size to the loader.
 */
package com.at.video.novel.widget.page

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.at.video.novel.entity.ArticleDetail
import com.at.video.novel.ui.read.ReadViewModel
import com.at.video.novel.widget.event.OnTouchListener as PageTouchListener
import com.at.video.novel.widget.page.loader.CustomPageLoader
import com.at.video.novel.widget.page.model.Direction
import com.at.video.novel.widget.page.model.PageMode
import kotlin.math.abs

/**
 * The reader's page: shows the page the loader draws and turns pages by touch. A tap on the left
 * or right half turns back or on, a tap in the middle asks for the menu, and a drag turns the page
 * with the finger and then finishes (or takes back) the turn in an animation. The page mode picks
 * the animation: cover and simulation lay the turning page over the next one (simulation with a
 * fold shadow), slide moves both pages, scroll turns them upwards, none turns at once.
 */
class PageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var mViewWidth = 0
    private var mViewHeight = 0
    private var isPrepare = false
    private var mPageMode = PageMode.COVER
    private var mCurBitmap: Bitmap? = null
    private var mNextBitmap: Bitmap? = null
    private var mPageLoader: PageLoader? = null
    private var mTouchListener: PageTouchListener? = null

    /**
     * NONE until a turn starts, then NEXT or PRE for the running turn; reset when the animation
     * ends.
     */
    private var mDirection = Direction.NONE
    private var mStartPos = 0f
    private var mLastPos = 0f
    /**
     * How far the turning page has moved: from 0 down to -size for NEXT, from 0 up to size for
     * PRE.
     */
    private var mOffset = 0f
    private var isMove = false
    /**
     * True when the last movement went against the turn's direction; on release the turn is then
     * taken back.
     */
    private var isCancel = false
    /**
     * Set when the loader refused a turn during this gesture, so the rest of the gesture is
     * ignored.
     */
    private var noTurn = false
    /**
     * The listener's onTouch answer for the current gesture; false makes the view ignore
     * everything until the next down.
     */
    private var canTouch = true
    /**
     * True from the loader's page change until the animation ends; while it is set, drawCurPage
     * draws into the next bitmap.
     */
    private var isRunning = false
    private var mAnimator: ValueAnimator? = null
    /**
     * A gradient from dark to clear, drawn along the edge of the turning page.
     */
    private val mShadow = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0x66111111, 0x00111111))
    /**
     * The middle area, a fifth in from each side and a third in from the top and bottom; a tap
     * inside it asks for the menu.
     */
    private val mCenterRect = RectF()

    /**
     * Creates the CustomPageLoader once and returns that same loader on later calls, whatever
     * article is passed. If the view already has a size, the loader receives it immediately, since
     * onSizeChanged has already run.
     */
    fun getPageLoader(article: ArticleDetail, viewModel: ReadViewModel): PageLoader {
        mPageLoader?.let { return it }
        val loader = CustomPageLoader(this, article, viewModel)
        mPageLoader = loader
        if (mViewWidth != 0 || mViewHeight != 0) loader.prepareDisplay(mViewWidth, mViewHeight)
        return loader
    }

    fun setTouchListener(listener: PageTouchListener) {
        mTouchListener = listener
    }

    fun setPageMode(pageMode: PageMode) {
        mPageMode = pageMode
    }

    fun isPrepare() = isPrepare

    fun isRunning() = isRunning

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are ignored. Every real size change replaces both bitmaps with new RGB_565
        // ones, and drawing is allowed from then on.
        if (w <= 0 || h <= 0) return
        mViewWidth = w
        mViewHeight = h
        // Example: a 1080 × 2100 view gives a centre rect from 216 to 864 horizontally and from
        // 700 to 1400 vertically.
        mCenterRect.set(w / 5f, h / 3f, w * 4f / 5, h * 2f / 3)
        mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        mNextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        isPrepare = true
        mPageLoader?.prepareDisplay(w, h)
    }

    /** Draws the loader's current page; during a turn that is the page being turned to. */
    fun drawCurPage(isUpdate: Boolean) {
        if (!isPrepare) return
        // During a turn that has not been taken back, the next bitmap holds the page coming in, so
        // redraws go there; otherwise they go to the bitmap on screen.
        val bitmap = (if (isRunning && !isCancel) mNextBitmap else mCurBitmap) ?: return
        mPageLoader?.drawPage(bitmap, isUpdate)
        invalidate()
    }

    /** Draws the page that a turn brings in. */
    fun drawNextPage() {
        if (!isPrepare) return
        mPageLoader?.drawPage(mNextBitmap ?: return, false)
        invalidate()
    }

    /**
     * The distance of a full turn: the view height in scroll mode, the width otherwise.
     */
    private val size get() = (if (mPageMode == PageMode.SCROLL) mViewHeight else mViewWidth).toFloat()

    /**
     * Always consumes the event. The position is read along y in scroll mode and along x
     * otherwise.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        val loader = mPageLoader ?: return true
        val pos = if (mPageMode == PageMode.SCROLL) event.y else event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch ends any running animation at once, swapping the bitmaps if needed,
                // before the new gesture starts.
                mAnimator?.end()
                mStartPos = pos
                mLastPos = pos
                isMove = false
                isCancel = false
                noTurn = false
                // With no listener set, every touch is accepted.
                canTouch = mTouchListener?.onTouch() ?: true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!canTouch || noTurn) return true
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                // The gesture becomes a drag only once the finger leaves the slop, and it stays a
                // drag until it ends.
                if (!isMove) isMove = abs(pos - mStartPos) > slop
                if (!isMove) return true
                if (mDirection == Direction.NONE) {
                    // The first movement past the slop picks the direction: moving towards smaller
                    // positions (left, or up in scroll mode) turns to the next page.
                    if (!startTurn(loader, pos < mStartPos)) {
                        noTurn = true
                        return true
                    }
                } else {
                    // Compared with the last position, not the start. A NEXT drag from 900 to 300
                    // and back to 350 counts as taken back, because its last step went the other
                    // way.
                    isCancel = if (mDirection == Direction.NEXT) pos > mLastPos else pos < mLastPos
                }
                // Clamped so the page never moves back past its start or further than one full
                // size.
                mOffset = if (mDirection == Direction.NEXT) (pos - mStartPos).coerceIn(-size, 0f)
                else (pos - mStartPos).coerceIn(0f, size)
                mLastPos = pos
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!canTouch || noTurn) return true
                // A tap in the centre area asks for the menu; otherwise the right half turns
                // forward and the left half turns back. Taps always use x, even in scroll mode.
                if (!isMove) {
                    if (mCenterRect.contains(event.x, event.y)) {
                        mTouchListener?.center()
                        return true
                    }
                    if (!startTurn(loader, event.x >= mViewWidth / 2f)) return true
                }
                if (mDirection == Direction.NONE) return true
                // The loader is restored at once, and the animation then runs mOffset back to 0.
                if (isCancel) {
                    mTouchListener?.cancel()
                    loader.pageCancel()
                }
                finishTurn()
            }
        }
        return true
    }

    /**
     * Tells the listener first, then asks the loader. isRunning is true while the loader turns, so
     * any drawCurPage it triggers goes to the next bitmap, and it stays true only if the turn
     * happened.
     */
    private fun startTurn(loader: PageLoader, next: Boolean): Boolean {
        if (next) mTouchListener?.nextPage() else mTouchListener?.prePage()
        isRunning = true
        val turned = if (next) loader.next() else loader.prev()
        isRunning = turned
        if (turned) mDirection = if (next) Direction.NEXT else Direction.PRE
        return turned
    }

    /** Runs the turn (or its taking back) to its end. */
    private fun finishTurn() {
        val target = when {
            isCancel -> 0f
            mDirection == Direction.NEXT -> -size
            else -> size
        }
        // Scaled by the distance still to go. Example: on a 1080 px width with 270 px already
        // dragged, 810 px remain, giving 400 × 810 / 1080 = 300 ms. Mode NONE or a zero size takes
        // 0 ms.
        val duration = if (mPageMode == PageMode.NONE || size == 0f) 0L else (400 * abs(target - mOffset) / size).toLong()
        mAnimator = ValueAnimator.ofFloat(mOffset, target).apply {
            this.duration = duration
            addUpdateListener {
                mOffset = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // An animator that has been replaced by a newer one does nothing when it ends.
                    if (mAnimator !== animation) return
                    mAnimator = null
                    // The page turned to becomes the current bitmap, and the old bitmap is reused
                    // for the next turn.
                    if (!isCancel) mCurBitmap = mNextBitmap.also { mNextBitmap = mCurBitmap }
                    this@PageView.isRunning = false
                    mDirection = Direction.NONE
                    mOffset = 0f
                    invalidate()
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val cur = mCurBitmap ?: return
        val next = mNextBitmap ?: return
        // Outside a turn, or in mode NONE, only the current bitmap is shown.
        if (!isRunning || mDirection == Direction.NONE || mPageMode == PageMode.NONE) {
            canvas.drawBitmap(cur, 0f, 0f, null)
            return
        }
        val vertical = mPageMode == PageMode.SCROLL
        fun draw(bitmap: Bitmap, offset: Float) {
            canvas.drawBitmap(bitmap, if (vertical) 0f else offset, if (vertical) offset else 0f, null)
        }
        // The page on top and where it stands: the current page going away, or the previous one coming in.
        val (under, over, overOffset) = if (mDirection == Direction.NEXT) Triple(next, cur, mOffset)
        else Triple(cur, next, mOffset - size)
        // Slide mode moves the lower page one full size behind the top page; the other modes leave
        // the lower page in place.
        if (mPageMode == PageMode.SLIDE) {
            // Example: for NEXT at offset -300 on a 1080 width, the current page is drawn at -300
            // and the next page at 780.
            draw(under, overOffset + size)
        } else {
            draw(under, 0f)
        }
        draw(over, overOffset)
        if (mPageMode != PageMode.SLIDE) {
            // The shadow starts at the trailing edge of the top page: at -300 on a 1080 width,
            // that is 780.
            val edge = (overOffset + size).toInt()
            // 60 px wide in simulation mode, 30 px otherwise.
            val shadow = if (mPageMode == PageMode.SIMULATION) 60 else 30
            if (vertical) {
                mShadow.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                mShadow.setBounds(0, edge, mViewWidth, edge + shadow)
            } else {
                mShadow.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                mShadow.setBounds(edge, 0, edge + shadow, mViewHeight)
            }
            mShadow.draw(canvas)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling also triggers onAnimationEnd, so the turn state is reset when the view leaves
        // the window.
        mAnimator?.cancel()
    }
}
