/*
 * Runs the launch screen. On a first run it shows the launcher icon and the app name. Otherwise it
 * rebuilds the splash text, logo and background from a cached Splash JSON, falling back to the
 * "template" entry of the bundled data.json. initialize picks one of these two paths, loadData
 * asks LaunchViewModel for data, and observer collects its effects and state. An AdvertisingBean
 * from state is stored on the ad view, starts the countdown or jumps, and loads the ad image.
 * Moving on to the main screen goes through jump, which ends by starting AdService and finishing.
 */
package com.at.video.main.ui.launch

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.at.common.ImageConfig
import com.at.common.global.CacheHelper
import com.at.common.global.Constants
import com.at.common.load
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.showAndHideBar
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.main.R
import com.at.video.main.databinding.MainActivityLauncherBinding
import com.at.video.main.service.AdService
import com.at.video.main.ui.splash.HintDialog
import com.altemex.router.api.facade.Postcard
import com.altemex.router.api.facade.callback.NavigationCallback
import com.altemex.router.api.launcher.Router
import com.video.module_widget.dialog.CommonTipDialog
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.Splash
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.loadByGlide
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference

/**
 * Takes its binding and view model types through the Hilt_LaunchActivity base, and also acts as
 * the click listener for the countdown view and the ad image.
 */
@AndroidEntryPoint(BaseMviActivity::class)
class LaunchActivity : Hilt_LaunchActivity<MainActivityLauncherBinding, LaunchViewModel>(), View.OnClickListener {
    /**
     * Background image path filled by lastOpenApp from the splash bg config. When it is empty,
     * loadDefaultPic hides the ad view instead of loading it.
     */
    var defaultAdv: String = ""
    /**
     * Logo image path, set only when the splash logo mode is not 1. When it is empty,
     * loadDefaultPic leaves divLogo untouched.
     */
    var defaultLogo: String = ""

