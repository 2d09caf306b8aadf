/*
 * Binds the novel detail tag row by splitting the comma-separated tags string into a list and
 * showing it in a horizontally scrolling staggered grid. The grid is backed by a new
 * NovelTagAdapter built with the optional style.
 */
package com.at.video.novel.ui.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.at.video.novel.R
import com.at.video.novel.entity.ArticleDetail
import com.at.video.novel.ui.detail.NovelTagAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.entity.Content

class DetailTagBinder(val style: Content? = null) :
    BaseItemBinder<DetailTagBinder.TagBean, BaseViewHolder>() {

    data class TagBean(val bean: ArticleDetail)

    override fun convert(holder: BaseViewHolder, data: TagBean) {
        /**
         * A fresh adapter and layout manager are created on every bind, replacing any left on a
         * recycled view.
         */
        val adapter = NovelTagAdapter(style)
        val tags = data.bean.tags
        /**
         * Null or empty tags give an empty list. split keeps blank entries, so "a,,b" yields three
         * items.
         */
        val list: MutableList<String> = if (!tags.isNullOrEmpty()) {
            tags.split(",").toMutableList()
        } else {
            ArrayList()
        }
        val tagList = holder.getView<RecyclerView>(R.id.recycler_tag)
        // roughly five tags per row
        tagList.layoutManager = StaggeredGridLayoutManager(
            (list.size / 5.1f + 1).toInt(),
            StaggeredGridLayoutManager.HORIZONTAL
        )
        tagList.adapter = adapter
        adapter.setNewInstance(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.novel_detail_tag, parent, false)
        )
    }
}
