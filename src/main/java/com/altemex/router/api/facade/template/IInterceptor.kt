package com.altemex.router.api.facade.template

import com.altemex.router.api.facade.Postcard
import com.altemex.router.api.facade.callback.InterceptorCallback

/**
 * Runs before an activity route arrives; listed in META-INF/services under this interface's name.
 */
interface IInterceptor : IProvider {
    fun process(postcard: Postcard, callback: InterceptorCallback)
}
