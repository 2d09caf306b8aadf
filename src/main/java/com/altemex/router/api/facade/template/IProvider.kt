package com.altemex.router.api.facade.template

import android.content.Context

/**
 * A service opened by path; the router keeps one instance and calls init once.
 */
interface IProvider {
    fun init(context: Context)
}
