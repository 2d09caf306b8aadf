/*
 * Groups stateless Android view helpers: converting between dp, sp and pixels using the context's
 * display metrics, reading the screen orientation, resolving color state lists from styled
 * attributes, measuring a view together with its margins, checking whether a view can scroll up or
 * down, and turning HTML links into clickable spans that report to a listener. Each function is
 * @JvmStatic on a singleton object, so Java code can call Utils.dp2px directly. No state is kept
 * between calls.
 */
package com.altemex.widget.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.core.widget.ListViewCompat
import com.altemex.widget.protocol.OnUrlClickListener
import com.altemex.widget.protocol.UrlClickableSpan
import java.lang.reflect.Constructor

object Utils {

    /**
     * 获取DisplayMetrics
     */
    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    @JvmStatic
    fun getDensity(context: Context):Float = getDisplayMetrics(context).density

    @JvmStatic
    fun getFontDensity(context: Context):Float = getDisplayMetrics(context).scaledDensity

    @JvmStatic
    fun dp2px(context: Context, dpVal: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5 gives 28px.
        return (getDensity(context) * dpVal + 0.5f).toInt()
    }

    @JvmStatic
    fun sp2px(context: Context, spVal: Float): Int {
        // scaledDensity includes the user's font size setting, and the result is rounded the same
        // way as in dp2px.
        return (getFontDensity(context) * spVal + 0.5f).toInt()
    }

    @JvmStatic
    fun px2dp(context: Context, pxVal: Int): Float {
        // The Float result is not truncated, so 28px at density 2.75 yields about 10.18.
        return (pxVal / getDensity(context))
    }

    @JvmStatic
    fun px2sp(context: Context, pxVal: Int): Float {
        // No rounding is applied, so the result can be a fractional sp value.
        return pxVal / getFontDensity(context)
    }

    @JvmStatic
    fun isPortrait(context: Context): Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    @JvmStatic
    @Throws(NoSuchMethodException::class, SecurityException::class)
    fun constructor(clazz: Class<*>, vararg parameterTypes: Class<*>): Constructor<*> {
        // getDeclaredConstructor also finds non-public constructors, and it throws
        // NoSuchMethodException when no constructor matches the parameter types.
        val constructor = clazz.getDeclaredConstructor(*parameterTypes)
        if (!constructor.isAccessible) {
            // Setting the flag lets callers invoke a private constructor through the returned
            // object.
            constructor.isAccessible = true
        }
        return constructor
    }

    @JvmStatic
    fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            // A literal color in the attribute has no resource id and reads as 0, so it skips to
            // the plain TypedArray read below.
            if (resourceId != 0) {
                // A null result here also falls through to the plain read.
                val value = AppCompatResources.getColorStateList(context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        // This read handles literal colors and missing attributes, and it can return null when the
        // index has no value.
        return array.getColorStateList(index)
    }

    @JvmStatic
    fun getViewWidth(view: View): Int {
        val margin = view.layoutParams
        return if (margin is ViewGroup.MarginLayoutParams) {
            // The result is only meaningful after the view has been measured. Margins are added
            // only for MarginLayoutParams, and other layout params add nothing.
            view.measuredWidth + margin.leftMargin + margin.rightMargin
        } else {
            view.measuredWidth
        }
    }

    @JvmStatic
    fun getViewHeight(view: View): Int {
        val margin = view.layoutParams
        return if (margin is ViewGroup.MarginLayoutParams) {
            view.measuredHeight + margin.topMargin + margin.bottomMargin
        } else {
            view.measuredHeight
        }
    }

    @JvmStatic
    fun canScrollVertically(view: View, isTop: Boolean): Boolean {
        // A negative direction asks whether the content can still scroll toward its top, and a
        // positive one asks about the bottom.
        val direction = if (isTop) -1 else 1
        return if (view is ListView) {
            // ListView is checked through ListViewCompat.canScrollList, while every other view
            // uses View.canScrollVertically.
            ListViewCompat.canScrollList(view, direction)
        } else view.canScrollVertically(direction)
    }

    @JvmStatic
    fun protocol(source: String, listener:OnUrlClickListener):CharSequence{
        // Legacy mode parses the HTML, so each anchor becomes a URLSpan in the resulting text.
        val spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannable = SpannableStringBuilder(spanned)
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in spans) {
            // Start, end and flags are read before removeSpan, so the replacement span covers the
            // same range with the same flags.
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val flags = spannable.getSpanFlags(span)
            val url = span.url
            // Each link is wrapped with its own url and the shared listener.
            val urlSpan = UrlClickableSpan(url, listener)
            spannable.removeSpan(span)
            spannable.setSpan(urlSpan, start, end, flags)
        }
        return spannable
    }
}
