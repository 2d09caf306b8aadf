/*
 * Renders each membership plan row from a ComboInfo and registers the row's pay button for child
 * clicks.
 */
package com.at.video.member.ui.member

import com.at.video.member.R
import com.at.video.member.entity.ComboInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The membership plans; the pay button of a plan is the child click the member page listens to. */
class MemberAdapter : BaseQuickAdapter<ComboInfo, BaseViewHolder>(R.layout.member_item_member) {
    init {
        // BaseQuickAdapter raises child-click callbacks only for the view ids registered here.
        addChildClickViewIds(R.id.sb_pay)
    }

    override fun convert(holder: BaseViewHolder, item: ComboInfo) {
        // Prices are cents divided as integers: a price of 3000 shows as 30, an original price of
        // 5000 as ¥50.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.stv_name, item.des)
            .setText(R.id.tv_price, "${item.price / 100}")
            .setText(R.id.tv_original_price, "¥${item.originalPrice / 100}")
    }
}
