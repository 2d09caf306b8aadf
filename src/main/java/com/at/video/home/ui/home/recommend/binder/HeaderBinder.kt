/*
 * Binds a section header for the recommend list: each view holder inflates the header layout, and
 * convert writes only the name into stv_title.
 */
package com.at.video.home.ui.home.recommend.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.at.video.home.R
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 头部
 */
class HeaderBinder : BaseItemBinder<HeaderBinder.Header, BaseViewHolder>() {
    /**
     * The id and type fields are carried with the item but are not shown by convert.
     */
    data class Header(val name: String, val id: Int?, val type: Int)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the returned view itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_header_binder_view, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: Header) {
        holder.setText(R.id.stv_title, data.name)
    }
}
