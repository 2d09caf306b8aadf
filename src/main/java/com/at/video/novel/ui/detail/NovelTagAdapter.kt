/*
 * Shows a list of tag strings, one item view per tag, with each string set as the text of that
 * item's tv_tag view.
 */
package com.at.video.novel.ui.detail

import com.at.video.novel.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.entity.Content

/**
 * The novel's tags, one chip each (the layout's root is tv_tag).
 */
class NovelTagAdapter(val style: Content? = null) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.novel_tag_item) {
    /**
     * Runs for each bound position and shows the string exactly as given.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tag, item)
    }
}
