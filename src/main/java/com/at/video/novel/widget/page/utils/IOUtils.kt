/*
 * Wraps a string in a StringReader for code that reads characters.
 */
package com.at.video.novel.widget.page.utils

import java.io.Reader
import java.io.StringReader

object IOUtils {
    @JvmStatic
    fun stringToReader(text: String): Reader = StringReader(text)
}
