/*
 * Shows a countdown. startTimer runs a CountDownTimer over the total time, ticking at the
 * interval. Each tick disables the view and shows the tick pattern filled with the whole seconds
 * remaining, and finishing re-enables it and shows the finished text. The timer is created on
 * first start and reused, and detaching from the window cancels and discards it.
 */
package com.altemex.widget

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TimerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * 总计时间
     */
    private var mSumTime = 60 * 1000

    /**
     * 间隔时间
     */
    private var mIntervalTime = 1000

    /**
     * Created lazily by startTimer and cleared by stopTimer.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * 计时中的提示文字
     */
    private var mTickText: String? = null

    /**
     * 计时结束文字
     */
    private var mFinishedText: String? = null
    /**
     * Times are in milliseconds, defaulting to 60000 total and 1000 per tick. The tick pattern
     * must take one integer, and the built-in default supplies one.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable
                .TimerTextView, defStyleAttr, defStyleRes
        )
        mSumTime = ta.getInteger(R.styleable.TimerTextView_sumTime, mSumTime)
        mIntervalTime = ta.getInteger(R.styleable.TimerTextView_intervalTime, mIntervalTime)
        mTickText = ta.getString(R.styleable.TimerTextView_tickText)
        if (mTickText.isNullOrEmpty()) {
            mTickText = "剩余%ds"
        }
        mFinishedText = ta.getString(R.styleable.TimerTextView_finishText)
        ta.recycle()
    }

    /**
     * 开始计时
     */
    fun startTimer() {
        if (mCountDownTimer == null) {
            // The timer keeps the times it was built with, so later changes to the fields do not
            // reach an existing timer.
            mCountDownTimer = Timer((mSumTime).toLong(), (mIntervalTime).toLong())
        }
        // Cancelling first makes a repeated call restart from the full time instead of running two
        // countdowns.
        mCountDownTimer?.apply {
            cancel()
            start()
        }
    }

    /**
     * Cancelling here stops ticks from updating a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }

    /**
     * 停止计时
     */
    private fun stopTimer() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    inner class Timer(sumTime: Long, intervalTime: Long) : CountDownTimer(sumTime, intervalTime) {
        override fun onTick(millisUntilFinished: Long) {
            isEnabled = false
            // Integer division truncates, so 59,500 ms remaining shows 59.
            text = java.lang.String.format(mTickText!!, millisUntilFinished / 1000)
        }

        override fun onFinish() {
            isEnabled = true
            // A null or empty finished text clears the view's text.
            text = if (TextUtils.isEmpty(mFinishedText)) "" else mFinishedText
        }
    }

    /**
     * Passes 0 for the style resource, since this class's constructor does not take one.
     */
    init {
        init(context, attrs, defStyleAttr, 0)
    }
}
