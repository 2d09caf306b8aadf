/*
 * Binds each RoleBean to a cast row: its cover image is loaded through the Glide helper, and a
 * text line shows the person's name followed by the role label. The same default drawable serves
 * as both placeholder and error image.
 */
package com.at.video.player.ui.player.synopsis

import android.widget.ImageView
import com.at.video.player.R
import com.at.video.player.entity.RoleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.loadByGlide
import java.lang.ref.WeakReference

class StarAdapter : BaseQuickAdapter<RoleBean, BaseViewHolder>(R.layout.player_item_star) {
    override fun convert(holder: BaseViewHolder, data: RoleBean) {
        loadByGlide(
            holder.getView<ImageView>(R.id.div_img),
            GlideImageConfig(imageUrl(data.cover),placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default, error = com.video.module_widget.R.drawable.common_ic_image_altas_default),
            WeakReference(context)
        )
        // When the role name is null or empty the suffix is empty, so the row shows person_name
        // followed by a trailing space.
        val name = if(!data.name.isNullOrEmpty()) "饰 ${data.name}" else ""

        holder.setText(R.id.tv_name, "${data.person_name} $name")
    }
}
