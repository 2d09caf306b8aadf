/*
 * Extends the standard JZ player with a custom layout that has separate portrait and landscape
 * control bars, overlays for a pre-roll ad, a pause ad, a paid-video prompt and the initial
 * loading or retry state, and its own drag indicators for seek, brightness and volume. The base
 * player changes state and calls the overridden changeUiTo* hooks, and most of them end in
 * setAllControlsVisiblity, which applies the base player's seven visibility flags to the bar set
 * that matches the current screen. The host feeds data in through setAd, setPauseAd, setPay,
 * setLevelData and setRead, and gets taps, episode switches and readiness back through
 * OnViewClickListener. mIsLoading is set by loading and cleared by startVideo, and while it is
 * set, generic clicks and control toggling are ignored.
 */
package com.at.video.player.custom

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import cn.jzvd.IReadData
import cn.jzvd.JZDataSource
import cn.jzvd.JZUtils
import cn.jzvd.JzvdStd
import com.at.video.player.R
import com.at.video.player.entity.VideoBean
import com.at.video.player.ui.player.binder.LevelBinder
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.XPopup
import com.altemex.router.api.launcher.Router
import com.altemex.widget.DiversityImageView
import com.altemex.widget.shape.layout.ShapeLinearLayout
import com.altemex.widget.shape.view.ShapeTextView
import com.video.module_widget.entity.Adv
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.getPx
import com.video.module_widget.utils.loadByGlide
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Registers itself as the skip listener of its own countdown view and passes onSkip on to
 * mOnSkipListener, so the host only registers with PlayerView.
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JzvdStd(context, attrs), CountdownTextView.OnSkipListener {

    private lateinit var mIvBack: ImageView

    private lateinit var mIvAd: ImageView

    private lateinit var mCtvTimer: CountdownTextView

    private lateinit var mInitLoading: ShapeLinearLayout

    private lateinit var mInitRetry: LinearLayout

    /**
     * Set through setOnSkipListener; while null, a skip from the countdown does nothing.
     */
    private var mOnSkipListener: CountdownTextView.OnSkipListener? = null

    private lateinit var mIvPlayerStatus: ImageView

    private lateinit var mLlRightControl: LinearLayout

    private lateinit var mLlBottomControl: LinearLayout

    private lateinit var mIvLandscapePlayerStatus: ImageView

    private lateinit var mLlLandscapeBottomControl: LinearLayout

    private lateinit var mRlTopControl: RelativeLayout

    private lateinit var mRlLandscapeTopControl: RelativeLayout

    private lateinit var mTvLevel: TextView

    private lateinit var mIvNext: ImageView

    private lateinit var mFlPauseAd: FrameLayout

    private lateinit var mDivPauseAd: DiversityImageView

    private lateinit var mLlMember: LinearLayout

    private lateinit var mMbBuyGold: MaterialButton

    private lateinit var mSkLandscapeProgress: SeekBar

    private lateinit var mTvTime: TextView

    private lateinit var replayText: View

    private var mOnViewClickListener: OnViewClickListener? = null

    /**
     * Holds the episode list and the current index; set by setLevelData. The tv_level and iv_next
     * clicks, callbackLevel and onCompletion read it with !!, so setLevelData must run before any
     * of those paths.
     */
    private var mLevelData: LevelBinder.LevelData? = null

    /**
     * Created on the first tap of tv_level and reused afterwards, so its callback is registered
     * only once.
     */
    private var mLevelPopup: LevelPopup? = null

    /**
     * Created on the first tap of tv_speed and reused, so the chosen speed item persists across
     * openings.
     */
    private var mSpeedPopup: SpeedPopup? = null

    private lateinit var mStvDragProgress: ShapeTextView

    private lateinit var mSllDragBrightnessProgress: ShapeLinearLayout

    private lateinit var mPbDragBrightnessProgress: ProgressBar

    private lateinit var mSllDragVolumeProgress: ShapeLinearLayout

    private lateinit var mPbDragVolumeProgress: ProgressBar

    /**
     * True from loading() until startVideo(). While it is true, onClick's fallback branch and
     * onClickUiToggle return early, so base-player taps cannot act on a view that is not playing
     * yet.
     */
    private var mIsLoading = false

    /**
     * 画中画模式下不展示任何交互UI
     */
    private var mIsInPictureInPictureMode = false

    private lateinit var mSllLoading: ShapeLinearLayout

    /**
     * The layout height to restore when picture-in-picture ends; it is captured on entry and stays
     * 0 until the first entry.
     */
    private var mViewHeight = 0

    /**
     * The base player inflates this layout, so every id looked up in init must exist in it.
     */
    override fun getLayoutId(): Int {
        return R.layout.player_custom_control
    }

    /**
     * Looks up every custom control once and routes its taps to onClick; the lateinit fields are
     * valid only after this has run.
     */
    override fun init(context: Context) {
        super.init(context)
        // Turns off the base player's saving of playback progress.
        SAVE_PROGRESS = false
        mIvBack = findViewById(R.id.iv_back)
        mIvBack.setOnClickListener(this)
        findViewById<View>(R.id.iv_landscape_back).setOnClickListener(this)

        mRlTopControl = findViewById(R.id.rl_top_control)
        mRlLandscapeTopControl = findViewById(R.id.rl_landscape_top_control)
        mLlRightControl = findViewById(R.id.ll_right_control)
        mLlBottomControl = findViewById(R.id.ll_bottom_control)
        mIvPlayerStatus = findViewById(R.id.iv_player_status)
        mTvTime = findViewById(R.id.tv_time)
        mLlLandscapeBottomControl = findViewById(R.id.ll_landscape_bottom_control)
        mIvLandscapePlayerStatus = findViewById(R.id.iv_landscape_player_status)
        mSkLandscapeProgress = findViewById(R.id.sk_landscape_progress)
        mSkLandscapeProgress.setOnSeekBarChangeListener(SeekBarChangeListener())
        mStvDragProgress = findViewById(R.id.stv_drag_progress)
        mSllDragBrightnessProgress = findViewById(R.id.sll_drag_brightness_progress)
        mPbDragBrightnessProgress = findViewById(R.id.pb_drag_brightness_progress)
        mSllDragVolumeProgress = findViewById(R.id.sll_drag_volume_progress)
        mPbDragVolumeProgress = findViewById(R.id.pb_drag_volume_progress)
        mSllLoading = findViewById(R.id.sll_loading)
        mInitLoading = findViewById(R.id.sll_init_loading)
        mInitRetry = findViewById(R.id.ll_init_retry)

        mIvAd = findViewById(R.id.iv_ad)
        mIvAd.setOnClickListener(this)

        mCtvTimer = findViewById(R.id.ctv_timer)
        mCtvTimer.setOnSkipListener(this)

        mFlPauseAd = findViewById(R.id.fl_pause_ad)
        mFlPauseAd.setOnClickListener(this)

        mDivPauseAd = findViewById(R.id.div_pause_ad)
        findViewById<View>(R.id.iv_pause_close).setOnClickListener(this)

        mIvPlayerStatus.setOnClickListener(this)
        mIvLandscapePlayerStatus.setOnClickListener(this)
        findViewById<View>(R.id.iv_fullscreen).setOnClickListener(this)
        findViewById<View>(R.id.tv_speed).setOnClickListener(this)

        // Both picture-in-picture buttons are shown only when the device reports the feature.
        // INVISIBLE rather than GONE keeps their space, so the neighbouring controls do not shift.
        val hasSystemFeature =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        findViewById<ImageView>(R.id.iv_suspension).apply {
            visibility = if (hasSystemFeature) View.VISIBLE else View.INVISIBLE
            setOnClickListener(this@PlayerView)
        }
        findViewById<ImageView>(R.id.iv_bottom_suspension).apply {
            visibility = if (hasSystemFeature) View.VISIBLE else View.INVISIBLE
            setOnClickListener(this@PlayerView)
        }

        mTvLevel = findViewById(R.id.tv_level)
        mTvLevel.setOnClickListener(this)

        mIvNext = findViewById(R.id.iv_next)
        mIvNext.setOnClickListener(this)

        mLlMember = findViewById(R.id.ll_member)
        mMbBuyGold = findViewById(R.id.mb_buy_gold)
        mMbBuyGold.setOnClickListener(this)

        replayText = findViewById(R.id.replay_text)
        replayText.setOnClickListener(this)

        findViewById<View>(R.id.stv_buy_member).setOnClickListener(this)
    }

    /**
     * 加载中
     */
    fun loading() {
        // Stops any current playback before the initial loading panel appears, and sets mIsLoading
        // so taps are ignored until startVideo.
        releaseAllVideos()
        mRlTopControl.visibility = INVISIBLE
        mIsLoading = true
        mInitLoading.visibility = VISIBLE
        mInitRetry.visibility = INVISIBLE
    }

    /**
     * 视频加载出错
     */
    fun error() {
        // Swaps the loading panel for the retry panel. mIsLoading stays as it was, so taps remain
        // blocked until startVideo runs.
        mInitLoading.visibility = INVISIBLE
        mInitRetry.visibility = VISIBLE
    }

    fun setOnSkipListener(l: CountdownTextView.OnSkipListener?) {
        mOnSkipListener = l
    }

    /**
     * 设置视频广告
     */
    fun setAd(info: AdvertisingBean) {
        // The bean is stored as the view tag, and the iv_ad branch of onClick reads it back from
        // there.
        mIvAd.tag = info
        mIvAd.loadByGlide(
            GlideImageConfig(
                imageUrl(info.image_url),
                error = com.video.module_widget.R.drawable.common_ic_ad_default,
                placeholder = com.video.module_widget.R.drawable.common_ic_ad_default
            ),
            WeakReference(context)
        )
        // show_time is multiplied by 1000 before the countdown starts, e.g. a show_time of 5 gives
        // 5000.
        mCtvTimer.setSumTime(info.show_time * 1000)
        mCtvTimer.startTimer()
        mIvAd.visibility = VISIBLE
        mCtvTimer.visibility = VISIBLE
        // Hides the loading, retry and member overlays so the ad is the only overlay on top.
        mInitLoading.visibility = INVISIBLE
        mInitRetry.visibility = INVISIBLE
        mLlMember.visibility = INVISIBLE
    }

    /**
     * 设置页面暂停广告
     */
    fun setPauseAd(info: AdvertisingBean, style: Adv? = null) {
        // Like setAd, this stores the bean as the tag for the fl_pause_ad click handler.
        mFlPauseAd.tag = info
        mDivPauseAd.loadByGlide(
            GlideImageConfig(
                imageUrl(info.image_url),
                error = com.video.module_widget.R.drawable.common_ic_ad_default,
                placeholder = com.video.module_widget.R.drawable.common_ic_ad_default
            ),
            WeakReference(context)
        )
        // A corner radius is applied only when a style is passed; otherwise the image keeps its
        // current radius.
        if (style != null) {
            mDivPauseAd.setFullRadius(context.getPx(style.radius).toFloat())
        }
        mFlPauseAd.visibility = VISIBLE
        val layoutParams = mFlPauseAd.layoutParams
        // Sizes the pause ad for the current screen mode. changeStartButtonSize repeats this
        // sizing, so a later mode change resizes an ad that is already showing.
        if (screen == SCREEN_FULLSCREEN) {
            layoutParams.width = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_350)
            layoutParams.height = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_200)
        } else {
            layoutParams.width = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_198)
            layoutParams.height = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_113)
        }
        mFlPauseAd.layoutParams = layoutParams
    }

    /**
     * 隐藏页面暂停广告
     */
    fun hidePauseAd() {
        // Uses GONE, so the pause ad also gives up its layout space.
        mFlPauseAd.visibility = GONE
    }

    /**
     * 隐藏广告相关UI
     */
    fun hideAdUi() {
        mIvAd.visibility = INVISIBLE
        mCtvTimer.visibility = INVISIBLE
    }

    fun setLevelData(levelData: LevelBinder.LevelData) {
        mLevelData = levelData
        // Shows the next-episode button only when another item follows the current index, e.g.
        // index 1 of 3 items shows it (2 < 3) and index 2 hides it (3 < 3 is false).
        mIvNext.visibility = if (levelData.index + 1 < levelData.list.size) VISIBLE else INVISIBLE
    }

    /**
     * 设置点击事件监听器
     */
    fun setOnViewClickLister(listener: OnViewClickListener?) {
        mOnViewClickListener = listener
    }

    /**
     * The reader of a partly downloaded file; JZCustomReaderMediaIjk plays through it when set.
     */
    var iReadData: IReadData? = null

    /**
     * Stores the reader used by the media class that setUp always selects.
     */
    fun setRead(iReadData: IReadData?) {
        this.iReadData = iReadData
    }

    /**
     * Only calls the base implementation.
     */
    override fun setUp(url: String?, title: String?) {
        super.setUp(url, title)
    }

    /**
     * Always uses JZCustomReaderMediaIjk, whatever media class the caller passes.
     */
    override fun setUp(jzDataSource: JZDataSource?, screen: Int, mediaInterfaceClass: Class<*>?) {
        super.setUp(jzDataSource, screen, JZCustomReaderMediaIjk::class.java)
    }

    /**
     * 展示付费信息
     */
    fun setPay(info: VideoBean) {
        // Shows the purchase panel with the price, and hides the ad, countdown, loading and retry
        // overlays so only the payment prompt remains.
        mLlMember.visibility = VISIBLE
        mMbBuyGold.text = "${info.price}金币"
        mIvAd.visibility = INVISIBLE
        mCtvTimer.visibility = INVISIBLE
        mInitLoading.visibility = INVISIBLE
        mInitRetry.visibility = INVISIBLE
    }

    /**
     * Clears mIsLoading and every custom overlay before the base player starts, so taps work again
     * and nothing covers the video.
     */
    override fun startVideo() {
        mIsLoading = false
        mLlMember.visibility = INVISIBLE
        mIvAd.visibility = INVISIBLE
        mCtvTimer.visibility = INVISIBLE
        mInitLoading.visibility = INVISIBLE
        mInitRetry.visibility = INVISIBLE
        super.startVideo()
    }

    /**
     * 更新画中画模式
     */
    fun setIsInPictureInPictureMode(isInPictureInPictureMode: Boolean) {
        mIsInPictureInPictureMode = isInPictureInPictureMode
        val layoutParams = layoutParams
        if (isInPictureInPictureMode) {
            // In fullscreen the value saved is measuredWidth, otherwise measuredHeight; it is
            // applied back as the height on exit.
            mViewHeight = if (screen == SCREEN_FULLSCREEN) measuredWidth else measuredHeight
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.height = mViewHeight
        }
        setLayoutParams(layoutParams)
        // Hides all controls. While mIsInPictureInPictureMode is true, setAllControlsVisiblity
        // also keeps the start button, loading panel and both bar sets hidden on later calls.
        setAllControlsVisiblity(
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            INVISIBLE
        )
    }

    /**
     * Custom controls are handled here; any other id falls through to the base player, but only
     * when no initial load is in progress.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back, R.id.iv_landscape_back -> {
                startDismissControlViewTimer()
                // Going back restores the adapter display type, undoing the fill-and-crop type
                // that the fullscreen button sets.
                setVideoImageDisplayType(VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER)
                mOnViewClickListener?.onBack()
            }

            R.id.iv_fullscreen -> {
                startDismissControlViewTimer()
                gotoFullscreen()
                setVideoImageDisplayType(VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP)
            }

            R.id.tv_speed -> {
                // The dismiss timer is cancelled so the controls do not time out behind the popup.
                cancelDismissControlViewTimer()
                if (mSpeedPopup == null) {
                    mSpeedPopup = SpeedPopup(context)
                    mSpeedPopup!!.setCallback(::callbackSpeed)
                }
                val popupWidth =
                    resources.getDimensionPixelSize(com.at.common.R.dimen.dp_210)
                val popupHeight =
                    resources.getDimensionPixelSize(com.at.common.R.dimen.dp_290)
                val popOffset = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_50)
                // The popup's right edge sits dp_50 from the player's right edge and the popup is
                // centred vertically. For example, with width 1080, popupWidth 630 and popOffset
                // 150 in pixels, offsetX is 300, and with height 600 and popupHeight 870, offsetY
                // is -135.
                XPopup.Builder(context)
                    .isViewMode(true)
                    .offsetX(width - popupWidth - popOffset)
                    .offsetY((height - popupHeight) / 2)
                    .asCustom(mSpeedPopup)
                    .show()
                // Hides the controls under the popup, keeping the loading panel only while
                // buffering.
                changeUiToControlsClear()
                Log.d("TAG123456", "tv_speed")
            }

            R.id.tv_level -> {
                cancelDismissControlViewTimer()
                val popupWidth =
                    resources.getDimensionPixelSize(com.at.common.R.dimen.dp_299)
                val popupHeight =
                    resources.getDimensionPixelSize(com.at.common.R.dimen.dp_290)
                val popOffset = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_50)
                if (mLevelPopup == null) {
                    mLevelPopup = LevelPopup(context)
                    mLevelPopup!!.setCallback(::callbackLevel)
                }
                // The current level data is passed on each opening, so the popup reflects the
                // latest episode index.
                mLevelPopup!!.setData(mLevelData!!)
                XPopup.Builder(context)
                    .isViewMode(true)
                    .offsetX(width - popupWidth - popOffset)
                    .offsetY((height - popupHeight) / 2)
                    .asCustom(mLevelPopup!!)
                    .show()
                changeUiToControlsClear()
            }

            R.id.iv_player_status, R.id.replay_text, R.id.iv_landscape_player_status -> {
                startDismissControlViewTimer()
                // Toggles play and pause through clickStart, which also updates the pause ad and
                // notifies the host.
                clickStart()
            }

            R.id.iv_suspension, R.id.iv_bottom_suspension -> {
                // Cancels the dismiss timer, asks the host to enter picture-in-picture, then hides
                // every control.
                cancelDismissControlViewTimer()
                mOnViewClickListener?.onSuspension()
                setAllControlsVisiblity(
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE
                )
            }

            R.id.iv_pause_close -> {
                mFlPauseAd.visibility = INVISIBLE
            }

            R.id.iv_next -> {
                // Asks the host to switch to the episode after the current index. The button is
                // visible only when one exists, as set in setLevelData.
                mOnViewClickListener?.onLevel(mLevelData!!, mLevelData!!.index + 1)
            }

            R.id.mb_buy_gold -> {
                mOnViewClickListener?.onPay()
            }

            R.id.stv_buy_member -> {
                // Opens the recharge screen through the router.
                Router.instance.build("/member/RechargeActivity")
                    .navigation()
            }

            R.id.iv_ad, R.id.fl_pause_ad -> {
                // The tag was set by setAd or setPauseAd; navigation happens only when the ad has
                // a non-empty jump address, which is passed to the web view screen.
                val data = v.tag as AdvertisingBean
                if (!data.jump_addr.isNullOrEmpty()) {
                    val postcard = Router.instance
                        .build("/webview/WebViewActivity")
                    postcard.withString(
                        "key_data",
                        data.jump_addr!!
                    )
                        .navigation()
                }
            }

            else -> {
                // During the initial load, base-player controls are ignored.
                if (mIsLoading) {
                    return
                }
                super.onClick(v)
            }
        }
    }

    /**
     * After the base toggle, a pause ad is hidden if playback is now running, and the host is
     * notified after every toggle.
     */
    override fun clickStart() {
        super.clickStart()
        if (state == STATE_PLAYING) {
            mFlPauseAd.visibility = INVISIBLE
        }
        mOnViewClickListener?.onPauseOrPlay()
    }

    override fun changeUiToError() {
        // In both modes only the retry layout is shown; fullscreen also shows the start button.
        // Other screen modes change nothing here.
        when (screen) {
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    VISIBLE
                )
                updateStartImage()
            }

            SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(
                    INVISIBLE,
                    INVISIBLE,
                    VISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    VISIBLE
                )
                updateStartImage()
            }
        }
    }

    /**
     * Public entry point that runs the same toggle as tapping the play button.
     */
    fun clickStartOrPause() {
        clickStart()
    }

    /**
     * Applies the speed picked in the popup directly to the current media interface.
     */
    private fun callbackSpeed(speed: Float) {
        mediaInterface.setSpeed(speed)
    }

    /**
     * Forwards the episode picked in the popup to the host together with the current level data.
     */
    private fun callbackLevel(position: Int) {
        mOnViewClickListener?.onLevel(mLevelData!!, position)
    }

    fun seekTo(time: Long) {
        // Does nothing when no media interface exists yet, e.g. before setUp.
        if (mediaInterface != null) {
            mediaInterface.seekTo(time)
        }
    }

    override fun dissmissControlView() {
        // Controls are hidden only while playback is active; in the normal, error and completed
        // states they stay visible.
        if (state != STATE_NORMAL
            && state != STATE_ERROR
            && state != STATE_AUTO_COMPLETE
        ) {
            Log.d("TAG123456", "dissmissControlView")
            // Posted so the change runs on the view's thread, where changing the views is allowed.
            post {
                cancelDismissControlViewTimer()
                changeUiToControlsClear()
            }
        }
    }

    /**
     * In both screen modes only the loading panel and poster are shown while preparing.
     */
    override fun changeUiToPreparing() {
        when (screen) {
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    VISIBLE,
                    VISIBLE,
                    INVISIBLE,
                    INVISIBLE
                )
                updateStartImage()
            }

            SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    VISIBLE,
                    VISIBLE,
                    INVISIBLE,
                    INVISIBLE
                )
                updateStartImage()
            }
        }
        Log.d("TAG123456", "changeUiToPreparing")
    }

    /**
     * Runs the base update first, then mirrors the state onto both custom play buttons: a pause
     * icon while playing, a replay icon on completion, and a play icon in every other state.
     */
    override fun updateStartImage() {
        super.updateStartImage()
        when (state) {
            STATE_PLAYING -> {
                mIvPlayerStatus.setImageResource(R.drawable.player_ic_pause)
                mIvLandscapePlayerStatus.setImageResource(R.drawable.player_ic_pause)
            }

            STATE_PAUSE -> {
                mIvPlayerStatus.setImageResource(R.drawable.player_ic_player)
                mIvLandscapePlayerStatus.setImageResource(R.drawable.player_ic_player)
            }

            STATE_ERROR -> {
                mIvPlayerStatus.setImageResource(R.drawable.player_ic_player)
                mIvLandscapePlayerStatus.setImageResource(R.drawable.player_ic_player)
            }

            STATE_AUTO_COMPLETE -> {
                mIvPlayerStatus.setImageResource(cn.jzvd.R.drawable.jz_click_replay_selector)
                mIvLandscapePlayerStatus.setImageResource(cn.jzvd.R.drawable.jz_click_replay_selector)
                // On completion the replay text is shown as well.
                replayTextView.visibility = VISIBLE
            }

            else -> {
                mIvPlayerStatus.setImageResource(R.drawable.player_ic_player)
                mIvLandscapePlayerStatus.setImageResource(R.drawable.player_ic_player)
            }
        }
    }

    /**
     * Switches to the portrait bars and hides the landscape ones.
     */
    override fun setScreenNormal() {
        super.setScreenNormal()
        mIvBack.visibility = VISIBLE
        mRlTopControl.visibility = VISIBLE
        mRlLandscapeTopControl.visibility = INVISIBLE
        mLlBottomControl.visibility = VISIBLE
        mLlLandscapeBottomControl.visibility = INVISIBLE
    }

    /**
     * Switches to the landscape bars and hides the portrait ones and the portrait back button.
     */
    override fun setScreenFullscreen() {
        super.setScreenFullscreen()
        mIvBack.visibility = INVISIBLE
        mRlTopControl.visibility = INVISIBLE
        mRlLandscapeTopControl.visibility = VISIBLE
        mLlBottomControl.visibility = INVISIBLE
        mLlLandscapeBottomControl.visibility = VISIBLE
        Log.d("TAG123456", "setScreenFullscreen")
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        Log.d("TAG123456", "onStatePlaying $state")
    }

    override fun changeUrl(jzDataSource: JZDataSource?, seekToInAdvance: Long) {
        super.changeUrl(jzDataSource, seekToInAdvance)
        Log.d("TAG12.3456", "changeUrl")
    }

    /**
     * Moves straight to the playing state after the base preparation finishes, then tells the host
     * that the video is ready.
     */
    override fun onPrepared() {
        super.onPrepared()
        onStatePlaying()
        mOnViewClickListener?.onPrepared()
    }

    override fun onCompletion() {
        // In fullscreen only the auto-complete state is applied; every other mode runs the base
        // completion.
        when (screen) {
            SCREEN_FULLSCREEN -> {
                onStateAutoComplete()
            }
            // 播放结束
            else -> {
                super.onCompletion()
            }
        }
        // 自动播放下一集
        if (mLevelData!!.index + 1 < mLevelData!!.list.size) {
            mOnViewClickListener?.onLevel(mLevelData!!, mLevelData!!.index + 1)
        }
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        // Pins the landscape bar to 100 and shows the total time on both sides of the label, e.g.
        // "12:30/12:30", so the end is shown even if the last tick never arrived.
        mSkLandscapeProgress.progress = 100
        val playTime = totalTimeTextView.text.toString()
        mTvTime.text = "$playTime/$playTime"
        Log.d("TAG123456", "onStateAutoComplete")
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        Log.d("TAG123456", "changeUiToPlayingShow")
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        Log.d("TAG123456", "changeUiToPauseShow")
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        Log.d("TAG123456", "changeUiToPauseClear $state")
    }

    /**
     * Hides every control in both modes but still refreshes the play icons.
     */
    override fun changeUiToComplete() {
        Log.d("TAG123456", "changeUiToComplete")
        when (screen) {
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE
                )
                updateStartImage()
            }

            SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE
                )
                updateStartImage()
            }
        }
    }

    /**
     * Ignored during the initial load. In each of the playing, pause and buffering states, a tap
     * shows the controls when the bottom container is hidden and hides them when it is visible.
     */
    override fun onClickUiToggle() {
        if (mIsLoading) {
            return
        }
        if (bottomContainer.visibility != View.VISIBLE) {
            // The clarity label is refreshed from the current source key just before the controls
            // are shown.
            clarity.text = jzDataSource.currentKey.toString()
        }
        if (state == STATE_PREPARING) {
            changeUiToPreparing()
        } else if (state == STATE_PLAYING) {
            if (bottomContainer.visibility == View.VISIBLE) {
                changeUiToPlayingClear()
            } else {
                changeUiToPlayingShow()
            }
        } else if (state == STATE_PAUSE) {
            if (bottomContainer.visibility == View.VISIBLE) {
                changeUiToPauseClear()
            } else {
                changeUiToPauseShow()
            }
        } else if (state == STATE_PREPARING_PLAYING) {
            // While buffering after playback has started, the dismiss timer is restarted so
            // controls shown by this tap hide again on their own.
            startDismissControlViewTimer()
            if (bottomContainer.visibility == View.VISIBLE) {
                changeUiToPreparingClear()
            } else {
                changeUiToPreparingShow()
            }
        }
    }

    /**
     * Shows the top and bottom bars together with the loading panel.
     */
    private fun changeUiToPreparingShow() {
        setAllControlsVisiblity(
            VISIBLE,
            VISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE,
            INVISIBLE,
            INVISIBLE
        )
    }

    /**
     * Hides everything except the loading panel.
     */
    private fun changeUiToPreparingClear() {
        setAllControlsVisiblity(
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE,
            INVISIBLE,
            INVISIBLE
        )
    }

    /**
     * The start button takes the requested size, but the loading bar is always dp_20 square,
     * whatever size is passed.
     */
    override fun changeStartButtonSize(size: Int) {
        val startLayoutParams = startButton.layoutParams
        startLayoutParams.height = size
        startLayoutParams.width = size
        startButton.layoutParams = startLayoutParams

        val loadingLayoutParams = loadingProgressBar.layoutParams
        val loadingSize = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_20)
        loadingLayoutParams.width = loadingSize
        loadingLayoutParams.height = loadingSize
        loadingProgressBar.layoutParams = loadingLayoutParams

        // Same sizes as setPauseAd, so the pause ad stays matched to the screen mode after a
        // change.
        val layoutParams = mFlPauseAd.layoutParams
        if (screen == SCREEN_FULLSCREEN) {
            layoutParams.width = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_350)
            layoutParams.height = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_200)
        } else {
            layoutParams.width = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_198)
            layoutParams.height = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_113)
        }
        mFlPauseAd.layoutParams = layoutParams
        Log.d("TAG123456", "changeStartButtonSize")
    }

    override fun setAllControlsVisiblity(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        posterImg: Int,
        bottomPro: Int,
        retryLayout: Int
    ) {
        // The base player applies the flags first, and the lines below then override the start
        // button, loading panel and both bar sets.
        super.setAllControlsVisiblity(
            topCon,
            bottomCon,
            startBtn,
            loadingPro,
            posterImg,
            bottomPro,
            retryLayout
        )
        // In picture-in-picture the start button and loading panel stay hidden, whatever was
        // requested.
        startButton.visibility = if (mIsInPictureInPictureMode) INVISIBLE else startBtn
        mSllLoading.visibility = if (mIsInPictureInPictureMode) INVISIBLE else loadingPro
        if (mIsInPictureInPictureMode) {
            mIvBack.visibility = INVISIBLE
            mRlLandscapeTopControl.visibility = INVISIBLE
            mLlLandscapeBottomControl.visibility = INVISIBLE
            mRlTopControl.visibility = INVISIBLE
            mLlBottomControl.visibility = INVISIBLE
        } else {
            // 横屏
            if (screen == SCREEN_FULLSCREEN) {
                // In fullscreen the back button is shown only when the retry layout is visible or
                // playback has completed, so the user can still leave from those states.
                mIvBack.visibility = if (retryLayout != VISIBLE && state != STATE_AUTO_COMPLETE) {
                    INVISIBLE
                } else {
                    VISIBLE
                }
                // The top and bottom flags go to the landscape bars in fullscreen and to the
                // portrait bars otherwise; the other set is always hidden.
                mRlLandscapeTopControl.visibility = topCon
                mLlLandscapeBottomControl.visibility = bottomCon
                mRlTopControl.visibility = INVISIBLE
                mLlBottomControl.visibility = INVISIBLE
            } else {// 竖屏
                mIvBack.visibility = VISIBLE
                mRlLandscapeTopControl.visibility = INVISIBLE
                mLlLandscapeBottomControl.visibility = INVISIBLE
                mRlTopControl.visibility = topCon
                mLlBottomControl.visibility = bottomCon
            }
        }
        Log.d("TAG123456", "setAllControlsVisiblity")
    }

    override fun onStatePreparingPlaying() {
        super.onStatePreparingPlaying()
        Log.d("TAG123456", "onStatePreparingPlaying")
    }

    override fun changeUIToPreparingPlaying() {
        Log.d("TAG123456", "changeUIToPreparingPlaying $screen")
        when (screen) {
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    VISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE
                )
                updateStartImage()
            }

            SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    VISIBLE,
                    INVISIBLE,
                    INVISIBLE,
                    INVISIBLE
                )
                updateStartImage()
            }
        }
    }

    /**
     * Mirrors each progress tick onto the landscape bar and the combined time label, which uses
     * the base player's time texts.
     */
    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        mSkLandscapeProgress.progress = progress
        val playTime = currentTimeTextView.text
        val totalTime = totalTimeTextView.text
        mTvTime.text = "$playTime/$totalTime"
    }

    override fun setBufferProgress(bufferProgress: Int) {
        super.setBufferProgress(bufferProgress)
        // Mirrors buffering progress as the landscape bar's secondary progress.
        mSkLandscapeProgress.secondaryProgress = bufferProgress
    }

    /**
     * Zeroes the landscape bar and rebuilds the time label from the base time texts after they are
     * reset.
     */
    override fun resetProgressAndTime() {
        super.resetProgressAndTime()
        mSkLandscapeProgress.progress = 0
        mSkLandscapeProgress.secondaryProgress = 0
        val playTime = currentTimeTextView.text
        val totalTime = totalTimeTextView.text
        mTvTime.text = "$playTime/$totalTime"
    }

    /**
     * Refreshes the combined label only for user drags on the base bar; ticks from playback
     * already update it in onProgress.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        if (fromUser) {
            val playTime = currentTimeTextView.text
            val totalTime = totalTimeTextView.text
            mTvTime.text = "$playTime/$totalTime"
        }
    }

    /**
     * Turns a drag into exactly one gesture, chosen at the first move past 80 px: horizontal moves
     * seek, and vertical moves change brightness on the left half and volume on the right half.
     * Once chosen, the gesture stays until the base player resets the flags.
     */
    override fun touchActionMove(x: Float, y: Float) {
        val deltaX = x - mDownX
        var deltaY = y - mDownY
        val absDeltaX = abs(deltaX)
        val absDeltaY = abs(deltaY)
        if (screen == SCREEN_FULLSCREEN || screen == SCREEN_NORMAL) {
            // Touches that start right of the screen width or inside the status bar height are
            // ignored.
            if (mDownX > JZUtils.getScreenWidth(context) || mDownY < JZUtils.getStatusBarHeight(
                    context
                )
            ) {
                // 判断手势区域，只响应 任务栏 以下的手势
                return
            }
            if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                // Below 80 px on both axes nothing is chosen. At 80 px or more horizontally
                // seeking wins, even if the vertical distance is larger.
                if (absDeltaX > 80 || absDeltaY > 80) {
                    cancelProgressTimer()
                    if (absDeltaX >= 80) {
                        // Seeking is not started while the player is in the error state.
                        if (state != STATE_ERROR) {
                            mChangePosition = true
                            mGestureDownPosition = currentPositionWhenPlaying
                        }
                    } else {
                        //如果y轴滑动距离超过设置的处理范围，那么进行滑动事件处理
                        if (mDownX < measuredWidth * 0.5f) {//左侧改变亮度

                            // Records the starting brightness on a 0–255 scale, so later moves can
                            // be applied relative to it.
                            mChangeBrightness = true
                            val lp = JZUtils.getWindow(context).attributes
                            // A negative window brightness means the window follows the system
                            // setting, so the system value is read instead.
                            if (lp.screenBrightness < 0) {
                                try {
                                    mGestureDownBrightness = Settings.System.getInt(
                                        context.contentResolver, Settings.System.SCREEN_BRIGHTNESS
                                    ).toFloat()
                                    // This "log" is for debugging.
                                    Log.i(
                                        "JZVD",
                                        "current system brightness: " + mGestureDownBrightness
                                    )
                                } catch (e: SettingNotFoundException) {
                                    e.printStackTrace()
                                }
                            } else {
                                // Window brightness runs from 0 to 1, so it is scaled to 0–255 to
                                // match the system setting, e.g. 0.5 becomes 127.5.
                                mGestureDownBrightness = lp.screenBrightness * 255
                                // This "log" is for debugging.
                                Log.i(
                                    "JZVD",
                                    "current activity brightness: " + mGestureDownBrightness
                                )
                            }
                        } else {//右侧改变声音
                            mChangeVolume = true
                            // The starting volume is read only when an audio manager exists.
                            if (mAudioManager != null) {
                                mGestureDownVolume =
                                    mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            }
                        }
                    }
                }
            }
        }
        if (mChangePosition) {
            val totalTimeDuration = getDuration()
            // A non-positive drag rate would flip or break the seek calculation, so it is reset to
            // 1.
            if (PROGRESS_DRAG_RATE <= 0) {
                Log.d(
                    "JZVD", "error PROGRESS_DRAG_RATE value"
                )
                PROGRESS_DRAG_RATE = 1f
            }
            // A full-width drag covers the whole duration divided by the rate. For example,
            // starting at 10000 ms with a duration of 600000, a width of 1080, rate 1 and a 108 px
            // drag to the right gives 10000 + 108·600000/1080 = 70000.
            mSeekTimePosition =
                (mGestureDownPosition + deltaX * totalTimeDuration / (measuredWidth * PROGRESS_DRAG_RATE)).toLong()
            // Only the upper end is clamped here, to the total duration.
            if (mSeekTimePosition > totalTimeDuration) mSeekTimePosition = totalTimeDuration
            val seekTime = JZUtils.stringForTime(mSeekTimePosition)
            val totalTime = JZUtils.stringForTime(totalTimeDuration)
            showProgressDialog(
                deltaX,
                seekTime,
                mSeekTimePosition,
                totalTime,
                totalTimeDuration
            )
        }
        if (mChangeVolume) {
            // Screen y grows downward, so the sign is flipped to make an upward drag positive.
            deltaY = -deltaY
            val max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // A third of the view height covers the full volume range. For example, with max 15,
            // height 600 and a 100 px upward drag, the change is 15·100·3/600 = 7 steps after
            // truncation.
            val deltaVolume = (max * deltaY * 3 / measuredHeight).toInt()
            mAudioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                mGestureDownVolume + deltaVolume,
                0
            )
            // The indicator percentage is computed from the same drag. For example, starting at 5
            // of 15 and dragging up 100 px of 600 gives 33 + 50 = 83, and showVolumeDialog clamps
            // it to 0–100.
            val volumePercent =
                (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / measuredHeight).toInt()
            showVolumeDialog(-deltaY, volumePercent)
        }
        if (mChangeBrightness) {
            deltaY = -deltaY
            // Like volume, a third of the height covers the full 0–255 range. For example, a 100
            // px upward drag on a 600 px view adds 127.
            val deltaBrightness = (255 * deltaY * 3 / measuredHeight).toInt()
            val lpa = JZUtils.getWindow(context).attributes
            // The result is kept between 0.01 and 1. For example, a start of 200 plus 127 gives
            // 327/255 ≥ 1, so the brightness becomes 1.
            if ((mGestureDownBrightness + deltaBrightness) / 255 >= 1) {//这和声音有区别，必须自己过滤一下负值
                lpa.screenBrightness = 1F
            } else if ((mGestureDownBrightness + deltaBrightness) / 255 <= 0) {
                lpa.screenBrightness = 0.01F
            } else {
                lpa.screenBrightness = (mGestureDownBrightness + deltaBrightness) / 255
            }
            JZUtils.getWindow(context).attributes = lpa
            // Indicator value on a 0–100 scale, e.g. a start of 128 with a 100 px upward drag on
            // 600 gives 50 + 50 = 100.
            val brightnessPercent =
                (mGestureDownBrightness * 100 / 255 + deltaY * 3 * 100 / measuredHeight).toInt()
            showBrightnessDialog(brightnessPercent)
        }
    }

    /**
     * Shows the brightness indicator with the percentage clamped to 0–100 and hides the regular
     * controls while dragging.
     */
    override fun showBrightnessDialog(brightnessPercent: Int) {
        if (mSllDragBrightnessProgress.visibility != VISIBLE) {
            mSllDragBrightnessProgress.visibility = View.VISIBLE
        }
        var brightnessPercentTmp = brightnessPercent
        if (brightnessPercentTmp > 100) brightnessPercentTmp = 100
        else if (brightnessPercentTmp < 0) brightnessPercentTmp = 0
        mPbDragBrightnessProgress.progress = brightnessPercentTmp
        changeUiToControlsClear()
    }

    override fun dismissBrightnessDialog() {
        mSllDragBrightnessProgress.visibility = INVISIBLE
    }

    override fun showProgressDialog(
        deltaX: Float,
        seekTime: String,
        seekTimePosition: Long,
        totalTime: String,
        totalTimeDuration: Long
    ) {
        // The indicator is shown and its text size set only when it is not GONE; the text below is
        // updated on every call.
        if (mStvDragProgress.visibility != View.GONE) {
            mStvDragProgress.visibility = VISIBLE
            // The text is larger in fullscreen (sp_16) than in portrait (sp_12).
            val textSize: Float = if (screen == SCREEN_FULLSCREEN) {
                resources.getDimensionPixelSize(com.at.common.R.dimen.sp_16).toFloat()
            } else {
                resources.getDimensionPixelSize(com.at.common.R.dimen.sp_12).toFloat()
            }
            mStvDragProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        mStvDragProgress.text = "$seekTime/$totalTime"
        changeUiToControlsClear()
    }

    override fun dismissProgressDialog() {
        mStvDragProgress.visibility = INVISIBLE
    }

    /**
     * Shows the volume indicator with the percentage clamped to 0–100 and hides the regular
     * controls while dragging.
     */
    override fun showVolumeDialog(deltaY: Float, volumePercent: Int) {
        if (mSllDragVolumeProgress.visibility != View.VISIBLE) {
            mSllDragVolumeProgress.visibility = View.VISIBLE
        }
        var volumePercentTmp = volumePercent
        if (volumePercentTmp > 100) {
            volumePercentTmp = 100
        } else if (volumePercentTmp < 0) {
            volumePercentTmp = 0
        }
        mPbDragVolumeProgress.progress = volumePercentTmp
        changeUiToControlsClear()
    }

    /**
     * Hides every control, keeping only the loading panel while buffering after playback has
     * started, so a spinner is not lost behind popups or gestures.
     */
    private fun changeUiToControlsClear() {
        setAllControlsVisiblity(
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            if (state == STATE_PREPARING_PLAYING) VISIBLE else INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            INVISIBLE
        )
    }

    override fun dismissVolumeDialog() {
        mSllDragVolumeProgress.visibility = INVISIBLE
    }

    /**
     * Called by the countdown view; passed on only when the host registered a listener.
     */
    override fun onSkip() {
        mOnSkipListener?.onSkip()
    }

    /**
     * Callbacks to the host screen. Back, episode, play or pause toggle, picture-in-picture, pay
     * and prepared events are all raised from this class.
     */
    interface OnViewClickListener {
        fun onPrepared()

        /**
         * 播放出错
         */
        fun playError()

        /**
         * 返回
         */
        fun onBack()

        /**
         * 切换选集
         */
        fun onLevel(data: LevelBinder.LevelData, position: Int)

        /**
         * 暂停或继续播放
         */
        fun onPauseOrPlay()

        /**
         * 画中画模式切换
         */
        fun onSuspension()

        /**
         * 购买金币购买视频
         */
        fun onPay()
    }

    /**
     * Drives the landscape seek bar. Its progress runs from 0 to 100 as a percentage of the
     * duration, matching the progress values that onProgress pushes in.
     */
    inner class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Previews the target time while dragging. For example, progress 30 of a 600000 ms
                // video shows the time for 180000 ms.
                currentTimeTextView.text =
                    JZUtils.stringForTime(progress * getDuration() / 100)
                val playTime = currentTimeTextView.text
                val totalTime = totalTimeTextView.text
                mTvTime.text = "$playTime/$totalTime"
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            cancelProgressTimer()
            // Walks every ancestor and disallows touch interception, so scrolling parents cannot
            // steal the drag; onStopTrackingTouch allows it again.
            var vpdown: ViewParent? = parent
            while (vpdown != null) {
                vpdown.requestDisallowInterceptTouchEvent(true)
                vpdown = vpdown.getParent()
            }
            cancelDismissControlViewTimer()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            startProgressTimer()
            var vpup: ViewParent? = parent
            while (vpup != null) {
                vpup.requestDisallowInterceptTouchEvent(false)
                vpup = vpup.getParent()
            }
            // Seeking happens only while playing or paused; in other states the drag just ends
            // after the timers and parents are restored.
            if (state != STATE_PLAYING &&
                state != STATE_PAUSE
            ) {
                return
            }
            // The target time is the percentage of the duration, and it is applied only when the
            // duration is known (greater than 0).
            val time: Long = seekBar.progress * getDuration() / 100
            val curr = getDuration()
            if (time <= curr && curr > 0) {
                // Stores the released progress in the base player's field before the media
                // interface seeks.
                seekToManulPosition = seekBar.progress
                mediaInterface.seekTo(time)
                startDismissControlViewTimer()
            }
        }

    }
}
