/*
 * Holds what one pager page needs: an item id, a Fragment class, an optional title and optional
 * arguments.
 */
package com.altemex.widget.pager

import android.os.Bundle
import androidx.fragment.app.Fragment

data class PagerBean(val itemId: Long, val clazz: Class<out Fragment>, val title: String? = null, val args: Bundle? = null)
