/*
 * Search screen that stacks a history fragment and a result fragment in one container and shows
 * one at a time. Text edits send the current keyword to the view model and switch to history when
 * the input is empty or to results otherwise. Submitting non-empty text shows results and asks the
 * view model to record the keyword in history. mCurrentTag records which fragment is visible so
 * showFragment knows which one to hide. A keyword arriving in state is copied into the input only
 * while the input is empty.
 */
package com.at.video.atlas.ui.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.at.common.databinding.CommonTitleBarFrameBinding
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.video.atlas.databinding.AtlasSearchTitleBarTopSearchBinding
import com.at.video.atlas.ui.search.history.SearchHistoryFragment
import com.at.video.atlas.ui.search.result.SearchResultFragment
import com.altemex.router.api.launcher.Router
import com.altemex.widget.ClearEditText
import com.altemex.widget.TitleBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviActivity::class)
class SearchActivity : Hilt_SearchActivity<CommonTitleBarFrameBinding, SearchViewModel>(), TextView.OnEditorActionListener, TextWatcher {

    private lateinit var mHistoryFragment: SearchHistoryFragment
    private lateinit var mResultFragment: SearchResultFragment
    /**
     * Starts as the history name because a fresh launch leaves only the history fragment visible.
     */
    private var mCurrentTag: String = SearchHistoryFragment::class.simpleName!!

    private lateinit var inputView: ClearEditText

    override fun createViewBinding(): CommonTitleBarFrameBinding = CommonTitleBarFrameBinding.inflate(layoutInflater)

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(true)
    }

    override fun getViewModelClass(): Class<SearchViewModel> = SearchViewModel::class.java

    override fun initialize(savedInstanceState: Bundle?) {


        // On a fresh start both fragments are added with their simple class names as tags and
        // results are hidden. On recreation the fragment manager has already restored them, so
        // they are looked up by those tags instead of added again.
        if (savedInstanceState == null) {
            // The casts throw ClassCastException if the router returns a fragment of another type
            // for the path.
            mHistoryFragment = Router.instance.build("/atlas/SearchHistoryFragment").navigation() as SearchHistoryFragment
            mResultFragment = Router.instance.build("/atlas/SearchResultFragment").navigation() as SearchResultFragment
            supportFragmentManager
                .beginTransaction()
                .add(com.at.common.R.id.fl_content, mHistoryFragment, mHistoryFragment.javaClass.simpleName)
                .add(com.at.common.R.id.fl_content, mResultFragment, mResultFragment.javaClass.simpleName)
                .hide(mResultFragment)
                .commit()
        } else {
            mHistoryFragment = supportFragmentManager.findFragmentByTag(SearchHistoryFragment::class.simpleName) as SearchHistoryFragment
            mResultFragment = supportFragmentManager.findFragmentByTag(SearchResultFragment::class.simpleName) as SearchResultFragment
            // Falls back to the history name when no saved tag is present.
            mCurrentTag = savedInstanceState.getString("key_data", mHistoryFragment.javaClass.simpleName)!!
        }

        val bar: TitleBar = requireTitleBar()
        // The cancel button carries the backButton id and hands its clicks to the title bar itself
        // as the listener.
        bar.addRightTextButton("取消", com.altemex.widget.R.id.backButton).setOnClickListener(bar)

        bar.setBackgroundColor(Color.WHITE)

        val titleBinding = AtlasSearchTitleBarTopSearchBinding.inflate(layoutInflater, bar, false)
        bar.setCenterView(titleBinding.root)

        // Kept in a field so the state observer can fill the input later.
        inputView = titleBinding.setInput
        titleBinding.setInput.addTextChangedListener(this)
        titleBinding.setInput.setOnEditorActionListener(this)


    }

    override fun loadData() {
    }

    override fun observer() {
        // Collection pauses while the activity is not resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(SearchUiState::keyword) {
                // Leaves text the user has typed untouched. Setting the text fires
                // afterTextChanged, which sends the keyword again and switches to results.
                if ((inputView.text.isNullOrEmpty()) && !it.isNullOrEmpty()) {
                    inputView.text = Editable.Factory.getInstance().newEditable(it)
                }
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Any tag other than the history name is treated as the result fragment.
        if (SearchHistoryFragment::class.simpleName == mCurrentTag) {
            transaction.hide(mHistoryFragment)
        } else {
            transaction.hide(mResultFragment)
        }
        transaction.show(fragment).commit()
        // The tag is updated as soon as the transaction is committed, even though commit runs
        // asynchronously.
        mCurrentTag = fragment.javaClass.simpleName
    }

    override fun onEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
        // Empty submissions change nothing. Returning true consumes every editor action, whatever
        // key or action triggered it.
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

    override fun afterTextChanged(s: Editable) {
        // Runs on every edit, including clearing, so the view model always holds the current text.
        viewModel.sendEvent(SearchUiEvent.SearchDataKey(s.toString()))
        if (s.isEmpty()) {
            showFragment(mHistoryFragment)
        } else {
            showFragment(mResultFragment)
        }
    }
}
