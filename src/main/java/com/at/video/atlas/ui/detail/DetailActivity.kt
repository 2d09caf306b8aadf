/*
 * Shows one picture album as a vertical image list under a title bar with thumb-up, collect and
 * share buttons, driven by DetailViewModel through events and states. Initialization reads the
 * cached "atlasDetails" style and builds the title bar and list, and each resume sends AtlasInfo
 * for the injected atlasId. The view model answers with one-shot effects (loading, toasts, album
 * data, purchase result) and with state fields collected while resumed: items feed the adapter,
 * and page and refresh statuses drive the MultiStateView and refresh layout. Scrolling reports the
 * furthest visible item back as browse progress, and the first non-empty list restores the saved
 * position.
 */
package com.at.video.atlas.ui.detail

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R as CR
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.immersiveStatusBar
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.atlas.R
import com.at.video.atlas.entity.PictureDetail
import com.at.video.atlas.ui.AtlasDialog
import com.at.video.atlas.widget.ImageViewer
import com.at.video.atlas.widget.PreCacheLayoutManager
import com.at.video.atlas.widget.loader.CoilLoader
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.altemex.utils.DensityUtils
import com.altemex.widget.TitleBar
import com.altemex.widget.decoration.DefaultDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.video.module_widget.R as WR
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.dialog.ShareDialog
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.CommonStringUtils
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import dagger.hilt.android.AndroidEntryPoint
import com.at.common.mvi.BaseMviActivity

