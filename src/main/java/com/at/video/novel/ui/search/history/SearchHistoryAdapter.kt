/*
 * Shows the saved search keywords as a list, one item view per keyword, with each string set as
 * the text of tv_name.
 */
package com.at.video.novel.ui.search.history

import com.at.video.novel.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The search history, one keyword per item (the layout's root is tv_name).
 */
class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.novel_item_search_history) {
    /**
     * Runs for each bound position and shows the keyword exactly as given.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
