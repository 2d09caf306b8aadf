/*
 * Tells DiffUtil how to match and compare Article items when a novel list is updated.
 */
package com.at.video.novel.ui.other

import androidx.recyclerview.widget.DiffUtil
import com.at.video.novel.entity.Article

/**
 * Novels are the same item when their ids match.
 */
class DiffNovelCallback : DiffUtil.ItemCallback<Article>() {
    override fun areItemsTheSame(oldItem: Article, newItem: Article) = oldItem.id == newItem.id

    /**
     * Uses Article's own equals, so "changed" means whatever that equality compares.
     */
    override fun areContentsTheSame(oldItem: Article, newItem: Article) = oldItem == newItem
}