    override fun createViewBinding(): MainActivityLauncherBinding = MainActivityLauncherBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity在创建的时候，排除重复点击应用图标时重复创建的问题
        if (!isTaskRoot) {
            // Finishing right after super.onCreate when this is not the task root keeps a second
            // launch screen from stacking on top of a running task, which happens when the app
            // icon is tapped again.
            finish()
            return
        }
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward rather than
        // freshly launched, so this instance also finishes instead of showing a second splash.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
    }

    override fun immersiveBar() {
        showAndHideBar(this, false)
    }

    /**
     * The isFirst flag is cleared inside firstOpenApp, so the first-run layout appears only until
     * that cached flag is written.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        requireBinding().ctvTimer.setOnClickListener(this)
        requireBinding().ivAd.setOnClickListener(this)
        if (isFirst()) { // 是首次打开应用
            firstOpenApp()
        } else {
            lastOpenApp()
        }
    }

    /**
     * The same InitData event is sent again by callback when the hint dialog is closed without
     * finishing.
     */
    override fun loadData() {
        viewModel.sendEvent(LaunchUiEvent.InitData)
    }

    override fun observer() {
        // launchWhenResumed suspends this collector whenever the activity drops below the resumed
        // state, so effects are acted on only while the screen is in front.
        lifecycleScope.launchWhenResumed {
            // Finish opens HintDialog, whose result comes back through callback. EmptyAdv switches
            // to the defaults gathered by lastOpenApp.
            viewModel.effect.collect { effect ->
                when (effect) {
                    is LaunchUiEffect.Jump -> jump() // 跳转到主界面
                    is LaunchUiEffect.Loading -> LoadingUtil.showLoading(this@LaunchActivity, effect.content)
                    is LaunchUiEffect.Dismiss -> LoadingUtil.dismiss()
                    is LaunchUiEffect.Finish -> HintDialog.showDialog(supportFragmentManager, ::callback)
                    is LaunchUiEffect.EmptyAdv -> loadDefaultPic()
                    is LaunchUiEffect.AppError -> {
                        // For AppError the activity ends only when the dialog's close button
                        // ("退出应用") is pressed.
                        CommonTipDialog.showDialog(supportFragmentManager, effect.message, "退出应用", object : CommonTipDialog.CloseCallback {
                            override fun close() {
                                finish()
                            }
                        })
                    }
                    is LaunchUiEffect.Toast -> ToastUtils.show(effect.msg)
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // Only the data property of LaunchUiState is watched, and a null value does nothing.
            viewModel.state.collectState(LaunchUiState::data) {
                it?.let { data ->
                    requireBinding().apply {
                        // The bean is kept as the view tag so that onClick can read jump_addr when
                        // the ad is tapped.
                        ivAd.tag = data
                        // show_time is in seconds, so show_time = 3 gives setSumTime(3000). With
                        // show_time = 0 and addr null, neither branch runs, but loadSplashAds
                        // takes its else branch and jumps.
                        if (data.show_time != 0) {
                            ctvTimer.visibility = View.VISIBLE
                            ctvTimer.setSumTime(data.show_time * 1000)
                            ctvTimer.startTimer()
                        } else if (data.addr != null) {
                            jump()
                        }
                        loadSplashAds(data)
                    }
                }
            }
        }
    }

    /**
     * addr is treated as a local file path. Without one, the Glide-loaded defaultAdv is shown and
     * jump runs at once, so there is no ad tap window.
     */
    fun loadSplashAds(advBean: AdvertisingBean) {
        requireBinding().run {
            divLogo.visibility = View.GONE
            if (advBean.addr != null) {
                ivAd.load(ImageConfig(File(advBean.addr), placeholder = com.video.module_widget.R.drawable.common_ic_ad_default, error = com.video.module_widget.R.drawable.common_ic_ad_default))
                Log.e("IMG", "加载背景图1：${advBean.image_url.imageUrl()}")
            } else {
                ivAd.loadByGlide(GlideImageConfig(url = defaultAdv.imageUrl(), placeholder = com.video.module_widget.R.drawable.common_ic_ad_default, error = com.video.module_widget.R.drawable.common_ic_ad_default), WeakReference(this@LaunchActivity))
                Log.e("IMG", "加载背景图2：${defaultAdv.imageUrl()}")
                jump()
            }
        }
    }

    /**
     * The true branch closes the app. False retries the whole data load through the view model.
     */
    fun callback(isFinish: Boolean) {
        if (isFinish) {
            finish()
        } else {
            viewModel.sendEvent(LaunchUiEvent.InitData)
        }
    }

    /**
     * Nothing here starts a jump, so leaving the first-run screen depends on the view model's
     * effects or a tap.
     */
    private fun firstOpenApp() {
        requireBinding().run {
            ivAd.visibility = View.GONE
            divLogo.loadByGlide(GlideImageConfig(url = R.mipmap.ic_launcher, placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default, error = com.video.module_widget.R.drawable.common_ic_image_altas_default), WeakReference(this@LaunchActivity))
            val displayContent = "<html><head></head><body><p style=\"display:inline-block;text-align-last:center;text-align:center;font-size:16px;;width:100%\">" + Constants.APP_NAME + "</p></body></html>"
            tvStart.isVerticalScrollBarEnabled = false
            // A transparent background plus a zero background alpha lets the WebView blend into
            // the layout behind it.
            tvStart.setBackgroundColor(0)
            tvStart.background.alpha = 0

            tvStart.loadData(displayContent, "text/html", "utf-8")
            // Written as soon as the first-run screen is built, so the next launch takes
            // lastOpenApp.
            CacheHelper.getInstance().putBoolean("isFirst", false)
        }
    }

    /**
     * Only fills the text, logo and the two default fields. The images named by defaultAdv and
     * defaultLogo are loaded later by loadSplashAds or loadDefaultPic.
     */
    private fun lastOpenApp() {
        val default = ""
        requireBinding().run {
            val string = CacheHelper.getInstance().getString("splash", default) ?: default
            // runCatching turns any parse failure of the cached string into null, which sends
            // control to the asset fallback.
            var splash = runCatching { JsonUtils.mAdapter<Splash>().fromJson(string) }.getOrNull()
            if (splash == null) {
                // The asset's template.splash value is a string holding JSON, so it is parsed a
                // second time with the same Splash adapter.
                val jsonObject = JsonUtils.getDataFromAssetFile(application, "data.json")
                jsonObject?.apply {
                    splash = JsonUtils.mAdapter<Splash>().fromJson(getJSONObject("template").getString("splash"))!!
                }
            }
            splash?.run {
                config?.run {
                    // 加载启动文字
                    text?.run {
                        // align, size (in px), color and content come straight from the text
                        // config into the inline style.
                        val html = "<html><head></head><body><p style=\"display:inline-block;text-align-last:${align};text-align:${align};font-size:${size}px;color:${color};width:100%\">$content</p></body></html>"
                        tvStart.isVerticalScrollBarEnabled = false
                        tvStart.setBackgroundColor(0)
                        tvStart.background.alpha = 0

                        tvStart.loadData(html, "text/html", "utf-8")
                    }
                    logo?.run {
                        // Mode 1 picks a bundled vector logo by style 1 to 3, and any other style
                        // leaves divLogo unchanged. Other modes store the image path for
                        // loadDefaultPic.
                        if (mode == 1) {
                            when (style) {
                                1 -> {
                                    divLogo.setImageResource(com.video.module_widget.R.drawable.vector_drawable_logo_1)
                                }
                                2 -> {
                                    divLogo.setImageResource(com.video.module_widget.R.drawable.vector_drawable_logo_2)
                                }
                                3 -> {
                                    divLogo.setImageResource(com.video.module_widget.R.drawable.vector_drawable_logo_3)
                                }
                            }
                        } else {
                            defaultLogo = image ?: default
                        }
                    }
                    bg?.run {
                        // Mode 1 takes upload, otherwise input. The chosen field is forced
                        // non-null with !!.
                        defaultAdv = if (mode == 1) upload!! else input!!
                    }
                }
            }
        }
    }

    /**
     * Runs on EmptyAdv. The timer is hidden but still started with a fixed 2000 ms total.
     */
    fun loadDefaultPic() {
        requireBinding().run {
            if (defaultAdv.isNotEmpty()) {
                ivAd.loadByGlide(GlideImageConfig(url = defaultAdv.imageUrl(), placeholder = com.video.module_widget.R.drawable.common_ic_ad_default, error = com.video.module_widget.R.drawable.common_ic_ad_default), WeakReference(this@LaunchActivity))
                Log.e("IMG", "加载背景图3：${defaultAdv.imageUrl()}")
            } else {
                ivAd.visibility = View.GONE
            }
            if (defaultLogo.isNotEmpty()) {
                divLogo.loadByGlide(GlideImageConfig(defaultLogo.imageUrl(), placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default, error = com.video.module_widget.R.drawable.common_ic_image_altas_default), WeakReference(this@LaunchActivity))
                Log.e("ICON1", "${defaultLogo.imageUrl()}")
            }
            ctvTimer.visibility = View.GONE
            ctvTimer.setSumTime(2000)
            ctvTimer.startTimer()
        }
    }

    /**
     * 跳转到主页 - （外链网页）
     */
    private fun jump() = jump(null)

    /**
     * 跳转到主页 - （外链网页）
     * @param jumpAddr 外链地址
     */
    private fun jump(jumpAddr: String?) {
        // Only onArrival of the main route does anything, so a lost or interrupted navigation
        // leaves this activity open.
        Router.getInstance().build("/main/MainActivity").navigation(this, object : NavigationCallback {
            override fun onFound(postcard: Postcard) {}

            override fun onLost(postcard: Postcard) {}

            override fun onArrival(postcard: Postcard) {
                // With an address, the web page opens after the main screen arrives, and finishing
                // waits for that second arrival. Without one, AdService starts and the activity
                // finishes at once.
                jumpAddr?.let {
                    Router.getInstance().build("/webview/WebViewActivity").withString("key_data", it).navigation(this@LaunchActivity, object : NavigationCallback {
                        override fun onFound(postcard: Postcard) {}

                        override fun onLost(postcard: Postcard) {}

                        override fun onArrival(postcard: Postcard) {
                            window.setBackgroundDrawable(null)
                            startService(Intent(application, AdService::class.java))
                            finish()
                        }

                        override fun onInterrupt(postcard: Postcard) {}

                    })
                } ?: run {
                    startService(Intent(application, AdService::class.java))
                    finish()
                }
            }

            override fun onInterrupt(postcard: Postcard) {}

        })
    }


    /**
     * Defaults to true when the key has never been written.
     */
    private fun isFirst(): Boolean {
        return CacheHelper.getInstance().getBoolean("isFirst", true)
    }

    override fun getViewModelClass(): Class<LaunchViewModel> = LaunchViewModel::class.java

    override fun onClick(view: View) {
        when (view.id) {
            // A tap on the countdown skips straight to the main screen.
            R.id.ctv_timer -> {
                jump() // 跳转到主界面
            }
            R.id.iv_ad -> {
                // The tag is set only once state data arrives, so before that an ad tap does
                // nothing. The countdown is stopped before jumping to the ad's jump_addr.
                val data = requireBinding().ivAd.tag as? AdvertisingBean // 获取广告相关数据
                data?.let {
                    requireBinding().ctvTimer.stopTimer() // 停止计数器
                    jump(it.jump_addr) // 跳转至广告界面
                }
            }
        }
    }

}
