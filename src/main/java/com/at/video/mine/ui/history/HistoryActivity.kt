/*
 * Builds the watch-history screen: a white title bar with back and edit buttons, a styled fixed
 * tab strip, and a ViewPager2 holding three fragment pages created from route strings.
 * `initialize` sets up the title bar, tab indicator and tab text, then attaches the mediator and
 * adds the pages. A tap on the edit button only sends an `Edit` event to the view model. The
 * screen changes only when `observer` sees a new `isEdit` value in the state: it swaps the button
 * text and title, blocks swiping and hides the tabs.
 */
package com.at.video.mine.ui.history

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
import com.at.video.mine.databinding.MineActivityHistoryBinding
import com.google.android.material.tabs.TabLayout
import com.loper7.tab_expand.indicator.LinearIndicator
import com.altemex.utils.DensityUtils
import com.altemex.widget.TitleBar
import com.altemex.widget.tabs.TabLayoutMediators
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.toColor
import com.video.module_widget.widget.CustomTabText
import dagger.hilt.android.AndroidEntryPoint

/**
 * 历史记录
 */
@AndroidEntryPoint(BaseMviActivity::class)
class HistoryActivity :
    Hilt_HistoryActivity<MineActivityHistoryBinding, HistoryViewModel>() ,
    TabLayoutMediators.TabConfigurationStrategy, View.OnClickListener {

    private var mMediator: TabLayoutMediators? = null
    override fun getViewModelClass(): Class<HistoryViewModel> = HistoryViewModel::class.java

    /**
     * 标题栏
     */
    private var titlebar: TitleBar? = null
    private lateinit var mEditText : TextView
    /**
     * Indexed by page position in `onConfigureTab`, so its order must match the page order added
     * in `initialize`; a fourth page would index past the end.
     */
    private val tabTitle = listOf("影视","文章", "图集")
    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(true)
    }

    override fun loadData() {
    }

    override fun createViewBinding(): MineActivityHistoryBinding {
        return MineActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        val bar = requireTitleBar()
        bar.setBackgroundColor(Color.WHITE)
        bar.setTitle("观看历史")
        bar.addBackButton(Color.BLACK)
        // The id `android.R.id.edit` is what `onClick` matches on. The cast lets `observer` change
        // the label later.
        mEditText = bar.addRightTextButton("编辑", android.R.id.edit) as TextView
        // The dimension comes back in pixels while the `textSize` setter expects sp, so it is
        // converted back to sp first.
        mEditText.textSize =
            DensityUtils.px2sp(this, resources.getDimension(R.dimen.sp_16).toInt()).toFloat()
        mEditText.setTypeface(Typeface.DEFAULT)
        mEditText.setOnClickListener(this)

        titlebar = bar
        val viewBinding = requireBinding()
        val layoutParams = viewBinding.tbTab.layoutParams
        layoutParams.height = resources.getDimensionPixelOffset(R.dimen.dp_40)
        viewBinding.tbTab.layoutParams = layoutParams
        viewBinding.tbTab.setTabMode(TabLayout.MODE_FIXED)

        //下划线
        LinearIndicator::class.java.newInstance().apply { bindTabLayout(viewBinding.tbTab) }
            .setHeight_2(resources.getDimensionPixelSize(R.dimen.dp_2)).setWidth_2(resources.getDimensionPixelSize(R.dimen.dp_20))
            .setColor(StyleUtils.primaryColor_2.toArgb())
            .bind()

        //tab字体
        CustomTabText::class.java.newInstance().apply { bindTabLayout(viewBinding.tbTab) }
            .setTabColors(
                mutableListOf("#666666".toColor()),
                mutableListOf(StyleUtils.primaryColor_2.toArgb())
            )
            .setTabNormalSizes(mutableListOf(DensityUtils.px2sp(this@HistoryActivity, resources.getDimensionPixelSize(R.dimen.sp_16))))
            .setTabSelectedSizes(mutableListOf(DensityUtils.px2sp(this@HistoryActivity, resources.getDimensionPixelSize(R.dimen.sp_16))))
            .setNormalTextBold_2(false)
            .setSelectTextBold_2(true)
            .bind()

        //viewPage2
        val adapter = FragmentAdapter(supportFragmentManager, lifecycle)
        viewBinding.vpViewPager.setAdapter(adapter)

        // This activity is passed as the tab configuration strategy, so tab titles come from
        // `onConfigureTab`.
        mMediator = TabLayoutMediators(viewBinding.tbTab,viewBinding.vpViewPager,this, true)
        mMediator!!.attach()
        // Both later pages use the same `OtherFragment` route and differ only by `key_data`.
        // Positions 0, 1 and 2 get values 1, 3 and 2, so the value does not follow the position.
        adapter.add(PagerData("/mine/history/MoviesFragment", 0, bundleOf("key_data" to 1)))
        adapter.add(PagerData("/mine/history/OtherFragment", 1, bundleOf("key_data" to 3)))
        adapter.add(PagerData("/mine/history/OtherFragment", 2, bundleOf("key_data" to 2)))
        // The limit equals the page count, three here, so all pages stay alive instead of being
        // recreated on swipe.
        viewBinding.vpViewPager.setOffscreenPageLimit(adapter.itemCount)
    }

    override fun observer() {
        // Collection runs only while the activity is resumed and is suspended otherwise.
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(HistoryUiState::isEdit){
                mEditText.text = if(it) "取消" else "编辑"
                titlebar?.setTitle(if(it) "选择内容" else "观看历史")
                // In edit mode swiping is blocked and the tabs are hidden, which keeps the user on
                // the current page until editing ends.
                requireBinding().vpViewPager.isUserInputEnabled = !it
                requireBinding().tbTab.visibility = if(it) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            android.R.id.edit ->{
                // Every tap sends `Edit`, whether the button reads edit or cancel. The label
                // changes only when `isEdit` changes in the state.
                viewModel.sendEvent(HistoryUiEvent.Edit)
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(tabTitle[position])
    }
}
