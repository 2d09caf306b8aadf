/*
 * Lets a banner inside a ViewPager2 claim horizontal swipes. The pager is looked up six parents
 * above the banner, and each gesture's moves decide who owns it. If horizontal distance exceeds
 * vertical, the outer pager's user input is turned off and ancestors are kept from intercepting;
 * otherwise the pager stays enabled and may take the gesture. Up or cancel restores the pager.
 */
package com.video.module_widget.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager2.widget.ViewPager2
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.entity.AdvertisingBean
import com.youth.banner.Banner

class CustomBanner@JvmOverloads constructor(context: Context) : Banner<AdvertisingBean, BannerBinder.BannerRadiusImageAdapter<AdvertisingBean>>(context) {
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isDragged = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val viewPager2 = this.parent.parent.parent.parent.parent.parent as? ViewPager2
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isDragged = false
                if (viewPager2 != null) {
                    // Blocks ancestor interception from the start, before the direction is known.
                    requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isDragged) {
                    val dx = Math.abs(ev.x - downX)
                    val dy = Math.abs(ev.y - downY)
                    // For example, dx=12 and dy=5 give 7>0, so the banner keeps the swipe and
                    // later moves skip this check. While dy wins, the check repeats on each move.
                    isDragged = dx - dy > 0
                    Log.e("vertical", "dx:$dx,dy:$dy,isDragged:$isDragged")
                    if (viewPager2 != null) {
                        viewPager2.isUserInputEnabled = !isDragged
                        requestDisallowInterceptTouchEvent(isDragged)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragged = false
                if (viewPager2 != null) {
                    viewPager2.isUserInputEnabled = true
                    requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
