/*
 * Binds StarBean items into the same star card layout as StarBinder. Here the size type and title
 * colour are held once on the adapter rather than per item, so all rows share one card size and
 * one colour. setType and setTitleColor only change these fields and notify nothing, so rows
 * already on screen keep their old look until they are bound again.
 */
package com.at.video.home.ui.home.star.binder

import android.widget.FrameLayout
import android.widget.ImageView
import com.at.video.home.R
import com.at.video.home.entity.StarBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.StyleUtils
import java.lang.ref.WeakReference

class StartAdapter : BaseQuickAdapter<StarBean, BaseViewHolder>(R.layout.home_star_view) {

    private var type: Int = 1
    /**
     * The default colour string stays in use until setTitleColor receives a non-null value; it
     * goes through toArgb on each bind.
     */
    private var titleColor = "rgba(0,0,0,1)"
    override fun convert(holder: BaseViewHolder, data: StarBean) {
        holder.getView<FrameLayout>(R.id.fl_root).layoutParams =
            getRootParamsByStyleType()
        holder.getView<DiversityImageView>(R.id.div_image).layoutParams.height =
            StyleUtils.getDpByDimen(getImageParamsByType())
        holder.getView<ImageView>(R.id.div_image).loadByGlide(
            GlideImageConfig(
                url = data.cover_vertical.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default,
                error = com.video.module_widget.R.drawable.common_ic_image_altas_default,
            ),
            WeakReference(context)
        )
        holder.setText(R.id.stv_name, data.name)
        holder.setTextColor(R.id.stv_name, titleColor.toArgb())
    }

    fun setType(mType: Int) {
        this.type = mType
    }

    fun setTitleColor(color: String?) {
        // A null colour leaves the current one in place rather than resetting it to the default.
        color?.let { this.titleColor = it }
    }

    //构建卡片样式
    private fun getRootParamsByStyleType(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_137)
        )
        // With the default type 1, the root is set to dp_178 high and the image gets dp_141. Any
        // type other than 1 or 2 keeps the dp_137 root.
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

    private fun getImageParamsByType(): Int {
        return when (type) {
            1 -> com.at.common.R.dimen.dp_141
            2 -> com.at.common.R.dimen.dp_100
            else -> com.at.common.R.dimen.dp_141
        }
    }
}
