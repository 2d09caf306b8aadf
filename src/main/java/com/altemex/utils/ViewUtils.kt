/*
 * Adjusts framework widgets by reaching into their inner child views or paint: TabLayout tab
 * dividers, ViewPager2 overscroll, gradient-filled TextView text and start-aligned RecyclerView
 * scrolling. Each helper acts only on the view passed in and keeps no state. The TabLayout and
 * ViewPager2 helpers cast the widget's first child to a fixed type, so they depend on that inner
 * layout being present.
 */
package com.altemex.utils

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmStatic

object ViewUtils {

    @JvmStatic
    fun setTabLayoutDivider(tabLayout: TabLayout, @DrawableRes id: Int) {
        val drawable = ContextCompat.getDrawable(tabLayout.context, id)!!
        setTabLayoutDivider(tabLayout, drawable)
    }

    @JvmStatic
    fun setTabLayoutDivider(tabLayout: TabLayout, dividerDrawable: Drawable) {
        (tabLayout.getChildAt(0) as LinearLayout).run {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            this.dividerDrawable = dividerDrawable
        }
    }

    @JvmStatic
    fun setViewPager2OverScrollMode(viewPager: ViewPager2, overScrollMode: Int) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and the overscroll mode
        // is set on that view.
        viewPager.getChildAt(0).overScrollMode = overScrollMode
    }

    @JvmStatic
    fun setTextGradual(textView: TextView, startColor: Int, endColor: Int) {
        val paint = textView.paint
        // Width is estimated as textSize times character count: 40 px text with 5 characters gives
        // a 200 px gradient, and CLAMP keeps startColor before 0 and endColor past the end.
        val textWidth = paint.textSize * textView.text.length
        paint.shader = LinearGradient(0f, 0f, textWidth, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        textView.invalidate()
    }

    @JvmStatic
    fun setTextGradual(textView: TextView, colors: IntArray, positions: FloatArray) {
        val paint = textView.paint
        val textWidth = paint.textSize * textView.text.length
        // LinearGradient requires colors and positions of equal length; positions run from 0 to 1
        // across the estimated width.
        paint.shader = LinearGradient(0f, 0f, textWidth, 0f, colors, positions, Shader.TileMode.CLAMP)
        textView.invalidate()
    }

    @JvmStatic
    fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int) {
        val context = recyclerView.context
        // SNAP_TO_START on both axes puts the target item's leading edge at the list's start,
        // whereas RecyclerView.smoothScrollToPosition stops as soon as the item is visible.
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getTargetPosition(): Int {
                return position
            }

            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        // A RecyclerView without a layout manager throws here.
        recyclerView.layoutManager!!.startSmoothScroll(smoothScroller)
    }

    @JvmStatic
    fun setDrawDuringWindowsAnimating(view: View) {
        // The early returns on N and later and on Jelly Bean and earlier mean the reflective step
        // runs only on API 17 to 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            return
        }
        try {
            // The root view's parent is the window's view root;
            // setDrawDuringWindowsAnimating(true) is invoked on it reflectively, and any failure
            // is ignored.
            val last = view.rootView.parent
            if (Build.VERSION.SDK_INT < 17) {
                val method = ReflectUtils.getMethod(last, "handleDispatchDoneAnimating")
                method.invoke(last)
            }
            else {
                val method = ReflectUtils.getMethod(last, "setDrawDuringWindowsAnimating", Boolean::class.java)
                method.invoke(last, true)
            }
        }
        catch (ignored: Exception) {}
    }
}
