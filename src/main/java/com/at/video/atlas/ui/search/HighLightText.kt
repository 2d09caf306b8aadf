/*
 * Wraps the receiver text in a SpannableStringBuilder and colors the first case-insensitive match
 * of the keyword, returning the text unstyled if nothing matches or the pattern fails to compile.
 */
package com.at.video.atlas.ui.search

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.video.module_widget.utils.StyleUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

fun String.stringToHighLight(keyWord: String, color: String = "#FF2167FF"): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    try {
        val list = arrayListOf(keyWord)

        for (i in 0 until list.size) {
            var keyword = ""
            // Escape the regex characters '*', '(' and ')' in a single pass
            if (list[i].contains("*") || list[i].contains("(") || list[i].contains(")")) {
                // Builds the escaped form character by character, so "a*(b)" becomes "a\*\(b\)"
                // and those characters match literally.
                list[i].toCharArray().forEach {
                    keyword += if (it == '*' || it == '(' || it == ')') {
                        "\\$it"
                    } else {
                        "$it"
                    }
                }
                list[i] = keyword
            }
            // The "(?i)" prefix makes matching ignore case, so "abc" also matches "ABC".
            val p: Pattern = Pattern.compile("(?i)" + list[i])
            val m: Matcher = p.matcher(this)

            // Only the first match gets a span: in "abcABC" with keyword "abc", only 0..3 is
            // colored.
            if (m.find()) {
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start is colored too,
                // but text inserted at its end is not.
                builder.setSpan(ForegroundColorSpan(StyleUtils.primaryColor), m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    } catch (e: Exception) {
        // An invalid pattern leaves the text unhighlighted
    }
    return builder
}
