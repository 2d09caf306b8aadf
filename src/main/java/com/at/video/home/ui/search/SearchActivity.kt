/*
 * Hosts the search screen: a title bar with an input box and a cancel button, above one container
 * that holds a history fragment and a result fragment, one shown at a time. Each text change is
 * sent to the view model as the new keyword. It switches to history when the box is empty and to
 * results otherwise, and pressing the keyboard action also records the text as history. The view
 * model's keyword state fills the box only while the box is empty. mCurrentTag remembers which
 * fragment is visible, so the next switch hides the right one.
 */
package com.at.video.home.ui.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.at.common.setLightStatusBar
import com.at.common.databinding.CommonTitleBarFrameBinding
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.video.home.databinding.HomeSearchTitleBarTopSearchBinding
import com.at.video.home.ui.search.history.SearchHistoryFragment
import com.at.video.home.ui.search.result.SearchResultFragment
import com.altemex.router.api.launcher.Router
import com.altemex.widget.ClearEditText

import dagger.hilt.android.AndroidEntryPoint

/**
 * 搜索界面
 */
@AndroidEntryPoint(BaseMviActivity::class)
class SearchActivity :
    Hilt_SearchActivity<CommonTitleBarFrameBinding, SearchViewModel>(),
    TextView.OnEditorActionListener,
    TextWatcher {

    // 搜索记录界面
    private lateinit var mHistoryFragment: SearchHistoryFragment

    // 搜索结果界面
    private lateinit var mResultFragment: SearchResultFragment

    // 当前选择的 Fragment
    private var mCurrentTag: String = SearchHistoryFragment::class.java.simpleName
    override fun getViewModelClass() = SearchViewModel::class.java

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun createViewBinding(): CommonTitleBarFrameBinding {
        return CommonTitleBarFrameBinding.inflate(layoutInflater)
    }

    lateinit var inputView: ClearEditText

    override fun initialize(savedInstanceState: Bundle?) {
        // On a fresh start both fragments are created through the router and added with their
        // class simple names as tags, with results hidden. After recreation the fragment manager
        // already holds them, so they are looked up by those same tags instead.
        if (savedInstanceState == null) {

            mHistoryFragment = Router.getInstance().build("/home/SearchHistoryFragment")
                .navigation() as SearchHistoryFragment
            mResultFragment = Router.getInstance().build("/home/SearchResultFragment")
                .navigation() as SearchResultFragment

            supportFragmentManager.beginTransaction()
                .add(com.at.common.R.id.fl_content, mHistoryFragment, mHistoryFragment.javaClass.simpleName)
                .add(com.at.common.R.id.fl_content, mResultFragment, mResultFragment.javaClass.simpleName)
                .hide(mResultFragment)
                .commit()
        } else {
            mHistoryFragment = supportFragmentManager.findFragmentByTag(
                SearchHistoryFragment::class.java.simpleName
            ) as SearchHistoryFragment
            mResultFragment = supportFragmentManager.findFragmentByTag(
                SearchResultFragment::class.java.simpleName
            ) as SearchResultFragment
            // Reads the visible-fragment tag from the key_data entry, falling back to the history
            // tag.
            mCurrentTag = savedInstanceState.getString(
                "key_data",
                mHistoryFragment.javaClass.simpleName
            )!!
        }

        requireTitleBar().apply {
            addRightTextButton(
                "取消",
                com.altemex.widget.R.id.backButton
            ).setOnClickListener(this)
            setBackgroundColor(Color.WHITE)

            val activityTopSearchBinding =
                HomeSearchTitleBarTopSearchBinding.inflate(layoutInflater, this, false)
            setCenterView(activityTopSearchBinding.root)

            activityTopSearchBinding.setInput.addTextChangedListener(this@SearchActivity)
            activityTopSearchBinding.setInput.setOnEditorActionListener(this@SearchActivity)
            // Stored for the state collector in observer; since it is lateinit, it must be set
            // before that collector first runs.
            inputView = activityTopSearchBinding.setInput
        }
    }

    override fun loadData() {}

    override fun observer() {
        lifecycleScope.launchWhenResumed {
            collectState(
                viewModel.state,
                SearchUiState::keyword
            ) { keyword ->
                // 如果输入框没有内容，那么用 keyword 设置到输入框中作为默认搜索词
                if (inputView.text.isNullOrEmpty() && !keyword.isNullOrEmpty()) {
                    inputView.text = Editable.Factory.getInstance().newEditable(keyword)
                }
            }
        }

    }

    /**
     * 根据传入的 TAG 显示对应的 Fragment
     */
    private fun showFragment(fragment: Fragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()

        // Hides whichever fragment mCurrentTag names rather than checking visibility, so the tag
        // must stay in step with the last show. Showing the already visible fragment just hides
        // and re-shows it in one transaction.
        if (SearchHistoryFragment::class.java.simpleName == mCurrentTag) {
            beginTransaction.hide(mHistoryFragment)
        } else {
            beginTransaction.hide(mResultFragment)
        }

        beginTransaction
            .show(fragment)
            .commit()
        mCurrentTag = fragment.javaClass.simpleName
    }

    override fun onEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
        // Empty input does nothing here, yet true is returned either way, so the action is always
        // consumed.
        if (view.text.isNotEmpty()) {
            showFragment(mResultFragment)
            viewModel.sendEvent(SearchUiEvent.AddHistory(view.text.toString()))
        }

        return true
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * 搜索框变化
     */
    override fun afterTextChanged(s: Editable) {
        // 搜索关键词变化
        viewModel.sendEvent(SearchUiEvent.SearchDataKey(s.toString()))
        // Example: deleting the last character gives an empty s, so history is shown; typing one
        // character shows results.
        if (s.isEmpty()) {
            showFragment(mHistoryFragment)
        } else {
            showFragment(mResultFragment)
        }
    }
}