@AndroidEntryPoint(BaseMviActivity::class)
class DetailActivity : Hilt_DetailActivity<CommonTitleBarRefreshListBinding, DetailViewModel>(),
    View.OnClickListener, OnRefreshLoadMoreListener {

    val mAdapter: DetailAdapter = DetailAdapter()

    /**
     * Parsed once, when the activity object is created. Any exception, including the !! on a null
     * parse result, leaves it null. A null style is still sent to the view model and makes
     * topIconStyle fall back to 1.
     */
    private val homeStyle: HomeStyle? = try {
        JsonUtils.moshi.adapter(HomeStyle::class.java)
            .fromJson(CacheHelper.getInstance().getString("atlasDetails", ""))!!
    } catch (e: Exception) {
        null
    }
    /**
     * Title bar views are created in initialize and stay null until then, so refreshData reaches
     * them only through safe calls.
     */
    private var atlasTitle: TextView? = null
    private var thumbUp: ImageButton? = null
    private var collect: ImageButton? = null
    private var shareUrl: ImageButton? = null
    private val TAG = "DetailActivity"

    @JvmField
    var atlasId: String = ""

    /**
     * The permission dialog and the no-gold dialog are each built on the first request and reused
     * afterwards.
     */
    private var dialog: Dialog? = null
    private var goldDialog: Dialog? = null
    /**
     * Set once dealWatchHistory has scrolled to the saved position, so later list emissions do not
     * move the list again.
     */
    private var isInitData = false

    /**
     * Receives the image viewer's result. A "pos" extra of 0 or more scrolls the list to that
     * index unless it equals curPos; -1 or a missing extra changes nothing.
     */
    private val mStartForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                val pos = data.getIntExtra("pos", -1)
                if (pos >= 0) {
                    if (curPos != pos) {
                        requireBinding().includedStatusRefreshList.includedRefreshList.rvList.scrollToPosition(
                            pos
                        )
                    }
                }
            }
        }

    // style of the title bar icons, read from the "topBar" config
    var topIconStyle = 1

    // last visible item position already reported to the view model
    private var curPos = -1

    override fun createViewBinding(): CommonTitleBarRefreshListBinding {
        return CommonTitleBarRefreshListBinding.inflate(layoutInflater)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Must run first so atlasId holds the intent extra before loadData and onResume read it.
        Router.getInstance().inject(this)
        viewModel.sendEvent(DetailUiEvent.InitStyle(homeStyle))
        // Resolved before the title bar is built, because getDrawableResId picks the button icons
        // from it at that moment.
        topIconStyle = JsonUtils.getHomeContentStyle(homeStyle, "topBar")?.config?.style ?: 1
        requireTitleBar().also { title ->
            title.setBackgroundColor(Color.WHITE)
            title.addBackButton(Color.BLACK)
            // The title takes at most half the screen width and is cut with an ellipsis on a
            // single line.
            atlasTitle = TextView(this).apply {
                text = ""
                val displayMetrics = DensityUtils.getDisplayMetrics(this@DetailActivity)
                val params =
                    TitleBar.LayoutParams(displayMetrics.widthPixels / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                title.addLeftView(this, android.R.id.title, params)
                setSingleLine()
                paint.isFakeBoldText = true
                ellipsize = TextUtils.TruncateAt.END
                // The sp_16 dimension is read in pixels and converted back to sp, because
                // TextView.textSize is set in sp.
                textSize = DensityUtils.px2sp(
                    this@DetailActivity,
                    title.resources.getDimension(CR.dimen.sp_16).toInt()
                ).toFloat()
                setTextColor(
                    ContextCompat.getColor(
                        this@DetailActivity,
                        R.color.color_FF484A4D
                    )
                )
            }
            // Buttons are added in the order share, collect, thumb-up. Their ids (button3,
            // button2, button1) are what onClick switches on, and each matches the type passed to
            // getDrawableResId (3 share, 2 collect, 1 thumb-up).
            shareUrl = title.addRightImageButton(getDrawableResId(3), android.R.id.button3)
            collect = title.addRightImageButton(getDrawableResId(2), android.R.id.button2)
            thumbUp = title.addRightImageButton(getDrawableResId(1), android.R.id.button1)
            // Only the share button gets the extra right margin.
            shareUrl?.let { button ->
                val layoutParams = button.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.rightMargin =
                    DensityUtils.dp2px(
                        this@DetailActivity,
                        button.resources.getDimensionPixelSize(CR.dimen.dp_8).toFloat()
                    )
                button.layoutParams = layoutParams
            }
            shareUrl?.setOnClickListener(this@DetailActivity)
            thumbUp?.setOnClickListener(this@DetailActivity)
            collect?.setOnClickListener(this@DetailActivity)
        }
        requireBinding().includedStatusRefreshList.includedRefreshList.also {
            // Sets up a vertical list whose layout manager gets extra space 2, keeps 2 off-screen
            // item views cached and uses no item animator.
            it.rvList.layoutManager = PreCacheLayoutManager(this).also { manager ->
                manager.setExtraSpace(2)
                manager.orientation = LinearLayoutManager.VERTICAL
            }
            // Pull to refresh and load more start disabled. The pageStatus collector turns both on
            // only for PageStatus.Success.
            it.srlRefresh.setEnableRefresh(false)
            it.srlRefresh.setEnableLoadMore(false)
            it.srlRefresh.setOnRefreshLoadMoreListener(this@DetailActivity)
            it.rvList.setItemViewCacheSize(2)
            it.rvList.itemAnimator = null
            // The list stays invisible until dealWatchHistory shows it, so the restore scroll is
            // not visible to the user.
            it.rvList.visibility = View.INVISIBLE
            it.rvList.adapter = mAdapter
            val offset = resources.getDimensionPixelOffset(CR.dimen.dp_16)
            it.rvList.addItemDecoration(
                DefaultDecoration.create(
                    offset,
                    offset,
                    offset,
                    offset,
                    offset,
                    offset,
                    0,
                    true
                )
            )
            // The list background comes from the "atlasDetails" page style.
            var currentColor = StyleUtils.getPageBackground("atlasDetails").toArgb()
            it.rvList.setBackgroundColor(currentColor)
        }
        requireBinding().includedStatusRefreshList.includedRefreshList.rvList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                var firstVisiblePos =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                var lastVisiblePos =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                Log.e(TAG, "onScrolled: pos:$lastVisiblePos,curPos:$curPos")
                // Reports progress as the last visible index plus one. With curPos -1 and items
                // 0..3 visible, curPos becomes 3 and UpdateBrowser(4) is sent. The test curPos <
                // last + 1 also passes when last equals curPos, so a scroll that keeps the same
                // last item sends the same count again; scrolling back up sends nothing.
                if (curPos < lastVisiblePos + 1) {
                    curPos = lastVisiblePos
                    viewModel.sendEvent(DetailUiEvent.UpdateBrowser(curPos + 1))
                }
                super.onScrolled(recyclerView, dx, dy)
            }

        })

        // Opens the full-screen viewer on the tapped picture, with the adapter data cast to a list
        // of strings. mStartForResult receives the viewer's final position.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ImageViewer.load(adapter.data as MutableList<String>)
                .selection(position)
                .indicator(true)
                .imageLoader(CoilLoader())
                .theme(R.style.ImageViewerTheme)
                .orientation(1)
                .start(this, view, mStartForResult)
        }
    }

    /**
     * Picks a title bar icon: type 1 is thumb-up, 2 is collect, and any other value is share.
     * topIconStyle 2 or 3 selects that icon set, and every other style uses set 1. For example,
     * style 3 with type 2 gives vector_drawable_collect_normal3.
     */
    private fun getDrawableResId(type: Int = 1): Int {
        var raise = WR.drawable.vector_drawable_raise_normal1
        var collect = WR.drawable.vector_drawable_collect_normal1
        var share = WR.drawable.vector_drawable_share1

        when (topIconStyle) {
            2 -> {
                raise = WR.drawable.vector_drawable_raise_normal2
                collect = WR.drawable.vector_drawable_collect_normal2
                share = WR.drawable.vector_drawable_share2
            }
            3 -> {
                raise = WR.drawable.vector_drawable_raise_normal3
                collect = WR.drawable.vector_drawable_collect_normal3
                share = WR.drawable.vector_drawable_share3
            }
        }
        return when (type) {
            1 -> raise
            2 -> collect
            else -> {
                share
            }
        }
    }

    /**
     * Returns the thumb-up icon for the given state from the topIconStyle set. Styles other than
     * 1, 2 and 3 keep the set 1 icon chosen before the when.
     */
    private fun getPraiseResId(isSelected: Boolean): Int {
        var style = if (isSelected) {
            WR.drawable.vector_drawable_raise_selected1
        } else {
            WR.drawable.vector_drawable_raise_normal1
        }
        when (topIconStyle) {
            1 -> {
                style = if (isSelected) {
                    WR.drawable.vector_drawable_raise_selected1
                } else {
                    WR.drawable.vector_drawable_raise_normal1
                }
            }
            2 -> {
                style = if (isSelected) {
                    WR.drawable.vector_drawable_raise_selected2
                } else {
                    WR.drawable.vector_drawable_raise_normal2
                }
            }
            3 -> {
                style = if (isSelected) {
                    WR.drawable.vector_drawable_raise_selected3
                } else {
                    WR.drawable.vector_drawable_raise_normal3
                }
            }
        }
        return style
    }

    /**
     * Returns the collect icon for the given state the same way: set 2 or 3 by topIconStyle, and
     * set 1 for any other style.
     */
    private fun getCollectResId(isSelected: Boolean): Int {
        var style = if (isSelected) {
            WR.drawable.vector_drawable_collect_selected1
        } else {
            WR.drawable.vector_drawable_collect_normal1
        }
        when (topIconStyle) {
            1 -> {
                style = if (isSelected) {
                    WR.drawable.vector_drawable_collect_selected1
                } else {
                    WR.drawable.vector_drawable_collect_normal1
                }
            }
            2 -> {
                style = if (isSelected) {
                    WR.drawable.vector_drawable_collect_selected2
                } else {
                    WR.drawable.vector_drawable_collect_normal2
                }
            }
            3 -> {
                style = if (isSelected) {
                    WR.drawable.vector_drawable_collect_selected3
                } else {
                    WR.drawable.vector_drawable_collect_normal3
                }
            }
        }
        return style
    }

    override fun loadData() {
        // An empty atlasId shows the failure toast and leaves the page.
        if (atlasId == "") {
            ToastUtils.show("获取图集失败,请稍后重试")
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // AtlasInfo is sent on every resume, so the album is requested again whenever the page
        // returns to the front, such as after the recharge or gold pages opened here.
        viewModel.sendEvent(DetailUiEvent.AtlasInfo(atlasId))
    }


    override fun observer() {
        // Effects are collected only while resumed; launchWhenResumed suspends this collector
        // while the activity is paused.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is DetailUiEffect.Loading -> {
                        LoadingUtil.showLoading(this@DetailActivity, it.msg)
                    }
                    is DetailUiEffect.Dismiss -> {
                        LoadingUtil.dismiss()
                    }
                    is DetailUiEffect.Toast -> {
                        ToastUtils.show(it.toast)
                        if (it.finish) {
                            finish()
                        }
                    }
                    is DetailUiEffect.Success -> {
                        // refreshData may finish the page on a missing or empty album, but the
                        // price check below still runs on the same effect. The price is parsed as
                        // an int, with 0 when it is absent or not numeric.
                        refreshData(it.atlas)
                        // A paid album that is not bought yet asks for gold before it opens
                        it.atlas?.picture?.takeIf { p -> p.price_type != "1" }?.let { p -> showMyDialog(p.price?.toIntOrNull() ?: 0) }
                    }
                    is DetailUiEffect.CollectChange -> {
                        // Thumb-up and collect changes carry the whole album back, so the same
                        // refreshData updates both icons.
                        refreshData(it.atlas)
                    }
                    is DetailUiEffect.ThumbUpChange -> {
                        refreshData(it.atlas)
                    }
                    is DetailUiEffect.BuyAtlasState -> {
                        // A false purchase state shows the no-gold dialog; true shows the success
                        // toast and closes the permission dialog.
                        if (!it.state) {
                            showGoldDialog()
                        } else {
                            hideDialog()
                        }
                    }
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // pos is collected with an empty body; dealWatchHistory reads it directly from
            // state.value instead.
            collectState(viewModel.state, DetailUiState::pos) {

            }
        }
        lifecycleScope.launchWhenResumed {
            // Only LoadMoreSuccess is handled, and hasMore false marks the footer as having no
            // more data.
            collectState(viewModel.state, DetailUiState::loadMoreStatus) {
                requireBinding().includedStatusRefreshList.includedRefreshList.also { includedRefreshList ->
                    when (it) {
                        is LoadMoreStatus.LoadMoreSuccess -> {
                            if (it.hasMore) {
                                includedRefreshList.srlRefresh.finishLoadMore()
                            } else {
                                includedRefreshList.srlRefresh.finishLoadMoreWithNoMoreData()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, DetailUiState::refreshStatus) {
                requireBinding().includedStatusRefreshList.includedRefreshList.also { includedRefreshList ->
                    when (it) {
                        is RefreshStatus.RefreshFail -> {
                            includedRefreshList.srlRefresh.finishRefresh(false)
                        }
                        is RefreshStatus.RefreshLoading -> {
                            // The header animation starts only when the layout is not already
                            // refreshing, so a refresh the user pulled is not restarted.
                            if (!includedRefreshList.srlRefresh.isRefreshing) {
                                includedRefreshList.srlRefresh.autoRefreshAnimationOnly()
                            }
                        }
                        is RefreshStatus.RefreshSuccess -> {
                            includedRefreshList.srlRefresh.finishRefresh()
                        }
                        else -> {}
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, DetailUiState::datas) {
                // Null or empty lists are ignored, so an empty emission never clears what the
                // adapter shows. Each non-empty list replaces the adapter data and then attempts
                // the position restore.
                if (!it.isNullOrEmpty()) {
                    mAdapter.setNewInstance(it as MutableList<String>?)
                    dealWatchHistory()
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // Every status other than Success turns off pull to refresh and load more; Success
            // turns both on and shows the content view.
            collectState(viewModel.state, DetailUiState::pageStatus) {
                requireBinding().includedStatusRefreshList.also { includedStatusRefreshList ->
                    when (it) {
                        is PageStatus.Loading -> {
                            includedStatusRefreshList.includedRefreshList.srlRefresh.setEnableRefresh(
                                false
                            )
                            includedStatusRefreshList.includedRefreshList.srlRefresh.setEnableLoadMore(
                                false
                            )
                            includedStatusRefreshList.msvView.viewState =
                                MultiStateView.ViewState.LOADING
                        }
                        is PageStatus.Error -> {
                            includedStatusRefreshList.includedRefreshList.srlRefresh.setEnableRefresh(
                                false
                            )
                            includedStatusRefreshList.includedRefreshList.srlRefresh.setEnableLoadMore(
                                false
                            )
                            // The MultiStateView needs an error view containing CR.id.tv_hint,
                            // which receives the error's message.
                            val errorView =
                                includedStatusRefreshList.msvView.getView(MultiStateView.ViewState.ERROR)
                            errorView!!.findViewById<TextView>(CR.id.tv_hint)
                                .setText(it.error.message)
                            includedStatusRefreshList.msvView.viewState =
                                MultiStateView.ViewState.ERROR
                        }
                        is PageStatus.Empty -> {
                            includedStatusRefreshList.includedRefreshList.srlRefresh.setEnableRefresh(
                                false
                            )
                            includedStatusRefreshList.includedRefreshList.srlRefresh.setEnableLoadMore(
                                false
                            )
                            includedStatusRefreshList.msvView.viewState =
                                MultiStateView.ViewState.EMPTY
                        }
                        is PageStatus.Success -> {
                            includedStatusRefreshList.includedRefreshList.srlRefresh.setEnableRefresh(
                                true
                            )
                            includedStatusRefreshList.includedRefreshList.srlRefresh.setEnableLoadMore(
                                true
                            )
                            includedStatusRefreshList.msvView.viewState =
                                MultiStateView.ViewState.CONTENT
                        }
                        else -> {}
                    }
                }
            }
        }

    }

    /**
     * Restores the saved position only once, using state.pos minus one as the target index. A pos
     * of 5 scrolls to index 4 after a 500 ms delay, then shows the list and sets isInitData. A pos
     * of 2 or less shows the list at once from the top and leaves isInitData false, so a later
     * list emission can run the restore again.
     */
    fun dealWatchHistory() {
        if (!isInitData) {
            var pos = viewModel.state.value.pos - 1
            if (pos > 1) {
                requireBinding().includedStatusRefreshList.includedRefreshList.rvList.postDelayed({
                    requireBinding().includedStatusRefreshList.includedRefreshList.rvList.scrollToPosition(
                        pos
                    )
                    requireBinding().includedStatusRefreshList.includedRefreshList.rvList.visibility =
                        View.VISIBLE
                    isInitData = true
                }, 500)
            } else {
                requireBinding().includedStatusRefreshList.includedRefreshList.rvList.visibility =
                    View.VISIBLE
            }
        }
    }

    fun hideDialog() {
        // Shows the purchase-success toast, then dismisses the permission dialog if it exists.
        ToastUtils.show("购买成功")
        if (dialog != null)
            dialog?.dismiss()
    }

    fun showGoldDialog() {
        // The first call only builds the no-gold dialog through AtlasDialog, and later calls show
        // the stored one. Its buy action closes it and opens the gold page route.
        if (goldDialog == null)
            goldDialog = AtlasDialog.createNoGoldDialog(this, object : AtlasDialog.BuyGoldListener {
                override fun buyGold() {
                    if (goldDialog != null)
                        goldDialog!!.dismiss()
                    Router.getInstance().build("/member/GoldActivity").navigation()
                }
            })
        else {
            if (goldDialog != null)
                goldDialog!!.show()
        }
    }

    /**
     * 图单次收费弹窗
     */
    private fun showMyDialog(gold: Int) {
        // gold is the album price handed to the dialog. Paying with gold sends BuyByGold, whose
        // outcome returns as BuyAtlasState, and the member option opens the recharge route. The
        // dialog is built on the first call and shown again on later ones.
        if (dialog == null) {
            dialog = AtlasDialog.createPermissionDialog(
                gold,
                this,
                object : AtlasDialog.AtlasListener {
                    override fun byGold() {
                        viewModel.sendEvent(DetailUiEvent.BuyByGold)
                    }

                    override fun byMember() {
                        Router.getInstance().build("/member/RechargeActivity").navigation()
                    }
                })
        } else {
            if (dialog != null)
                dialog?.show()
        }
    }

    override fun onDestroy() {
        // Dismisses the permission dialog if it is still showing before the activity is destroyed.
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onDestroy()
    }

    fun refreshData(atlas: PictureDetail?) {
        // A null album, or one whose chapter list has no items, shows the failure toast and
        // finishes. finish does not return, so a non-null album still sets the title and icons
        // below.
        atlas?.let {
            if (atlas.picture_chapter_list?.list.isNullOrEmpty()) {
                ToastUtils.show("获取图集失败,请稍后重试")
                finish()
            }
        } ?: run {
            ToastUtils.show("获取图集失败,请稍后重试")
            finish()
        }
        atlas?.let {
            // The title joins the picture's name, category and subcategory through
            // splicingCommaStrings. is_star and is_collect pick the selected or normal icons,
            // which requires picture to be non-null.
            atlasTitle?.text = CommonStringUtils.splicingCommaStrings(it.picture?.name,
                it.picture?.categ_name,
                it.picture?.subcateg_name)
            thumbUp?.setImageResource(getPraiseResId(it.picture!!.is_star))
            collect?.setImageResource(getCollectResId(it.picture!!.is_collect))
        }
    }

    override fun immersiveBar() {
        immersiveStatusBar(this)
        setLightStatusBar(this, true)
    }

    override fun onClick(v: View) {
        // Dispatches on the ids given to the title bar buttons.
        when (v.id) {
            android.R.id.button1 -> {
                viewModel.sendEvent(DetailUiEvent.ThumbUp)
            }
            android.R.id.button2 -> {
                viewModel.sendEvent(DetailUiEvent.Collect)
            }
            android.R.id.button3 -> {
                // Share opens only when GlobalConsts.SHARE_URL is set; otherwise only a toast is
                // shown and no Share event is sent.
                if (GlobalConsts.SHARE_URL.isNullOrEmpty()) {
                    ToastUtils.show("功能暂未开放")
                } else {
                    val fragment = ShareDialog()
                    fragment.show(supportFragmentManager, "share_address")
                    viewModel.sendEvent(DetailUiEvent.Share)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull to refresh asks the view model to reload, and is reachable only after
        // PageStatus.Success enables it.
        viewModel.sendEvent(DetailUiEvent.Refresh)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load more has nothing to fetch here, so it closes at once with the no-more-data footer.
        refreshLayout.finishLoadMoreWithNoMoreData()

    }

    override fun getViewModelClass(): Class<DetailViewModel> {
        return DetailViewModel::class.java
    }
}
