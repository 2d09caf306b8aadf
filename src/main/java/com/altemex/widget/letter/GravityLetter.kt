/*
 * Integer placement codes with an IntDef, so lint flags any other value passed where the Gravity
 * annotation is used.
 */
package com.altemex.widget.letter

import androidx.annotation.IntDef

/**
 * Header text placement read by LetterDecoration: 0 left (or top), 1 centred, 4 right (any value
 * other than 0 and 1 puts the text at the bottom vertically).
 */
object GravityLetter {
    const val START = 0
    const val CENTER = 1
    const val END = 4

    @IntDef(START, CENTER, END)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Gravity
}
