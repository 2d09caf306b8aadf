/*
 * Hosts the customer-service screen as a two-tab pager holding a conversation page and a
 * work-order page. initialize styles the title bar and the tab strip, builds the fragment adapter,
 * attaches the tab mediator, and only then adds the two pages. The activity is also the mediator's
 * tab configuration strategy. A page-change callback keeps the title bar in step with the selected
 * page.
 */
package com.at.video.service.ui.service

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.at.common.adapter.FragmentAdapter
import com.at.common.adapter.PagerData
import com.at.common.binding.BaseBindingActivity
import com.at.common.setLightStatusBar
import com.at.video.service.R
import com.at.video.service.databinding.ServiceActivityServiceBinding
import com.google.android.material.tabs.TabLayout
import com.loper7.tab_expand.indicator.LinearIndicator
import com.loper7.tab_expand.text.BaseText
import com.altemex.utils.DensityUtils
import com.altemex.widget.tabs.TabLayoutMediators
import dagger.hilt.android.AndroidEntryPoint
import net.danlew.android.joda.JodaTimeAndroid

@AndroidEntryPoint(BaseBindingActivity::class)
class ServiceActivity : Hilt_ServiceActivity<ServiceActivityServiceBinding>(),
    TabLayoutMediators.TabConfigurationStrategy {
    /**
     * Indexed by page position for both the tab labels and the title bar, so it needs one entry
     * for each pager page.
     */
    private val tabTitle = listOf("当前会话", "我的工单")
    private var mMediator: TabLayoutMediators? = null
    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun createViewBinding(): ServiceActivityServiceBinding =
        ServiceActivityServiceBinding.inflate(layoutInflater)

    fun getColorById(@ColorRes id: Int): Int =
        ContextCompat.getColor(this, id)

    override fun initialize(savedInstanceState: Bundle?) {
        // Sets up Joda-Time's time zone data before any page fragment is created.
        JodaTimeAndroid.init(this)
        with(requireTitleBar()) {
            setBackgroundColor(Color.WHITE)
            addBackButton(Color.BLACK)
            setTitleColor(Color.BLACK)
            setTitle("客服会话")
        }
        requireBinding().run {
            val tabLayout: TabLayout = findViewById(R.id.tb_tab)
            val p = tabLayout.layoutParams
            p.height = resources.getDimensionPixelOffset(com.at.common.R.dimen.dp_36)
            tabLayout.layoutParams = p
            // The indicator is built through its no-arg constructor. It draws a bar 20 wide and 3
            // high, in the accent color, under the selected tab.
            val indicator = LinearIndicator::class.java.newInstance()
            indicator.bindTabLayout(tabLayout)
            indicator
                .setHeight(resources.getDimensionPixelSize(com.at.common.R.dimen.dp_3))
                .setWidth(resources.getDimensionPixelSize(com.at.common.R.dimen.dp_20))
                .setColor(getColorById(R.color.color_FF0083FF))
                .bind()
            val baseText = BaseText::class.java.newInstance()
            baseText.bindTabLayout(tabLayout)
            // Normal and selected text use the same size, so only boldness changes on selection.
            // The sp_16 dimension is read in pixels and converted back to sp for these setters.
            baseText
                .setNormalTextBold(false)
                .setNormalTextSize(
                    DensityUtils.px2sp(
                        this@ServiceActivity,
                        resources.getDimension(com.at.common.R.dimen.sp_16).toInt()
                    )
                )
                .setSelectTextBold(true)
                .setSelectTextSize(
                    DensityUtils.px2sp(
                        this@ServiceActivity,
                        resources.getDimension(com.at.common.R.dimen.sp_16).toInt()
                    )
                )
                .bind()
            val adapter = FragmentAdapter(this@ServiceActivity.supportFragmentManager, lifecycle)
            with(adapter) {
                vpViewPager.adapter = this
                // The pages are added only after attach, so the tab list depends on the mediator
                // refreshing when the adapter changes, which autoRefresh = true requests.
                mMediator = TabLayoutMediators(
                    tabLayout,
                    vpViewPager,
                    this@ServiceActivity,
                    autoRefresh = true
                ).apply {
                    attach()
                }
                // Each page is a route path plus a numeric id and a key_data argument. The
                // conversation page gets id 0 and key_data 1; the order page gets id 1 and
                // key_data 2.
                this.add(
                    PagerData(
                        "/service/conversation/ConversationFragment",
                        0L,
                        bundleOf(
                            "key_data" to 1
                        )
                    )
                )
                this.add(
                    PagerData(
                        "/service/order/OrderFragment",
                        1L,
                        bundleOf(
                            "key_data" to 2
                        )
                    )
                )
            }
            // With two pages the limit is 2, so both fragments stay created. Swiping is turned
            // off, so the page changes only through tab taps or changePage.
            vpViewPager.offscreenPageLimit = adapter.itemCount
            vpViewPager.isUserInputEnabled = false
            vpViewPager.registerOnPageChangeCallback(ViewPagerCallback())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to whichever fragment the manager lists first.
        val fm = supportFragmentManager.fragments[0]
        fm.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The default of 0 selects the conversation tab.
     */
    fun changePage(page: Int = 0) {
        requireBinding().vpViewPager.setCurrentItem(page)
    }

    private inner class ViewPagerCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Page 0 restores the title set in initialize rather than its tab label. Any other
            // position shows its own tab title; for example, position 1 shows the second entry.
            requireTitleBar().setTitle(if(position ==0) "客服会话" else tabTitle[position])
        }
    }

    /**
     * The mediator calls this once for each pager position, and the position must fall within
     * tabTitle's two entries.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitle[position]
    }

    override fun loadData() {
    }
}
