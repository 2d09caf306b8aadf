/*
 * A text view styled once in init as white text on a red rounded background. setBadgeCount is its
 * only entry and drives both the text and the visibility.
 */
package com.at.video.mine.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A small red badge with the unread count; hidden while the count is 0, "99+" above 99.
 */
class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            // The large radius rounds the ends fully for badge-sized views.
            cornerRadius = 100f
            setColor(Color.RED)
        }
        // Starts hidden until a count above 0 arrives.
        setBadgeCount(0)
    }

    fun setBadgeCount(count: Int) {
        // Any count of 0 or below is hidden; -1 sets the text "-1" but stays GONE.
        text = if (count > 99) "99+" else count.toString()
        visibility = if (count > 0) VISIBLE else GONE
    }
}
