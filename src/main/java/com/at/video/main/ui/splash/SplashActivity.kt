/*
 * Runs the launch screen. loadData caches the location of the theme JSON file, then sends InitData
 * to SplashViewModel. Two coroutines collect from the view model while the activity is resumed:
 * effects drive navigation, a loading indicator and HintDialog, and state delivers ad data that is
 * shown with a countdown. The ad bean is stored as flAd's tag so a tap on the image can read its
 * link. Navigation always opens MainActivity through the Router first. Only after that arrives
 * does it open a web page, or start AdService and finish.
 */
package com.at.video.main.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.at.common.ImageConfig
import com.at.common.mvi.BaseMviActivity
import com.at.common.load
import com.at.common.global.CacheHelper
import com.at.common.mvi.collectState
import com.at.common.showAndHideBar
import com.at.common.utils.LoadingUtil
import com.at.video.main.R
import com.at.video.main.databinding.MainActivitySplashBinding
import com.video.module_widget.entity.AdvertisingBean
import com.at.video.main.service.AdService
import com.altemex.router.api.facade.Postcard
import com.altemex.router.api.facade.callback.NavigationCallback
import com.altemex.router.api.launcher.Router
import com.altemex.utils.FileUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@Suppress("DEPRECATION")
@AndroidEntryPoint(BaseMviActivity::class)
class SplashActivity : Hilt_SplashActivity<MainActivitySplashBinding, SplashViewModel>()
    , View.OnClickListener, NavigationCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun immersiveBar() {
        showAndHideBar(false)
    }

    override fun createViewBinding(): MainActivitySplashBinding =
        MainActivitySplashBinding.inflate(layoutInflater)

    /**
     * Becomes true only after ad data has been drawn and the countdown started.
     */
    private var mIsReady = false

    override fun initialize(savedInstanceState: Bundle?) {
        requireBinding().run {
            this.ctvTimer.setOnClickListener(this@SplashActivity)
            this.ivAd.setOnClickListener(this@SplashActivity)
        }
    }

    override fun observer() {
        // launchWhenResumed pauses collection while the activity is not resumed, so an effect such
        // as Jump is handled only when the screen is in front.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                // Toast, and any effect not listed, falls to the empty else branch and is ignored.
                when (it) {
                    SplashUiEffect.Jump ->{
                        jump()
                    }
                    is SplashUiEffect.Loading ->{
                        LoadingUtil.showLoading(this@SplashActivity, it.content)
                    }
                    SplashUiEffect.Dismiss ->{
                        LoadingUtil.dismiss()
                    }
                    SplashUiEffect.Finish ->{
                        // The dialog's answer comes back through callback: true finishes the
                        // activity, and false sends InitData again.
                        HintDialog.showDialog(supportFragmentManager){ isFinish ->
                            callback(isFinish)
                        }
                    }
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(SplashUiState::data){ info ->
                info?.run {
                    requireBinding().run {
                        // Kept here so onClick can later find the bean and its jump_addr.
                        this.flAd.tag = info
                        // addr is read as a local file path, and a null addr is replaced with an
                        // empty one. The default ad drawable is used both while loading and on
                        // error.
                        this.ivAd.load(ImageConfig(File(addr.orEmpty()),
                            placeholder = com.video.module_widget.R.drawable.common_ic_ad_default,
                            error = com.video.module_widget.R.drawable.common_ic_ad_default))
                        this.flAd.visibility = View.VISIBLE
                        this.ctvTimer.visibility = View.VISIBLE
                        // show_time is multiplied by 1000, so a show_time of 5 passes 5000 to
                        // setSumTime.
                        this.ctvTimer.setSumTime(show_time * 1000)
                        this.ctvTimer.startTimer()
                        mIsReady = true
                    }
                }
            }
        }
    }

    override fun loadData() {
        // The theme path is stored in CacheHelper before the InitData event is sent.
        setThemeCacheFile()
        viewModel.sendEvent(SplashUiEvent.InitData)
    }

    /**
     * Shows the ad area and starts a countdown of 3 * 1000 = 3000 without binding any ad or
     * setting mIsReady.
     */
    fun test(){
        requireBinding().run {
            this.flAd.visibility = View.VISIBLE
            this.ctvTimer.visibility = View.VISIBLE
            this.ctvTimer.setSumTime(3 * 1000)
            this.ctvTimer.startTimer()
        }
    }


    /**
     * 设置主题文件本地地址
     *
     */
    private fun setThemeCacheFile() {
        // Uses the first external "theme" files directory if one exists. A null or empty array, or
        // a null first entry, falls back to filesDir/theme.
        val themeFileDirs = FileUtils.getExternalFilesDirs(this, "theme")
        var themeFileDir: File
        if (themeFileDirs == null || themeFileDirs.isEmpty()) {
            themeFileDir = File(filesDir, "theme")
        } else {
            themeFileDir = themeFileDirs[0] ?: File(filesDir, "theme")
        }
        // Only the directory is created; theme.json itself is not written here.
        if (!themeFileDir.exists()) {
            themeFileDir.mkdir()
        }
        themeFileDir = File(themeFileDir, "theme.json")
        // The cached value is the full path of theme.json inside that directory, stored under the
        // key theme_style.
        CacheHelper.getInstance()
            .putString("theme_style", themeFileDir.absolutePath)
    }

    override fun onClick(view: View) {
        if (view.getId() == R.id.ctv_timer) {
                // A tap on the timer skips the ad and goes to the main screen with no web address.
                jump()
        } else if (view.getId() == R.id.iv_ad) {
            val tag = requireBinding().flAd.getTag()
            // The tag is only an AdvertisingBean once ad data has arrived; before that an image
            // tap does nothing.
            if (tag is AdvertisingBean) {
                val info = tag
                if (info != null) {
                        // The countdown is stopped before navigating to the ad's jump_addr.
                        requireBinding().ctvTimer.stopTimer()
                        jump(info.jump_addr)
                }
            }
        }
    }

    /**
     * 提示弹窗回调
     *
     */
    fun callback(isFinish: Boolean) {
        // true comes from the dialog's left button.
        if (isFinish) {
            finish()
        } else {
            viewModel.sendEvent(SplashUiEvent.InitData)
        }
    }

    @JvmOverloads
    private fun jump(jumpAddr: String? = null) {
        // MainActivity is opened first. If there is a web page, it opens on top of MainActivity
        // after arrival.
        Router.getInstance().build("/main/MainActivity")
            .navigation(this, object : NavigationCallback {
                override fun onFound(postcard: Postcard) {
                }

                override fun onLost(postcard: Postcard) {
                }

                override fun onArrival(postcard: Postcard) {
                    // With an address, this activity is the callback for the WebView route, so its
                    // own onArrival starts AdService and finishes. Without an address, both happen
                    // at once here.
                    if (jumpAddr != null) {
                        Router.getInstance().build("/webview/WebViewActivity")
                            .withString("key_data", jumpAddr)
                            .navigation(this@SplashActivity, this@SplashActivity)
                    } else {
                        startService(Intent(application, AdService::class.java))
                        finish()
                    }
                }

                override fun onInterrupt(postcard: Postcard) {
                }
            })

    }

    /**
     * Serves as the callback for the WebView route in jump; found, lost and interrupt do nothing.
     */
    override fun onFound(postcard: Postcard) {
    }

    override fun onLost(postcard: Postcard) {
    }

    override fun onArrival(postcard: Postcard) {
        startService(Intent(application, AdService::class.java))
        // Finishing removes the splash, so Back from the next screen does not return to it.
        finish()
    }

    override fun onInterrupt(postcard: Postcard) {
    }

    /**
     * Gives the base activity the view model type to create.
     */
    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java
}
