/*
 * Shows a scrollable tab strip above a pager with one fragment per TabInfo from the intent. Each
 * fragment is built from the same route path, with the actor id and that tab's id as its
 * arguments. A style cached as JSON is parsed once, when the activity is constructed, and picks
 * one of three tab looks; if there is none, the tab strip is left unstyled. initialize fills the
 * adapter, opens the pager on the tab whose id matches the work id, then attaches a mediator that
 * names each tab through onConfigureTab. onDestroy detaches the mediator.
 */
package com.at.video.player.ui.work

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.at.common.R
import com.at.common.adapter.FragmentAdapter
import com.at.common.binding.BaseBindingActivity
import com.at.common.adapter.PagerData
import com.at.common.global.CacheHelper
import com.at.common.setLightStatusBar
import com.at.video.player.databinding.PlayerTabViewPagerBinding
import com.at.video.player.entity.TabInfo
import com.google.android.material.tabs.TabLayout
import com.loper7.tab_expand.ext.toPx
import com.loper7.tab_expand.indicator.BaseIndicator
import com.loper7.tab_expand.indicator.LinearIndicator
import com.loper7.tab_expand.text.BaseText
import com.altemex.utils.DensityUtils
import com.altemex.widget.tabs.TabLayoutMediators
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.getDp
import com.video.module_widget.utils.getSp
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.toColor
import com.video.module_widget.widget.CustomTabText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBindingActivity::class)
class WorkActivity : Hilt_WorkActivity<PlayerTabViewPagerBinding>(), TabLayoutMediators.TabConfigurationStrategy {
    /**
     * Filled from the intent in initialize before the mediator is attached, because onConfigureTab
     * reads it by position.
     */
    private lateinit var mTabs: ArrayList<TabInfo>
    private lateinit var adapter: FragmentAdapter

    /**
     * Evaluated when the instance is constructed. A missing cache entry, a parse exception or a
     * null parse result (through the !!) all leave this null, and changTabStyle then skips
     * styling.
     */
    private val homeStyle: HomeStyle? = try {
        val home = CacheHelper.getInstance().getString("actorDetailsMore", "")
        JsonUtils.moshi.adapter(HomeStyle::class.java).fromJson(home)!!
    } catch (exception: Exception) {
        null
    }

