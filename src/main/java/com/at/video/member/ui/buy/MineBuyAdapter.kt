/*
 * Binds each gold-spend record to a list row for BaseQuickAdapter. The creation timestamp becomes
 * date text, and the amount is shown in gold. The purchase type in use picks the two icons, the
 * tag and the title.
 */
package com.at.video.member.ui.buy

import android.widget.ImageView
import android.widget.TextView
import com.at.video.member.R
import com.at.video.member.entity.GoldsItem
import com.at.video.member.stampToData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb

class MineBuyAdapter : BaseQuickAdapter<GoldsItem, BaseViewHolder>(R.layout.member_item_mine_buy) {

    /**
     * Runs for every row that is bound, including recycled ones, so each view it writes is set
     * again for the current item.
     */
    override fun convert(holder: BaseViewHolder, item: GoldsItem) {
        val ivSubIcon = holder.getView<ImageView>(R.id.iv_sub_icon)
        val divIcon = holder.getView<ImageView>(R.id.div_icon)
        val stvTag = holder.getView<TextView>(R.id.stv_tag)
        val stvTitle = holder.getView<TextView>(R.id.stv_title)
        val stvPayTime = holder.getView<TextView>(R.id.stv_pay_time)
        val stvSum = holder.getView<TextView>(R.id.stv_sum)
        val tvBuyStatus = holder.getView<TextView>(R.id.tv_buy_status)

        // The status text colour comes from StyleUtils' primary colour, converted to ARGB, and is
        // set on every bind.
        tvBuyStatus.setTextColor(StyleUtils.primaryColor_2.toArgb())

        stvPayTime.text = item.createdAt.stampToData()

        // For example, a number of 30 renders as "30 金币".
        stvSum.text = "${item.number} 金币"
        // 1=会员 2=视频 3=小说 4=图集
        when (item.use) {
            // A VIP purchase shows its duration in days, e.g. days 30 gives "购买时长: 30天". Types 2
            // to 4 show the item name instead.
            1 -> {
                ivSubIcon.setImageResource(R.drawable.member_ic_vip_sub)
                divIcon.setImageResource(R.drawable.member_ic_vip)
                stvTag.text = "VIP会员"
                stvTitle.text = "购买时长: ${item.days}天"
            }
            2 -> {
                ivSubIcon.setImageResource(R.drawable.member_ic_video_sub)
                divIcon.setImageResource(R.drawable.member_ic_video)
                stvTag.text = "点播服务"
                stvTitle.text = item.name
            }
            3 -> {
                ivSubIcon.setImageResource(R.drawable.member_ic_novel_sub)
                divIcon.setImageResource(R.drawable.member_ic_novel)
                stvTag.text = "章节订阅"
                stvTitle.text = item.name
            }

            4 -> {
                ivSubIcon.setImageResource(R.drawable.member_ic_atlas_sub)
                divIcon.setImageResource(R.drawable.member_ic_atlas)
                stvTag.text = "购买图集"
                stvTitle.text = item.name

            }
        }

    }


}
