/*
 * Binds each attachment row of a work-order message by setting the file name and showing the
 * download icon only for names that do not contain jpg.
 */
package com.at.video.service.ui.service.order.detail

import android.view.View
import android.widget.ImageView
import com.at.video.service.R
import com.at.video.service.entity.FileInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderDetailFileAdapter:
    BaseQuickAdapter<FileInfo, BaseViewHolder>(R.layout.service_work_order_file_item) {

    override fun convert(holder: BaseViewHolder, item: FileInfo) {
        holder.setText(R.id.tv_name,item.name)
        val imageView = holder.getView<ImageView>(R.id.iv_download)
        // The match is case-sensitive and can fall anywhere in the name, so a.jpg.zip hides the
        // icon while A.JPG keeps it. A null name throws.
        if (item.name!!.indexOf("jpg") != -1){
            imageView.visibility = View.GONE
        }else{
            imageView.visibility = View.VISIBLE
        }
    }

}
