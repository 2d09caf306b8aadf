/*
 * Builds a styled copy of a string in which the first case-insensitive match of a keyword is
 * tinted with StyleUtils.primaryColor. The keyword is put in a one-element list, has its regex
 * characters escaped, and is compiled with the (?i) flag; the first match's range then gets a
 * foreground span.
 */
package com.at.video.novel.ui.search

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.video.module_widget.utils.StyleUtils
import java.util.regex.Pattern

/**
 * 用户输入的字符字体高亮
 *
 * @param keyWord  关键字
 * @return 结果字符串
 */
fun String.stringToHighLight(
    keyWord: String,
    color: String = "#FF2167FF"
): SpannableStringBuilder {
    val ssb = SpannableStringBuilder(this)
    // Any exception, such as a keyword that still fails to compile as a pattern, is swallowed, and
    // the builder comes back with no span.
    try {
        val words = arrayListOf(keyWord)
        for (i in words.indices) {
            var search = ""
            // Only *, ( and ) get a backslash: the keyword (2 becomes \(2, which in Tom (2)
            // matches offsets 4 to 6.
            if (words[i].contains("*") || words[i].contains("(") || words[i].contains(")")) {
                for (c in words[i].toCharArray()) {
                    when (c) {
                        '*' -> {
                            search += "\\$c"
                        }
                        '(' -> {
                            search += "\\$c"
                        }
                        ')' -> {
                            search += "\\$c"
                        }
                        else -> {
                            search += c
                        }
                    }
                }
                words[i] = search
            }
            val p = Pattern.compile("(?i)" + words[i])
            val m = p.matcher(this)
            // find() is called once, so only the first occurrence is tinted.
            if (m.find()) {
                ssb.setSpan(
                    ForegroundColorSpan(StyleUtils.primaryColor),
                    m.start(),
                    m.end(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    } catch (e: Exception) {
    }

    return ssb
}
