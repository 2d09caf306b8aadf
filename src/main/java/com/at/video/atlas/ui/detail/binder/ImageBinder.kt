/*
 * Shows string items as full-width images in a multi-type list. onCreateViewHolder builds a bare
 * ImageView in code, and convert casts that view back to ImageView and loads the item's image URL,
 * with one default drawable as both placeholder and error.
 */
package com.at.video.atlas.ui.detail.binder

import android.view.ViewGroup
import android.widget.ImageView
import com.at.common.ImageConfig
import com.at.common.load
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.R
import com.video.module_widget.imageUrl

class ImageBinder : BaseItemBinder<String, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, data: String) {
        // The cast holds only because onCreateViewHolder below makes the item view itself an
        // ImageView.
        holder.itemView.let {
            (it as ImageView).load(
                ImageConfig(
                    url = data.imageUrl(),
                    placeholder = R.drawable.common_ic_image_altas_default,
                    error = R.drawable.common_ic_image_altas_default,
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return BaseViewHolder(
            with(parent) {
                val imageView = ImageView(context)
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Lets the wrap-content height follow the image's aspect ratio at match-parent
                // width.
                imageView.adjustViewBounds = true
                imageView
            }
        )
    }
}
