/*
 * Wraps an IjkVideoView in an inflated control overlay and turns taps, vertical and horizontal
 * swipes and seek-bar drags into player calls, system volume and window brightness changes, or
 * callbacks to a host listener. The host drives the overlay through a fixed set of calls:
 * loading() and error() for the first fetch, then setAd, setPay or startVideo to choose between
 * the pre-roll ad, the paywall panel and playback, and setLevelData for the episode list. The
 * player reports back through onPrepared, onCompletion, onProgress and setBufferProgress. Shared
 * state ties these together: screen (0 or 1) picks sizes and layouts, mIsLoading blocks the tap
 * toggle, and mLevelData must be set before any next or level action. The numeric
 * IjkVideoView.state picks icons and which of the seven setAllControlsVisiblity slots are shown.
 */
package com.at.video.player.custom

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import cn.jzvd.JZDataSource
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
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
import com.video.module_widget.utils.getPx
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.loadByGlide

import java.lang.ref.WeakReference

/**
 * The view registers itself as the click, touch and skip listener for its children, so each
 * callback branches on the view id and not on a separate listener object.
 */
class DVideoView : FrameLayout, View.OnClickListener,
    View.OnTouchListener, CountdownTextView.OnSkipListener {
    private lateinit var mIvBack: ImageView

    /**
     * The surface_container child. Every read of playback state and duration, and every seek, goes
     * through this reference.
     */
    private lateinit var mIjkVideoView: IjkVideoView

    private lateinit var mRlTopControl: RelativeLayout
    private lateinit var mRlLandscapeTopControl: RelativeLayout

    private lateinit var mLlRightControl: LinearLayout
    private lateinit var mLlBottomControl: LinearLayout
    private lateinit var mLlLandscapeBottomControl: LinearLayout
    /**
     * Paywall panel. setPay shows it, and setAd and startVideo hide it, so only one of ad, paywall
     * or playback is on screen at a time.
     */
    private lateinit var mLlMember: LinearLayout

    private lateinit var mIvPlayerStatus: ImageView
    private lateinit var mIvLandscapePlayerStatus: ImageView
    private lateinit var mIvAd: ImageView
    private lateinit var mIvNext: ImageView

    /**
     * mInitLoading and mInitRetry are toggled as opposites by loading() and error(). setAd, setPay
     * and startVideo hide both.
     */
    private lateinit var mInitLoading: ShapeLinearLayout
    private lateinit var mInitRetry: LinearLayout

    private lateinit var replayText: TextView

    private lateinit var mTvTime: TextView
    private lateinit var mTvLevel: TextView

    private lateinit var mSkLandscapeProgress: SeekBar

    /**
     * Holds the pause ad's AdvertisingBean in its tag, which onClick reads back when the ad is
     * tapped.
     */
    private lateinit var mFlPauseAd: FrameLayout
    private lateinit var mDivPauseAd: DiversityImageView

    /**
     * Countdown shown over the pre-roll ad. Its skip event arrives in onSkip and is relayed to
     * mOnSkipListener.
     */
    private lateinit var mCtvTimer: CountdownTextView

    private lateinit var mStvDragProgress: ShapeTextView

    private lateinit var mSllDragBrightnessProgress: ShapeLinearLayout
    private lateinit var mPbDragBrightnessProgress: ProgressBar

    private lateinit var mSllDragVolumeProgress: ShapeLinearLayout
    private lateinit var mPbDragVolumeProgress: ProgressBar

    private lateinit var mSllLoading: ShapeLinearLayout

    private lateinit var mMbBuyGold: MaterialButton

    protected var mProgressTimerTask: Jzvd.ProgressTimerTask? = null

    protected var mTouchingProgressBar: Boolean = false

    protected var mDownX = 0f//finger down x .
    protected var mDownY = 0f//finger down y .
    /**
     * Gesture mode flags. touchActionDown clears all three, and touchActionMove sets at most one
     * of them per gesture, which then stays locked until the next ACTION_DOWN.
     */
    protected var mChangeVolume = false
    protected var mChangePosition = false
    protected var mChangeBrightness = false
    /**
     * Values captured when a gesture mode is chosen. Moves are applied relative to these snapshots
     * plus the total finger travel since ACTION_DOWN, not step by step.
     */
    protected var mGestureDownPosition: Long = 0
    protected var mGestureDownVolume = 0
    protected var mGestureDownBrightness = 0f
    protected var mAudioManager: AudioManager? = null

    private var mOnViewClickListener: OnViewClickListener? = null
    private var mOnSkipListener: CountdownTextView.OnSkipListener? = null
    /**
     * Episode list plus current index. onClick for tv_level or iv_next, callbackLevel and
     * onCompletion dereference it with !!, so setLevelData must run first or a
     * NullPointerException is thrown.
     */
    private var mLevelData: LevelBinder.LevelData? = null

    /**
     * Both popups are created on the first tap and reused afterwards, so their callbacks are
     * registered only once.
     */
    private var mSpeedPopup: SpeedPopup? = null
    private var mLevelPopup: LevelPopup? = null

    /**
     * 是否加载中或者缓存的状态
     */
    private var mIsLoading: Boolean = false

    /**
     * 这次是否在小窗口播放
     */
    private var mIsInPictureInPictureMode: Boolean = false

    /**
     * 记录当前view的高度
     */
    private var mViewHeight: Int = 0

    /**
     * 当前播放的屏幕
     */
    var screen: Int = 0


    /**
     * All three constructors end in initView, so the overlay is built the same way whether it
     * comes from XML or from code.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // Inflating with this as the root attaches the layout to the view, which is why the
        // findViewById calls below find its children.
        inflate(context, R.layout.player_custom_ijk_palyer_control, this)

        mIvBack = findViewById(R.id.iv_back)
        mIvBack.setOnClickListener(this)
        mIjkVideoView = findViewById(R.id.surface_container)

        val mIvLandscapeBack = findViewById<View>(R.id.iv_landscape_back)
        mIvLandscapeBack.setOnClickListener(this)

        mRlTopControl = findViewById(R.id.rl_top_control)
        mRlLandscapeTopControl = findViewById(R.id.rl_landscape_top_control)


        mLlRightControl = findViewById(R.id.ll_right_control)
        mLlBottomControl = findViewById(R.id.ll_bottom_control)
        mIvPlayerStatus = findViewById(R.id.iv_player_status)
        mTvTime = findViewById(R.id.tv_time)

        mLlLandscapeBottomControl = findViewById(R.id.ll_landscape_bottom_control)
        mIvLandscapePlayerStatus = findViewById(R.id.iv_landscape_player_status)
        mSkLandscapeProgress = findViewById(R.id.sk_landscape_progress)
        // The landscape seek bar uses the inner listener, which seeks only in some player states
        // (see onStopTrackingTouch).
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

        // Without picture-in-picture support both floating-window buttons become INVISIBLE rather
        // than GONE, so they keep their space in the layout.
        val systemFeature = context.packageManager.hasSystemFeature(
            PackageManager.FEATURE_PICTURE_IN_PICTURE
        )
        findViewById<ImageView>(R.id.iv_suspension).apply {
            visibility = if (systemFeature) VISIBLE else INVISIBLE
            setOnClickListener(this@DVideoView)
        }

        findViewById<ImageView>(R.id.iv_bottom_suspension).apply {
            visibility = if (systemFeature) VISIBLE else INVISIBLE
            setOnClickListener(this@DVideoView)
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

        // Runs after every view is bound, so audio setup cannot affect view lookup.
        initOther()

    }

    private fun initOther() {
        // Requests transient audio focus on the music stream with Jzvd's shared listener as soon
        // as the view is constructed. The AudioManager is also kept for the volume gesture.
        mAudioManager =
            context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        mAudioManager!!.requestAudioFocus(
            Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
    }

    /**
     * Releases every JzvdStd player and sets mIsLoading, which makes onClickUiToggle ignore taps
     * until startVideo clears it.
     */
    fun loading() {
        JzvdStd.releaseAllVideos()
        mRlTopControl.visibility = INVISIBLE
        mIsLoading = true
        mInitLoading.visibility = VISIBLE
        mInitRetry.visibility = INVISIBLE
    }

    /**
     * Only swaps the loading panel for the retry panel; mIsLoading stays set.
     */
    fun error() {
        mInitLoading.visibility = INVISIBLE
        mInitRetry.visibility = VISIBLE
    }

    fun ijkPlayer(): IjkVideoView {
        return mIjkVideoView
    }

    fun setOnSkipListener(l: CountdownTextView.OnSkipListener?) {
        mOnSkipListener = l
    }

    /**
     * Keeps the bean in the image's tag so a later tap can read jump_addr. Loads the image with
     * the default ad drawable as both placeholder and error image, then starts the countdown and
     * hides the loading, retry and paywall panels.
     */
    fun setAd(info: AdvertisingBean) {
        mIvAd.tag = info
        mIvAd.loadByGlide(
            GlideImageConfig(
                url = info.image_url.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_ad_default,
                error = com.video.module_widget.R.drawable.common_ic_ad_default
            ),
            WeakReference(context)
        )
        // show_time is multiplied by 1000 before reaching the countdown, so 5 becomes 5000.
        mCtvTimer.setSumTime(info.show_time * 1000)
        mCtvTimer.startTimer()
        mIvAd.visibility = VISIBLE
        mCtvTimer.visibility = VISIBLE
        mInitLoading.visibility = INVISIBLE
        mInitRetry.visibility = INVISIBLE
        mLlMember.visibility = INVISIBLE
    }

    /**
     * Like setAd, the bean goes into the container's tag for the tap handler. The optional style
     * only changes the corner radius, converted from style.radius with getPx.
     */
    fun setPauseAd(info: AdvertisingBean, style: Adv? = null) {
        mFlPauseAd.tag = info
        mDivPauseAd.loadByGlide(
            GlideImageConfig(
                url = info.image_url.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_ad_default,
                error = com.video.module_widget.R.drawable.common_ic_ad_default
            ),
            WeakReference(context)
        )
        // With a null style the image keeps whatever radius it already had.
        style?.apply {
            mDivPauseAd.setFullRadius(getPx(context, this.radius))
        }
        mFlPauseAd.visibility = VISIBLE

        // screen 1 gets the dp_350 × dp_200 box and every other value gets dp_198 × dp_113.
        // changeStartButtonSize applies the same sizes.
        val layoutParams = mFlPauseAd.layoutParams
        if (screen == 1) {
            layoutParams.width = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_350)
            layoutParams.height = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_200)
        } else {
            layoutParams.width = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_198)
            layoutParams.height = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_113)
        }
        mFlPauseAd.layoutParams = layoutParams
    }

    fun hidePauseAd() {
        mFlPauseAd.visibility = GONE
    }

    fun hideAdUi() {
        mIvAd.visibility = INVISIBLE
        mCtvTimer.visibility = INVISIBLE
    }

    /**
     * The next button shows only when another entry follows the current index. For example, index
     * 2 in a list of 3 gives 3 < 3, which is false, so the button is hidden.
     */
    fun setLevelData(levelData: LevelBinder.LevelData) {
        mLevelData = levelData
        mIvNext.visibility = if (levelData.index.plus(1) < levelData.list.size) {
            VISIBLE
        } else {
            INVISIBLE
        }
    }

    fun setOnViewClickLister(listener: OnViewClickListener?) {
        mOnViewClickListener = listener
    }

    /**
     * Shows the paywall with the price followed by the coin label, and hides the ad, countdown,
     * loading and retry views.
     */
    fun setPay(info: VideoBean) {
        mLlMember.visibility = VISIBLE
        mMbBuyGold.text = "${info.price}金币"
        mIvAd.visibility = INVISIBLE
        mCtvTimer.visibility = INVISIBLE
        mInitLoading.visibility = INVISIBLE
        mInitRetry.visibility = INVISIBLE
    }

    /**
     * Clears mIsLoading so taps toggle the controls again, hides every pre-play panel, then starts
     * the player.
     */
    fun startVideo() {
        mIsLoading = false
        mLlMember.visibility = INVISIBLE
        mIvAd.visibility = INVISIBLE
        mCtvTimer.visibility = INVISIBLE
        mInitLoading.visibility = INVISIBLE
        mInitRetry.visibility = INVISIBLE

        mIjkVideoView.start()
    }

    /**
     * 是否进入小窗口模式
     */
    fun setIsInPictureInPictureMode(isInPictureInPictureMode: Boolean) {
        // Entering remembers the current size and fills the parent height. Leaving restores the
        // remembered value, so calls must come in enter-then-leave order; leaving first would set
        // height to the initial 0.
        mIsInPictureInPictureMode = isInPictureInPictureMode
        val layoutParams = layoutParams
        if (isInPictureInPictureMode) {
            // With screen 1 the measured width is saved as the height to restore. For example, a
            // 1920×1080 measure saves 1920 there and 1080 otherwise.
            mViewHeight = if (screen == 1) {
                measuredWidth
            } else {
                measuredHeight
            }
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.height = mViewHeight
        }
        setLayoutParams(layoutParams)
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
    }

    /**
     * A single handler for every registered child, chosen by view id. Several branches also
     * request control visibility through changeUiToControlsClear or setAllControlsVisiblity.
     */
    override fun onClick(v: View) {
        val id = v.id

        // Resets JzvdStd's static display type to 0 before handing the back action to the host.
        // The fullscreen branch sets it to 2 instead.
        if (id == R.id.iv_back || id == R.id.iv_landscape_back) {
            startDismissControlViewTimer()
            JzvdStd.setVideoImageDisplayType(0)
            mOnViewClickListener?.onBack()
        } else if (id == R.id.iv_fullscreen) {
            startDismissControlViewTimer()
            gotoFullscreen()
            JzvdStd.setVideoImageDisplayType(2)
        } else if (id == R.id.tv_speed) {
            cancelDismissControlViewTimer()
            // The speed popup is built once and keeps its callbackSpeed registration across opens.
            if (null == mSpeedPopup) {
                mSpeedPopup = SpeedPopup(context)
                mSpeedPopup!!.setCallback(this::callbackSpeed)
            }

            val px = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_210)
            val px1 = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_290)
            val px2 = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_50)
            // The popup is placed dp_210 + dp_50 in from the right edge and centred vertically for
            // a dp_290-tall popup. For example, width 1000, 210, 50, height 600 and 290 give x =
            // 740 and y = 155.
            val x = width - px - px2
            val y = (height - px1) / 2
            val builder = XPopup.Builder(context).isViewMode(true).offsetX(x).offsetY(y)
            builder.asCustom(mSpeedPopup).show()

            changeUiToControlsClear()
            Log.d("TAG123456", "tv_speed")
        } else if (id == R.id.tv_level) {
            cancelDismissControlViewTimer()
            val px = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_299)
            val px1 = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_290)
            val px2 = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_50)
            if (null == mLevelPopup) {
                mLevelPopup = LevelPopup(context)
                mLevelPopup!!.setCallback(this::callbackLevel)
            }
            // Fresh level data is pushed on every open, so the popup shows the current index even
            // though the popup itself is reused.
            mLevelPopup!!.setData(mLevelData!!)
            val x = width - px - px2
            val y = (height - px1) / 2
            val builder = XPopup.Builder(context).isViewMode(true).offsetX(x).offsetY(y)
            builder.asCustom(mLevelPopup!!).show()
            changeUiToControlsClear()
        } else if (id == R.id.iv_player_status || id == R.id.replay_text || id == R.id.iv_landscape_player_status) {

            startDismissControlViewTimer()
            clickStart()
        } else if (id == R.id.iv_suspension || id == R.id.iv_bottom_suspension) {
            cancelDismissControlViewTimer()
            mOnViewClickListener?.onSuspension()
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
        } else if (id == R.id.iv_pause_close) {
            mFlPauseAd.visibility = INVISIBLE
        } else if (id == R.id.iv_next) {
            // Asks the host for the entry after the current index. setLevelData shows this button
            // only when such an entry exists.
            mOnViewClickListener?.onLevel(mLevelData!!, mLevelData!!.index.plus(1))
        } else if (id == R.id.mb_buy_gold) {
            mOnViewClickListener?.onPay()
        } else if (id == R.id.stv_buy_member) {
            Router.getInstance().build("/member/RechargeActivity").navigation()
        } else if (id == R.id.iv_ad || id == R.id.fl_pause_ad) {
            // The tag was set by setAd or setPauseAd. A null or blank jump_addr makes the tap do
            // nothing, and a non-empty one opens the web view route with it as key_data.
            val info = v.tag as AdvertisingBean
            if (!info.jump_addr.isNullOrEmpty()) {
                Router.getInstance().build("/webview/WebViewActivity")
                    .withString("key_data", info.jump_addr!!).navigation()
            }
        }
    }

    /**
     * Hides the pause ad before the host toggles playback, so it never stays over a resumed video.
     */
    fun clickStart() {
        mFlPauseAd.visibility = INVISIBLE
        mOnViewClickListener?.onPauseOrPlay()
    }

    /**
     * Both screens show the retry slot, and screen 1 also shows the start-button slot. Any other
     * screen value changes nothing.
     */
    fun changeUiToError() {
        when (screen) {
            0 -> {
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE)
                updateStartImage()
            }

            1 -> {
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE)
                updateStartImage()
            }

        }
    }

    fun clickStartOrPause() {
        clickStart()
    }

    private fun gotoFullscreen() {}

    internal fun callbackSpeed(speed: Float) {
    }

    /**
     * Popup selections are passed to the host together with the current level data, which must
     * already be set.
     */
    internal fun callbackLevel(position: Int) {
        mOnViewClickListener?.onLevel(mLevelData!!, position)
    }

    /**
     * The Long position is narrowed with toInt, so values beyond Int range wrap around.
     */
    fun seekTo(time: Long) {
        mIjkVideoView.seekTo(time.toInt())
    }



    /**
     * 延时隐藏controller显示
     */
    private fun startDismissControlViewTimer() {
    }

    /**
     * 取消延时隐藏controller的runnable
     */
    private fun cancelDismissControlViewTimer() {
    }

    // 控制条弹出消失
    fun dissmissControlView() {
        // Skips states -1 and 5. The work is posted to the view's message queue, so it runs after
        // the current event has been handled.
        if (mIjkVideoView.state != -1 && mIjkVideoView.state != 5) {
            Log.d("TAG123456", "dissmissControlView")
            post {
                cancelDismissControlViewTimer()
                changeUiToControlsClear()
            }
        }
    }

    /**
     * For screen 0 or 1, asks for only the loading and poster slots and refreshes the play icon.
     * The log line runs for every screen value.
     */
    fun changeUiToPreparing() {
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE)
            updateStartImage()
        }
        Log.d("TAG123456", "changeUiToPreparing")
    }

    /**
     * State 3 shows the pause icon and state 5 shows the library's replay selector. Every other
     * state, including -1, shows the play icon, on both the portrait and landscape buttons.
     */
    fun updateStartImage() {
        when (mIjkVideoView.state) {
            3 -> {
                mIvPlayerStatus.setImageResource(R.drawable.player_ic_pause)
                mIvLandscapePlayerStatus.setImageResource(R.drawable.player_ic_pause)
            }

            5 -> {
                mIvPlayerStatus.setImageResource(cn.jzvd.R.drawable.jz_click_replay_selector)
                mIvLandscapePlayerStatus.setImageResource(cn.jzvd.R.drawable.jz_click_replay_selector)
            }

            else -> {
                mIvPlayerStatus.setImageResource(R.drawable.player_ic_player)
                mIvLandscapePlayerStatus.setImageResource(R.drawable.player_ic_player)
            }
        }
    }

    /**
     * setScreenNormal and setScreenFullscreen are mirror images: each shows one top/bottom control
     * pair and hides the other, and only the normal layout shows the back arrow.
     */
    fun setScreenNormal() {
        mIvBack.visibility = VISIBLE
        mRlTopControl.visibility = VISIBLE
        mRlLandscapeTopControl.visibility = INVISIBLE
        mLlBottomControl.visibility = VISIBLE
        mLlLandscapeBottomControl.visibility = INVISIBLE
    }

    fun setScreenFullscreen() {
        mIvBack.visibility = INVISIBLE
        mRlTopControl.visibility = INVISIBLE
        mRlLandscapeTopControl.visibility = VISIBLE
        mLlBottomControl.visibility = INVISIBLE
        mLlLandscapeBottomControl.visibility = VISIBLE
        Log.d("TAG123456", "setScreenFullscreen")
    }

    fun changeUrl(jzDataSource: JZDataSource?, seekToInAdvance: Long) {
        Log.d("TAG12.3456", "changeUrl")
    }

    /**
     * Handles the UI first, then tells the host the player is prepared.
     */
    fun onPrepared() {
        onStatePlaying()
        mOnViewClickListener?.onPrepared()
    }

    /**
     * Auto-advances: if another entry follows the current index, the host is asked to play it.
     * Only screen 1 fills the progress bar first.
     */
    fun onCompletion() {
        if (screen == 1) {
            onStateAutoComplete()
        }
        val i = mLevelData!!.index.plus(1)
        if (i < mLevelData!!.list.size) {
            mOnViewClickListener?.onLevel(mLevelData!!, mLevelData!!.index.plus(1))
        }
    }

    fun onStateAutoComplete() {
        // The seek bar is treated as a 0–100 scale here and in onStopTrackingTouch.
        mSkLandscapeProgress.progress = 100
        Log.d("TAG123456", "onStateAutoComplete")
    }

    fun changeUiToPlayingShow() {
        Log.d("TAG123456", "changeUiToPlayingShow")
    }

    fun changeUiToPauseShow() {
        Log.d("TAG123456", "changeUiToPauseShow")
    }

    fun changeUiToComplete() {
        Log.d("TAG123456", "changeUiToComplete")
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
            updateStartImage()
        }
    }

    /**
     * Does nothing while mIsLoading is set. Otherwise state 1, 5, 6 and 3 each pick their own UI
     * change, and any other state leaves the UI unchanged.
     */
    fun onClickUiToggle() {
        if (mIsLoading) {
            return
        }
        if (mIjkVideoView.state == 1) {
            changeUiToPreparing()
        } else if (mIjkVideoView.state == 5) {
            changeUiToPlayingShow()
        } else if (mIjkVideoView.state == 6) {
            changeUiToPauseShow()
        } else if (mIjkVideoView.state == 3) {
            startDismissControlViewTimer()
            changeUiToPreparingClear()
        }
    }

    private fun changeUiToPreparingShow() {
        setAllControlsVisiblity(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
    }

    fun changeUiToPauseClear() {
    }

    /**
     * Asks for only the loading slot, which in practice is the spinner over an active video.
     */
    private fun changeUiToPreparingClear() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
    }

    /**
     * Resizes the pause-ad box with the same screen-dependent sizes as setPauseAd.
     */
    fun changeStartButtonSize(size: Int) {
        val layoutParams = mFlPauseAd.layoutParams
        if (screen == 1) {
            layoutParams.width = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_350)
            layoutParams.height = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_200)
        } else {
            layoutParams.width = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_198)
            layoutParams.height = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_113)
        }
        mFlPauseAd.layoutParams = layoutParams
        Log.d("TAG123456", "changeStartButtonSize")
    }

    fun onStatePlaying() {
    }

    fun onStatePreparingPlaying() {
        Log.d("TAG123456", "onStatePreparingPlaying")
    }

    fun changeUIToPreparingPlaying() {
        Log.d("TAG123456", "changeUIToPreparingPlaying $screen")
        // Applies only to screen 0 or 1, where it asks for only the loading slot and refreshes the
        // play icon.
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
            updateStartImage()
        }
    }

    /**
     * progress goes straight onto the 0–100 seek bar, and the position and duration arguments are
     * not read.
     */
    fun onProgress(progress: Int, position: Long, duration: Long) {
        mSkLandscapeProgress.progress = progress
    }

    /**
     * Buffer progress is drawn as the seek bar's secondary progress, on the same 0–100 scale.
     */
    fun setBufferProgress(bufferProgress: Int) {
        mSkLandscapeProgress.secondaryProgress = bufferProgress
    }

    fun resetProgressAndTime() {
        mSkLandscapeProgress.progress = 0
        mSkLandscapeProgress.secondaryProgress = 0
    }


    //region 滑动处理
    private fun touchActionMove(x: Float, y: Float) {
        // Deltas are measured from the ACTION_DOWN point, not from the previous move, so each move
        // recomputes the absolute change from the snapshots.
        val deltaX = x - mDownX
        var deltaY = y - mDownY
        val absDeltaX = Math.abs(deltaX)
        val absDeltaY = Math.abs(deltaY)
        if (screen == 1 || screen == 0) {
            //按下位置超出屏幕宽度或者在状态栏内,不处理
            if (mDownX > JZUtils.getScreenWidth(context) || mDownY < JZUtils.getStatusBarHeight(context)) {
                return
            }
            // A mode is picked only once per gesture, when either axis first passes THRESHOLD (80
            // px). After that, later moves skip this block.
            if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                if (absDeltaX > THRESHOLD || absDeltaY > THRESHOLD) {
                    cancelProgressTimer()
                    // Horizontal wins whenever the X travel reaches the threshold, even if the Y
                    // travel is larger. For example, dx 85 and dy 200 select position, while dx 30
                    // and dy −100 select brightness or volume by side.
                    if (absDeltaX >= THRESHOLD) {
                        // 全屏模式下的CURRENT_STATE_ERROR状态下,不响应进度拖动事件.
                        // 否则会因为mediaplayer的状态非法导致App Crash
                        if (mIjkVideoView.state != -1) {
                            mChangePosition = true
                        }
                    } else {
                        //如果y轴滑动距离超过设置的处理范围，那么进行滑动事件处理
                        if (mDownX < measuredWidth * 0.5f) {//左侧改变亮度
                            mChangeBrightness = true
                            val lp = JZUtils.getWindow(context).attributes
                            // A negative window brightness means the window follows the system
                            // setting, so the system value (0–255) is read. Otherwise the window's
                            // 0–1 value is scaled to 255.
                            if (lp.screenBrightness < 0) {
                                try {
                                    mGestureDownBrightness = Settings.System.getInt(
                                        context.contentResolver,
                                        Settings.System.SCREEN_BRIGHTNESS
                                    ).toFloat()
                                    Log.i(
                                        "JZVD",
                                        "current system brightness: $mGestureDownBrightness"
                                    )
                                } catch (e: Settings.SettingNotFoundException) {
                                    e.printStackTrace()
                                }

                            } else {
                                mGestureDownBrightness = lp.screenBrightness * 255
                                Log.i(
                                    "JZVD",
                                    "current activity brightness: $mGestureDownBrightness"
                                )
                            }
                        } else {//右侧改变声音
                            mChangeVolume = true
                            // The current stream volume becomes the base that later moves add to.
                            if (null != mAudioManager) {
                                mGestureDownVolume =
                                    mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                            }
                        }
                    }
                }
            }
        }
        // Only makes sure the shared JzvdStd.PROGRESS_DRAG_RATE is positive, resetting it to 1 if
        // it is not.
        if (mChangePosition) {//滑动屏幕改变进度
            val totalTimeDuration = mIjkVideoView.duration
            if (JzvdStd.PROGRESS_DRAG_RATE <= 0) {
                Log.d("JZVD", "error PROGRESS_DRAG_RATE value")
                JzvdStd.PROGRESS_DRAG_RATE = 1f
            }
        }
        if (mChangeVolume) {//滑动屏幕改变声音
            //-号表示方向相反，默认计算上下滑动总距离的3倍，即最大音量的3倍，向上滑是增大，自大各减小，如果想要2倍感觉就乘以2吧
            deltaY = -deltaY
            val max = mAudioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // For example, max 15, an upward drag of 100 px and a height of 600 give (15 × 100 × 3
            // / 600) = 7.5, truncated to 7 steps added to the snapshot volume.
            val deltaV = (max * deltaY * 3 / measuredHeight).toInt()
            mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0)

            //算出要显示的数字
            val volumePercent = (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / measuredHeight).toInt()
            showVolumeDialog(-deltaY, volumePercent)
        }
        if (mChangeBrightness) {//滑动屏幕改变屏幕亮度
            //-号表示方向相反，默认计算上下滑动总距离的3倍，向上滑是增大，向下滑是减小
            deltaY = -deltaY
            val deltaV = (255 * deltaY * 3 / measuredHeight).toInt()
            val params = JZUtils.getWindow(context).attributes

            // For example, a snapshot of 128 and deltaV 127 give 255 / 255 = 1, so brightness is
            // pinned at 1. A drop to zero or below is pinned at 0.01 instead of 0.
            if ((mGestureDownBrightness + deltaV) / 255 >= 1) {//这和声音有区别，必须自己过滤一下负值
                params.screenBrightness = 1f
            } else if ((mGestureDownBrightness + deltaV) / 255 <= 0) {
                params.screenBrightness = 0.01f
            } else {
                params.screenBrightness = (mGestureDownBrightness + deltaV) / 255
            }
            JZUtils.getWindow(context).attributes = params
            //算出要显示的数字
            val volumePercent = (mGestureDownBrightness * 100 / 255 + deltaY * 3 * 100 / measuredHeight).toInt()
            showBrightnessDialog(volumePercent)
        }
    }

    /**
     * Brightness dialog
     */
    fun showBrightnessDialog(brightnessPercent: Int) {

        // Clamps the percentage to 0–100 before showing it, then asks for the other controls to be
        // cleared while the gesture runs.
        if (mSllDragBrightnessProgress.visibility != View.VISIBLE) {
            mSllDragBrightnessProgress.visibility = View.VISIBLE
        }
        var percent = brightnessPercent
        if (percent < 0) {
            percent = 0
        } else if (percent > 100) {
            percent = 100
        }
        mPbDragBrightnessProgress.progress = percent
        changeUiToControlsClear()
    }

    fun dismissBrightnessDialog() {
        mSllDragBrightnessProgress.visibility = INVISIBLE
    }

    /**
     * Dialog with progress bar to show the position dialog while dragging.
     *
     * @param totalTimeDuration video duration
     */
    fun showProgressDialog(
        deltaX: Float,
        seekTime: String?,
        seekTimePosition: Long,
        totalTime: String?,
        totalTimeDuration: Long
    ) {
        // Visibility and text size are reset only when the label is not GONE, so a GONE label
        // stays hidden while its text still updates. screen 1 uses sp_16 and other screens use
        // sp_12.
        if (mStvDragProgress.visibility != GONE) {
            mStvDragProgress.visibility = VISIBLE
            mStvDragProgress.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (screen == 1) {
                    resources.getDimensionPixelSize(com.at.common.R.dimen.sp_16).toFloat()
                } else {
                    resources.getDimensionPixelSize(com.at.common.R.dimen.sp_12).toFloat()
                }
            )
        }


        mStvDragProgress.text = "$seekTime/$totalTime"

        changeUiToControlsClear()
    }

    fun dismissProgressDialog() {
        mStvDragProgress.visibility = INVISIBLE
    }

    /**
     * 音量更改部分
     */

    /**
     * Volume dialog
     */
    fun showVolumeDialog(deltaY: Float, volumePercent: Int) {

        // Same clamping as the brightness bar, so 120 shows as 100 and −5 shows as 0.
        if (mSllDragVolumeProgress.visibility != View.VISIBLE) {
            mSllDragVolumeProgress.visibility = View.VISIBLE
        }

        var percent = volumePercent
        if (percent < 0) {
            percent = 0
        } else if (percent > 100) {
            percent = 100
        }

        mPbDragVolumeProgress.progress = percent

        changeUiToControlsClear()
    }

    /**
     * Asks for every slot hidden except the loading slot, which is visible only in state 3.
     */
    private fun changeUiToControlsClear() {
        setAllControlsVisiblity(
            INVISIBLE, INVISIBLE, INVISIBLE, when (mIjkVideoView.state) {
                3 -> {
                    VISIBLE
                }

                else -> {
                    INVISIBLE
                }
            }, INVISIBLE, INVISIBLE, INVISIBLE
        )
    }

    /**
     * Volume dialog
     */
    fun dismissVolumeDialog() {
        mSllDragVolumeProgress.visibility = INVISIBLE
    }

    //endregion

    override fun onSkip() {
        // Relays the countdown's skip to whichever listener the host set. With none set the skip
        // is dropped.
        mOnSkipListener?.onSkip()
    }

    /**
     * Reacts only to events from the pv_player view and always returns false, so the event is not
     * consumed and other handlers still receive it.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (v.id) {
            R.id.pv_player -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchActionDown(x, y)
                    }

                    MotionEvent.ACTION_UP -> {
                        touchActionUp()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        touchActionMove(x, y)
                    }
                }
            }

        }
        return false
    }

    /**
     * Records the start point and clears all three mode flags, so each new gesture chooses its
     * mode again.
     */
    protected fun touchActionDown(x: Float, y: Float) {
        Log.i("JZVD", "onTouch surfaceContainer actionDown [" + this.hashCode() + "] ")
        mTouchingProgressBar = true
        mDownX = x
        mDownY = y
        mChangeVolume = false
        mChangePosition = false
        mChangeBrightness = false
    }


    /**
     * Hides all three gesture indicators whichever mode was active.
     */
    protected fun touchActionUp() {
        Log.i("JZVD", "onTouch surfaceContainer actionUp [" + this.hashCode() + "] ")
        mTouchingProgressBar = false
        dismissProgressDialog()
        dismissVolumeDialog()
        dismissBrightnessDialog()
        startProgressTimer()
    }

    private fun startProgressTimer() {}

    private fun cancelProgressTimer() {}

    /**
     * Bound to the landscape seek bar in initView. Dragging blocks touch interception by every
     * ancestor, and releasing the bar lifts the block and may seek.
     */
    inner class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            cancelProgressTimer()
            // Walks up the whole parent chain so no scrolling container takes over the drag
            // mid-gesture. onStopTrackingTouch walks the same chain to undo it.
            var vpdown = parent
            while (vpdown != null) {
                vpdown.requestDisallowInterceptTouchEvent(true)
                vpdown = vpdown.parent
            }
            cancelDismissControlViewTimer()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            startProgressTimer()
            var vpup = parent
            while (vpup != null) {
                vpup.requestDisallowInterceptTouchEvent(false)
                vpup = vpup.parent
            }
            // The seek happens only in states 3 and 4. In any other state the release only
            // restores interception.
            if (mIjkVideoView.state != 3 &&
                mIjkVideoView.state != 4
            ) return
            // Progress is on a 0–100 scale and is multiplied before dividing to keep precision.
            // For example, 25 on a duration of 200000 seeks to 50000.
            val time = seekBar.progress * mIjkVideoView.duration / 100
            mIjkVideoView.seekTo(time)
            startDismissControlViewTimer()
        }
    }

    fun setAllControlsVisiblity(
        topCon: Int, bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        posterImg: Int,
        bottomPro: Int,
        retryLayout: Int
    ) {
    }

    /**
     * Host callbacks for actions the overlay cannot handle itself: switching episode, floating
     * window, play/pause, prepared, back and paying.
     */
    interface OnViewClickListener {
        fun onLevel(data: LevelBinder.LevelData, position: Int)

        fun onSuspension()

        fun onPauseOrPlay()

        fun onPrepared()

        fun playError()

        fun onBack()

        fun onPay()
    }

    companion object {
        /**
         * Minimum travel in touch pixels, on either axis, before a drag is treated as a seek,
         * volume or brightness gesture.
         */
        const val THRESHOLD = 80
    }
}
