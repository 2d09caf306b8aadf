/*
 * Settles drag conflicts between this RecyclerView and an enclosing ViewPager2 found six parents
 * up. On down it records the start point and blocks interception by ancestors. On the first move
 * it classifies the gesture once, as horizontal or not, and disables pager input for horizontal
 * drags. On up or cancel it restores the pager. downX, downY and isDragged carry state across the
 * events of one gesture.
 */
package com.at.video.home.ui.home.star

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewParent

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class CustomRecyclerview(context: Context, attrs: AttributeSet):RecyclerView(context, attrs) {

    // touchslop控制多长之后算是划动,用于区分点击和划动
    // 要么自己选一个数字，要么用ViewConfiguration.get(context).getScaledTouchSlop()根据手机实际微调
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop


    private var downX = 0f
    private var downY = 0f

    private var isDragged = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Casts to null when the ancestor at that depth is not a ViewPager2; every pager step
        // below is then skipped.
        val viewPager2 = parent.parent.parent.parent.parent.parent as? ViewPager2
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                //默认没有滑动
                isDragged = false
                //ACTION_DOWN，禁止父容器拦截touch事件
                viewPager2?.run {
                    // Called on this view rather than the pager, so the request travels up through
                    // every ancestor.
                    this@CustomRecyclerview.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                //如果已经判定为滑动，就不进入判断了
                if (!isDragged) {
                    //判断是否横向滑动
                    val dx = Math.abs(ev.x - downX)
                    val dy = Math.abs(ev.y - downY)
                    // Any move where horizontal beats vertical counts. For example, down at
                    // (100,100) and move to (130,110) gives dx 30 and dy 10, so isDragged is true
                    // and the pager stops taking input.
                    isDragged = (dx - dy > 0)
                    //不能写 isDragged = (dx - dy > touchSlop)
                    //到达touchSlop大小还是左右滑动，会导致禁止父容器拦截事件无效
                    Log.e("vertical","dx:$dx,dy:$dy,isDragged:$isDragged")
                    //如果是滑动就禁止父容器拦截事件
                    viewPager2?.run {
                        isUserInputEnabled = !isDragged
                        this@CustomRecyclerview.requestDisallowInterceptTouchEvent(isDragged)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //取消、抬起
                isDragged = false
                //重置状态，设置父容器可以拦截事件
                viewPager2?.run {
                    isUserInputEnabled = true
                    this@CustomRecyclerview.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Whether to intercept is still decided by RecyclerView itself; this override only adjusts
        // the pager.
        return super.onInterceptTouchEvent(ev)
    }
}
