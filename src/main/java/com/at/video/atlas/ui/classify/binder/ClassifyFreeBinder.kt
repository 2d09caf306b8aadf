/*
 * Binds free picture items in a classify list: each convert call sizes the root and cover from the
 * type chosen at construction, styles the corner tag from the global StyleUtils settings or hides
 * it, loads the vertical cover with Glide using a default placeholder, and shows the name.
 */
package com.at.video.atlas.ui.classify.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.at.video.atlas.R
import com.at.video.atlas.entity.PictureBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeTextViewExt
import java.lang.ref.WeakReference

/**
 * 分类列表免费项
 */
class ClassifyFreeBinder(val type: Int = 1) : BaseItemBinder<ClassifyFreeBinder.Free, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.atlas_classify_free_view, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun convert(holder: BaseViewHolder, data: Free) {
        // A new LayoutParams object is assigned on every bind, which replaces any params the root
        // held before.
        holder.getView<FrameLayout>(R.id.fl_root).also { it.layoutParams = getRootParamsByStyleType() }
        // Only the cover's height changes; getImageParamsByType returns a dimen resource id that
        // getDpByDimen turns into pixels.
        holder.getView<DiversityImageView>(R.id.div_image).also { it.layoutParams.height = StyleUtils.getDpByDimen(getImageParamsByType()) }
        //修改标签显示样式
        if (StyleUtils.tagEnable) changeTagStyle(holder.getView<ShapeTextViewExt>(R.id.stv_tag)) else holder.setGone(R.id.stv_tag, true)
        holder.getView<ImageView>(R.id.div_image).loadByGlide(
            GlideImageConfig(
                url = data.info.cover_vertical.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default,
                error = com.video.module_widget.R.drawable.common_ic_image_altas_default
            ), WeakReference(context)
        )
        holder.setText(R.id.tv_name, data.info.name)
    }

    data class Free(val info: PictureBean)

    /**
     * Starts from a 137dp height and overrides it by type: 1 gives 246dp, 2 gives 190dp, and any
     * other value keeps 137dp, while the width always matches the parent.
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
     * Unknown types fall back to the same 221dp cover height as type 1, unlike the root, whose
     * fallback is 137dp.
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
    private fun changeTagStyle(tagView: ShapeTextViewExt) {
        // The cast requires the tag's parent to be a FrameLayout; the margins are written into the
        // existing params object.
        val params = tagView.layoutParams as FrameLayout.LayoutParams
        // Style 2 rounds the tag and insets it 4dp from the top and right; style 3 only moves it
        // 8dp down; any other style leaves the inflated look.
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setBorderRadius(com.at.common.R.dimen.dp_10)
                params.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
            3 -> {
                tagView.setBorderRadius(com.at.common.R.dimen.dp_10, com.at.common.R.dimen.dp_10)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

}
