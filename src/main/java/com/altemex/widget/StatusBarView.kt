/*
 * A view whose height follows the top window inset, so it fills exactly the status-bar area. Both
 * the legacy fitSystemWindows callback and onApplyWindowInsets store that inset in mRealHeight and
 * request a new layout only when it changes. onMeasure then forces that exact height. The
 * constructors call requestApplyInsetsWhenAttached so that insets are dispatched once the view is
 * attached.
 */
package com.altemex.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.google.android.material.internal.ViewUtils

class StatusBarView : View {
    private var mRealHeight:Int=0
    constructor(context: Context?) : this(context, null, 0)

    constructor(context: Context?, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        ViewUtils.requestApplyInsetsWhenAttached(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ){
        ViewUtils.requestApplyInsetsWhenAttached(this)
    }

    override fun fitSystemWindows(insets: Rect): Boolean {
        if(mRealHeight!=insets.top){
            mRealHeight=insets.top
            requestLayout()
        }
        // Returning false leaves the insets unconsumed for other views.
        return false
    }
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets{
        var top=0
        // From API 30 only the status-bar inset type is read. Older versions use the whole
        // system-window top inset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            top = insets.getInsets(WindowInsets.Type.statusBars()).top
        }else{
            top= insets.systemWindowInsetTop
        }
        if(mRealHeight!=top){
            mRealHeight=top
            requestLayout()
        }
        // Insets are passed on unchanged, so siblings and children still receive them.
        return insets
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY)
        val height = MeasureSpec.makeMeasureSpec(mRealHeight, MeasureSpec.EXACTLY)
        super.onMeasure(width,height)
    }
}
