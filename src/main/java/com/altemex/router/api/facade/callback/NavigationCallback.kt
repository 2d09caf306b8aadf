package com.altemex.router.api.facade.callback

import com.altemex.router.api.facade.Postcard

interface NavigationCallback {
    fun onFound(postcard: Postcard)
    fun onLost(postcard: Postcard)
    fun onArrival(postcard: Postcard)
    fun onInterrupt(postcard: Postcard)
}
