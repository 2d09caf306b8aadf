/*
 * Binds a paid novel entry (an Article wrapped in Pay) into the novel_pay_view layout. The
 * constructor's type picks the sizes: getRootParamsByStyleType gives the root frame's size and
 * getImageParamsByType gives the cover height, and convert applies both on every bind. The global
 * StyleUtils flags decide whether the price tag shows and how changeTagStyle reshapes it. After
 * that the cover is loaded through Glide and the price and name texts are set.
 */
package com.at.video.novel.ui.home.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.at.video.novel.R
import com.at.video.novel.entity.Article
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeMaterialButtonExt
import java.lang.ref.WeakReference

/**
 * type is read on every bind: 1 and 2 select fixed sizes, and any other value (the default is 3)
 * selects the compact size with a fixed width.
 */
class NovelPayBinder(val type: Int = 3) : BaseItemBinder<NovelPayBinder.Pay, BaseViewHolder>() {
    data class Pay(val info: Article)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.novel_pay_view, parent, false)
        return BaseViewHolder(view)
    }

    /**
     * Builds a new FrameLayout.LayoutParams on each call with width MATCH_PARENT. For example,
     * type 1 yields height dp_240, type 2 yields dp_180, and type 3 yields height dp_150 with the
     * width replaced by dp_80.
     */
    private fun getRootParamsByStyleType(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, StyleUtils.getDpByDimen(
                com.at.common.R.dimen.dp_137
            )
        )
        when (type) {
            1 -> params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_240)
            2 -> params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_180)
            else -> {
                params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_150)
                params.width = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_80)
            }
        }
        return params
    }

    /**
     * Returns a dimension resource id, not pixels, and convert turns it into a size with
     * StyleUtils.getDpByDimen. Type 1 maps to dp_210, type 2 to dp_150, and any other type to
     * dp_118.
     */
    private fun getImageParamsByType(): Int {
        return when (type) {
            1 -> com.at.common.R.dimen.dp_210
            2 -> com.at.common.R.dimen.dp_150
            else -> com.at.common.R.dimen.dp_118
        }
    }

    /**
     * Only tagStyle 2 and 3 change the tag, and other values leave its inflated look. The cast
     * requires the tag's parent to be a FrameLayout, otherwise it throws ClassCastException.
     * Margins are written onto the existing params object in place.
     */
    private fun changeTagStyle(tagView: ShapeMaterialButtonExt) {
        val params = tagView.layoutParams as FrameLayout.LayoutParams
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setShapeRadius(com.at.common.R.dimen.dp_10)
                params.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
            3 -> {
                // Style 3 passes two radii and only moves the tag down, leaving the right margin
                // untouched.
                tagView.setShapeRadius(com.at.common.R.dimen.dp_10, com.at.common.R.dimen.dp_10)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, data: Pay) {
        // Replaces the root params on every bind with a fresh object sized by type.
        holder.getView<FrameLayout>(R.id.fl_root).layoutParams = getRootParamsByStyleType()
        holder.getView<DiversityImageView>(R.id.div_img).layoutParams.height =
            StyleUtils.getDpByDimen(getImageParamsByType())
        // When tags are disabled the price button is hidden. When they are enabled it is only
        // restyled, and its visibility is left as the layout sets it.
        if (StyleUtils.tagEnable)
            changeTagStyle(holder.getView(R.id.smb_glod))
        else holder.setGone(R.id.smb_glod, true)

        // The cover comes from cover_vertical, completed by imageUrl, and the same default novel
        // image serves as both placeholder and error image. The binder's context is held weakly
        // for the load.
        holder.getView<ImageView>(R.id.div_img).loadByGlide(
            GlideImageConfig(
                data.info.cover_vertical.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_novel_default,
                error = com.video.module_widget.R.drawable.common_ic_image_novel_default
            ), WeakReference(context)
        )
        // The price goes into the smb_glod tag button, and it is set even when that button is
        // hidden.
        holder.setText(R.id.smb_glod, data.info.price)
            .setText(R.id.tv_name, data.info.name)
    }
}
