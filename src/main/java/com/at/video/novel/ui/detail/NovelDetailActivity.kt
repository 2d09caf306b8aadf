/*
 * Shows the detail screen for one novel: a single-column list of header, tag, banner, ad and
 * synopsis items, with read and collect buttons below it that are styled from the cached
 * "articleDetails" style JSON. The novel id and title come from router injection in initialize,
 * and every onResume sends a GetInfo event to the view model. The view model's state stream
 * supplies the list items. Its effect stream delivers loading indicators, toasts, the loaded
 * ArticleBean, collect changes and purchase results. The read button either opens the reader with
 * request code 110 or, for paid items, opens a purchase dialog; the reader's result can return an
 * updated ArticleBean that relabels the collect button.
 */
package com.at.video.novel.ui.detail

import android.app.Activity
import com.at.common.mvi.BaseMviActivity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.at.common.immersiveStatusBar
import com.at.common.setLightStatusBar
import com.at.common.global.CacheHelper
import com.at.common.mvi.collectState
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.novel.R
import com.at.video.novel.databinding.NovelActivityDetailBinding
import com.at.video.novel.entity.ArticleBean
import com.at.video.novel.ui.NovelDialog
import com.at.video.novel.ui.detail.binder.DetailHeaderBinder
import com.at.video.novel.ui.detail.binder.DetailInfoBinder
import com.at.video.novel.ui.detail.binder.DetailTagBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.altemex.router.api.launcher.Router
import com.altemex.utils.DensityUtils
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.dialog.ShareDialog
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.toColor
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviActivity::class)
class NovelDetailActivity : Hilt_NovelDetailActivity<NovelActivityDetailBinding, NovelDetailViewModel>(),
    View.OnClickListener, OnItemChildClickListener, OnItemClickListener {

    /**
     * Filled from the "novelId" intent extra during injection; it stays empty when that extra is
     * missing, and loadData treats that as a failure.
     */
    @JvmField
    var novelId = ""

    /**
     * Filled from the "title" extra during injection and shown in the title bar.
     */
    @JvmField
    var title: String = ""

    private val adapter: BaseBinderAdapter = BaseBinderAdapter()

    private var goldDialog: Dialog? = null

    private var dialog: Dialog? = null

    /**
     * Latest loaded novel, set by InfoSuccess or by the reader's result. It is null until the
     * first load, so a read tap does nothing before then.
     */
    private var novel: ArticleBean? = null

    private var moreAble = false

    /**
     * Parsed once when the activity is constructed. Any failure, including a missing cache entry,
     * bad JSON or a null parse result tripping the !!, leaves this null, and that null is then
     * passed to every style lookup below.
     */
    private val homeStyle: HomeStyle? = try {
        JsonUtils.moshi.adapter(HomeStyle::class.java)
            .fromJson(CacheHelper.getInstance().getString("articleDetails", ""))!!
    } catch (e: Exception) {
        null
    }

    override fun getViewModelClass() = NovelDetailViewModel::class.java

    override fun initialize(savedInstanceState: Bundle?) {
        // Injection has to run first so that novelId and title hold the extras before the title
        // bar and the view model events use them.
        Router.getInstance().inject(this)
        // Hands the style, possibly null, to the view model before any data is requested.
        viewModel.sendEvent(NovelDetailUiEvent.InitStyle(homeStyle))
        requireTitleBar().run {
            setTitle(this@NovelDetailActivity.title)
            addBackButton(Color.BLACK)
            val r = addRightImageButton(R.drawable.novel_ic_share, android.R.id.content)
            r.setOnClickListener {
                // The share dialog opens only when a share URL is set; otherwise a toast is shown.
                if (GlobalConsts.SHARE_URL.isNullOrEmpty()) {
                    ToastUtils.show("功能暂未开放")
                } else {
                    ShareDialog().show(this@NovelDetailActivity.supportFragmentManager, "share_address")
                }
            }

            (r.layoutParams as ViewGroup.MarginLayoutParams).run {
                rightMargin = DensityUtils.dp2px(
                    this@NovelDetailActivity,
                    resources.getDimensionPixelSize(com.at.common.R.dimen.dp_4).toFloat()
                )
                r.layoutParams = this
            }
        }
        requireBinding().run {
            rvContent.layoutManager = GridLayoutManager(this@NovelDetailActivity, 1)
            rvContent.adapter = adapter
            rvContent.setBackgroundColor(StyleUtils.getPageBackground("articleDetails").toArgb())
            adapter.run {
                // Each item class the view model supplies is matched to its binder here; several
                // binders take their part of the page style, looked up by key from homeStyle.
                addItemBinder(
                    DetailHeaderBinder.Header::class.java,
                    DetailHeaderBinder(),
                    null
                )
                addItemBinder(
                    DetailTagBinder.TagBean::class.java,
                    DetailTagBinder(JsonUtils.getHomeContentStyle(homeStyle, "categoriesBar")),
                    null
                )
                addItemBinder(
                    BannerBinder.BannerInfo::class.java, BannerBinder(
                        JsonUtils.getHomeContentStyle(homeStyle,"swiperAdv"), true
                    ), null
                )
                addItemBinder(
                    AdImageBinder.Data::class.java,
                    AdImageBinder(true, false, JsonUtils.getHomeContentStyle(homeStyle, "bannerAdv")),
                    null
                )
                addItemBinder(AdTextBinder.Data::class.java, AdTextBinder(true), null)
                addItemBinder(
                    DetailInfoBinder.Intro::class.java,
                    DetailInfoBinder(JsonUtils.getHomeContentStyle(homeStyle, "synopsis")),
                    null
                )
                // Taps on the more views inside an item go to onItemChildClick, which re-binds
                // just that item with a "notify" payload.
                addChildClickViewIds(R.id.tv_more, R.id.iv_more)
                setOnItemChildClickListener(this@NovelDetailActivity)
                setOnItemClickListener(this@NovelDetailActivity)
            }
            stvRead.setOnClickListener(this@NovelDetailActivity)
            stvCollect.setOnClickListener(this@NovelDetailActivity)
        }
        bottomBtnStyle()
    }

    /**
     * Styles both bottom buttons from the "bottomBar" entry and changes nothing when the style,
     * its config or a button's own config is missing. config.style sets the corner radius and
     * border width: for example, 3 gives radius 3 and width 1, 2 gives 18 and 1, and 1 or any
     * other value gives 18 and 0. Once a button's config exists, its fill and text colour must be
     * present because of the !!.
     */
    private fun bottomBtnStyle() {
        val style = JsonUtils.getHomeContentStyle(homeStyle,"bottomBar")

        if (style != null) {
            style.config?.let { config ->
                config.collection?.let {
                    requireBinding().stvCollect.run {
                        setBackgroundColorWithRGBA(it.fill!!.toArgb())
                        setBorderRadius(
                            when (config.style) {
                                2 -> 18
                                1 -> 18
                                3 -> 3
                                else -> 18
                            }
                        )

                        setBorderWidth(
                            when (config.style) {
                                2 -> 1
                                1 -> 0
                                3 -> 1
                                else -> 0
                            }
                        )
                        // The collect button's border colour is fixed and does not depend on the
                        // config.
                        setBorderColor("#DEDEDE".toColor())
                        setTextColor(it.color!!.toArgb())
                        reBuilder()
                    }

                }
                config.read?.let {
                    requireBinding().stvRead.run {
                        setBackgroundColorWithRGBA(it.fill!!.toArgb())
                        setBorderRadius(
                            when (config.style) {
                                2 -> 18
                                1 -> 18
                                3 -> 3
                                else -> 18
                            }
                        )

                        setBorderWidth(
                            when (config.style) {
                                2 -> 1
                                1 -> 0
                                3 -> 1
                                else -> 0
                            }
                        )

                        setBorderColor("#FF613F".toColor())
                        setTextColor(it.color!!.toArgb())
                    }
                }
                // The read button is rebuilt here even when its own config is absent. The collect
                // button is rebuilt inside its own block instead.
                requireBinding().stvRead.reBuilder()
            }
        }
    }

    /**
     * Labels the collect button from the article's is_collect flag and does nothing until a novel
     * with an article has been loaded.
     */
    fun initContent() {
        novel?.let {
            it.article?.let {
                requireBinding().stvCollect.text = if (it.is_collect) "已收藏" else "收藏"
            }

        }
    }


    /**
     * Runs after a successful gold purchase. It closes the purchase dialog and opens the reader
     * with the same request code as a direct read, so onActivityResult handles both cases the same
     * way.
     */
    fun hideDialog(){
        ToastUtils.show("购买成功")
        dialog?.dismiss()
        novel?.let {
            Router.getInstance().build("/novel/ReadActivity")
                .withSerializable("novel", it).navigation(this, 110)
        }
    }

    /**
     * The no-gold dialog is built once and then reused, so later calls only show it again. Its
     * button dismisses the dialog and opens the gold screen.
     */
    fun showGoldDialog() {
        if(null == goldDialog){
            goldDialog = NovelDialog.createNoGoldDialog(this, object: NovelDialog.BuyGoldListener{
                override fun buyGold() {
                    goldDialog?.dismiss()
                    Router.getInstance().build("/member/GoldActivity").navigation()
                }
            })
        }else{
            goldDialog?.show()
        }

    }

    /**
     * The purchase dialog is built once with the first price it receives, and later calls re-show
     * it without passing a new price. Choosing gold sends BuyByGold, whose outcome comes back as a
     * BuyNovelState effect; choosing membership opens the recharge screen.
     */
    private fun showDialog(gold: String) {
        if (null == dialog) {
            dialog =
                NovelDialog.createPermissionDialog(gold, this, object : NovelDialog.AtlasListener {
                    override fun byGold() {
                        viewModel.sendEvent(NovelDetailUiEvent.BuyByGold)
                    }

                    override fun byMember() {
                        Router.getInstance().build("/member/RechargeActivity").navigation()
                    }
                })
        } else {
            dialog?.show()
        }
    }

    /**
     * Closes a purchase dialog that is still showing so it does not stay open as the activity is
     * destroyed.
     */
    override fun onDestroy() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onDestroy()
    }

    override fun observer() {
        // Effects are collected only while the activity is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is NovelDetailUiEffect.Loading -> {
                        LoadingUtil.showLoading(this@NovelDetailActivity, "数据加载中...")
                    }
                    is NovelDetailUiEffect.Dismiss -> {

                        LoadingUtil.dismiss()
                    }
                    is NovelDetailUiEffect.Toast -> {
                        ToastUtils.show(it.msg)
                    }
                    is NovelDetailUiEffect.CollectChange -> {
                        // CollectChange carries no data, so the label is read from the current
                        // state's data, and the !! requires that data to include an article.
                        val s = viewModel.state.value
                        s.data?.let {
                            requireBinding().stvCollect.text = if (it.article!!.is_collect) "已收藏" else "收藏"
                        }
                    }
                    is NovelDetailUiEffect.InfoSuccess -> {
                        this@NovelDetailActivity.novel = it.data
                        initContent()
                    }
                    is NovelDetailUiEffect.BuyNovelState -> {
                        // A false state leads to the no-gold dialog; a true state closes the
                        // purchase dialog and opens the reader.
                        if (!it.state) {
                            showGoldDialog()
                        }else{
                            hideDialog()
                        }
                    }
                }
            }

        }

        lifecycleScope.launchWhenResumed {
            // Reacts only when the datas field changes. A null list is ignored, and a non-null one
            // replaces every adapter item with a mutable copy.
            viewModel.state.collectState(NovelDetailUiState::datas) {
                it?.let {
                    initContent()
                    adapter.setNewInstance(it.toMutableList())
                }
            }
        }

    }

    /**
     * Only checks for a missing id, showing a toast and leaving the screen; the request itself is
     * sent from onResume.
     */
    override fun loadData() {
        if (novelId.isEmpty()) {

            ToastUtils.show("获取文章失败,请稍后重试")
            Log.e("TAG", "loadData: ")
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because GetInfo is sent on every resume, the novel reloads whenever the user returns
        // from the reader, purchase or recharge screens.
        viewModel.sendEvent(NovelDetailUiEvent.GetInfo(novelId))
    }

    override fun createViewBinding(): NovelActivityDetailBinding =
        NovelActivityDetailBinding.inflate(layoutInflater)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.stv_read -> {
                novel?.let {
                    // A paid novel is read once it is bought with gold (or through a membership).
                    if ((it.article?.price_type ?: 1) > 1) {
                        showDialog(it.article?.price ?: "")
                        return
                    }
                    Router.getInstance().build("/novel/ReadActivity")
                        .withSerializable("novel", it).navigation(this, 110)
                }
            }
            R.id.stv_collect -> {
                viewModel.sendEvent(NovelDetailUiEvent.Collect)
            }
        }
    }

    /**
     * Request code 110 matches both reader launches. On RESULT_OK, an ArticleBean in the "novel"
     * extra replaces the stored novel and updates the collect label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            110 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let { data ->
                        (data.getSerializableExtra("novel"))?.let {
                            novel = it as ArticleBean
                            requireBinding().stvCollect.text = if (novel!!.article!!.is_collect) "已收藏" else "收藏"
                        }
                    }
                }
            }
        }
    }

    override fun immersiveBar() {
        immersiveStatusBar()
        setLightStatusBar(true)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.notifyItemChanged(position, "notify")
    }

    /**
     * Item clicks are received but trigger nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
