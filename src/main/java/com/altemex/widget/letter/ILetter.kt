/*
 * Gives LetterDecoration each position's section text, plus the colors, sizes, gravities and flags
 * it uses to draw headers.
 */
package com.altemex.widget.letter

interface ILetter {
    fun getText(position: Int): String?

    val itemBackColor: Int

    @GravityLetter.Gravity
    fun horizontalGravity(): Int

    @GravityLetter.Gravity
    fun verticalGravity(): Int

    fun verticalPadding(): Int

    val isSuspension: Boolean

    val isFoldAnimation: Boolean

    val textPaddingLeft: Int

    val textColor: Int

    val itemHeight: Int

    val textSize: Int
}
