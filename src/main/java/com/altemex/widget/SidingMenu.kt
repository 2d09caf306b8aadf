/*
 * A horizontal sliding-menu container with at most two children: with two, the first is the menu
 * and the second is the content; with one, it is the content. Content fills the padded area, and
 * the menu is laid out just left of it, off screen, so scrolling the container to negative x
 * reveals it. A horizontal drag is claimed in onInterceptTouchEvent, follows the finger in
 * onTouchEvent, and on release the Scroller animates to fully open (-mMenuWidth) or closed (0),
 * advanced frame by frame in computeScroll. scrollTo clamps every scroll to that range using
 * mMenuWidth, which onMeasure sets, so a measure pass must happen before scrolling has any effect.
 */
package com.altemex.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import kotlin.math.abs

class SidingMenu : ViewGroup {

    /**
     * Menu's measured width plus its horizontal margins, and therefore the scrollX of the fully
     * open state; it stays zero when there is no menu or the menu is GONE.
     */
    private var mMenuWidth: Int = 0
    private var mMenuView: View? = null
    private var mContentView: View? = null
    private lateinit var mScroller: Scroller
    private var mVelocityTracker: VelocityTracker? = null
    private var mTouchSlop: Int = 0
    private var mMinimumVelocity: Int = 0
    private var mMaximumVelocity: Int = 0
    private var mIsClose:Boolean=false
    /**
     * Last x position seen, shared by intercept and touch handling; it is overwritten on every
     * move, so each move scrolls by only the delta since the previous event.
     */
    private var mDownX:Float=0f
    private var mInterceptDownY:Float=0f
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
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
     * Caches the touch slop and fling velocity limits, already scaled for screen density.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        mScroller = Scroller(context)
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mMinimumVelocity = configuration.scaledMinimumFlingVelocity
        mMaximumVelocity = configuration.scaledMaximumFlingVelocity
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount >= 2) throw IllegalStateException("SidingMenu can host a maximum of two child nodes")
        super.addView(child, index, params)
    }

    /**
     * Layout-time insertion takes this path instead of addView, so the two-child cap is enforced
     * here as well.
     */
    override fun addViewInLayout(
        child: View,
        index: Int,
        params: ViewGroup.LayoutParams?,
        preventRequestLayout: Boolean
    ): Boolean {
        if (childCount >= 2) throw IllegalStateException("SidingMenu can host a maximum of two child nodes")
        return super.addViewInLayout(child, index, params, preventRequestLayout)
    }

    override fun onViewAdded(child: View) {
        findView()
    }

    override fun onViewRemoved(child: View) {
        findView()
    }

    /**
     * Roles come from child order alone. It resets mMenuWidth, which is only computed again in
     * onMeasure.
     */
    private fun findView() {
        mMenuView = null
        mContentView = null
        mMenuWidth = 0
        if (childCount == 2) {
            mMenuView = getChildAt(0)
            mContentView = getChildAt(1)
        } else if (childCount == 1) {
            mContentView = getChildAt(0)
        }
    }

    /**
     * Own size comes from the content view only, because the menu is laid out outside the visible
     * bounds and adds no width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = 0
        var heightSize = 0
        mMenuWidth = 0
        var childState = 0
        mContentView?.apply {
            // checkLayoutParams makes the framework convert other params through
            // generateLayoutParams when a child is added, so this cast expects the nested
            // LayoutParams.
            val layoutParams = this.layoutParams as LayoutParams
            if (this.visibility != VISIBLE) throw IllegalArgumentException("The View must be VISIBLE")
            if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT || layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT)
                throw IllegalArgumentException("The width and height must be MATCH_PARENT ${this.javaClass.simpleName}")
            measureChildWithMargins(this, widthMeasureSpec, 0, heightMeasureSpec, 0)
            widthSize = layoutParams.leftMargin + this.measuredWidth + layoutParams.rightMargin
            heightSize = layoutParams.topMargin + this.measuredHeight + layoutParams.bottomMargin
            childState = combineMeasuredStates(0, this.measuredState)
        }
        mMenuView?.let {
            val view = if (it.visibility == View.GONE) null else it
            view?.apply {
                val layoutParams = this.layoutParams as LayoutParams
                if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT)
                    throw IllegalArgumentException("The height must be MATCH_PARENT ${this.javaClass.simpleName}")
                // The menu is measured against the same parent specs with no width used, so a
                // MATCH_PARENT menu width would make the menu as wide as the container.
                measureChildWithMargins(this, widthMeasureSpec, 0, heightMeasureSpec, 0)
                childState = combineMeasuredStates(childState, view.measuredState)
                // Example: leftMargin 0, measuredWidth 300 and rightMargin 20 give mMenuWidth 320.
                mMenuWidth =
                    layoutParams.leftMargin + this.measuredWidth + layoutParams.rightMargin
            }
        }
        widthSize += paddingLeft + paddingRight
        heightSize += paddingTop + paddingBottom
        widthSize = maxOf(widthSize, suggestedMinimumWidth)
        heightSize = maxOf(heightSize, suggestedMinimumHeight)
        // The mask keeps only the high state byte of the combined child states, such as the
        // too-small flag, and drops the size bits.
        setMeasuredDimension(
            resolveSizeAndState(widthSize, widthMeasureSpec, childState and -0x1000000),
            resolveSizeAndState(
                heightSize,
                heightMeasureSpec,
                childState and -0x1000000
            )
        )

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childLeft = paddingLeft
        var childTop = paddingTop
        var childRight = measuredWidth - paddingRight
        var childBottom = measuredHeight - paddingBottom
        // Content spans the padded box minus its margins, whatever size it measured to.
        mContentView?.apply {
            val params: LayoutParams = this.layoutParams as LayoutParams
            childTop = childTop + params.topMargin
            childBottom = childBottom - params.bottomMargin
            childLeft = childLeft + params.leftMargin
            childRight = childRight - params.rightMargin
            this.layout(childLeft, childTop, childRight, childBottom)
        }
        mMenuView?.let {
            val view = if (it.visibility == GONE) null else it
            view?.apply {
                val params: LayoutParams = view.layoutParams as LayoutParams
                // The menu sits just left of the content area, revealed by scrolling to negative x
                childTop = this@SidingMenu.paddingTop + params.topMargin
                childBottom = this@SidingMenu.measuredHeight - this@SidingMenu.paddingBottom - params.bottomMargin
                // Example: paddingLeft 0, rightMargin 20 and width 300 place the menu at x from
                // -320 to -20, so scrollX of -320 shows it starting at the left edge.
                childRight = this@SidingMenu.paddingLeft - params.rightMargin
                childLeft = childRight - view.measuredWidth
                this.layout(childLeft, childTop, childRight, childBottom)
            }
        }

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mInterceptDownY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - mDownX)
                // Claims the gesture only when horizontal travel passes the slop and is larger
                // than vertical travel, so vertical scrolling in the children is unaffected. After
                // a true return, the child receives a cancel.
                if (dx > mTouchSlop && dx > abs(ev.y - mInterceptDownY)) {
                    // Later moves reach onTouchEvent, which drags from this point.
                    mDownX = ev.x
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
    /**
     * Always returns true, so the whole gesture arrives here even when no child consumed the down
     * event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The tracker is created lazily here and released on up, so each gesture gets its own
        // tracker.
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain()
        mVelocityTracker?.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
            }
            MotionEvent.ACTION_MOVE -> {

                val x = event.x
                val px = (x - mDownX).toInt()

                // Content follows the finger: moving right by 10 px lowers scrollX by 10 and
                // reveals more of the menu. scrollBy goes through the clamping scrollTo.
                scrollBy(-px, 0)

                mDownX = x
            }
            MotionEvent.ACTION_UP -> {
                // Velocity is in pixels per second, capped at the system maximum fling speed.
                mVelocityTracker!!.computeCurrentVelocity(1000, mMaximumVelocity.toFloat())
                val xVelocity = mVelocityTracker!!.xVelocity
                Log.d("TAG123123",xVelocity.toString())
                // A fast enough release decides the direction by itself, whatever the current
                // position.
                if (abs(xVelocity) > mMinimumVelocity) {
                    // Fling: open on a rightward fling, close otherwise
                    if (xVelocity > 0) {
                        mScroller.startScroll(scrollX, scrollY, -mMenuWidth - scrollX, scrollY, 300)
                    } else {
                        mScroller.startScroll(scrollX, scrollY, 0 - scrollX, scrollY, 300)
                    }
                    invalidate()
                }else if(scrollX != 0&&scrollX>-mMenuWidth){
                    // Partially open: snap to whichever side is nearer
                    if(abs(scrollX)<mMenuWidth/2){
                        mScroller.startScroll(scrollX, scrollY, 0 - scrollX, scrollY, 300)
                    }else{
                        mScroller.startScroll(scrollX, scrollY, -mMenuWidth - scrollX, scrollY, 300)
                    }
                    invalidate()
                }
                Log.d("TAG12345", "up")
                // The tracker is recycled and cleared, so the next touch event obtains a fresh
                // one.
                mVelocityTracker?.apply {
                    clear()
                    recycle()
                    mVelocityTracker = null
                }

            }
        }
        return true
    }

    /**
     * Called during drawing. While the Scroller is still running, it applies the next x position
     * and invalidates again to request another frame.
     */
    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, scrollY)
            invalidate()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mMenuView?.apply {
            // Evaluates to 0.2 × (width − |scrollX|). Example with width 300: closed gives 60 and
            // fully open at -300 gives 0, so the menu slides in more slowly than the content.
            this.translationX=(0.2f-abs(this@SidingMenu.scrollX)*0.2f*1.0f/this.measuredWidth)*this.measuredWidth
        }
    }
    override fun scrollTo(x: Int, y: Int) {
        var xx=x
        var yy=y
        // Any x of zero or more becomes 0, and anything at or beyond -mMenuWidth becomes
        // -mMenuWidth. With mMenuWidth 0, the view never scrolls.
        xx = if (x >= 0) 0 else if (xx <= -mMenuWidth) -mMenuWidth else xx
        super.scrollTo(xx, yy)
    }
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return LayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    /**
     * Based on margin params, so measuring and layout can read each child's margins.
     */
    class LayoutParams : MarginLayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.MarginLayoutParams?) : super(source)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }
}
