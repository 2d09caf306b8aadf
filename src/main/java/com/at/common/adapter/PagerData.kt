package com.at.common.adapter

import android.os.Bundle

/**
 * One pager page: the route of its fragment, a stable id and the fragment's arguments.
 */
data class PagerData(val path: String, val id: Long, val param: Bundle? = null)
