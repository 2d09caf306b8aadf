/*
 * Carries one page of a list result with count and total, both defaulting to zero.
 */
package com.at.common.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageBean<T>(
    val list: List<T>?,
    val count: Int = 0,
    val total: Int = 0
) {
}
