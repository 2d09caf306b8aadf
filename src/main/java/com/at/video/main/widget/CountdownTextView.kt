/*
 * Counts down on a shape text view, reformatting its initial text with the seconds left on each
 * tick. The view is its own platform click listener and keeps the caller's listener aside. A tap
 * stops the timer before forwarding, and the end of the countdown calls that same listener.
 */
package com.at.video.main.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import com.altemex.widget.shape.view.ShapeTextView

/**
 * 时间计时器, 带文字显示
 */
class CountdownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle)
    : ShapeTextView(context, attrs, defStyleAttr), View.OnClickListener {
    private var mOnClickListener: View.OnClickListener? = null

    // 倒计时总时间
    private var mSumTime = (60 * 1000).toInt()

    // 倒计时时间间隔
    private var mIntervalTime = 1000

    private var mCountDownTimer: CountDownTimer? = null

    private var mFormatText = ""

    init {
        super.setOnClickListener(this)
        mFormatText = text.toString()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        mOnClickListener = l
    }

    /**
     * Adds one interval to the given time, so setSumTime(5000) makes a timer run for 6000 ms.
     */
    fun setSumTime(sumTime: Int) {
        mSumTime = sumTime + mIntervalTime
    }

    fun startTimer() {
        // An existing timer keeps its old total, so a new setSumTime value only applies after
        // stopTimer.
        if (mCountDownTimer == null) {
            mCountDownTimer = Timer(mSumTime.toLong(), mIntervalTime.toLong())
        }
        mCountDownTimer?.apply {
            cancel()
            start()
        }
    }

    fun stopTimer() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    override fun onClick(v: View) {
        stopTimer()
        mOnClickListener?.onClick(this)
    }

    private inner class Timer(sumTime: Long, intervalTime: Long) : CountDownTimer(sumTime, intervalTime) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division gives whole seconds, so 4500 ms left passes 4 to the format.
            text = java.lang.String.format(mFormatText, millisUntilFinished / 1000)
        }

        override fun onFinish() {
            mOnClickListener?.onClick(this@CountdownTextView)
        }
    }
}
