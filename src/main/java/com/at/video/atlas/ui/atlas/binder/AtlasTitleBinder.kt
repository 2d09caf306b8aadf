/*
 * Binds plain String items to a title row by inflating atlas_title_view and writing the string
 * into its label.
 */
package com.at.video.atlas.ui.atlas.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.at.video.atlas.R
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AtlasTitleBinder : BaseItemBinder<String, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.atlas_title_view, parent, false))
    }

    /**
     * No state is kept; each bind only replaces the label text.
     */
    override fun convert(holder: BaseViewHolder, data: String) {
        holder.setText(R.id.tv_label, data)
    }
}