    override fun createViewBinding() = PlayerTabViewPagerBinding.inflate(layoutInflater)

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    /**
     * Intentionally empty; all setup happens in initialize.
     */
    override fun loadData() {
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // The actor id is required, and the !! throws if the extra is absent. The work id is
        // optional; when it is null it matches no tab, so the first page is shown.
        val actorId = intent.getStringExtra("key_data")!!
        val workId = intent.getStringExtra("key_data_2")
        // The tab list is required too. Its order sets both the page order and the tab order.
        mTabs = intent.getParcelableArrayListExtra("key_data_1")!!

        val titleBar = requireTitleBar()
        titleBar.addBackButton()
        titleBar.setTitle("更多")

        val binding = requireBinding()
        binding.tbTab.setTabMode(TabLayout.MODE_SCROLLABLE)
        changTabStyle(binding.tbTab)
        // Stays 0 unless a tab id equals workId; if several match, the last index wins.
        var currentItem = 0

        adapter = FragmentAdapter(supportFragmentManager, lifecycle).apply {
            for (i in mTabs.indices) {
                val tab = mTabs[i]
                val bundle = Bundle().apply {
                    putString("key_data", actorId)
                    putString("key_data_1", tab.id)
                }
                // Each page's item id is the tab id parsed as a Long, so a non-numeric id throws
                // NumberFormatException here.
                add(PagerData("/player/TelevisionFragment", tab.id.toLong(), bundle))
                if (workId == tab.id) {
                    currentItem = i
                }
            }
        }

        // Assigning the modified params back, rather than only mutating them, makes the tab strip
        // request a new layout at the dp_32 height and wrapped width.
        binding.tbTab.layoutParams = binding.tbTab.layoutParams.apply {
            height = resources.getDimensionPixelOffset(R.dimen.dp_32)
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.vpViewPager.apply {
            // A limit equal to the page count keeps every page's fragment alive once created, so
            // switching tabs does not recreate them.
            offscreenPageLimit = this@WorkActivity.adapter.itemCount
            adapter = this@WorkActivity.adapter
        }.setCurrentItem(currentItem)

        // Created after the pager has its adapter so that attach can build one tab per page,
        // calling onConfigureTab for each position.
        mMediator = TabLayoutMediators(binding.tbTab, binding.vpViewPager, this, true)
        mMediator!!.attach()
    }

    /**
     * Applies the "tabs" entry of the cached style. Nothing changes when that entry or its config
     * is missing, or when style is not 1, 2 or 3. In every handled style, the text config with
     * size and selectedSize must be present, or the !! throws.
     */
    private fun changTabStyle(tab: TabLayout) {
        val item = JsonUtils.getHomeContentStyle(homeStyle, "tabs")
        if (item != null) {
            val config = item.config
            if (config != null) {
                val tabStyle = config.text
                when (config.style) {
                    1 -> {
                        val indicatorStyle = config.indicator
                        // Style 1 draws an underline dp_20 wide. Its height comes from the config,
                        // defaulting to 2 before getDp converts it, and its color defaults to
                        // primaryColor_2.
                        val indicatorHeight = indicatorStyle?.height ?: 2
                        val tabIndicatorColor = indicatorStyle?.color ?: StyleUtils.primaryColor_2
                        val indicatorColor = tabIndicatorColor.toArgb()

                        // Unselected text defaults to #666666 and selected text defaults to the
                        // primary color; selected text is bold.
                        val unSelectedColor = tabStyle?.color?.toArgb() ?: "#666666".toColor()
                        val selectColor = tabStyle?.selectedColor?.toArgb() ?: StyleUtils.primaryColor_2.toArgb()

                        @Suppress("UNCHECKED_CAST")
                        val indicator = LinearIndicator::class.java.newInstance() as BaseIndicator

                        indicator.bindTabLayout(tab)
                        (indicator as LinearIndicator)
                            .setHeight(getDp(indicatorHeight).toInt())
                            .setWidth(resources.getDimensionPixelSize(R.dimen.dp_20))
                            .setColor(indicatorColor)
                            .bind()
                        @Suppress("UNCHECKED_CAST")
                        val text = CustomTabText::class.java.newInstance() as BaseText
                        text.bindTabLayout(tab)
                        (text as CustomTabText).setTabColors(mutableListOf(unSelectedColor), mutableListOf(selectColor))
                            .setTabNormalSizes(mutableListOf(DensityUtils.px2sp(this, getSp(tabStyle?.size!!).toInt())))
                            .setTabSelectedSizes(mutableListOf(DensityUtils.px2sp(this, getSp(tabStyle?.selectedSize!!).toInt())))
                            .setSelectTextBold(true)
                            .setNormalTextBold(false)
                            .bind()
                    }
                    2 -> {
                        // Style 2 uses the fill color, defaulting to primary, both for a full-size
                        // indicator block behind the selected tab and for the strip's outline.
                        val background = config.fill?.toArgb()
                            ?: StyleUtils.primaryColor_2.toArgb()
                        @Suppress("UNCHECKED_CAST")
                        val indicator = LinearIndicator::class.java.newInstance() as BaseIndicator
                        indicator.bindTabLayout(tab)
                        (indicator as LinearIndicator)
                            .setAngle(2.toPx())
                            .setColor(background)
                            .setHeight(BaseIndicator.MATCH)
                            .setWidth(BaseIndicator.MATCH)
                            .bind()
                        // The stroke width of 2 is in raw pixels, while the corner radius converts
                        // 2 through toPx.
                        tab.background = GradientDrawable().apply {
                            setStroke(2, background)
                            cornerRadius = 2.toPx().toFloat()
                        }
                        // The roles swap here. The config's selectedColor, defaulting to white,
                        // goes to the selected list so it reads on the filled block. The config's
                        // color, defaulting to primary, goes to the unselected tabs.
                        val unSelectedColor = tabStyle?.selectedColor?.toArgb() ?: "#FFFFFF".toColor()
                        val selectColor = tabStyle?.color?.toArgb() ?: StyleUtils.primaryColor_2.toArgb()
                        @Suppress("UNCHECKED_CAST")
                        val text = CustomTabText::class.java.newInstance() as BaseText
                        text.bindTabLayout(tab)
                        (text as CustomTabText).setTabColors(mutableListOf(selectColor), mutableListOf(unSelectedColor))
                            .setTabNormalSizes(mutableListOf(DensityUtils.px2sp(this, getSp(tabStyle?.size!!).toInt())))
                            .setTabSelectedSizes(mutableListOf(DensityUtils.px2sp(this, getSp(tabStyle?.selectedSize!!).toInt())))
                            .setSelectTextBold(true)
                            .setNormalTextBold(false)
                            .bind()
                    }
                    // Style 3 matches style 2 except that the indicator has no setAngle call and
                    // the outline's corner radius is 14 through toPx.
                    3 -> {
                        val background = config.fill?.toArgb()
                            ?: StyleUtils.primaryColor_2.toArgb()
                        @Suppress("UNCHECKED_CAST")
                        val indicator = LinearIndicator::class.java.newInstance() as BaseIndicator
                        indicator.bindTabLayout(tab)
                        (indicator as LinearIndicator)
                            .setColor(background)
                            .setHeight(BaseIndicator.MATCH)
                            .setWidth(BaseIndicator.MATCH)
                            .bind()
                        tab.background = GradientDrawable().apply {
                            setStroke(2, background)
                            cornerRadius = 14.toPx().toFloat()
                        }
                        // Same swap as style 2: selected text takes selectedColor (default white),
                        // and unselected text takes color (default primary).
                        val unSelectedColor = tabStyle?.selectedColor?.toArgb() ?: "#FFFFFF".toColor()
                        val selectColor = tabStyle?.color?.toArgb() ?: StyleUtils.primaryColor_2.toArgb()

                        @Suppress("UNCHECKED_CAST")
                        val text = CustomTabText::class.java.newInstance() as BaseText
                        text.bindTabLayout(tab)
                        (text as CustomTabText).setTabColors(mutableListOf(selectColor), mutableListOf(unSelectedColor))
                            .setTabNormalSizes(mutableListOf(DensityUtils.px2sp(this, getSp(tabStyle?.size!!).toInt())))
                            .setTabSelectedSizes(mutableListOf(DensityUtils.px2sp(this, getSp(tabStyle?.selectedSize!!).toInt())))
                            .setSelectTextBold(true)
                            .setNormalTextBold(false)
                            .bind()
                    }
                }
            }
        }
    }

    /**
     * Null until initialize runs, and set back to null in onDestroy.
     */
    private var mMediator: TabLayoutMediators? = null
    /**
     * Position indexes mTabs in the same order the adapter pages were added, so each tab title
     * lines up with its fragment.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = mTabs[position].name
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the mediator stops listening to the tab strip and
        // pager while they still exist.
        mMediator?.detach()
        mMediator = null
        super.onDestroy()
    }
}
