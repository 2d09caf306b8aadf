/*
 * Wraps the SmartRefreshLayout ClassicsFooter so callers can restyle it through three setters.
 * They write to the footer's own accent colour, no-more-data text and progress drawable.
 */
package com.video.module_widget.widget

import android.content.Context
import androidx.annotation.DrawableRes
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * Load-more footer of the refresh lists, styled by the server: text colour, the "no more data"
 * text and the loading icon.
 */
class LodeMoreView(context: Context) : ClassicsFooter(context) {

    fun setTextColor(color: Int) {
        setAccentColor(color)
    }

    fun setTextNoData(text: String?) {
        mTextNothing = text
        // The stored text is used whenever the footer next shows no more data. If it already shows
        // that state, the visible title changes now.
        if (mNoMoreData) mTitleText.text = text
    }

    fun changeLoadIcon(@DrawableRes resId: Int) {
        setProgressResource(resId)
    }
}
