/*
 * Router interceptor that passes every route through unless its extra marks it as requiring login.
 */
package com.at.video.mine.router

import android.content.Context
import com.at.video.export.mine.IMineService
import com.altemex.router.api.facade.Postcard
import com.altemex.router.api.facade.callback.InterceptorCallback
import com.altemex.router.api.facade.template.IInterceptor
import com.altemex.router.api.launcher.Router

class LoginInterceptor : IInterceptor {

    override fun init(context: Context) {
    }

    /**
     * A gated route continues only when the mine service has a current user. Otherwise the
     * original navigation is interrupted and the login screen opens instead. It receives the
     * original extras plus the target path under "path".
     */
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Routes flagged with extra 10086 require a logged-in user
        if (postcard.extra == 10086) {
            val user = IMineService.mineService.user.value
            if (user != null) {
                callback.onContinue(postcard)
            } else {
                // The interrupt comes before launching login, so the blocked route itself never
                // proceeds.
                callback.onInterrupt(null)
                Router.getInstance().build("/mine/LoginActivity")
                    .with(postcard.getExtras())
                    .withString("path", postcard.path)
                    .navigation()
            }
        } else {
            callback.onContinue(postcard)
        }
    }
}
