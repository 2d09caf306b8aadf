/*
 * Builds the home screen: a configurable top bar (logo, search box, filter and collect buttons), a
 * scrollable tab strip linked to a ViewPager2 of routed child pages, and a notice banner, all
 * restyled for whichever tab is selected. Style data is parsed from JSON cached under "home" by
 * parseStyle, which must run before any view work. Tabs, page status, notices and one-shot effects
 * arrive from HomeViewModel flows collected in observer, and pages are added once tabs arrive.
 * Each page change goes through ViewPagerCallback, which maps the tab to a style index and
 * restyles the search bar, notice, background, tab strip and buttons.
 */
package com.at.video.home.ui.home

import com.at.common.mvi.BaseMviFragment
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.at.common.adapter.FragmentAdapter
import com.at.common.adapter.PagerData
import com.at.common.global.CacheHelper
import com.at.common.mvi.collectState
import com.at.common.status.PageStatus
import com.at.video.home.R
import com.at.video.home.databinding.HomeFragmentHomeBinding
import com.at.video.home.entity.NoticeBean
import com.at.video.home.entity.TabInfo
import com.at.video.home.ui.home.dialog.AdDialog
import com.at.video.home.ui.home.dialog.NoticeDialog
import com.at.video.home.ui.widget.CustomTabText1
import com.at.video.home.ui.widget.TopNoticeView
import com.at.video.update.dialog.UpdateDialog
import com.kennyc.view.MultiStateView
import com.google.android.flexbox.FlexDirection
import com.google.android.material.tabs.TabLayout
import com.loper7.tab_expand.indicator.LinearIndicator
import com.altemex.router.api.launcher.Router
import com.altemex.utils.AppUtils
import com.altemex.utils.DensityUtils
import com.altemex.widget.DiversityImageView
import com.altemex.widget.tabs.TabLayoutMediators
import com.video.module_widget.imageUrl
import com.video.module_widget.entity.home.HomeTopBarConfig
import com.video.module_widget.entity.home.HomeTopContent
import com.video.module_widget.entity.home.NoticeBarContent
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.getSp
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.ShapeTextViewExt
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Hilt-injected fragment that is also the tab title source for the mediator and the click handler
 * for the search, filter and collect controls.
 */
