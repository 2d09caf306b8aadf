/*
 * Shows the status filter tabs, with the selected position drawn disabled. mSelectIndex holds that
 * position, and setSelectIndex rebinds the old and new rows with a payload so only their enabled
 * state changes.
 */
package com.at.video.service.ui.service.order

import com.at.video.service.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderStatusAdapter : BaseQuickAdapter<StatusData, BaseViewHolder>(
    R.layout.service_order_status_item
){
    private var mSelectIndex = 0
    override fun convert(holder: BaseViewHolder, item: StatusData) {
        holder.setText(R.id.stv_status,item.name)
            .setEnabled(R.id.stv_status,mSelectIndex != holder.bindingAdapterPosition)
    }

    /**
     * The payload path skips the text and refreshes only the enabled flag.
     */
    override fun convert(holder: BaseViewHolder, item: StatusData, payloads: List<Any>) {
        holder.setEnabled(R.id.stv_status,mSelectIndex != holder.bindingAdapterPosition)
    }

    fun setSelectIndex(index:Int){
        val lastSelectIndex = mSelectIndex
        mSelectIndex = index
        // Moving the selection from 0 to 2 redraws rows 2 and 0. The same index notifies one row
        // twice.
        notifyItemChanged(index, "notify")
        notifyItemChanged(lastSelectIndex, "notify")

    }

}
