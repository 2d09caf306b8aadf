/*
 * Binds each suggested search term to one home_item_search_mapping row, writing the string
 * unchanged into tv_name.
 */
package com.at.video.home.ui.search.mapping

import com.at.video.home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 搜索联想：每行一个联想词
 */
class SearchMappingAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_item_search_mapping) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
