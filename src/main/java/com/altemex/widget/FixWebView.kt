package com.altemex.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView base of the web view library. On Android 5.0/5.1 a WebView built from an Activity
 * context can crash on its resources, so it gets a configuration context of its own there.
 */
open class FixWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(fix(context), attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(fix(context), attrs, defStyleAttr, defStyleRes)

    @Suppress("DEPRECATION")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, privateBrowsing: Boolean) : super(fix(context), attrs, defStyleAttr, privateBrowsing)

    private companion object {
        fun fix(context: Context): Context =
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) {
                context.createConfigurationContext(Configuration())
            } else context
    }
}
