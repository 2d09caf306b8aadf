package com.altemex.router.api.facade.callback

import com.altemex.router.api.facade.Postcard

interface InterceptorCallback {
    fun onContinue(postcard: Postcard)
    fun onInterrupt(exception: Throwable?)
}
