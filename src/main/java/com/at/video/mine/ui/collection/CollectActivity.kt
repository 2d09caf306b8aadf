/*
 * Shows the user's collections as three swipeable tabbed pages, with an edit toggle in the title
 * bar. initialize builds the title bar, styles the tab layout, attaches the tab mediator and adds
 * the pages. loadData then collects the view model's isEdit state while the screen is resumed.
 * Tapping the toggle only sends an Edit event; the view model decides the new state, and the
 * collector updates the button text, swiping and tab visibility. mEditText is set in initialize
 * and read by the collector, so initialize must run before any state arrives.
 */
package com.at.video.mine.ui.collection

import com.at.common.mvi.BaseMviActivity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.at.common.R
import com.at.common.adapter.FragmentAdapter
import com.at.common.adapter.PagerData
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.video.mine.databinding.MineActivityCollectBinding
import com.google.android.material.tabs.TabLayout
import com.loper7.tab_expand.indicator.LinearIndicator
import com.altemex.utils.DensityUtils
import com.altemex.widget.tabs.TabLayoutMediators
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.toColor
import com.video.module_widget.widget.CustomTabText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviActivity::class)
class CollectActivity : Hilt_CollectActivity<MineActivityCollectBinding, CollectViewModel>(),
    TabLayoutMediators.TabConfigurationStrategy, View.OnClickListener {

    private var mMediator: TabLayoutMediators? = null

    /**
     * Indexed by position in onConfigureTab, so it needs one entry per page added to the adapter,
     * in the same order. A missing entry throws IndexOutOfBoundsException.
     */
    private val tabTitle = listOf("影视", "文章", "图集")

    /**
     * Assigned in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mEditText: TextView


    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        val titleBar = requireTitleBar()
        titleBar.addBackButton(Color.BLACK)
        titleBar.setTitle("我的收藏")
        // The android.R.id.edit id set here is the one onClick checks for.
        mEditText = titleBar.addRightTextButton("编辑", viewId = android.R.id.edit) as TextView
        // TextView.textSize takes sp, so the pixel dimension is converted back to sp first.
        mEditText.textSize = DensityUtils.px2sp(
            this,
            titleBar.resources.getDimension(R.dimen.sp_16).toInt()
        )
        mEditText.typeface = Typeface.DEFAULT
        mEditText.setOnClickListener(this)

        // 设置Tab
        val bindingLocal = requireBinding()
        // The layout params are reassigned after the height change so that the new tab height is
        // applied.
        val layoutParams = bindingLocal.tbTab.layoutParams
        layoutParams.height = resources.getDimensionPixelOffset(R.dimen.dp_40)
        bindingLocal.tbTab.layoutParams = layoutParams
        bindingLocal.tbTab.setTabMode(TabLayout.MODE_SCROLLABLE)
        val indicator = LinearIndicator::class.java.newInstance()
        indicator.bindTabLayout(bindingLocal.tbTab)
        // The indicator under the selected tab is 2 by 20 dp and drawn in the primary colour.
        indicator.setHeight_2(getResources().getDimensionPixelSize(R.dimen.dp_2))
            .setWidth_2(getResources().getDimensionPixelSize(R.dimen.dp_20))
            .setColor(StyleUtils.primaryColor_2.toArgb()).bind()
        val tabText = CustomTabText::class.java.newInstance()
        tabText.bindTabLayout(bindingLocal.tbTab)
        // Single-entry lists set the colours and sizes for all tabs. Normal and selected sizes are
        // the same, so selection changes only the colour and boldness.
        tabText.setTabColors(mutableListOf("#666666".toColor()), mutableListOf(StyleUtils.primaryColor_2.toArgb()))
            .setTabNormalSizes(
                mutableListOf(
                    DensityUtils.px2sp(
                        this,
                        resources.getDimensionPixelSize(R.dimen.sp_16)
                    )
                )
            )
            .setTabSelectedSizes(
                mutableListOf(
                    DensityUtils.px2sp(
                        this,
                        resources.getDimensionPixelSize(R.dimen.sp_16)
                    )
                )
            )
            .setNormalTextBold_2(false).setSelectTextBold_2(true).bind()

        val fragmentAdapter = FragmentAdapter(supportFragmentManager, lifecycle)
        bindingLocal.vpViewPager.adapter = fragmentAdapter
        mMediator = TabLayoutMediators(bindingLocal.tbTab, bindingLocal.vpViewPager, this, true)
        mMediator!!.attach()
        // The three pages have ids 0, 1 and 2 in tab order, but their key_data values are 1, 3 and
        // 2. The second tab gets 3, not 2.
        fragmentAdapter.add(PagerData("/mine/MoviesFragment", 0L, bundleOf("key_data" to 1)))
        fragmentAdapter.add(PagerData("/mine/OtherFragment", 1L, bundleOf("key_data" to 3)))
        fragmentAdapter.add(PagerData("/mine/OtherFragment", 2L, bundleOf("key_data" to 2)))
        // The limit equals the page count, 3, so every page stays created while the user switches
        // tabs.
        bindingLocal.vpViewPager.offscreenPageLimit = fragmentAdapter.itemCount

    }

    override fun createViewBinding(): MineActivityCollectBinding =
        MineActivityCollectBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<CollectViewModel> = CollectViewModel::class.java


    override fun loadData() {
        // Collection is suspended whenever the activity is not resumed and resumes when it is.
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(CollectUiState::isEdit) { isEdit ->
                if (isEdit) {
                    mEditText.text = "取消"
                    // In edit mode, swiping is disabled and the tabs are hidden, which keeps the
                    // user on the current page until editing ends.
                    requireBinding().vpViewPager.setUserInputEnabled(false)
                    requireBinding().tbTab.visibility = View.GONE
                } else {
                    mEditText.text = "编辑"
                    requireBinding().vpViewPager.setUserInputEnabled(true)
                    requireBinding().tbTab.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(tabTitle[position])
    }

    /**
     * The click handler only sends the event; the title and UI change through the state collector
     * in loadData.
     */
    override fun onClick(view: View) {
        if (view.id == android.R.id.edit) {
            viewModel.sendEvent(CollectUiEvent.Edit)
        }
    }

}
