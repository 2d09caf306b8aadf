/*
 * Settings screen that routes row taps to navigation, cache clearing, an update check or logout,
 * and shows data from the view model and the shared user flow. The base class calls initialize to
 * set up the title bar and click listeners, loadData to send InitData, and observer to start four
 * collectors. The update check is a round trip: a tap shows a loading indicator and sends the
 * installed version code. The view model answers with an UpdateDialog effect, which closes the
 * indicator and shows either the update dialog or a toast.
 */
package com.at.video.mine.ui.settings

import com.at.common.mvi.BaseMviActivity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.export.mine.IMineService
import com.at.video.mine.R
import com.at.video.mine.databinding.MineActivitySettingBinding
import com.at.video.mine.manager.UserManager
import com.at.video.update.dialog.UpdateDialog
import com.altemex.router.api.launcher.Router
import com.altemex.utils.AppUtils
import com.video.module_widget.imageUrl
import dagger.hilt.android.AndroidEntryPoint

/**
 * With the explicit base-class form of the annotation, Hilt generates Hilt_SettingsActivity as a
 * subclass of BaseMviActivity, so the class must extend that generated type.
 */
@AndroidEntryPoint(BaseMviActivity::class)
class SettingsActivity :
    Hilt_SettingsActivity<MineActivitySettingBinding, SettingViewModel>(),
    View.OnClickListener {

    override fun createViewBinding(): MineActivitySettingBinding =
        MineActivitySettingBinding.inflate(layoutInflater)

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        requireTitleBar().run {
            setBackgroundColor(Color.WHITE)
            addBackButton(Color.BLACK)
            setTitle("设置")
        }

        // All five views share this activity as their listener, and onClick tells them apart by
        // view id.
        with(requireBinding()) {
            btnAccountDataLl.setOnClickListener(this@SettingsActivity)
            tvPwdLabel.setOnClickListener(this@SettingsActivity)
            btnClearCache.setOnClickListener(this@SettingsActivity)
            btnUpdate.setOnClickListener(this@SettingsActivity)
            btnLogout.setOnClickListener(this@SettingsActivity)
            // Shows the installed version name behind a fixed label.
            tvUpdateContent.text = "当前版本v${AppUtils.getVersionName(this@SettingsActivity)}"
        }
    }

    override fun loadData() {
        viewModel.sendEvent(SettingUiEvent.InitData)
    }

    override fun observer() {
        // launchWhenResumed pauses each collector while the screen is not resumed. The logout
        // button becomes invisible, keeping its layout space, when no user is present.
        lifecycleScope.launchWhenResumed {
            IMineService.mineService.user
                .collect { user ->
                    requireBinding().btnLogout.isInvisible = user == null
                }
        }

        lifecycleScope.launchWhenResumed {
            // Copies the cacheSize text from the view model state into the cache label.
            viewModel.state.collectState(SettingUiState::cacheSize) {
                requireBinding().tvCacheContent.text = it
            }
        }

        lifecycleScope.launchWhenResumed {
            IMineService.mineService.user
                .collect { user ->
                    if (user != null) {
                        // A null user leaves the nickname text unchanged.
                        requireBinding().tvNickname.text = user.userNickname
                    }
                }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is SettingUiEffect.UpdateDialog -> {
                        // Closes the loading indicator opened at the update tap before either
                        // outcome is shown.
                        LoadingUtil.dismiss()
                        //版本号比较
                        if (effect.appVersionInfo.code > AppUtils.getVersionCode(this@SettingsActivity)) {
                            effect.appVersionInfo?.let {
                                // The dialog gets the download URL resolved by imageUrl, the size,
                                // a prompt built from appName and packageName, the update log and
                                // the force flag. The !! assertions require downUrl, size and
                                // updateLog to be non-null.
                                UpdateDialog.showDialog(
                                    supportFragmentManager,
                                    imageUrl(effect.appVersionInfo.downUrl!!)!!,
                                    effect.appVersionInfo.size!!, "是否更新到最新版${effect.appVersionInfo.appName}(最新版:${it.packageName})?",
                                    effect.appVersionInfo.updateLog!!, effect.appVersionInfo.forciblyUpdate
                                )
                            }
                        } else {
                            ToastUtils.show("当前已是最新版本!")
                        }
                    }
                    is SettingUiEffect.Toast -> {
                        ToastUtils.show(effect.msg)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_account_data_ll -> {
                // Opens the screen registered under this path in Router.
                Router.instance.build("/mine/UserInfoActivity")
                    .navigation()

            }
            R.id.tv_pwd_label -> {
                Router.instance.build("/mine/ModifyPasswordActivity")
                    .navigation()
            }

            R.id.btn_clear_cache -> {
                viewModel.sendEvent(SettingUiEvent.DeleteCache)
            }
            R.id.btn_update -> {
                // The indicator stays up until the view model sends an UpdateDialog effect.
                LoadingUtil.showLoading(this, "检测更新中...")
                viewModel.sendEvent(SettingUiEvent.CheckUpdate(AppUtils.getVersionCode(this)))
            }

            R.id.btn_logout -> {
                // Clears the stored user data, confirms with a toast and closes the screen.
                UserManager.instance.clearInfo()
                ToastUtils.show("退出成功")
                finish()
            }
        }
    }

    /**
     * Tells the base class which ViewModel type to create.
     */
    override fun getViewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java
}
