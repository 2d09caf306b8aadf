/*
 * Shows a countdown in the text view and calls a skip listener when it reaches zero. The text
 * present at construction is kept as a format pattern. On each tick, a private CountDownTimer
 * subclass formats the remaining whole seconds into that pattern. startTimer builds the timer
 * lazily from the configured total and interval, and restarts it on every call. Detaching from the
 * window cancels the timer and drops it.
 */
package com.at.video.player.custom

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import com.altemex.widget.shape.view.ShapeTextView

/**
 * @description 倒计时跳过
 */
class CountdownTextView : ShapeTextView {

    private var mCountDownTimer: CountDownTimer? = null
    private var mOnSkipListener: OnSkipListener? = null
    /**
     * Total countdown in milliseconds. It is read only when startTimer first creates the timer, so
     * a later setSumTime call applies only after detaching has dropped the timer.
     */
    private var mSumTime: Int = 60 * 1000
    private var mIntervalTime: Int = 1000
    private var mFormatText: String = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, android.R.attr.textViewStyle)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        // Captured once, and each tick formats the remaining seconds into it, so it needs an
        // integer placeholder for the number to appear. Later setText calls do not change it.
        mFormatText = this.text.toString()
    }

    // Click listeners are ignored on this view.
    override fun setOnClickListener(listener: View.OnClickListener?) {

    }

    fun setOnSkipListener(listener: OnSkipListener?) {
        mOnSkipListener = listener
    }

    fun setSumTime(time: Int) {
        // The extra second keeps the first displayed value at the requested count. For example,
        // 5000 becomes 6000 ms, and a first tick with 5999 ms left shows 5 because the division in
        // onTick truncates.
        mSumTime = time + 1000
    }

    fun startTimer() {
        if (mCountDownTimer == null) {
            // Created only while no timer exists, so a running countdown is restarted from its
            // full duration by the cancel and start below.
            mCountDownTimer = Timer(mSumTime.toLong(), mIntervalTime.toLong())
        }

        mCountDownTimer?.let {
            it.cancel()
            it.start()
        }
    }

    private fun stopTimer() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    /**

     * @description 计时器

     */
    private inner class Timer : CountDownTimer {
        /**
         *
         * @param millisInFuture 总时长
         * @param countDownInterval 间隔时间
         */
        constructor(millisInFuture: Long, countDownInterval: Long) : super(millisInFuture, countDownInterval)

        override fun onTick(millisUntilFinished: Long) {
            text = java.lang.String.format(mFormatText, millisUntilFinished / 1000)
        }

        override fun onFinish() {
            // Fires once the whole duration has elapsed, unless the timer was cancelled first, as
            // happens on detach.
            mOnSkipListener?.onSkip()
        }
    }

    interface OnSkipListener {
        fun onSkip()
    }
}
