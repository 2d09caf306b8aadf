/*
 * Shows each picture of an atlas detail as one image item. convert turns the item string into an
 * image URL with imageUrl() and loads it through Glide, using the same default drawable as
 * placeholder and error image and passing the context inside a WeakReference.
 */
package com.at.video.atlas.ui.detail

import android.widget.ImageView
import com.at.video.atlas.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.loadByGlide
import java.lang.ref.WeakReference

class DetailAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.atlas_item_pic_detail) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_item).loadByGlide(
            GlideImageConfig(
                url = item.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default,
                error = com.video.module_widget.R.drawable.common_ic_image_altas_default
            ),
            WeakReference(this.context)
        )
    }
}
