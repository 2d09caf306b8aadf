/*
 * Draws one purchase row: `type` chooses the tag text and the icon, `create` is formatted as the
 * time, and `price` is scaled down for display.
 */
package com.at.video.member.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.at.video.member.R
import com.at.video.member.databinding.MemberDetailItemViewBinding
import com.at.video.member.entity.PurchasesItem
import com.at.video.member.stampToData
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class DetailItemBinder : QuickViewBindingItemBinder<PurchasesItem, MemberDetailItemViewBinding>() {
    override fun convert(holder: BinderVBHolder<MemberDetailItemViewBinding>, data: PurchasesItem) {
        // Only `type` 1 gets the VIP tag and icon; every other value, including unknown ones,
        // falls back to the coin-recharge look.
        holder.setText(
            R.id.stv_tag, if (data.type == 1) {
                "VIP会员"
            } else "金币充值"
        )
        holder.setImageResource(
            R.id.div_icon,
            if (data.type == 1) {
                R.drawable.member_ic_vip_purchase
            } else R.drawable.member_ic_coin
        )
        holder.setText(R.id.tv_time, data.create.stampToData())
        // Price is stored in hundredths, so 1999 displays as "19.99".
        holder.setText(R.id.tv_money, "${data.price.toFloat() / 100}")
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): MemberDetailItemViewBinding {
        return MemberDetailItemViewBinding.inflate(layoutInflater, parent, false)
    }
}
