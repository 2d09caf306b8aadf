/*
 * Binds one star card in a multi-type list, where each StarBinder.Data carries its own StarBean,
 * size type and title colour string. convert sizes the root and image from that type, loads the
 * vertical cover with Glide, and sets the name text and colour, so cards of different sizes can
 * share one adapter.
 */
package com.at.video.home.ui.home.star.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.at.video.home.R
import com.at.video.home.entity.StarBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.StyleUtils
import java.lang.ref.WeakReference

class StarBinder : BaseItemBinder<StarBinder.Data, BaseViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_star_view, parent, false)
        return BaseViewHolder(view)
    }

    /**
     * Layout params are rebuilt on every bind because a recycled view may last have shown a card
     * of another type. For example, type 2 gives a dp_120 root and a dp_100 image, while type 3
     * keeps the dp_137 root and falls back to a dp_141 image.
     */
    override fun convert(holder: BaseViewHolder, data: Data) {
        holder.getView<FrameLayout>(R.id.fl_root).layoutParams =
            getRootParamsByStyleType(data.type)
        holder.getView<DiversityImageView>(R.id.div_image).layoutParams.height =
            StyleUtils.getDpByDimen(getImageParamsByType(data.type))
        // The placeholder and the error drawable are the same default, so a failed load looks the
        // same as one still pending.
        holder.getView<ImageView>(R.id.div_image).loadByGlide(
            GlideImageConfig(
                url = data.data.cover_vertical.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default,
                error = com.video.module_widget.R.drawable.common_ic_image_altas_default,
            ),
            WeakReference(context)
        )
        holder.setText(R.id.stv_name, data.data.name)
        // toArgb turns the item's colour string into the int that setTextColor needs.
        holder.setTextColor(R.id.stv_name, data.titleColor.toArgb())
    }

    //构建卡片样式
    private fun getRootParamsByStyleType(type: Int): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_137)
        )
        when (type) {
            //大图
            1 -> {
                params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_178)
            }
            //中图
            2 -> {
                params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_120)
            }
            //小图,什么都不处理,保持默认
            else -> {}
        }
        return params
    }

    /**
     * Returns a dimension resource id, not pixels; the caller converts it with
     * StyleUtils.getDpByDimen.
     */
    private fun getImageParamsByType(type: Int): Int {
        return when (type) {
            1 -> com.at.common.R.dimen.dp_141
            2 -> com.at.common.R.dimen.dp_100
            else -> com.at.common.R.dimen.dp_141
        }
    }

    data class Data(
        val data: StarBean,
        var type: Int = 1,
        var titleColor: String
    )
}
