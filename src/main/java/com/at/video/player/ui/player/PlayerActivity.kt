/*
 * Hosts video playback for one item identified by the "key_data" intent extra. It sends HeaderData
 * and InitData events to PlayerViewModel, collects the view model's state and effect flows, and
 * plays either a plain URL through normalPlayUrl or a torrent stream set up by loadVideo. The
 * fields isPlayerIng, mTorrentDownload, mFile and mMagnetReadData carry one stream between the two
 * loadVideo overloads, and onNewIntent, loadVideo and onDestroy reset them. A main-looper handler
 * reports progress every 10 seconds once playback is prepared. Picture-in-picture buttons come
 * back as broadcasts to mReceiver, and sensor orientation drives automatic fullscreen.
 */
package com.at.video.player.ui.player

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.Rational
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseMviActivity
import com.at.common.utils.ToastUtils
import com.at.video.player.R
import com.at.video.player.custom.CountdownTextView
import com.at.video.player.custom.JZCustomReaderMediaIjk
import com.at.video.player.custom.MagnetReadData
import com.at.video.player.custom.PlayerView
import com.at.video.player.databinding.PlayerActivityPlayerBinding
import com.at.video.player.libtorrent.Torrent
import com.at.video.player.libtorrent.TorrentDownload
import com.at.video.player.libtorrent.bean.CacheEntity
import com.at.video.player.libtorrent.listener.DownloadListener
import com.at.video.player.ui.player.binder.ItemFreeBinder
import com.at.video.player.ui.player.binder.ItemPayBinder
import com.at.video.player.ui.player.binder.LevelBinder
import com.at.video.player.ui.player.binder.RouteBinder
import com.at.video.player.ui.player.binder.SynopsisBinder
import com.at.video.player.ui.player.binder.VideoListBinder
import com.at.video.player.ui.player.synopsis.EpisodePopup
import com.at.video.player.ui.player.synopsis.SynopsisPopup
import com.at.video.player.utils.CacheUtils
import com.at.video.player.utils.FileUtils
import com.at.video.player.utils.ScreenRotateUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.XPopup
import com.altemex.router.api.launcher.Router
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.dialog.ShareDialog
import com.video.module_widget.entity.Content
import com.video.module_widget.entity.FooterBar
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.TrackersUtil
import com.video.module_widget.utils.toArgb
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile
import org.json.JSONObject

/**
 * The activity implements every click, skip, route, level and orientation callback itself, so each
 * listener registered in initialize points back at this one instance; the Hilt_PlayerActivity base
 * class supplies Hilt injection.
 */
