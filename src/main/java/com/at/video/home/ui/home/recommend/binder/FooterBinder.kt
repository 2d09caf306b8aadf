/*
 * Inflates the footer layout for recommend-list footer items. convert binds nothing, so the Data
 * fields (grouped categories, index, offset, type, id) travel with the item but are never written
 * to the view.
 */
package com.at.video.home.ui.home.recommend.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.at.video.home.R
import com.at.video.home.entity.CategoryInfo
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FooterBinder: BaseItemBinder<FooterBinder.Data, BaseViewHolder>() {
    data class Data(val data: List<List<CategoryInfo>>, val index: Int, val offset: Int, val type: Int, val id: Int? = null)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_footer_binder_view, parent, false)
        return BaseViewHolder(view)
    }

    /**
     * Left empty: the footer shows only static layout content whatever Data holds.
     */
    override fun convert(holder: BaseViewHolder, data: Data) {
    }
}
