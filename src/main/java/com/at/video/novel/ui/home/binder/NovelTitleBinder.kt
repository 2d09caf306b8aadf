/*
 * Binds a plain String into novel_title_view by writing it to tv_label. The layout is inflated
 * once per holder, and convert only replaces the text on each bind.
 */
package com.at.video.novel.ui.home.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.at.video.novel.R
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NovelTitleBinder : BaseItemBinder<String, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.novel_title_view, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: String) {
        holder.setText(R.id.tv_label, data)
    }
}
