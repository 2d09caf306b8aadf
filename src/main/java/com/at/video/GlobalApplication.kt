/*
 * Sets the global Constants first: the base URL list, then a base URL override taken from the
 * cache under the package name. All of this happens before super.onCreate() and before any library
 * is initialised. ApiFactory therefore gets the final BASE_URL. WebView setup then gives each
 * process its own data directory and registers the JS command handling.
 */
package com.at.video

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.at.common.global.CacheHelper
import com.at.common.global.Constants
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altemex.application.lifecycle.ApplicationLifecycle
import com.altemex.network.ApiFactory
import com.altemex.network.Config
import com.altemex.router.api.launcher.Router
import com.altemex.utils.AppUtils
import com.altemex.webview.mainprocess.MainProcessCommandsManager
import com.altemex.webview.webviewprocess.WebViewProcessCommandDispatcher
import com.at.common.utils.ToastUtils
import com.video.module_widget.utils.JsonUtils
import retrofit2.converter.moshi.MoshiConverterFactory
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
open class GlobalApplication : Hilt_GlobalApplication() {
    override fun onCreate() {
        val defaultAddresses =
            "http://203.0.113.10:8006,http://203.0.113.10:8006,http://203.0.113.10:8006/"
        // The default string contains commas, so it splits into three entries. Newline is the
        // separator only when no comma is present.
        val separator = if (defaultAddresses.contains(",")) "," else "\n"
        val urls = defaultAddresses.split(separator)
        Constants.BASE_URLS = urls.toTypedArray()

        // The first default entry has no trailing slash, so one is appended here.
        val baseUrl =
            if (urls[0].endsWith("/")) urls[0]
        else urls[0] + "/"
        Constants.BASE_URL = baseUrl

        Constants.APP_NAME = "测试视频"

        // 若缓存中存有以包名为键的地址，则优先使用其中第一个
        val appId = AppUtils.getPackageName(this@GlobalApplication)
        val address = CacheHelper.getInstance().getString(appId, "")
        // A cached value replaces both BASE_URL (with its first comma-separated entry) and the
        // whole BASE_URLS list.
        if (!address.isNullOrEmpty()) Constants.BASE_URL = address.split(",")[0]
        if (!address.isNullOrEmpty()) Constants.BASE_URLS = address.split(",").toTypedArray()
        // Stores the base URL that was finally chosen, whether default or cached, under
        // "key_data_3".
        CacheHelper.getInstance().putString("key_data_3", Constants.BASE_URL)

        Constants.IS_DEBUG = false
        Constants.APP_ID = BuildConfig.APP_ID.toString()

        super.onCreate()

        ApplicationLifecycle.instance.onCreate(this)
        // Must come after the cache override above so that the network layer uses the final
        // BASE_URL.
        ApiFactory.init(Config(Constants.BASE_URL, listOf(MoshiConverterFactory.create(JsonUtils.moshi))))
        ToastUtils.init(this)
        Router.init(this)

        initWebView()
        LiveEventBus.config()
            .autoClear(true)
            .lifecycleObserverAlwaysActive(true)
    }

    private fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            // On Android P and later, a WebView data directory cannot be shared between processes.
            // Each process therefore gets a suffix from its own name, and this must run before any
            // WebView is created.
            WebView.setDataDirectorySuffix(processName)
        }
        // 网页的 JS 命令在主进程执行: 主进程注册命令, 网页所在的进程把命令转交过去
        // (WebViewActivity 在 ":webview" 进程; 只有一个进程时两者都在主进程)
        if (AppUtils.isMainProcess(this)) MainProcessCommandsManager.init(this)
        WebViewProcessCommandDispatcher.init(this)
    }
}
