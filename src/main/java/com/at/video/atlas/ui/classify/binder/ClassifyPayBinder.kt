/*
 * Binds paid picture items in a classify list the same way as the free binder, sizing root and
 * cover by the constructor type and styling or hiding the tag, but here the tag button shows the
 * price and a popularity count is also shown.
 */
package com.at.video.atlas.ui.classify.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.at.video.atlas.R
import com.at.video.atlas.entity.PictureBean
import com.at.video.atlas.hot2String
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeMaterialButtonExt
import java.lang.ref.WeakReference

class ClassifyPayBinder(val type: Int = 1) : BaseItemBinder<ClassifyPayBinder.Pay, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.atlas_classify_pay_view, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun convert(holder: BaseViewHolder, data: Pay) {
        // Replacing the params on each bind discards any size set on this root by an earlier bind.
        holder.getView<FrameLayout>(R.id.fl_root).also { it.layoutParams = getRootParamsByStyleType() }
        holder.getView<DiversityImageView>(R.id.div_image).also { it.layoutParams.height = StyleUtils.getDpByDimen(getImageParamsByType()) }
        //修改标签显示样式
        if (StyleUtils.tagEnable) changeTagStyle(holder.getView<ShapeMaterialButtonExt>(R.id.smb_glod)) else holder.setGone(R.id.smb_glod, true)
        holder.getView<ImageView>(R.id.div_image).loadByGlide(
            GlideImageConfig(
                url = data.info.cover_vertical.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default,
                error = com.video.module_widget.R.drawable.common_ic_image_altas_default
            ), WeakReference(context)
        )
        // The price is written into the same button that serves as the tag, so it is set even when
        // that button has been hidden.
        holder.setText(R.id.smb_glod, data.info.price.toString())
            .setText(R.id.tv_name, data.info.name)
            .setText(R.id.tv_hot_num, data.info.popularity?.toInt()?.hot2String())
    }

    data class Pay(val info: PictureBean)

    /**
     * Height is 246dp for type 1, 190dp for type 2, otherwise 137dp; width matches the parent.
     */
    private fun getRootParamsByStyleType(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_137)
        ).also { params ->
            when (type) {
                1 -> params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_246)
                2 -> params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_190)
            }
        }
    }

    /**
     * Returns a dimen resource id, not pixels; any type other than 2 yields 221dp.
     */
    private fun getImageParamsByType(): Int {
        return when (type) {
            1 -> com.at.common.R.dimen.dp_221
            2 -> com.at.common.R.dimen.dp_150
            else -> com.at.common.R.dimen.dp_221
        }
    }


    /**
     * 修改标签显示样式
     */
    private fun changeTagStyle(tagView: ShapeMaterialButtonExt) {
        // Requires the button's parent to be a FrameLayout; margins are changed on its current
        // params in place.
        val params = tagView.layoutParams as FrameLayout.LayoutParams
        // Style 2 rounds the button with one radius and insets it 4dp from the top and right,
        // style 3 passes two radii and moves it 8dp down, and other styles change nothing.
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setShapeRadius(com.at.common.R.dimen.dp_10)
                params.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
            3 -> {
                tagView.setShapeRadius(com.at.common.R.dimen.dp_10, com.at.common.R.dimen.dp_10)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

}
