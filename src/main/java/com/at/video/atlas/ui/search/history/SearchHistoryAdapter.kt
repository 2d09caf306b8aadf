/*
 * Shows search history as a list of plain strings, each keyword bound to tv_name in
 * atlas_item_search_history.
 */
package com.at.video.atlas.ui.search.history

import com.at.video.atlas.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 搜索历史：每个关键字一个TextView（布局根即tv_name）
 */
class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.atlas_item_search_history) {
    /**
     * BaseQuickAdapter calls this for each visible row.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
