/*
 * Renders each gold package row from a ComboInfo; the selection flag sits on the item itself, and
 * GoldViewModel flips it.
 */
package com.at.video.member.ui.gold

import com.at.video.member.R
import com.at.video.member.entity.ComboInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The gold packages; the selected one shows the selected background of member_gold_selector. */
class GoldAdapter : BaseQuickAdapter<ComboInfo, BaseViewHolder>(R.layout.member_gold_item) {
    override fun convert(holder: BaseViewHolder, item: ComboInfo) {
        // Price is in cents and divided as an integer, so 1999 shows as ¥19.
        holder.setText(R.id.tv_gold_num, "${item.goldNumber}")
            .setText(R.id.tv_gold_unit, "金币")
            .setText(R.id.stv_price, "¥${item.price / 100}")
            .setText(R.id.tv_desc, item.des)
        // Set on every bind, because a recycled row would otherwise keep the previous item's
        // selected look.
        holder.getView<android.view.View>(R.id.sll_item).isSelected = item.isSelected
    }
}
