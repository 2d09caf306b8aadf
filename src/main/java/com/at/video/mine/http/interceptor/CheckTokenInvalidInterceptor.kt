package com.at.video.mine.http.interceptor

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import com.at.video.mine.ui.login.LoginActivity
import com.altemex.network.INetworkInterceptor
import com.altemex.router.api.launcher.Router
import com.altemex.utils.AppInstance
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CheckTokenInvalidInterceptor : INetworkInterceptor {

    /**
     * Only the status of the network response is checked; a response served from cache has no
     * networkResponse and counts as 0, so it never triggers the login jump.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()//原请求
        val response = chain.proceed(originRequest)//原请求的响应
        val networkResponse = response.networkResponse?.code ?: 0
        // The login page is opened only when none of the running tasks has LoginActivity as its
        // base or top activity, so repeated 401s from parallel calls do not stack several login pages.
        if (networkResponse == 401 && !isExistActivity(LoginActivity::class.java)) {
            // Token失效，跳转登录页
            Router.getInstance().build("/mine/LoginActivity").navigation()
        }
        // The 401 response is still returned to the caller unchanged; navigation is a side effect,
        // not a replacement result.
        return response
    }

    /**
     * Compares against baseActivity and topActivity, so a LoginActivity pushed on top of another
     * activity in the same task is also found here.
     */
    private fun isExistActivity(activity: Class<out Activity>): Boolean {
        val context: Application = AppInstance.getApplication()
        val intent = Intent(context, activity)
        val cmpName = intent.resolveActivity(context.packageManager)
        var flag = false
        if (cmpName != null) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // getRunningTasks is limited to 10 tasks and, on newer Android versions, returns only
            // this app's own tasks.
            val taskList = am.getRunningTasks(10)
            for (info in taskList) {
                if (info?.baseActivity != null) {
                    if (info.baseActivity == cmpName || info.topActivity == cmpName) {
                        flag = true
                        break
                    }
                }
            }
        }
        return flag
    }

    /**
     * Replaces rather than appends the Authorization header, so the retried request carries
     * exactly one token.
     */
    private fun retryRequest(chain: Interceptor.Chain, originalRequest: Request, token: String): Response {
        val newRequest = originalRequest.newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", token) // 替换原请求头
            .build()
        return chain.proceed(newRequest)
    }

    /**
     * Runs after TokenInterceptor (priority 1), assuming the network layer orders interceptors by
     * ascending priority.
     */
    override fun priority(): Int {
        return 2
    }
}
