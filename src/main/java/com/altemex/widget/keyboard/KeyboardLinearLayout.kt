/*
 * Lifts its sixth child by the soft keyboard's height and lowers it again when the keyboard goes
 * away. It watches the window's visible frame through a global layout listener, which is added on
 * attach and removed on detach. Each move is animated over 100 ms.
 */
package com.altemex.widget.keyboard

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.LinearLayout

class KeyboardLinearLayout : LinearLayout {
    private val mOnGlobalLayoutListener = OnGlobalLayoutListenerImpl()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * Index 5 is the sixth child, so the layout needs at least six children.
     */
    private fun restoreView() {
        getChildAt(5).animate().setDuration(100).translationY(0f)
    }

    private fun translationView(keyboardHeight: Int) {
        getChildAt(5).animate().setDuration(100).translationY(-keyboardHeight.toFloat())
    }

    inner class OnGlobalLayoutListenerImpl : ViewTreeObserver.OnGlobalLayoutListener {
        private val mRect = Rect()
        /**
         * The last height acted on. 0 means none is stored yet, so the first pass only records it.
         */
        private var mRootViewVisibleHeight: Int = 0
        /**
         * The tallest visible height seen so far, taken to be the height with no keyboard.
         */
        private var mRootViewHeight: Int = 0

        override fun onGlobalLayout() {
            getWindowVisibleDisplayFrame(mRect)
            val height = mRect.height()
            mRootViewHeight = Math.max(mRootViewHeight, height)
            // a change of more than 200px in the visible height is taken as the keyboard showing or hiding
            when {
                mRootViewVisibleHeight == 0 -> mRootViewVisibleHeight = height
                mRootViewVisibleHeight == height -> return
                // This is checked against the tallest height, so the child moves again if the
                // window resizes while the keyboard stays open. With a tallest height of 1800,
                // going from 1000 to 1100 moves the child to -700.
                mRootViewHeight - height > 200 -> {
                    translationView(mRootViewHeight - height)
                    mRootViewVisibleHeight = height
                }
                // This is reached only when the height rose by more than 200 and is now within 200
                // of the tallest, for example going from 1000 back to 1800.
                height - mRootViewVisibleHeight > 200 -> {
                    restoreView()
                    mRootViewVisibleHeight = height
                }
            }
        }
    }
}
