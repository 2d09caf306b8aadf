/*
 * Decides whether to intercept a touch stream by its direction and the directions the list can
 * scroll. On down and pointer-down it records the tracked pointer and its start point. While the
 * list is not yet dragging, a move is intercepted only when that pointer has travelled past the
 * slop along a scrollable axis that also dominates the other axis. The slop starts from the edge
 * slop and is replaced when setScrollingTouchSlop receives one of the two standard constants.
 */
package com.altemex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 功能: 按触摸位移与可滑动方向判断是否拦截事件的RecyclerView
 */
open class SupportRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * 触摸消耗
     */
    private var mTouchSlop: Int = ViewConfiguration.get(context).scaledEdgeSlop

    /**
     * 最近的触摸滑动id
     */
    private var mScrollPointerId = -1

    /**
     * 初始化触摸位置
     */
    private var mInitialTouchX: Int = 0
    private var mInitialTouchY: Int = 0

    /**
     * @param slopConstant 设置触摸消耗
     */
    override fun setScrollingTouchSlop(slopConstant: Int) {
        // Other constants are still passed to the superclass but leave mTouchSlop unchanged.
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(context)
        when (slopConstant) {
            TOUCH_SLOP_DEFAULT -> mTouchSlop = vc.scaledTouchSlop
            TOUCH_SLOP_PAGING -> mTouchSlop = vc.scaledPagingTouchSlop
            else -> {
            }
        }
    }

    /**
     * 记录事件序列id
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val action = e.actionMasked
        val index = e.actionIndex
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture resets the tracked pointer and the start point that later moves
                // are measured from.
                mScrollPointerId = e.getPointerId(0)
                mInitialTouchX = (e.x + 0.5f).roundToInt()
                mInitialTouchY = (e.y + 0.5f).roundToInt()
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // The newest finger becomes the tracked pointer, and its position becomes the new
                // baseline.
                mScrollPointerId = e.getPointerId(index)
                mInitialTouchX = (e.getX(index) + 0.5f).roundToInt()
                mInitialTouchY = (e.getY(index) + 0.5f).roundToInt()
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = e.findPointerIndex(mScrollPointerId)
                // The tracked pointer is no longer in the event, so this event is not intercepted.
                if (pointerIndex < 0) {
                    return false
                }
                val x = (e.getX(pointerIndex) + 0.5f).roundToInt()
                val y = (e.getY(pointerIndex) + 0.5f).roundToInt()
                // Once the list is already dragging, interception is left entirely to the
                // superclass.
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    val dx = x - mInitialTouchX
                    val dy = y - mInitialTouchY
                    var startScroll = false
                    // Without a layout manager no direction can scroll, so nothing is intercepted.
                    val mLayout = layoutManager ?: return false
                    // For example, a slop of 8 with dx 20 and dy 5 starts a horizontal scroll.
                    // Equal dx and dy never start a scroll on either axis.
                    if (mLayout.canScrollHorizontally() && abs(dx) > mTouchSlop && abs(
                            dx
                        ) > abs(dy)
                    ) {
                        startScroll = true
                    }
                    if (mLayout.canScrollVertically() && abs(dy) > mTouchSlop && abs(dy) > abs(
                            dx
                        )
                    ) {
                        startScroll = true
                    }
                    // The superclass must also agree. Because of short-circuit evaluation, the
                    // superclass does not see moves that stay under the threshold.
                    return startScroll && super.onInterceptTouchEvent(e)
                }
                return super.onInterceptTouchEvent(e)
            }
            else -> return super.onInterceptTouchEvent(e)
        }
    }
}
