/*
 * Runs the novel reading screen. It takes an article passed in through the router and builds a
 * PageLoader on the book view. It wires page and chapter callbacks, tap zones and three dialogs
 * (function, settings, progress) to that loader and to the view model. The view model's menu state
 * fills the chapter list and jumps to the saved chapter, and its effects show toasts and loading,
 * close the screen or refresh the like and collect icons. Chapter and page changes go back as
 * history events, and on back the current chapter and percentage go into the result. mPageLoader
 * is assigned in initialize, and every other use of it depends on that having run first.
 */
package com.at.video.novel.ui.read

import android.app.Activity
import com.at.common.mvi.BaseMviActivity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.at.common.global.CacheHelper
import com.at.common.immersiveStatusBar
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.novel.R
import com.at.video.novel.databinding.NovelActivityReadBinding
import com.at.video.novel.entity.ArticleBean
import com.at.video.novel.entity.Chapter
import com.at.video.novel.util.BrightnessUtil
import com.at.video.novel.widget.event.OnPageChangeListener
import com.at.video.novel.widget.event.OnTouchListener
import com.at.video.novel.widget.page.PageLoader
import com.at.video.novel.widget.page.ReadSettingManager
import com.at.video.novel.widget.page.bean.ReadRecordBean
import com.at.video.novel.widget.page.model.PageMode
import com.at.video.novel.widget.page.model.PageStyle
import com.at.video.novel.widget.page.utils.SystemBarUtil
import com.altemex.router.api.launcher.Router
import com.altemex.utils.DensityUtils
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviActivity::class)
class ReadActivity : Hilt_ReadActivity<NovelActivityReadBinding, ReadViewModel>() {

    /**
     * Filled by Router.inject in initialize from the intent's "novel" extra. If it is still null,
     * initialize toasts and finishes before anything else is set up.
     */
    @JvmField
    var novel: ArticleBean? = null

    private var mSettingDialog: Dialog? = null
    private var mFunctionDialog: Dialog? = null//功能选择窗
    private var mProgressDialog: Dialog? = null

    /**
     * Assigned only in initialize after the null check on novel. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPageLoader: PageLoader

    /*阅读样式选择*/
    private val homeStyle: HomeStyle? = try {
        val json = CacheHelper.getInstance().getString("articleRead", "")
        val adapter = JsonUtils.moshi.adapter(HomeStyle::class.java)
        adapter.fromJson(json)!!
    } catch (e: Exception) {
        null
    }
    private var style: Int = 1

    //当前总页数和当前章节进度
    private var pageCount = 0
    private var curPage = 0
    private var curChapterProgress = 0
    /**
     * Time of the last history report that passed the one-second throttle in onChapterChange. 0
     * means nothing has been reported yet.
     */
    private var curTime = 0L

    /**
     * thumbBtn and collBtn point into whichever dialog was built last, so PraCollect effects
     * repaint the icons of that dialog.
     */
    var thumbBtn: ImageView? = null

    var collBtn: ImageView? = null

