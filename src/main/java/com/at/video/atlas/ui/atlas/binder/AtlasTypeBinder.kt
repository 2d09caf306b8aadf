/*
 * Binds AtlasTypeInfo entries to one of three category cell layouts, which the constructor's type
 * chooses once for every row. Type 1 shows the cover image. Type 2 also shows the cover, or a
 * "more" view for the entry whose id is "-1". Any other type reads cover as a list of two colour
 * strings and paints them as a gradient background. Every variant ends by writing the name text.
 */
package com.at.video.atlas.ui.atlas.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.at.video.atlas.R
import com.at.video.atlas.entity.AtlasTypeInfo
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.toColor
import com.video.module_widget.widget.ShapeConstraintLayoutExt
import java.lang.ref.WeakReference

class AtlasTypeBinder(val type: Int = 1) : BaseItemBinder<AtlasTypeInfo, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // convert branches on the same type values, so each branch finds its views in the layout
        // chosen here.
        val layoutId = when (type) {
            2 -> R.layout.atlas_atlas_type_view1
            1 -> R.layout.atlas_atlas_type_view
            else -> R.layout.atlas_atlas_type_view2
        }
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    private fun loadImage(img: ImageView, url: Any?) {
        // cover is untyped: only Strings pass through imageUrl, and any other value is handed to
        // Glide unchanged.
        val any = if (url is String) imageUrl(url) else url
        loadByGlide(img, GlideImageConfig(any, placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default, error = com.video.module_widget.R.drawable.common_ic_image_altas_default), WeakReference(context))
        img.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun convert(holder: BaseViewHolder, data: AtlasTypeInfo) {
        when (type) {
            1 -> {
                loadImage(holder.getView<ImageView>(R.id.div_icon), data.cover)
            }
            2 -> {
                loadImage(holder.getView<ImageView>(R.id.div_icon), data.cover)
                // Each branch sets every toggled view both ways because holders are reused between
                // the "-1" entry and ordinary entries.
                if (data.id == "-1") {
                    holder.setGone(R.id.div_icon, true)
                    holder.setGone(R.id.tv_name, true)
                    holder.setGone(R.id.ll_more, false)
                    holder.setVisible(R.id.sl_shadow, false)
                    holder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.color_FF333333))
                } else {
                    holder.setGone(R.id.div_icon, false)
                    holder.setGone(R.id.tv_name, false)
                    holder.setVisible(R.id.sl_shadow, true)
                    holder.setGone(R.id.ll_more, true)
                    holder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.color_FFFFFFFF))
                }
            }
            else -> {
                (holder.getView<ShapeConstraintLayoutExt>(R.id.sfl_root)).run {
                    // This is an unchecked cast, and the list needs at least two entries, or the
                    // index 1 read throws.
                    val colorStart = data.cover as List<String>
                    setShapeGradientColor(colorStart[0].toColor(), colorStart[1].toColor())
                    reBuilder()
                }
            }
        }
        // The name is set for every type, including the "-1" entry, where tv_name is gone.
        holder.setText(R.id.tv_name, data.name)
    }
}
