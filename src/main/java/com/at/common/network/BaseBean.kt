/*
 * Wraps a response's code, message and optional payload; a code of zero is what success() reports
 * as success.
 */
package com.at.common.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseBean<T>(
    val code: Int = 0,
    val msg: String?,
    val data: T? = null
) {
    fun success(): Boolean {
        return code == 0
    }
}
