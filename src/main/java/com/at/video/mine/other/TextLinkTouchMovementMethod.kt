/*
 * One shared LinkMovementMethod, since a Kotlin object has exactly one instance.
 */
package com.at.video.mine.other

import android.text.method.LinkMovementMethod

object TextLinkTouchMovementMethod : LinkMovementMethod()
