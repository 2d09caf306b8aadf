/*
 * Fragment that shows a vertical list of text rows inside the common refresh-list layout, tied to
 * SearchMappingViewModel through the shared MVI base class. getViewModelClass and
 * createViewBinding tell the base which view model and binding to use, and initialize sets up the
 * list and fills the adapter directly.
 */
package com.at.video.home.ui.search.mapping

import com.at.common.mvi.BaseMviFragment
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.at.common.databinding.CommonStatusRefreshListBinding
import com.at.video.home.ui.search.DividerLineDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviFragment::class)
class SearchMappingFragment : Hilt_SearchMappingFragment<CommonStatusRefreshListBinding, SearchMappingViewModel>() {

    /**
     * Created with the fragment, so the same adapter and its rows outlive view recreation.
     */
    private val mAdapter = SearchMappingAdapter()


    override fun getViewModelClass(): Class<SearchMappingViewModel> {
        return SearchMappingViewModel::class.java
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CommonStatusRefreshListBinding {
        return CommonStatusRefreshListBinding.inflate(inflater, container, false)
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        requireBinding().includedRefreshList.apply {
            rvList.layoutManager = LinearLayoutManager(requireContext())
            rvList.adapter = mAdapter

            // The divider uses a 16dp inset on each side and a 1dp line height, both converted to
            // pixels.
            rvList.addItemDecoration(DividerLineDecoration().apply {
                setDrawable(ColorDrawable(resources.getColor(com.at.video.home.R.color.color_FFF1F3F7)))
                setPaddingHorizontal(view.context.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_16))
                setLineHeight(view.context.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_1))
            })
        }

        // Adds ten text rows, one for each suffix from 0 to 9.
        for (i:Int in 0 until 10){
            mAdapter.addData("我们的故事$i")
        }
    }

    override fun loadData() {

    }


}
