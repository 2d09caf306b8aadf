// Stand-in for TabExpand's toPx extension (com.loper7.tab_expand.ext), written from the app's callers.
package com.loper7.tab_expand.ext

import android.content.res.Resources

/** This many dp in pixels. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
