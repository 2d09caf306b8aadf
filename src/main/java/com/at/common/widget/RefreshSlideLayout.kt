/*
 * Wraps a vertically scrolling child and watches its touch stream without ever intercepting it,
 * because every branch returns the LinearLayout default. Once a gesture moves further vertically
 * than the touch slop and more vertically than horizontally, it turns off user input on the
 * attached ViewPager2. It turns input back on when the gesture ends. setViewPager must be called
 * first, or the checks have no pager to act on.
 */
package com.at.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 在子类RecyclerView的外面加一层关闭父view拦截的父view
 */
class RefreshSlideLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
):
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until setViewPager is called; the safe calls below then do nothing.
     */
    private var viewPager2: ViewPager2? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isDragged = false // 该标志符来确保每次滑动事件序列只调用一次禁止viewPager滑动

    fun setViewPager(viewPager: ViewPager2) {
        this.viewPager2 = viewPager
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isDragged = false // 重置标志符
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragged) {
                    val xDistance = abs(ev.x - downX)
                    val yDistance = abs(ev.y - downY)

                    // 一旦识别出竖直滑动，立刻设置标志位
                    isDragged = yDistance > touchSlop && yDistance > xDistance
                    // Until a vertical drag is found, every move re-enables the pager. For
                    // example, with a touch slop of 8, a move of dy 20 and dx 5 sets isDragged,
                    // disables the pager and skips later checks. A move of dy 5 leaves the pager
                    // enabled.
                    viewPager2?.isUserInputEnabled = !isDragged
                }
                return super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Up or cancel always restores pager input, even if no vertical drag was detected.
                isDragged = false // 重置标志符
                viewPager2?.isUserInputEnabled = true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