@AndroidEntryPoint(BaseMviFragment::class)
class HomeFragment : Hilt_HomeFragment<HomeFragmentHomeBinding, HomeViewModel>(), TabLayoutMediators.TabConfigurationStrategy,
    View.OnClickListener {
    //顶部Logo
    private lateinit var logo: DiversityImageView

    //顶部Search UI
    private lateinit var searchBar: ShapeTextViewExt

    //顶部Search 筛选UI
    private lateinit var mStvFilter: View

    //顶部Search 收藏UI
    private lateinit var mIbCollect: ImageView

    //顶部配置数据
    lateinit var home: HomeTopBarConfig

    //Tab配置
    private lateinit var homeTabBarStyles: List<HomeTopContent>

    //顶部标题栏配置
    private lateinit var titleBars: List<HomeTopContent>

    //页面适配器
    lateinit var mViewPagerAdapter: FragmentAdapter

    //Tab与ViewPager2的适配器
    private var mMediator: TabLayoutMediators? = null

    //tab数据
    var mTabs: List<TabInfo>? = null

    //TabBar是否排在顶部配置的第一位，决定了是否要调整Logo等被顶部Tab遮挡的UI
    private var tabBarFirst = false

    //公告控件
    private var noticeView: TopNoticeView? = null

    //页面的默认背景颜色（顶部TabBar）
    private lateinit var mTabsBg: String

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): HomeFragmentHomeBinding {
        return HomeFragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    /**
     * Returning the activity scopes HomeViewModel to the activity, so the same instance outlives
     * this fragment's view and its state flows can replay into a recreated view.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    //数据解析
    private fun parseStyle() {
        // Precondition: a HomeTopBarConfig JSON must be cached under "home"; a parse exception
        // becomes null and the !! then throws, so home is never left unset past this point.
        home = try {
            val json = CacheHelper.instance.getString("home", "")
            JsonUtils.moshi.adapter(HomeTopBarConfig::class.java).fromJson(json)
        } catch (e: Exception) {
            null
        }!!
        val topBar = home.topBar
        val size = topBar.size
        // Entries are walked in order: the "homeTabBar" entry supplies the per-tab styles and sets
        // tabBarFirst only when it is at index 0, while every other entry overwrites titleBars, so
        // with several non-tab entries the last one wins.
        for (i in 0 until size) {
            val topBarItem = topBar[i]
            if (topBarItem.type == "homeTabBar") {
                homeTabBarStyles = topBarItem.content!!
                tabBarFirst = i == 0
            } else {
                titleBars = topBarItem.content!!
            }
        }
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // parseStyle has to come first because changeSearchStyle below reads titleBars and the
        // tabBarFirst check reads the parsed order.
        parseStyle()
        val binding: HomeFragmentHomeBinding = requireBinding()

        logo = requireViewById<DiversityImageView>(R.id.div_image)
        searchBar = requireViewById<ShapeTextViewExt>(R.id.stv_search)
        mIbCollect = requireViewById<ImageView>(R.id.iv_collect)
        mStvFilter = requireViewById<View>(R.id.stv_filter)

        mStvFilter.setOnClickListener(this)
        mIbCollect.setOnClickListener(this)
        searchBar.setOnClickListener(this)
        // Runs before any tabs exist, so getPageStyleIndexByTab returns the default index 0 and
        // title bar style 0 is applied.
        changeSearchStyle()

        if (tabBarFirst) {//解决Logo等被顶部Tab遮挡的情况
            // Reversing the column order moves the tab strip below the logo row, and the top
            // padding of the status bar height keeps the content clear of the status bar.
            binding.topBg.setFlexDirection(FlexDirection.COLUMN_REVERSE)
            binding.topBg.setPadding(0, getStatusBarHeight(), 0, 0)
        }

        //Tab
        val layout = requireViewById<TabLayout>(com.at.common.R.id.tb_tab)
        val params = layout.layoutParams
        // The strip is fixed at the dp_48 height and made scrollable so any number of tabs fit in
        // one row.
        params.height = resources.getDimensionPixelOffset(com.at.common.R.dimen.dp_48)
        layout.layoutParams = params //默认配置
        layout.tabMode = TabLayout.MODE_SCROLLABLE

        //ViewPager
        mViewPagerAdapter = FragmentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // The adapter starts empty; pages are only added when the tabs state arrives in observer.
        binding.vpViewPager.adapter = mViewPagerAdapter
        binding.refreshLayout.setViewPager(binding.vpViewPager)
        //页面切换监听
        binding.vpViewPager.registerOnPageChangeCallback(ViewPagerCallback())
        //Tab-ViewPage简单联动
        mMediator = TabLayoutMediators(layout, binding.vpViewPager, this, true)
        // The mediator uses this fragment as its strategy, so each tab title comes from
        // onConfigureTab; it is attached only after the pager has its adapter.
        mMediator?.attach()
    }

    //界面UI回调
    override fun observer() {
        //事件
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // launchWhenResumed suspends collection while the view is not resumed, so effects are
            // handled only while the screen is in front.
            viewModel.effect.collect {
                when (it) {
                    is HomeUiEffect.Notice -> {
                        NoticeDialog.showDialog(childFragmentManager, it.notices)
                    }

                    is HomeUiEffect.DialogAd -> {
                        // The ad effect is dropped unless the config has a dialogAdv block with
                        // show set to true.
                        val dialogAdv = home.dialogAdv ?: return@collect
                        if (!dialogAdv.show) return@collect
                        AdDialog.showDialog(
                            childFragmentManager,
                            it.list.toCollection(ArrayList()),
                            home.dialogAdv
                        )
                    }

                    is HomeUiEffect.CheckUpdate -> {//检查更新
                        // The check is a round trip: the effect asks the fragment for the
                        // installed version code, which goes back to the view model as an event.
                        viewModel.sendEvent(HomeUiEvent.CheckUpdate(AppUtils.getVersionCode(requireContext())))
                    }

                    is HomeUiEffect.UpdateDialog -> {//更新对话框
                        val appVersionInfo = it.appVersionInfo ?: return@collect
                        // Example: appName "X" and packageName "2.0" give versionName
                        // "X(最新版本:2.0)" and the title "是否更新到最新版X(最新版本:2.0)?"; packageName serves
                        // as the version label here.
                        val versionName = "${it.appVersionInfo.appName}(最新版本:${appVersionInfo.packageName})"
                        val appUrl = imageUrl(appVersionInfo.downUrl!!)!!
                        val appSize = appVersionInfo.size!!
                        val updateTitle = "是否更新到最新版${versionName}?"
                        val updateLog = appVersionInfo.updateLog!!
                        UpdateDialog.showDialog(
                            childFragmentManager, appUrl, appSize, updateTitle, updateLog,
                            appVersionInfo.forciblyUpdate

                        )
                    }
                }
            }
        }

        //状态
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Each pageStatus value maps one-to-one onto a MultiStateView state.
            viewModel.state.collectState(HomeUiState::pageStatus) {
                val binding: HomeFragmentHomeBinding = requireBinding()
                when (it) {
                    is PageStatus.Loading -> {
                        binding.msvView.viewState = MultiStateView.ViewState.LOADING
                    }

                    is PageStatus.Empty -> {
                        binding.msvView.viewState = MultiStateView.ViewState.EMPTY
                    }

                    is PageStatus.Error -> {
                        // The error view must exist in the layout; its tv_hint text is set before
                        // the state switch so the message is already in place when the view is
                        // shown.
                        val view = binding.msvView.getView(MultiStateView.ViewState.ERROR)!!
                        view.findViewById<TextView>(com.at.common.R.id.tv_hint).text =
                            it.error.message
                        binding.msvView.viewState = MultiStateView.ViewState.ERROR
                    }

                    is PageStatus.Success -> {
                        binding.msvView.viewState = MultiStateView.ViewState.CONTENT
                    }
                }
            }
        }

        //数据
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(HomeUiState::tabs) { tabsInfo ->
                if (tabsInfo != null) {
                    // mTabs is stored first because changeTabBarStyleByData, changePageBackground,
                    // onConfigureTab and the page callback all read it; the first tab's style is
                    // applied here since no page change fires for it, which needs a non-empty
                    // list.
                    mTabs = tabsInfo.tabs
                    changeTabBarStyleByData(0, false)
                    //默认配置
                    changePageBackground()

                    mTabs?.forEach {
                        val id = it.id
                        val key = it.name + id
                        // The page id comes from name plus id: name "A" and id "1" give key "A1",
                        // whose hashCode is 65*31+49 = 2064, so two tabs with the same name and id
                        // share one page id.
                        val fragmentId = key.hashCode().toLong()
                        // reType 100 to 103 pick fixed routes; every other reType, including
                        // category tabs with reType 1, opens DynamicFragment.
                        val path = when (it.reType) {
                            100 -> "/home/RecommendFragment"

                            101 -> "/home/MostFragment"

                            102 -> "/home/StarFragment"

                            103 -> "/home/AlbumFragment"

                            else -> {
                                "/home/DynamicFragment"
                            }
                        }

                        val bundle = Bundle()
                        bundle.putString("key_data", id)
                        // The ad lists go into the bundle only when non-empty, so the pages must
                        // cope with missing key_data_1 and key_data_2.
                        if (!tabsInfo.carouselAdv.isNullOrEmpty()) {
                            bundle.putParcelableArrayList("key_data_1", ArrayList(tabsInfo.carouselAdv))
                        }
                        if (!tabsInfo.bannerAdv.isNullOrEmpty()) {
                            bundle.putParcelableArrayList("key_data_2", ArrayList(tabsInfo.bannerAdv))
                        }

                        // This runs once per tab with the same two lists, so each pass rewrites
                        // the cache with identical JSON.
                        CacheHelper.instance.apply {
                            putString(
                                "carouselAdv", com.at.common.utils.JsonUtils.toJson(tabsInfo.carouselAdv)
                            )
                            putString(
                                "bannerAdv", com.at.common.utils.JsonUtils.toJson(tabsInfo.bannerAdv)
                            )
                        }

                        // Pages are appended in tab order, keeping pager position i equal to mTabs
                        // index i, which onConfigureTab, onPageSelected and the filter click
                        // depend on.
                        mViewPagerAdapter.add(
                            PagerData(
                                path = path, id = fragmentId, param = bundle
                            )
                        )
                    }
                    //取一个缓存，满足应用切换页面缓存
                    requireBinding().vpViewPager.offscreenPageLimit = 1
                }
            }
        }

        //公告
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(HomeUiState::notices) {
                if (it != null) {
                    // Every non-null notices emission creates and inserts a new banner through
                    // createTopNotice.
                    createTopNotice(it)
                }
            }
        }
    }

    //根据Data切换Tab的样式
    private fun changeTabBarStyleByData(position: Int = 0, isFirst: Boolean = true) {
        // mTabsBg and all style values are reset on each call, so a tab matching no style ends
        // with height 0, no colours and sizes of 0.
        val layout = requireViewById<TabLayout>(com.at.common.R.id.tb_tab)
        //默认
        mTabsBg = ""
        var defaultIndicatorTextColorNormal = ""
        var defaultIndicatorTextColorSelected = ""

        var defaultIndicatorHeight = 0
        val defaultIndicatorColors: ArrayList<Int> = ArrayList()

        var defaultIndicatorTextSizeNormal: Float = 0.0F
        var defaultIndicatorTextSizeSelected: Float = 0.0F

        // Copies one style entry into the locals; a background is taken only when non-empty, and
        // an indicator colour only when its height is non-zero.
        fun addData(content: HomeTopContent) {
            val config = content.config!!
            val bg: String? = config.background
            if (!bg.isNullOrEmpty()) {
                mTabsBg = bg
            }
            val indicator = config.indicator
            if (indicator != null && indicator.height != 0) {
                defaultIndicatorHeight = indicator.height
                defaultIndicatorColors.add(indicator.color!!.toArgb())
            }
            val text = config.text
            if (text != null) {
                //文本大小
                defaultIndicatorTextSizeNormal = DensityUtils.px2sp(
                    requireContext(), requireContext().getSp(text.size).toInt()
                )
                defaultIndicatorTextSizeSelected = DensityUtils.px2sp(
                    requireContext(), requireContext().getSp(text.selectedSize).toInt()
                )

                defaultIndicatorTextColorNormal = text.color!!
                defaultIndicatorTextColorSelected = text.selectedColor!!
            }
        }

        var position: Int = position
        val data = mTabs!![position]
        val id = data.id

        // Example: a tab with id "recommend" uses style 0; an unnamed tab with reType 103 uses
        // style 4; one with reType 50 matches nothing and keeps the reset values. reType 102 needs
        // at least six entries in homeTabBarStyles.
        when (id) {
            "recommend" -> {
                addData(homeTabBarStyles[0])
            }

            "created_at" -> {
                addData(homeTabBarStyles[1])
            }

            "popularity" -> {
                addData(homeTabBarStyles[2])
            }

            else -> {
                val reType = data.reType
                when (reType) {
                    1 -> {//首页分类
                        addData(homeTabBarStyles[3])
                    }

                    103 -> {//首页专辑
                        addData(homeTabBarStyles[4])
                    }

                    102 -> {//首页大咖
                        addData(homeTabBarStyles[5])
                    }
                }
            }
        }

        //指示器
        val indicator = LinearIndicator::class.java.newInstance()
        // A new indicator is built and bound on every call, carrying the height chosen above.
        indicator.bindTabLayout(layout)
        indicator.setHeight_2(defaultIndicatorHeight).bind()

        //文本
        val text = CustomTabText1::class.java.newInstance()
        // The text styler is rebuilt each call with the chosen colours and sizes; selected tabs
        // are bold and the rest normal weight.
        text.bindTabLayout(layout)
        text.setTabColor(defaultIndicatorTextColorNormal, defaultIndicatorTextColorSelected)
            .setTabNormalSizes(defaultIndicatorTextSizeNormal)
            .setTabSelectedSizes(defaultIndicatorTextSizeSelected).setSelectTextBold_2(true)
            .setNormalTextBold_2(false).bind()
    }

    //公告
    fun createTopNotice(notices: List<NoticeBean>) {
        // The first banner always starts with noticeBar entry 0, and the cast requires that entry
        // to be a NoticeBarContent.
        val content = home.noticeBar[0] as NoticeBarContent

        // noticeView keeps only the newest banner, and changeNotice restyles just that one.
        noticeView = TopNoticeView(requireContext())
        val height = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_36)
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        param.topMargin = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_6)
        noticeView?.layoutParams = param
        noticeView?.setOnItemClickListener(object : TopNoticeView.OnItemClickListener {
            override fun onItemClick(data: NoticeBean) {
                NoticeDialog.showDialog(childFragmentManager, listOf(data))
            }
        })

        noticeView?.changeStyle(content.config)
        noticeView?.setData(notices)

        // Index 0 puts the banner first in llNotice.
        requireBinding().llNotice.addView(noticeView, 0)
    }

    //根据Data切换公告的样式
    private fun changeNotice(index: Int = 0) {
        // Uses the same style index as the search bar, so noticeBar needs an entry for every index
        // up to 5 that a tab can map to.
        val styleIndex = getPageStyleIndexByTab(index)
        val noticeBarContent = home.noticeBar[styleIndex] as NoticeBarContent
        noticeView?.changeStyle(noticeBarContent.config)
    }

    //根据Data切换顶部UI的样式
    private fun changeSearchStyle(index: Int = 0) {
        // Example: a tab with reType 102 maps to index 5, so titleBars[5] styles the top bar.
        val styleIndex = getPageStyleIndexByTab(index)
        val headerBarContent = titleBars[styleIndex]
        // Without a config the whole top bar keeps its current look.
        val config = headerBarContent.config ?: return

        //搜索框
        val search = config.search
        searchBar.apply {
            // Every search field used here must be non-null; the border width is always 1, and
            // reBuilder is called last, after all the setters.
            text = search!!.placeholder
            setCompoundDrawableTintList(ColorStateList.valueOf(search.iconColor!!.toArgb()))
            setTextColor(search.color!!.toArgb())
            setBackgroundColor(search.fill!!)
            val border = search.border
            setBorderRadius(border!!.radius)
            setBorderWidth(1)
            setBorderColor(border.color!!)
            setAlign(search.align!!)
            reBuilder()
        }

        //icon
        val icon = config.logo
        if (icon != null) {
            // Mode 1 uses built-in drawables for styles 1 to 3, and any other style leaves the
            // current image; other modes load the image URL with Glide, using the default drawable
            // as placeholder and on error.
            if (icon.mode == 1) {//内置
                when (icon.style) {
                    1 -> {
                        logo.setImageResource(com.video.module_widget.R.drawable.vector_drawable_logo_1)
                    }

                    2 -> {
                        logo.setImageResource(com.video.module_widget.R.drawable.vector_drawable_logo_2)
                    }

                    3 -> {
                        logo.setImageResource(com.video.module_widget.R.drawable.vector_drawable_logo_3)
                    }
                }
            } else {//线上
                logo.loadByGlide(
                    config = GlideImageConfig(
                        url = imageUrl(icon.image),
                        placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default,
                        error = com.video.module_widget.R.drawable.common_ic_image_altas_default
                    ), reqManager = WeakReference(context)
                )
                // Logs the logo URL at error level whenever it is non-null.
                icon.image?.let { Log.e("ICON", it) }
            }
        }

        //收藏样式
        val collection = config.collection
        if (collection != null) {
            // Styles 1 and 2 have their own icons; any other value falls back to collect3.
            val d = when (collection.style) {
                1 -> R.drawable.home_search_collect1
                2 -> R.drawable.home_search_collect2
                else -> R.drawable.home_search_collect3
            }
            mIbCollect.setImageDrawable(resources.getDrawable(d))
        }
    }

    override fun loadData() {
        //数据请求
        viewModel.sendEvent(HomeUiEvent.InitLoadData)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // With no tabs yet the title is null and the tab shows no text.
        tab.text = mTabs?.get(position)?.name
    }

    override fun onDestroyView() {
        // Detaching before super releases the tab layout and pager of the dying view, and clearing
        // the field lets the next initialize attach a fresh mediator.
        mMediator?.detach()
        mMediator = null
        super.onDestroyView()
    }

    //各种点击事件
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_collect -> {//收藏
                Router.instance.build("/mine/CollectActivity").navigation()
            }

            R.id.stv_search -> {//搜索
                Router.instance.build("/home/SearchActivity").navigation()
            }

            R.id.stv_filter -> {//筛选
                // The current pager position indexes mTabs directly, so the tab's name, reType and
                // id are passed to the filter screen.
                val data = mTabs!![requireBinding().vpViewPager.currentItem]
                Router.instance.build("/home/ClassifyActivity").withString("key_data", data.name)
                    .withInt("key_data_1", data.reType).withString("key_data_2", data.id).navigation()
            }
        }
    }

    //ViewPager 状态回调
    private inner class ViewPagerCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // changeTabBarStyleByData has to run before the mTabsBg check below, since it sets
            // mTabsBg for the new tab.
            val index = position
            //页面状态切换
            changeSearchStyle(index)
            changeNotice(index)
            changePageBackground(index)
            changeTabBarStyleByData(index, false)

            if (mTabsBg.isNotEmpty()) {
                requireBinding().topBg.setBackgroundColor(mTabsBg.toArgb())
            }

            // Example: a category tab with reType 1 shows the filter and hides collect; a tab with
            // reType 103 shows collect and hides the filter.
            val reType = mTabs?.get(index)?.reType!!
            if (reType < 100) {
                mIbCollect.visibility = View.GONE
                mStvFilter.visibility = View.VISIBLE
            } else {
                mIbCollect.visibility = View.VISIBLE
                mStvFilter.visibility = View.GONE
            }
        }
    }

    /**
     * With no tabs the index is returned unchanged; otherwise the mapping matches
     * changeTabBarStyleByData, except that unmatched tabs get style 0 here instead of no style.
     */
    private fun getPageStyleIndexByTab(index: Int = 0): Int {
        return if (mTabs.isNullOrEmpty()) {
            index
        } else {
            val info = mTabs!![index]
            when (info.id) {
                "recommend" -> 0
                "created_at" -> 1
                "popularity" -> 2
                else -> when (info.reType) {
                    1 -> 3
                    102 -> 5
                    103 -> 4
                    else -> 0
                }
            }
        }
    }

    fun changePageBackground(index: Int = 0) {
        val style = if (mTabs.isNullOrEmpty()) {
            ""
        } else {
            val dateInfo = mTabs!![index]
            // Each tab kind reads "background" from its own cached JSON; reType 102 shares
            // "homeHottest" with popularity, and every unmatched reType reads "homePeople".
            val background = when (dateInfo.id) {
                "recommend" -> {
                    JSONObject(CacheHelper.instance.getString("homeRecommend", "")).get("background").toString()
                }

                "created_at" -> {
                    JSONObject(CacheHelper.instance.getString("homeNewest", "")).get("background").toString()
                }

                "popularity" -> {
                    JSONObject(CacheHelper.instance.getString("homeHottest", "")).get("background").toString()
                }

                else -> {
                    when (dateInfo.reType) {
                        1 -> {
                            JSONObject(CacheHelper.instance.getString("homeCategories", ""))
                                .get("background").toString()
                        }

                        103 -> {
                            JSONObject(CacheHelper.instance.getString("homeAlbum", "")).get("background").toString()
                        }

                        102 -> {
                            JSONObject(CacheHelper.instance.getString("homeHottest", "")).get("background").toString()
                        }

                        else -> {
                            JSONObject(CacheHelper.instance.getString("homePeople", "")).get("background").toString()
                        }
                    }
                }
            }
            background
        }
        requireBinding().llBody.setBackgroundColor(style.toArgb())
    }

    //状态栏高度
    private fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the system status_bar_height dimension; if the lookup finds no resource the
        // height stays 0.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
}