@AndroidEntryPoint(BaseMviActivity::class)
class PlayerActivity:Hilt_PlayerActivity<PlayerActivityPlayerBinding, PlayerViewModel>(), PlayerView.OnViewClickListener,
    ScreenRotateUtils.OrientationChangeListener, OnItemChildClickListener,
    VideoListBinder.OnItemChildLsViewClickListener, View.OnClickListener,OnRefreshListener,GridSpanSizeLookup,
    CountdownTextView.OnSkipListener,RouteBinder.OnRouterListener,LevelBinder.OnLevelListener,OnItemClickListener {

    companion object {

        const val TIME_SKIP = 1000L

        /**
         * This broadcast action is shared by every picture-in-picture RemoteAction and by the
         * IntentFilter registered in onPictureInPictureModeChanged; EXTRA_CONTROL_TYPE carries one
         * of the four REQUEST_ values below.
         */
        private const val ACTION_MEDIA_CONTROL = "action_media_control"

        private const val EXTRA_CONTROL_TYPE = "extra_control_type"

        private const val REQUEST_PLAY = "play"

        private const val REQUEST_PAUSE = "pause"

        private const val REQUEST_FAST_FORWARD = "fast_forward"

        private const val REQUEST_RETREAT_QUICKLY = "retreat_quickly"


    }

    /**
     * This is a multi-type adapter: initialize registers one binder per data class, so each item
     * class placed in the list needs a binder registered there.
     */
    val mAdapter:BaseBinderAdapter = BaseBinderAdapter()

    /**
     * Falls back to null on any parse or cache failure, so every later use of homeStyle must
     * tolerate null; onItemChildClick skips the "parts" style when it is null.
     */
    internal var homeStyle: HomeStyle? = try {
        val homeStyleJson = CacheHelper.getInstance().getString("videoPlayer", "")
        JsonUtils.moshi.adapter<HomeStyle>(HomeStyle::class.java).fromJson(homeStyleJson)
    } catch (e:Exception) {
        null
    }

    /**
     * It is parsed from the "footerBar" key of the same cached "videoPlayer" JSON as homeStyle. If
     * the key is missing, getString throws, footerBar becomes null and the default set-1 icons
     * stay.
     */
    private var footerBar: FooterBar ?= try {
        val homeStyleJson = CacheHelper.getInstance().getString("videoPlayer", "")
        val json = JSONObject(homeStyleJson)
        val footerBarStr = json.getString("footerBar")
        JsonUtils.moshi.adapter<FooterBar>(FooterBar::class.java).fromJson(footerBarStr)
    } catch (e:Exception) {
        null
    }

    @Volatile
    internal var isPlayerIng=false//是否正在播放
    internal var currentPlayTime:Long=0//当前播放到什么位置
    /**
     * Holds the time of the last loadVideo(index) call that passed its guards; calls within 3000
     * ms of it return early.
     */
    var loadVideoTime:Long=0

    /**
     * This reader is passed to pvPlayer.setRead for torrent playback; loadVideo(index) does
     * nothing while it is null, and normalPlayUrl detaches the player's reader by passing null.
     */
    internal var mMagnetReadData: MagnetReadData?=null

    /**
     * Holds the current torrent stream; loadVideo(level, ...) replaces it, while onNewIntent and
     * onDestroy stop it and clear it.
     */
    internal var mTorrentDownload: TorrentDownload? = null

    /**
     * The listener is kept so it can be removed from the old TorrentDownload before the next
     * stream replaces it.
     */
    private var mBitDownloadListener: DownloadListener? = null

    /**
     * This is a read-only handle on the downloaded video file; being non-null is the second gate
     * for starting torrent playback in loadVideo(index).
     */
    internal var mFile: RandomAccessFile? = null

    /**
     * When this is non-empty at destroy time, FileUtils.deleteCache is called with it.
     */
    internal var mVideoPayerUrl: String? = null

    /**
     * onPause sets this from pvPlayer state 5, and the picture-in-picture play/pause actions also
     * set it; onResume resumes the existing playback when it is true and reloads the page data
     * when it is false.
     */
    private var mIsPlaying = false

    /**
     * onSuspension builds this on API 26+; updatePictureInPictureActions dereferences it with !!,
     * so it must exist before any action update.
     */
    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null

    /**
     * Both popups are created lazily and reused across clicks; onNewIntent dismisses and clears
     * them so a new video never shows the previous synopsis or episode list.
     */
    private var episodePopup: EpisodePopup? = null
    private var mSynopsisPopup: SynopsisPopup? = null

    /**
     * Handles the picture-in-picture buttons. Play and pause each swap the middle action to the
     * opposite command before toggling pvPlayer, so the button offers the action that reverses
     * what just happened. Request codes 101 and 102 keep those PendingIntents apart from the fixed
     * 100 and 103 used by rewind and fast forward.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without the control-type extra are ignored.
            val controlType = intent.getStringExtra(EXTRA_CONTROL_TYPE) ?: return
            when (controlType) {
                REQUEST_PLAY -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) updatePictureInPictureActions(
                            R.drawable.player_ic_suspension_pause,
                            "暂停播放",
                            "暂停播放",
                            REQUEST_PAUSE,
                            102);
                    requireBinding().pvPlayer.clickStartOrPause()//开始播放
                    mIsPlaying=true
                }

                REQUEST_PAUSE -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) updatePictureInPictureActions(
                            R.drawable.player_ic_suspension_play,
                            "开始播放",
                            "开始播放",
                            REQUEST_PLAY,
                            101);
                    mIsPlaying=false
                    requireBinding().pvPlayer.clickStartOrPause()//暂停播放
                }

                // Seeks 15000 ms from the current playing position; the backward case stops at
                // the start.
                REQUEST_FAST_FORWARD -> requireBinding().pvPlayer.seekTo(
                        requireBinding().pvPlayer.currentPositionWhenPlaying
                                .toLong() + 15000
                )

                REQUEST_RETREAT_QUICKLY -> requireBinding().pvPlayer.seekTo(
                        (requireBinding().pvPlayer.currentPositionWhenPlaying
                                .toLong() - 15000).coerceAtLeast(0L)
                )

            }
        }
    }


    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // The duration is in milliseconds; integer division turns 95500 into 95 seconds, and
            // anything under one second gives 0, which suppresses both reports below.
            val maxTime = (requireBinding().pvPlayer.duration/1000).toLong()//总时长
            // If no level is selected, the level index falls back to 0.
            val levelIndex = viewModel.state.value.level?.index ?: 0
            if (requireBinding().pvPlayer.state == 5) {//正在播放，记录时间
                val currentPlayTime = requireBinding().pvPlayer.currentPositionWhenPlaying
                val timeToStr = requireBinding().pvPlayer.totalTimeTextView.getText().toString()
                val progress = requireBinding().pvPlayer.progressBar.progress
                Log.e("PROGRESS", "handleMessage: $progress" )
                // A report needs both a positive duration and a progress above zero, so nothing is
                // sent while the bar still sits at 0.
                if (maxTime>0 && progress>0){
                    viewModel.sendEvent(PlayerUiEvent.UpdatePlayTime(levelIndex,progress.toFloat(), maxTime.toString()))
                }
            } else if (requireBinding().pvPlayer.state == 7) {//播放完成，记录时间
                Log.e("PROGRESS", "播放完成")
                if (maxTime>0){
                    // Completion always reports 100, so the stored progress is full no matter
                    // where the bar stopped.
                    viewModel.sendEvent(PlayerUiEvent.UpdatePlayTime(levelIndex, 100f,maxTime.toString()))
                }
            }
            // 每10秒上报一次播放进度
            sendEmptyMessageDelayed(0, 10000)
        }
    }



    override fun createViewBinding(): PlayerActivityPlayerBinding {
        return PlayerActivityPlayerBinding.inflate(layoutInflater)
    }

    /**
     * Runs the setup order the rest relies on. FileDownloader is set up before any download,
     * HeaderData is sent with the intent's key, the listeners are attached, and the player shows
     * loading until an effect supplies a source. After that, the list is built with all its item
     * binders.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        FileDownloader.setup(this)
        // The launching intent must carry "key_data"; the !! throws if it does not, and
        // onNewIntent and onResume have the same requirement.
        viewModel.sendEvent(PlayerUiEvent.HeaderData(intent.getStringExtra("key_data")!!,homeStyle))
        changeBottomBtnStyle()//改变底部按钮背景颜色
        requireBinding().apply {
            pvPlayer.setOnViewClickLister(this@PlayerActivity)
            pvPlayer.setOnSkipListener(this@PlayerActivity)
            mbCollect.setOnClickListener(this@PlayerActivity)
            mbPraise.setOnClickListener(this@PlayerActivity)
            mbShare.setOnClickListener(this@PlayerActivity)
            pvPlayer.loading()
        }
        //横竖屏切换
        ScreenRotateUtils.getInstance(applicationContext).setOrientationChangeListener(this)

        // These ids come from the com.at.common module's resources, so findViewById is used here
        // and again in onNewIntent.
        val mList = findViewById<RecyclerView>(com.at.common.R.id.rv_list)
        val mRefresh = findViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh)
        mRefresh.setOnRefreshListener(this)
        // Both pull-to-refresh and load-more are disabled, so onRefresh fires only if refresh is
        // enabled somewhere else.
        mRefresh.setEnableRefresh(false)
        mRefresh.setEnableLoadMore(false)

        //设置背景
        mRefresh.setBackgroundColor(
                StyleUtils.getPageBackground("videoPlayer").toArgb()
        )

        // With a span count of 1, the two results of getSpanSize come to the same width, so every
        // row is full width.
        val layoutManager = GridLayoutManager(this, 1)

        val recycledViewPool =  RecyclerView.RecycledViewPool()
        // Keeps up to 30 recycled views of view type 0, so scrolling back reuses them instead of
        // inflating new ones.
        recycledViewPool.setMaxRecycledViews(0, 30)
        mList.setRecycledViewPool(recycledViewPool)

        mList.layoutManager = layoutManager
        mList.adapter = mAdapter
        mList.setHasFixedSize(true)
        //item点击事件
        mAdapter.setOnItemChildClickListener(this)

        //绑定详情
        mAdapter.addItemBinder(SynopsisBinder.SynopsisData::class.java,SynopsisBinder(),null)
        //绑定广告布局
        val wheelPool =  RecyclerView.RecycledViewPool()
        // This separate pool, capped at 10 views of type 0, is handed to RouteBinder.
        wheelPool.setMaxRecycledViews(0, 10)
        // Each binder receives its content style looked up by key from homeStyle, which can be
        // null after a failed parse.
        val bannerVo: Content? = JsonUtils.getHomeContentStyle(this.homeStyle, "bannerAdv")
        mAdapter.addItemBinder(AdImageBinder.Data::class.java, AdImageBinder(true, false, bannerVo),null)
        mAdapter.addItemBinder(AdTextBinder.Data::class.java, AdTextBinder(true),null)

        //绑定轮播图布局
        mAdapter.addItemBinder(
            BannerBinder.BannerInfo::class.java, BannerBinder(JsonUtils.getHomeContentStyle(this.homeStyle, "swiperAdv"), true),null
        )
        //绑定线路布局
        mAdapter.addItemBinder(RouteBinder.RouteData::class.java,RouteBinder(wheelPool,this),null)
        //绑定剧集布局
        mAdapter.addItemBinder(LevelBinder.LevelData::class.java,LevelBinder(this),null)
        //绑定更多布局
        mAdapter.addItemBinder(VideoListBinder.Data::class.java,VideoListBinder(this, JsonUtils.getHomeContentStyle(this.homeStyle, "videoGrid")),null)


        // Child clicks on these ids reach onItemChildClick, which casts the item by id:
        // tv_synopsis to SynopsisData, tv_more to LevelData and mb_switch to VideoListBinder.Data.
        // Each id must therefore appear only in the binder whose data class its branch casts to.
        mAdapter.addChildClickViewIds(
                R.id.tv_synopsis, R.id.tv_more, R.id.mb_switch //详情简介
        )
        // Taps on a whole row go to onItemClick, which acts only on ItemFreeBinder.Free and
        // ItemPayBinder.Pay items.
        mAdapter.setOnItemClickListener(this)

    }

    /**
     * 改变底部背景按钮样式
     */
    private fun changeBottomBtnStyle() {
        var praiseDrawableId = com.video.module_widget.R.drawable.vector_drawable_raise_normal1
        var collectDrawableId = com.video.module_widget.R.drawable.vector_drawable_collect_normal1
        var shareDrawableId = com.video.module_widget.R.drawable.vector_drawable_share1
        // Styles 2 and 3 pick their own icon sets; any other value, including a null footerBar,
        // keeps the set-1 icons.
        when (footerBar?.style) {
            2->{
                praiseDrawableId = com.video.module_widget.R.drawable.vector_drawable_dianzan
                collectDrawableId = com.video.module_widget.R.drawable.vector_drawable_shoucang
                shareDrawableId = com.video.module_widget.R.drawable.vector_drawable_fenxiang
            }
            3->{
                praiseDrawableId = com.video.module_widget.R.drawable.vector_drawable_raise_normal3
                collectDrawableId = com.video.module_widget.R.drawable.vector_drawable_collect_normal3
                shareDrawableId = com.video.module_widget.R.drawable.vector_drawable_share3
            }
        }

        // Icons are set only when footerBar parsed; otherwise the layout's own icons remain.
        if (footerBar != null) {
            requireBinding().apply {
                mbPraise.setIconResource(praiseDrawableId)
                mbCollect.setIconResource(collectDrawableId)
                mbShare.setIconResource(shareDrawableId)
            }
        }
    }

     /**
      * Picks the like icon for the selected state and the footer style. For example, select=true
      * with style 3 gives vector_drawable_raise_selected3, and any style other than 2 or 3 falls
      * back to the set-1 drawables.
      */
     fun getPraiseResId(select: Boolean):Int{
        var praiseDrawableId = if (select) com.video.module_widget.R.drawable.vector_drawable_raise_selected1 else com.video.module_widget.R.drawable.vector_drawable_raise_normal1
        when (footerBar?.style) {
            2->{
                praiseDrawableId = if (select) {
                    com.video.module_widget.R.drawable.vector_drawable_raise_selected2
                } else com.video.module_widget.R.drawable.vector_drawable_raise_normal2
            }
            3->{
                praiseDrawableId = if (select) {
                    com.video.module_widget.R.drawable.vector_drawable_raise_selected3
                } else com.video.module_widget.R.drawable.vector_drawable_raise_normal3
            }
        }
        return praiseDrawableId
    }


    /**
     * Applies the same rule as getPraiseResId to the collect icon: for example, select=false with
     * style 2 gives vector_drawable_collect_normal2.
     */
    fun getCollectResId(select: Boolean):Int{
        var praiseDrawableId = if (select) com.video.module_widget.R.drawable.vector_drawable_collect_selected1 else com.video.module_widget.R.drawable.vector_drawable_collect_normal1
        when (footerBar?.style) {
            2->{
                praiseDrawableId = if (select) {
                    com.video.module_widget.R.drawable.vector_drawable_collect_selected2
                } else com.video.module_widget.R.drawable.vector_drawable_collect_normal2
            }
            3->{
                praiseDrawableId = if (select) {
                    com.video.module_widget.R.drawable.vector_drawable_collect_selected3
                } else com.video.module_widget.R.drawable.vector_drawable_collect_normal3
            }
        }
        return praiseDrawableId
    }



    override fun playError() {

    }

    /**
     * The player's back button goes through the activity's standard back handling.
     */
    override fun onBack() {
        onBackPressed()
    }

    /**
     * Loads a new video into the reused activity. setIntent comes first so that later onResume
     * calls read the new key. Then the old stream stops and both popups are dismissed before
     * HeaderData and InitData load the new item, and the list scrolls back to the top.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // This is cleared so loadVideo(index) can start playback for the next stream.
        isPlayerIng=false
        if (mTorrentDownload!=null){
            mTorrentDownload?.stopStream()
        }
        mTorrentDownload=null
        if (mSynopsisPopup != null) {
            mSynopsisPopup?.dismiss()
            mSynopsisPopup = null
        }

        if (episodePopup != null) {
            episodePopup?.dismiss()
            episodePopup=null
        }

        viewModel.sendEvent(PlayerUiEvent.HeaderData(intent.getStringExtra("key_data")!!,homeStyle))
        requireBinding().pvPlayer.hidePauseAd()
        val mList = findViewById<RecyclerView>(com.at.common.R.id.rv_list)
        mList.scrollToPosition(0)
        viewModel.sendEvent(PlayerUiEvent.InitData)
    }

    override fun loadData() {
    }

    override fun getViewModelClass(): Class<PlayerViewModel> {
        return PlayerViewModel::class.java
    }

    /**
     * Each collector runs in its own coroutine, which suspends while the activity is below
     * RESUMED, so changes made during a pause are applied on return. Effects go to a
     * PlayerEffectCollector that receives this activity.
     */
    override fun observer() {
        lifecycleScope.launchWhenResumed {
            observePageStatus()
        }

        lifecycleScope.launchWhenResumed {
            observeRefreshStatus()
        }

        lifecycleScope.launchWhenResumed {
            observeInfo()
        }
        lifecycleScope.launchWhenResumed {
            observeData()
        }

        lifecycleScope.launchWhenResumed {
            observeLevel()
        }
        lifecycleScope.launchWhenResumed {
            observeCollectStatus()
        }
        //副作用回调
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect(PlayerEffectCollector(this@PlayerActivity))
        }
    }


    /**
     * Plays a URL directly: setRead(null) detaches any torrent reader from the previous source,
     * then setUp and startVideo begin playback.
     */
    internal fun normalPlayUrl(url:String?,title: String?){
        isPlayerIng=true
        requireBinding().pvPlayer.setRead(null)
        Log.i("play url:", "=$url");
        requireBinding().pvPlayer.setUp(url,title)
        requireBinding().pvPlayer.startVideo()
    }

    /**
     * Starts a torrent stream for level. It stops the old stream and removes its listener, closes
     * the old file handle, and builds a CacheEntity whose cacheName is the disk hash of level and
     * whose tag is the selected episode name. The new TorrentDownload gets a
     * LoadVideoDownloadListener, and isPlayerIng is reset so loadVideo(index) can start playback
     * once the file is readable.
     */
    internal fun loadVideo(level: String?, play: PlayerUiEffect.Play, playerActivityPlayerBinding: PlayerActivityPlayerBinding) {
        mTorrentDownload?.let {
            it.stopStream()
            if (mBitDownloadListener!=null){
                it.removeListener(mBitDownloadListener)
            }
        }
        // Close failures are ignored; the handle is dropped either way, so loadVideo(index) opens
        // the new stream's file.
        try { mFile?.close() } catch (e: Exception) { }
        mFile = null
        val torrentEntity = CacheEntity()
        torrentEntity.videoURL = level
        // play.level.index must be a valid position in play.level.list, or this line throws.
        torrentEntity.videoTag = play.level.list[play.level.index].name
        torrentEntity.cacheName = CacheUtils.hashKeyForDisk(level)

        TorrentDownload(torrentEntity).also {
            mTorrentDownload = it
            it.setDownloadModule(true)
            mBitDownloadListener = LoadVideoDownloadListener(
                    level,
                    this@PlayerActivity,
                    playerActivityPlayerBinding,
                    it
            )
            it.addListener(mBitDownloadListener)
            requireBinding().pvPlayer.hideAdUi()
            requireBinding().pvPlayer.loading()
            it.setDownloadModule(true)

            isPlayerIng = false
            // Trackers are spliced into level before the stream starts, and the data is stored
            // under cacheDir/player/.
            it.startStream(TrackersUtil.spliceTracker(level), "${cacheDir.absolutePath}/player/");
        }
    }





    /**
     * Resumes playback when onPause saw the video playing. Otherwise it reloads header and initial
     * data from the current intent, which also happens on the first resume after initialize.
     */
    override fun onResume() {
        super.onResume()
        //横竖屏切换接口
        ScreenRotateUtils.getInstance(this).start(this);
        if (mIsPlaying) {
            Jzvd.goOnPlayOnResume()
        } else {
            //获取头部数据
            viewModel.sendEvent(PlayerUiEvent.HeaderData(intent.getStringExtra("key_data")!!,homeStyle))
            requireBinding().pvPlayer.loading()
            viewModel.sendEvent(PlayerUiEvent.InitData)
        }
    }

    /**
     * 判断种子是否下载完成
     */
    private fun downHeadSuccess(mTorrent: Torrent?): Boolean {
        // Returns true when the torrent is missing or invalid, as well as when every piece from 0
        // to num-1 is present. The validity check is repeated inside the loop, so a handle that
        // becomes invalid mid-scan makes the remaining pieces pass.
        if (existAvailableTorrent(mTorrent)) {
            val num = mTorrent!!.num
            for (i in 0 until num) {
                if (existAvailableTorrent(mTorrent) && !mTorrent.torrentHandle.havePiece(i)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Jzvd.backPress() reports whether the player consumed the back press itself, for example by
     * leaving fullscreen.
     */
    override fun onBackPressedSupport(): Boolean {
        return Jzvd.backPress()
    }


    /**
     * 判断种子是否可用
     */
    private fun existAvailableTorrent(mTorrent: Torrent?): Boolean {
        // True only for a non-null torrent whose handle is non-null and valid.
        return !(mTorrent == null || mTorrent!!.torrentHandle == null || !mTorrent!!.torrentHandle
            .isValid)
    }

    /**
     * Records whether playback was running (state 5) for onResume. In picture-in-picture mode on
     * API 26+, the activity pauses but the video keeps playing, so playback is paused only outside
     * that mode.
     */
    override fun onPause() {
        super.onPause()
        //横竖屏切换接口
        ScreenRotateUtils.getInstance(this).stop();
        mIsPlaying = requireBinding().pvPlayer.state == 5
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isInPictureInPictureMode)) {
            if (mIsPlaying) Jzvd.goOnPlayOnPause()
        }
    }

    /**
     * The handler is stopped before super, so no further progress report is sent. Exceptions from
     * stopping the stream, closing the file or deleting the cache are swallowed, so destroy
     * completes.
     */
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        try {
            //横竖屏切换接口
            ScreenRotateUtils.getInstance(applicationContext).setOrientationChangeListener(null);
            Jzvd.releaseAllVideos();
            if (mTorrentDownload != null) mTorrentDownload!!.stopStream()
            mTorrentDownload = null
            mFile?.close()
            mFile = null
            if (mVideoPayerUrl != null && mVideoPayerUrl!!.isNotEmpty()) {
                FileUtils.deleteCache(mVideoPayerUrl)
            }
            mMagnetReadData = null
        } catch (e: Exception) {
        }
    }


    /**
     * Enters picture-in-picture. It checks the picture_in_picture app-op (with
     * unsafeCheckOpNoThrow from API 29 and checkOpNoThrow before that). If the mode is not
     * allowed, it opens the system settings for this package and returns; otherwise it requests a
     * 16:9 window with rewind, play and fast-forward actions.
     */
    override fun onSuspension() {
        if (Build.VERSION.SDK_INT < 19) TODO("VERSION.SDK_INT < KITKAT")
        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        var mode = 0
        mode = if (Build.VERSION.SDK_INT >= 29) {
            appOps.unsafeCheckOpNoThrow(
                    "android:picture_in_picture",
                    application.applicationInfo.uid,
                    packageName
            )
        } else {
            appOps.checkOpNoThrow(
                    "android:picture_in_picture",
                    application.applicationInfo.uid,
                    packageName
            )
        }
        // 未开启画中画权限时跳转到系统设置
        if (mode != AppOpsManager.MODE_ALLOWED) {
            Log.d("TAG123456", "没有开启画中画");
            val intent = Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
            intent.data = Uri.parse("package:$packageName");
            startActivity(intent);
            return
        }
        // The Builder and enterPictureInPictureMode need API 26, so below that nothing happens
        // after the permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPictureInPictureParamsBuilder = PictureInPictureParams.Builder();
            val rational =
                Rational(
                    16,
                9
                );
            mPictureInPictureParamsBuilder?.setAspectRatio(rational);
            // The middle action starts as play; mReceiver swaps it to pause after it is tapped.
            updatePictureInPictureActions(R.drawable.player_ic_suspension_play, "开始播放", "开始播放", REQUEST_PLAY, 101);
            enterPictureInPictureMode(mPictureInPictureParamsBuilder!!.build());
        }
    }

    /**
     * Starts the progress loop when the player is in state 5; in state 6 it requests the pause ad
     * and stops the loop.
     */
    override fun onPauseOrPlay() {
        if (requireBinding().pvPlayer.state==5){
            mHandler.sendEmptyMessage(0)
        } else if (requireBinding().pvPlayer.state==6){
            viewModel.sendEvent(PlayerUiEvent.PauseAd)
            mHandler.removeCallbacksAndMessages(null)
        }
    }


    /**
     * Rebuilds the three actions in the order rewind, the given toggle, fast forward, and pushes
     * them to the window. Each PendingIntent uses its own request code, because intents that
     * differ only in extras would otherwise resolve to the same PendingIntent. A mutability flag
     * is required from API 31.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun updatePictureInPictureActions(iconId: Int, title: String, description: String, controlType: String?, requestCode: Int) {
        val actions: ArrayList<RemoteAction> = ArrayList()
        // This is the PendingIntent that is used to rewind.
        val retreatIntent =
            PendingIntent.getBroadcast(this,100, Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, REQUEST_RETREAT_QUICKLY), FLAG_IMMUTABLE);
        val retreatAction = RemoteAction(Icon.createWithResource(this, R.drawable.player_ic_suspension_retreat_quickly), "快退", "快退", retreatIntent);
        actions.add(retreatAction)

        val intent =
            PendingIntent.getBroadcast(this, requestCode, Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType), FLAG_IMMUTABLE);
        val newAction = RemoteAction(Icon.createWithResource(this, iconId), title, description, intent);
        actions.add(newAction)

        // This is the PendingIntent that is used to fast forward.
        val fastForwardIntent =
            PendingIntent.getBroadcast(this, 103, Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, REQUEST_FAST_FORWARD), FLAG_IMMUTABLE);
        val forwardAction = RemoteAction(Icon.createWithResource(this, R.drawable.player_ic_suspension_fast_forward), "快进", "快进", fastForwardIntent);
        actions.add(forwardAction)

        mPictureInPictureParamsBuilder!!.setActions(actions);
        setPictureInPictureParams(mPictureInPictureParamsBuilder!!.build());
    }


    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // The receiver is registered only while in picture-in-picture, where its actions exist,
        // and it is unregistered on leaving that mode.
        if (isInPictureInPictureMode) registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL)) else  unregisterReceiver(mReceiver);
        requireBinding().pvPlayer.setIsInPictureInPictureMode(isInPictureInPictureMode)
    }

    /**
     * Auto-rotation acts only while a Jzvd is current, the player is in state 5 or 6, and screen
     * is not 2. Angles from 45 to 315 on screen 0 go fullscreen, while 0 to 44 or above 315 on
     * screen 1 return to normal. For example, 90 with screen 0 goes landscape, and 10 with screen
     * 1 goes back.
     */
    override fun orientationChange(orientation: Int) {
        if (Jzvd.CURRENT_JZVD != null && (requireBinding().pvPlayer.state == 5 || requireBinding().pvPlayer.state == 6) && requireBinding().pvPlayer.screen != 2
            ) {
            if (orientation in 45..315 && requireBinding().pvPlayer.screen == 0) {
                changeScreenFullLandscape(ScreenRotateUtils.orientationDirection)
            } else if ((orientation in 0..44 || orientation > 315) && requireBinding().pvPlayer.screen == 1) {
                changeScreenNormal()
            }
        }
    }

    private fun changeScreenNormal() {
        // Screen 1 is the mode autoQuitFullscreen leaves; any other mode is left unchanged.
        if (requireBinding().pvPlayer.screen == 1) {
            requireBinding().pvPlayer.autoQuitFullscreen()
        }
    }

    private fun changeScreenFullLandscape(orientation: Float) {
        if (requireBinding().pvPlayer.screen != 1) {
            // Requests within 2000 ms of the last automatic fullscreen are ignored. The time is
            // shared through Jzvd.lastAutoFullscreenTime, so readings that swing around 45 or 315
            // cannot flip the screen repeatedly.
            if (System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime > 2000) {
                requireBinding().pvPlayer.autoFullscreen(orientation)
                Jzvd.lastAutoFullscreenTime = System.currentTimeMillis()
            }
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_synopsis -> {//简介
                val data = adapter.getItem(position) as SynopsisBinder.SynopsisData
                val llContent = requireBinding().llContent
                // The synopsis popup is built from the first item clicked and reused until
                // onNewIntent clears it.
                if (mSynopsisPopup == null) {
                    mSynopsisPopup = SynopsisPopup(this,data.data,data.actorList,data.extra)
                }
                // The popup is given llContent's width and measured height, so it covers that
                // area.
                XPopup.Builder(this)
                        .popupWidth(llContent.width) // 强制设置宽度
                        .popupHeight(llContent.measuredHeight) // 强制设置高度
                        .enableDrag(false)
                        .hasShadowBg(false)
                        .asCustom(mSynopsisPopup)
                        .show()

            }
            R.id.tv_more -> {//更多
                val data = adapter.getItem(position) as LevelBinder.LevelData
                val llContent = requireBinding().llContent
                // The episode popup is created once with the clicked level data; later clicks only
                // move its selection to data.index.
                if (episodePopup == null) {
                    episodePopup = EpisodePopup(
                            this,
                            data,
                            1,
                            this
                    )
                } else episodePopup?.setIndex(data.index)
                this.homeStyle?.let { episodePopup?.setStyle(StyleUtils.getHomeContentStyle(it, "parts")) }
                XPopup.Builder(this)
                        .popupWidth(llContent.width) // 强制设置宽度
                        .popupHeight(llContent.measuredHeight) // 强制设置高度
                        .enableDrag(false)
                        .hasShadowBg(false)
                        .asCustom(episodePopup)
                        .show()

            }
            R.id.mb_switch -> {//点击更换视频
                // Switching videos is left to the view model, which receives the row position and
                // its data.
                viewModel.sendEvent(PlayerUiEvent.Switch(position,adapter.getItem(position) as VideoListBinder.Data))
                return
            }
        }
    }


    /**
     * Footer buttons send CollectOrLike with -1 in the position slot, where onlistViewClick passes
     * a list row; type 1 likes and type 2 collects, as the inline comments mark.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mb_praise -> {//点赞
                viewModel.sendEvent(PlayerUiEvent.CollectOrLike(-1,1))
            }
            R.id.mb_collect -> {//收藏
                viewModel.sendEvent(PlayerUiEvent.CollectOrLike(-1,2))
            }
            R.id.mb_share -> {
              val shareUrl=GlobalConsts.SHARE_URL
                // A null or empty SHARE_URL shows a notice instead of the share dialog.
                if (shareUrl==null || shareUrl.isEmpty()){
                    ToastUtils.show("功能暂未开放")
                }else{
                    val shareDialog = ShareDialog()
                    shareDialog.show(supportFragmentManager,"share_address")
                }
            }
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(PlayerUiEvent.RefreshData)
    }

    /**
     * View types 7 and 8 take one span and all others take the full row; with the span count of 1
     * set in initialize, both cases come to one span.
     */
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
        return when (viewType) {
            7, 8 -> 1
            else -> gridLayoutManager.spanCount
        }
    }


    override fun onSkip() {
        // Skipping the countdown asks the view model to play.
        viewModel.sendEvent(PlayerUiEvent.Play)
    }


    override fun onRouter(data: RouteBinder.RouteData, position: Int) {
        requireBinding().pvPlayer.hidePauseAd()
        viewModel.sendEvent(PlayerUiEvent.SwitchRouter(data,position))
    }

    override fun onLevel(data: LevelBinder.LevelData, position: Int) {
        requireBinding().pvPlayer.hidePauseAd()
        viewModel.sendEvent(PlayerUiEvent.SwitchLevel(data,position))
    }

    /**
     * Resumes from watch history, then starts the progress loop. The seek target is progress ×
     * percentage × 1000 / 100 in milliseconds: for example, progress 50 and percentage 120 give 50
     * × 120 × 1000 / 100 = 60000 ms.
     */
    override fun onPrepared() {
        viewModel.state.value.watchHistory?.let { history->
            val progress = history.progress?.toDouble() ?: 0.0
            try {
                // Conversion or seek failures are swallowed, so the progress loop below still
                // starts.
                val percentage = history.percentage?.toLong() ?: 0L
                val currentPosition = progress * percentage * 1000 / 100
                Log.e("PROGRESS", "onPrepared: " + currentPosition )
                requireBinding().pvPlayer.seekTo(currentPosition.toLong())
            } catch (_:Exception) { }
        }



        mHandler.sendEmptyMessage(0)
    }


    override fun onPay() {
        viewModel.sendEvent(PlayerUiEvent.PayForPlay)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both item kinds open PlayerActivity through the router, with the item's id as
        // "key_data"; the id must be non-null. If this instance is reused, onNewIntent loads the
        // new key.
        when (val info = adapter.getItem(position)!!) {
            is ItemFreeBinder.Free -> {
                val postcard = Router.getInstance().build("/player/PlayerActivity")
                postcard.withString("key_data", info.info.id!!).navigation()
            }
            is ItemPayBinder.Pay -> {
                val postcard = Router.getInstance().build("/player/PlayerActivity")
                postcard.withString("key_data", info.info.id!!).navigation()
            }
        }
    }

    /**
     * Handles the collect toggle on a video inside a list row: parentPos identifies the row and
     * position the item within it, with type 2 as for the footer collect button.
     */
    override fun onlistViewClick(parentPos: Int, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.iv_collect->{
                viewModel.sendEvent(PlayerUiEvent.CollectOrLike(parentPos,2,position))
            }
        }
    }

    /**
     * Starts torrent playback once the stream's file exists. It drops calls within 3000 ms of the
     * last accepted one and calls made before mMagnetReadData is set. The file is opened read-only
     * once, and while isPlayerIng is false the player is set up with JZCustomReaderMediaIjk and
     * the reader, so playback starts once per stream.
     */
    internal fun loadVideo(index: Int) {
        //当前时间与上一次要播放相隔小于3秒
        if (System.currentTimeMillis()-loadVideoTime<3000) return
        //如果是空的话退出
        if (mMagnetReadData==null) return


        // The timestamp is taken only after both guards pass, so rejected calls do not extend the
        // 3-second window.
        loadVideoTime=System.currentTimeMillis()

        try {
            // Requires mTorrentDownload to be set, which loadVideo(level, ...) does before any
            // stream starts.
            mTorrentDownload!!.let {
                val tmpPath = it.entity.videoPath
                val file = File(tmpPath)
                if (mFile == null && file.exists() && file.isFile && file.canRead()) {
                    // The RandomAccessFile is opened once per stream when the file is readable;
                    // mFile stays non-null until the next stream starts or destroy.
                    mFile= RandomAccessFile(file, "r")
                }
                if (mFile!=null && !isPlayerIng){
                    isPlayerIng = true
                    // The source is the local file path; the reader is attached before startVideo,
                    // so the media class reads through it from the first frame.
                    requireBinding().pvPlayer.setUp(JZDataSource(Uri.parse(tmpPath)), 0, JZCustomReaderMediaIjk::class.java)
                    requireBinding().pvPlayer.setRead(mMagnetReadData!!)
                    requireBinding().pvPlayer.startVideo()
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }



}