    override fun immersiveBar() {
        immersiveStatusBar(this@ReadActivity)
        setLightStatusBar(this@ReadActivity, true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        Router.getInstance().inject(this)
        // The style is 1 when homeStyle is null, when no "articleSettings" entry is found or when
        // its config has no style.
        style = homeStyle?.let { StyleUtils.getHomeContentStyle(it, "articleSettings") }?.config?.style ?: 1
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (novel == null) {
            ToastUtils.show("打开文章失败")
            finish()
            return
        }
        registerBoard()
        // Must come after the novel check and registerBoard, because toggleNightMode below and
        // every listener use mPageLoader.
        mPageLoader = requireBinding().pgBook.getPageLoader(novel!!.article!!, viewModel)

        //初始化亮度
        if (ReadSettingManager.getInstance().isBrightnessAuto) {
            BrightnessUtil.setDefaultBrightness(this)
        } else {
            val brightness = ReadSettingManager.getInstance().brightness
            BrightnessUtil.setBrightness(this, brightness)
        }

        // `until` excludes KITKAT, so only API 14 to 18 switch the book view to a software layer.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.ICE_CREAM_SANDWICH until Build.VERSION_CODES.KITKAT) {
            requireBinding().pgBook.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        toggleNightMode()
    }

    override fun observer() {
        // launchWhenResumed suspends collection while the screen is not resumed, so effects are
        // handled only when it is in the foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is ReadUiEffect.Toast -> {
                        ToastUtils.show(it.toast.orEmpty())
                        // With isFinish set, the toast is shown first and then the back handling
                        // runs, which also writes the result intent.
                        if (it.isFinish) {
                            onBackPressed()
                        }
                    }

                    is ReadUiEffect.SendMenu -> {
                        mPageLoader.changeChapters(it.menu)
                        mPageLoader.refreshChapterList()
                    }

                    is ReadUiEffect.Loading -> {
                        LoadingUtil.showLoading(this@ReadActivity, it.msg ?: "")
                    }

                    is ReadUiEffect.Dismiss -> {
                        LoadingUtil.dismiss()
                    }

                    is ReadUiEffect.PraCollect -> {
                        // Replaces the article on novel with the returned bean and repaints both
                        // icons from its is_star and is_collect flags.
                        it.novel?.let { novelBean ->
                            novel?.article = novelBean
                            thumbBtn?.setImageResource(if (novelBean.is_star) R.drawable.novel_ic_thumbsup_selected else R.drawable.novel_ic_thumbsup_default)
                            collBtn?.setImageResource(if (novelBean.is_collect) R.drawable.novel_ic_collect_selected else R.drawable.novel_ic_collect_default)
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // Each menu emission resets the loader's book record to a fresh ReadRecordBean. An
            // empty or null list changes nothing else.
            viewModel.state.collectState(ReadUiState::menu) { list ->
                mPageLoader.setBookRecord(ReadRecordBean())
                if (!list.isNullOrEmpty()) {
                    mPageLoader.article.chapters = list
                    mPageLoader.refreshChapterList()
                    novel?.watch_history?.let { it ->
                        if (!it.progress.isNullOrEmpty() && it.progress!!.toInt() != 0) {
                            Log.e(TAG, "记录:episode ${it.episode?.toInt()?.minus(1)}")
                            Log.e(TAG, "记录:progress ${it.progress}")
                            mPageLoader.skipToChapter(it.progress!!.toInt() - 1)
                        }
                    }
                }
            }
        }
    }

    private fun registerBoard() {
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_TIME_TICK)
        }
        registerReceiver(mReceiver, intentFilter)
    }

    private fun toggleNightMode() {
        changeNightAndDaySetting(ReadSettingManager.getInstance().isNightMode)
    }

    override fun loadData() {
        initListener()
    }

    private fun initListener() {
        if (novel == null) {
            return
        }
        mPageLoader.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onChapterChange(pos: Int) {
                curChapterProgress = pos
                val time = System.currentTimeMillis()
                // Throttles history reports to at most one per second. A change 400 ms after the
                // last report is skipped here.
                if (curTime == 0L || (time - curTime) > 1000) {
                    curTime = time
                    Log.d(
                        TAG, "onChapterChange:${novel?.watch_history} ${pos} ${
                            mPageLoader.curChapter?.number
                        }"
                    )
                    viewModel.sendEvent(ReadUiEvent.RecordHis(mPageLoader.curChapter!!, pos + 1))
                }
                // Chapter numbers are 1-based and pos is 0-based. When the recorded chapter is not
                // this one, the history is sent again even if the throttle above skipped it.
                if (viewModel.chapter?.number?.toInt()?.minus(1) != pos) {
                    Log.e(TAG, "onChapterChange: $pos")
                    viewModel.sendEvent(ReadUiEvent.RecordHis(mPageLoader.curChapter!!, pos + 1))
                }
            }

            override fun onPageCountChange(count: Int) {
                pageCount = count
            }

            override fun onPageChange(pos: Int) {
                Log.e(TAG, "onPageChange: $pos")
                curPage = pos
                // pos is divided by the last count from onPageCountChange and scaled to
                // ten-thousandths, for example pos 5 of 20 gives 2500.
                curChapterProgress = (pos / pageCount.toFloat() * 10000.0F).toInt()
                //与阅读记录相同则不上报
                if (novel?.watch_history != null) {
                    if ((novel?.watch_history!!.progress?.toInt() ?: 0) == pos) {
                        return
                    }
                }
                // The event carries the ten-thousandths progress and the chapter count (0 when the
                // list is null).
                viewModel.sendEvent(
                    ReadUiEvent.UpdateHis(
                        curChapterProgress,
                        mPageLoader.article.chapters?.size ?: 0
                    )
                )
            }

            override fun chapterContents(requestChapters: MutableList<Chapter>) {

            }

            override fun onChaptersFinished(chapters: List<Chapter>) {
            }

        })
        requireBinding().pgBook.setTouchListener(object : OnTouchListener {
            override fun onTouch(): Boolean {
                // hideReadMenu returns true only when it closed a dialog that was showing, so
                // onTouch returns true only when no dialog was visible.
                return !hideReadMenu()
            }

            override fun center() {
                showFunctionView()
            }

            override fun prePage() {
                Log.d(TAG, "prePage: ")
                // Only a toast is shown here, and only on the first page of the first chapter.
                if (curPage == 0) {
                    if (mPageLoader.chapterPos == 0) {
                        ToastUtils.show("已到文章顶部")//提示已到达文章开头
                    }
                }
            }

            override fun nextPage() {
                Log.d(TAG, "nextPage: ")
                mPageLoader.article.chapters?.let {
                    // With 5 chapters and 8 pages, the toast shows only at chapterPos 4 and
                    // curPage 7.
                    if (mPageLoader.chapterPos == it.size - 1 && curPage == pageCount - 1) {
                        ToastUtils.show("已完结")//提示文章完结
                    }
                }
            }

            override fun cancel() {
                Log.d(TAG, "cancel: ")
            }
        })
    }

    /**
     * Checks the dialogs in the order settings, function, progress and returns at the first
     * reference that is not null, whether it is showing or not. The system bar is hidden before
     * any of them.
     */
    private fun hideReadMenu(): Boolean {
        SystemBarUtil.hideSystemBar(this@ReadActivity, true)
        mSettingDialog?.let {
            val isShowing = it.isShowing
            it.dismiss()
            return isShowing
        }

        mFunctionDialog?.let {
            val isShowing = it.isShowing
            it.dismiss()
            return isShowing
        }

        mProgressDialog?.let {
            val isShowing = it.isShowing
            it.dismiss()
            return isShowing
        }
        return false
    }

    private fun showFunctionView() {
        // A new function dialog is built on every center tap. Request code 101 for the chapter
        // menu matches the check in onActivityResult.
        mFunctionDialog = null
        mFunctionDialog =
            ReadDialog.createFunctionDialogSetting(
                this,
                { collect() }, { thumbUp() },
                {
                    val novelInfo = mPageLoader.article
                    mPageLoader.curChapter?.let { nowChapter ->
                        Router.getInstance()
                            .build("/novel/NovelMenuActivity")
                            .withSerializable("novel", novelInfo)
                            .withSerializable("curChapter", nowChapter)
                            .navigation(this@ReadActivity, 101)
                    }
                },
                { showProgressView(curChapterProgress) },
                object : ReadDialog.ReadListener {
                    override fun dayNightListener(isNight: Boolean) {
                        changeNightAndDaySetting(isNight)
                    }
                },
                { showSettingView() }, novel!!.article, style
            )
        findThumbAndColl(mFunctionDialog)
    }

    /**
     * Looks up the like and collect icons in the dialog's window and paints them from the current
     * article's flags. With a null dialog or window, the old references are kept.
     */
    private fun findThumbAndColl(dialog: Dialog?) {
        dialog?.window?.let {
            thumbBtn = it.findViewById<ImageView>(R.id.iv_thumbs_up)
            collBtn = it.findViewById<ImageView>(R.id.iv_collect)
            novel?.article?.let {novelBean ->
                thumbBtn?.setImageResource(if (novelBean.is_star) R.drawable.novel_ic_thumbsup_selected else R.drawable.novel_ic_thumbsup_default)
                collBtn?.setImageResource(if (novelBean.is_collect) R.drawable.novel_ic_collect_selected else R.drawable.novel_ic_collect_default)
            }
        }
    }

    /**
     * Drops the settings and progress dialog references without dismissing them, so the next time
     * they open they are rebuilt under the current day or night setting.
     */
    private fun initOtherDialog() {
        mSettingDialog = null
        mProgressDialog = null
    }

    private fun showSettingView() {
        // Dismisses the function dialog before building the settings dialog, so only one of them
        // is on screen.
        mFunctionDialog?.dismiss()
        mSettingDialog = null
        mSettingDialog = ReadDialog.createSettingDialog(this,
            { collect() }, { thumbUp() }, object : ReadDialog.SettingListener {
                override fun followSystemBrightnessListener(followSystem: Boolean) {
                    ReadSettingManager.getInstance().isBrightnessAuto = followSystem
                    if (followSystem) {
                        //跟随系统
                        BrightnessUtil.setDefaultBrightness(this@ReadActivity)
                    } else {
                        val brightness = ReadSettingManager.getInstance().brightness
                        BrightnessUtil.setBrightness(this@ReadActivity, brightness)
                    }
                }

                // The value is saved even while brightness follows the system, so it applies as
                // soon as auto mode is turned off.
                override fun brightnessChangeListener(progress: Int, fromUser: Boolean) {
                    //记录亮度
                    ReadSettingManager.getInstance().brightness = progress
                    //只有当没开启自动调节的时候，才会变更当前 Window 的亮度值
                    if (!ReadSettingManager.getInstance().isBrightnessAuto) {
                        BrightnessUtil.setBrightness(this@ReadActivity, progress)
                    }
                }

                override fun sizeChangeListener(progress: Int) {
                    // The slider value is treated as sp and converted to pixels before the loader
                    // uses it.
                    mPageLoader.setTextSize(DensityUtils.sp2px(this@ReadActivity, progress.toFloat()))
                }

                override fun setBgChangeListener(bg: PageStyle) {
                    mPageLoader.setPageStyle(bg)
                }

                override fun turningEffect(pageMode: PageMode) {
                    mPageLoader.setPageMode(pageMode)
                }

            }, novel!!.article, style
        )
        findThumbAndColl(mSettingDialog)
    }

    //切换阅读背景
    private fun changeNightAndDaySetting(night: Boolean) {
        // Called from initialize and from the function dialog. Both paths need mPageLoader
        // assigned.
        mPageLoader.setNightMode(night)
        initOtherDialog()
    }

    /**
     * pro is the value of curChapterProgress when the dialog opens. Moving the slider passes its
     * progress straight to skipToPage.
     */
    private fun showProgressView(pro: Int = 0) {
        mFunctionDialog?.dismiss()
        mProgressDialog = null
        mProgressDialog = ReadDialog.createProgressDialogSetting(this,
            { collect() }, { thumbUp() }, object : ReadDialog.ProgressListener {
                override fun progressListener(progress: Int, fromUser: Boolean) {
                    mPageLoader.skipToPage(progress)
                }

                override fun next(view: View) {
                    mPageLoader.skipToNextChapter()
                }

                override fun prev(view: View) {
                    mPageLoader.skipToPreChapter()
                }

            }, pro, novel!!.article, style
        )
        findThumbAndColl(mProgressDialog)
    }

    /**
     * Registered in registerBoard. The battery extra "level" defaults to 0 when missing, and each
     * time tick refreshes the loader's clock.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast with a null action throws here. Other actions are ignored.
            when (intent.action!!) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    val level = intent.getIntExtra("level", 0)
                    mPageLoader.updateBattery(level)
                }
                Intent.ACTION_TIME_TICK -> {
                    mPageLoader.updateTime()
                }
            }
        }
    }

    /*点赞*/
    private fun thumbUp() {
        // The loader's current article goes to the view model, and the result returns as a
        // PraCollect effect.
        mPageLoader.article.apply {
            viewModel.sendEvent(ReadUiEvent.ThumbUp(this))
        }

    }

    /*收藏*/
    private fun collect() {
        mPageLoader.article.apply {
            viewModel.sendEvent(ReadUiEvent.Collect(this))
        }
    }

    override fun getViewModelClass(): Class<ReadViewModel> {
        return ReadViewModel::class.java
    }


    override fun createViewBinding(): NovelActivityReadBinding {
        return NovelActivityReadBinding.inflate(layoutInflater)
    }

    /**
     * Open dialogs are dismissed first. When novel was null, initialize returned before
     * registerBoard, and the IllegalArgumentException from unregistering is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSettingDialog?.let { if (it.isShowing) it.dismiss() }
        mFunctionDialog?.let { if (it.isShowing) it.dismiss() }
        mProgressDialog?.let { if (it.isShowing) it.dismiss() }
        //取消广播注册
        try {
            unregisterReceiver(mReceiver)
        } catch (e: IllegalArgumentException) {
            // 未注册时忽略
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the chapter menu opened with request 101. isReverse is applied whenever extras
        // exist, but a chapterPos missing or below 0 (default -1) leaves the position unchanged.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            data.extras?.run {
                val chapterPos = getInt("chapterPos", -1)
                val isReverse = getBoolean("isReverse", false)
                mPageLoader.article.isReverse = isReverse
                if (chapterPos >= 0) {
                    mPageLoader.skipChapter(chapterPos)
                }
            }
        }
    }

    /**
     * Runs only when novel is set. When a current chapter and a watch history exist, the history
     * gets the chapter number as episode and progress, and curChapterProgress/100 as percentage
     * (2500 gives "25"). The novel then goes into the OK result.
     */
    override fun onBackPressedSupport(): Boolean {
        novel?.let {
            val intent = Intent()
            mPageLoader.curChapter?.let {
                novel?.watch_history?.let { watch ->
                    watch.episode = it.number
                    watch.percentage = "${curChapterProgress / 100}"
                    watch.progress = it.number
                }
            }
            intent.putExtra("novel", it)
            setResult(Activity.RESULT_OK, intent)
        }
        return super.onBackPressedSupport()
    }
    companion object {
        const val TAG = "ReadActivity"
    }

}
