/*
 * Joins strings with a separator, skipping null and empty items, so no leading, trailing or
 * doubled separators appear. The three functions differ only in their separator.
 */
package com.video.module_widget.utils

object CommonStringUtils {

    /**
     * For example, ("a", "", "b") gives "a | b", and all-empty input gives "".
     */
    fun splicingStrings(vararg args: String): String {
        val stringBuilder = StringBuilder()
        for (item in args) {
            if (item.isNullOrEmpty().not()) {
                if (stringBuilder.isEmpty()) {
                    stringBuilder.append(item)
                } else {
                    stringBuilder.append(" | $item")
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Null arguments are skipped, so ("x", null, "y") gives "x·y".
     */
    fun splicingCommaStrings(vararg args: String?): String {
        val stringBuilder = StringBuilder()
        for (item in args) {
            if (item.isNullOrEmpty().not()) {
                if (stringBuilder.isEmpty()) {
                    stringBuilder.append(item)
                } else {
                    stringBuilder.append("·$item")
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * For example, ("1", null, "2") gives "1/2".
     */
    fun splicingObliqueLineStrings(vararg args: String?): String {
        val stringBuilder = StringBuilder()
        for (item in args) {
            if (item.isNullOrEmpty().not()) {
                if (stringBuilder.isEmpty()) {
                    stringBuilder.append(item)
                } else {
                    stringBuilder.append("/$item")
                }
            }
        }
        return stringBuilder.toString()
    }
}
