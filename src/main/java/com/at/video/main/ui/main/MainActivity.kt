/*
 * Hosts three bottom tabs whose fragments are built from router paths and switched by hiding and
 * showing them in one container. The selected tab index is saved and restored when the activity is
 * recreated. During setup it wires the radio group and shows the first tab on a fresh start. It
 * also reads the cached home style config, requests location permissions, asks the view model for
 * track info after each login event and starts the torrent engine. Loading sends an init event,
 * and while the activity is resumed, bottom ad effects add floating ad views over the root
 * content.
 */
package com.at.video.main.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.at.common.immersiveStatusBar
import com.at.common.mvi.BaseMviActivity
import com.at.common.global.CacheHelper
import com.at.common.setLightStatusBar
import com.at.common.utils.ToastUtils
import com.at.video.main.R
import com.at.video.main.databinding.MainActivityMainBinding
import com.at.video.main.widget.BottomAdView
import com.at.video.main.widget.BottomTxtAdView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altemex.router.api.launcher.Router
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.LoginSuccessEvent
import com.video.module_widget.entity.home.HomeTopBarConfig
import com.video.module_widget.provider.IPlayerService
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.LocationManagerUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviActivity::class)
class MainActivity : Hilt_MainActivity<MainActivityMainBinding, MainViewModel>(),
    RadioGroup.OnCheckedChangeListener {
    override fun createViewBinding(): MainActivityMainBinding {
        return MainActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Index into mPaths of the tab now shown; -1 means none yet, so the first showFragment hides
     * nothing.
     */
    private var mSelectedIndex = -1
    /**
     * Tab paths in radio order (0 home, 1 game, 2 mine), also used as fragment tags.
     */
    private val mPaths = mutableListOf<String>()

    private lateinit var mPermissions: XXPermissions
    /**
     * Assigned by parseStyle during initialize; the effect handler and ad views read it
     * afterwards.
     */
    lateinit var home: HomeTopBarConfig
    override fun immersiveBar() {
        immersiveStatusBar()
        setLightStatusBar(true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        requireBinding().rgBottom.setOnCheckedChangeListener(this)
        // After recreation the saved index is kept and showFragment(0) is skipped, so the restored
        // fragments stay as the fragment manager left them.
        mSelectedIndex = savedInstanceState?.getInt("index") ?: -1
        mPermissions = XXPermissions.with(this)
        // The paths must exist before showFragment indexes into them.
        initPaths()
        if (savedInstanceState == null) {
            showFragment(0)
        }
        // Only recolours the buttons as if home were selected; it does not change which button is
        // checked.
        initRadioGroup(R.id.rb_home)
        parseStyle()
        mPermissions.permission(
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION
        )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Location is fetched only when every requested permission was granted; a
                    // partial grant shows the failure toast.
                    if (all) LocationManagerUtils.getNowLocation()
                    else ToastUtils.show("定位权限获取失败")
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                }
            })
        // Observed with this activity as owner, so login events trigger a track info request only
        // while it is active.
        LiveEventBus.get<LoginSuccessEvent>("login_success").observe(this) {
            viewModel.sendEvent(MainUiEvent.GetTrackInfo)
        }
        IPlayerService.getInstance().initTorrentEngine()
    }

    override fun loadData() {
        viewModel.sendEvent(MainUiEvent.InitData)
    }

    override fun observer() {
        // Collection runs only while resumed and suspends when the activity leaves that state.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect{
                when (it) {
                    is MainUiEffect.BottomAd -> {
                        // A null bottomFloatAdv or a false show flag skips the ad.
                        if (home.bottomFloatAdv?.show==true) createBottomAd(it.info)
                    }
                }
            }
        }
    }

    private fun parseStyle() {
        val config = StyleUtils.run {
            // A null result from fromJson throws inside the try and is caught like a parse error,
            // so config is null in both cases.
            try {
                JsonUtils.moshi.adapter(HomeTopBarConfig::class.java)
                    .fromJson(CacheHelper.getInstance().getString("home", ""))!!
            } catch (e: Exception) {
                null
            }
        }

        home = config!!
    }

    /**
     * Each call adds another view to flRootContent, pinned to the bottom edge with a dp_54 bottom
     * margin; earlier ad views are not removed.
     */
    fun createBottomAd(info: AdvertisingBean) {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.bottomMargin = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_54)
        // Only image_type 3 uses the text ad view; every other value uses BottomAdView.
        when (info.image_type) {
            3 -> {
                val ad = BottomTxtAdView(this)
                ad.layoutParams = layoutParams
                ad.setData(info, home.bottomFloatAdv)
                requireBinding().flRootContent.addView(ad)
            }

            else -> {
                val ad = BottomAdView(this)
                ad.layoutParams = layoutParams
                ad.setData(info, home.bottomFloatAdv)
                requireBinding().flRootContent.addView(ad)
            }
        }
    }

    private fun initPaths() {
        mPaths.add("/home/HomeFragment")
        mPaths.add("/game/GameFragment")
        mPaths.add("/mine/MineFragment")
    }

    /**
     * Hides the previous tab and shows the requested one in a single transaction; asking for the
     * tab already shown does nothing.
     */
    private fun showFragment(index: Int) {
        if (mSelectedIndex != index) {
            val ft = supportFragmentManager.beginTransaction()
            if (mSelectedIndex >= 0) {
                val path = mPaths[mSelectedIndex]
                val lastFragment: Fragment? = supportFragmentManager.findFragmentByTag(path)
                lastFragment?.let { ft.hide(it) }
            }
            val path = mPaths[index]
            // Looks up the fragment by tag first, so one restored by the fragment manager is
            // reused instead of being built again.
            var fragment: Fragment? = supportFragmentManager.findFragmentByTag(path)
            if (fragment == null) {
                fragment = Router.getInstance().build(path).navigation() as Fragment
            }
            // Only fragments not yet added are attached, tagged with their path so later lookups
            // find them.
            if (!fragment.isAdded) {
                ft.add(R.id.fl_content, fragment, path)
            }
            ft.show(fragment)
            // Commits synchronously, so the fragment is in place before the index changes and
            // before the next switch looks it up. Allowing state loss lets a switch after
            // onSaveInstanceState go through instead of throwing.
            ft.commitNowAllowingStateLoss()
            mSelectedIndex = index
        }
    }

    /**
     * An id outside the three tabs still recolours the buttons but switches no fragment.
     */
    override fun onCheckedChanged(group: RadioGroup, checkId: Int) {
        initRadioGroup(checkId)

        when (checkId) {
            R.id.rb_home -> {
                showFragment(0)
            }

            R.id.rb_game -> {
                showFragment(1)
            }

            R.id.rb_mine -> {
                showFragment(2)
            }
        }


    }

    /**
     * Resets all three buttons to grey text with the same tint list, then colours the chosen
     * button's text; the mine tab also gets an off-white background instead of white.
     */
    private fun initRadioGroup(checkId: Int) {
        requireBinding().run {
            rbHome.setTextColor(resources.getColor(R.color.color_FFB1B1B1))
            rbHome.compoundDrawableTintList =
                StyleUtils.createColorStateList(
                    resources.getColor(R.color.color_FFB1B1B1),
                    StyleUtils.primaryColor_2.toArgb()
                )
            rbGame.setTextColor(resources.getColor(R.color.color_FFB1B1B1))
            rbGame.compoundDrawableTintList =
                StyleUtils.createColorStateList(
                    resources.getColor(R.color.color_FFB1B1B1),
                    StyleUtils.primaryColor_2.toArgb()
                )
            rbMine.setTextColor(resources.getColor(R.color.color_FFB1B1B1))
            rbMine.compoundDrawableTintList =
                StyleUtils.createColorStateList(
                    resources.getColor(R.color.color_FFB1B1B1),
                    StyleUtils.primaryColor_2.toArgb()
                )

            flRootContent.setBackgroundColor(Color.WHITE)

            when (checkId) {
                R.id.rb_home -> {
                    rbHome.setTextColor(StyleUtils.primaryColor_2.toArgb())
                }

                R.id.rb_game -> {
                    rbGame.setTextColor(StyleUtils.primaryColor_2.toArgb())
                }

                R.id.rb_mine -> {
                    flRootContent.setBackgroundColor(Color.parseColor("#F8F8F8"))
                    rbMine.setTextColor(StyleUtils.primaryColor_2.toArgb())
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in initialize, so a recreated activity keeps the last selected tab index.
        outState.putInt("index", mSelectedIndex)
        super.onSaveInstanceState(outState)
    }

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java
}
