/*
 * Binds each FileData row of the work-order upload list, showing its name, size, creation time, a
 * thumbnail or file icon, and a progress bar. A full bind sets every view, while a bind with
 * payloads refreshes only the progress bar.
 */
package com.at.video.service.ui.service.order.add

import android.widget.ImageView
import android.widget.ProgressBar
import com.at.video.service.R
import com.at.video.service.entity.FileData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderUploadFileAdapter : BaseQuickAdapter<FileData, BaseViewHolder>(R.layout.service_work_order_upload_item) {
    override fun convert(holder: BaseViewHolder, item: FileData) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_size, item.size)
            .setText(R.id.tv_time, item.createAt)

        // Type 1 loads the item's img as a URI; any other type shows the generic file icon.
        if (item.type == 1) {
            holder.getView<ImageView>(R.id.div_image).setImageURI(item.img)
        } else {
            holder.getView<ImageView>(R.id.div_image).setImageResource(R.drawable.service_ic_file)
        }

        // A null progress throws at this line, so each item needs a progress value before it is
        // bound.
        holder.getView<ProgressBar>(R.id.hp_progress).progress = item.progress!!
    }

    override fun convert(holder: BaseViewHolder, item: FileData, payloads: List<Any>) {
        // The first payload must be an Int progress value, or the cast throws.
        holder.getView<ProgressBar>(R.id.hp_progress).progress = payloads[0] as Int
    }
}
