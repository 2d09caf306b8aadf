/*
 * Runs the search screen: a title bar with an input and a cancel button sits above one container
 * that holds a history fragment and a result fragment, with one shown at a time. Input edits and
 * IME actions are sent to SearchViewModel as SearchUiEvent values and also switch the visible
 * fragment through showFragment. The keyword in SearchUiState is copied back into the input only
 * while the input is empty. observer reads inputView, which initialize assigns, so it must not run
 * first.
 */
package com.at.video.novel.ui.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.at.common.databinding.CommonTitleBarFrameBinding
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.BaseMviFragment
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.video.novel.databinding.NovelSearchTitleBarTopSearchBinding
import com.at.video.novel.ui.search.history.SearchHistoryFragment
import com.at.video.novel.ui.search.result.SearchResultFragment
import com.altemex.router.api.launcher.Router
import com.altemex.widget.ClearEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviActivity::class)
class SearchActivity :
    Hilt_SearchActivity<CommonTitleBarFrameBinding, SearchViewModel>(),
    TextView.OnEditorActionListener,
    TextWatcher {

    /**
     * Simple class name of the fragment currently shown; showFragment hides whichever fragment
     * this names, and it starts as the history fragment.
     */
    private var mCurrentTag: String
    private lateinit var mHistoryFragment: SearchHistoryFragment
    private lateinit var mResultFragment: SearchResultFragment

    lateinit var inputView: ClearEditText

    init {
        mCurrentTag = SearchHistoryFragment::class.simpleName!!
    }

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        //恢复被系统销毁的Fragment
        if (savedInstanceState == null) {
            // On first launch both fragments are built from router paths and added under their
            // simple class names, with the result fragment hidden so history shows.
            mHistoryFragment =
                Router.instance.build("/novel/SearchHistoryFragment").navigation() as SearchHistoryFragment
            mResultFragment =
                Router.instance.build("/novel/SearchResultFragment").navigation() as SearchResultFragment
            supportFragmentManager
                .beginTransaction()
                .add(com.at.common.R.id.fl_content, mHistoryFragment, mHistoryFragment.javaClass.simpleName)
                .add(com.at.common.R.id.fl_content, mResultFragment, mResultFragment.javaClass.simpleName)
                .hide(mResultFragment)
                .commit()
        } else {
            // After recreation the manager has restored both fragments, so they are found by the
            // same simple-name tags used when adding them.
            mHistoryFragment =
                supportFragmentManager.findFragmentByTag(SearchHistoryFragment::class.simpleName) as SearchHistoryFragment
            mResultFragment =
                supportFragmentManager.findFragmentByTag(SearchResultFragment::class.simpleName) as SearchResultFragment
            // Falls back to the history fragment's name when the bundle holds no key_data.
            mCurrentTag =
                savedInstanceState.getString("key_data", mHistoryFragment.javaClass.simpleName)!!
        }

        requireTitleBar().apply {
            addRightTextButton("取消", com.altemex.widget.R.id.backButton).setOnClickListener(this)

            setBackgroundColor(Color.WHITE)

            // The title bar is passed as parent only for layout params; attachToRoot is false
            // because setCenterView adds the view itself.
            val titleViewBinding = NovelSearchTitleBarTopSearchBinding.inflate(
                layoutInflater, (this as ViewGroup), false
            )

            setCenterView(titleViewBinding.root)

            inputView = titleViewBinding.setInput
            inputView.addTextChangedListener(this@SearchActivity)
            inputView.setOnEditorActionListener(this@SearchActivity)
        }
    }

    override fun observer() {
        // Collection only runs while the activity is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(SearchUiState::keyword) { keyword ->
                val inputKeyEmpty = inputView.text.isNullOrEmpty()
                // Filling only an empty input keeps typed text from being overwritten; setText
                // then fires afterTextChanged, which sends SearchDataKey and shows the result
                // fragment.
                if (inputKeyEmpty && !keyword.isNullOrEmpty()) {
                    inputView.setText(Editable.Factory.getInstance().newEditable(keyword))
                }
            }
        }
    }

    override fun loadData() {

    }

    /**
     * Fragment切换
     *
     * @param targetFragment
     */
    private fun showFragment(targetFragment: Fragment) {
        // If the target is already current, the same fragment is hidden and shown in one
        // transaction, so it stays visible.
        var currentFragment: Fragment? = null
        val transaction = supportFragmentManager.beginTransaction()
        if (SearchHistoryFragment::class.simpleName == mCurrentTag) {
            currentFragment = mHistoryFragment
            transaction.hide(currentFragment)
        } else {
            currentFragment = mResultFragment
            transaction.hide(currentFragment)
        }
        transaction.show(targetFragment).commit()
        mCurrentTag = targetFragment.javaClass.simpleName
    }

    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun createViewBinding(): CommonTitleBarFrameBinding {
        return CommonTitleBarFrameBinding.inflate(layoutInflater)
    }

    /**
     * Returns true for every action, so the editor action is consumed even when the text is empty.
     */
    override fun onEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
        //软键盘上检索回调，显示通用搜索结果的Fragment
        if (view.text.isNotEmpty()) {
            showFragment(mResultFragment)
            viewModel.sendEvent(SearchUiEvent.AddHistory(view.text.toString()))
        }
        return true
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs on every edit, so each keystroke sends a SearchDataKey event and commits a fragment
     * transaction.
     */
    override fun afterTextChanged(s: Editable) {
        //即时改变
        viewModel.sendEvent(SearchUiEvent.SearchDataKey(s.toString()))
        //输入框无字符串内容， 显示历史记录的Fragment,反之即然
        if (s.isEmpty()) {
            showFragment(mHistoryFragment)
        } else {
            showFragment(mResultFragment)
        }
    }
}
