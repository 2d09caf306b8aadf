/*
 * Builds a spannable copy of the receiver text and colors the first case-insensitive match of the
 * keyword. Before matching, any asterisk or parenthesis in the keyword is backslash-escaped, so
 * the keyword is used as a regex pattern.
 */
package com.at.video.home.ui.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 快速在 String 中查找关键字并高亮
 */
fun String.stringToHighLight(keyWord: String, color: String = "#FF512C"): SpannableStringBuilder {
    val spannableString = SpannableStringBuilder(this)
    try {
        val keyWordList = arrayListOf(keyWord)

        for (i in keyWordList.indices) {
            var str = ""
            if (keyWordList[i].contains("*") ||
                keyWordList[i].contains("(") ||
                keyWordList[i].contains(")")
            ) {
                // 转义正则中的 * ( ) 字符
                val chars: CharArray = keyWordList[i].toCharArray()
                for (c in chars) {
                    // Example: the keyword a(b) becomes a\(b\), so the parentheses match literally
                    // instead of forming a group.
                    str += if (c == '*' || c == '(' || c == ')') "\\$c" else c
                }
                keyWordList[i] = str
            }
            val pattern = Pattern.compile(
                "(?i)" + keyWordList[i]
            )

            val matcher: Matcher = pattern.matcher(this)
            // Only the first match gets the span; with no match the copy is returned unstyled.
            if (matcher.find()) {
                val what = ForegroundColorSpan(Color.parseColor(color))

                spannableString.setSpan(
                    what,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

    } catch (e: Exception) {
    }
    return spannableString
}
