/*
 * Renders one free picture entry as a card whose root size and image height depend on the type
 * passed in the constructor. The card shows a cover image, a name and a category line. On each
 * bind, convert resets the root layout params, then resizes the image, styles or hides the tag,
 * loads the cover and fills the texts. The global switches StyleUtils.tagEnable and
 * StyleUtils.tagStyle decide the tag's look for every card.
 */
package com.at.video.atlas.ui.atlas.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.at.video.atlas.R
import com.at.video.atlas.entity.PictureBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.CommonStringUtils
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeTextViewExt
import java.lang.ref.WeakReference

/**
 * type picks one of three size presets: 1 and 2 are named cases, and any other value takes the
 * narrow preset. isHideTag hides the category line, not the tag view.
 */
class AtlasFreeBinder(
    val type: Int = 1,
    val isHideTag: Boolean = false
) : BaseItemBinder<AtlasFreeBinder.Free, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.atlas_atlas_free_view, parent, false)
        return BaseViewHolder(view)
    }

    /**
     * A fresh LayoutParams object is assigned to the root on every bind, so sizes left behind by a
     * recycled view cannot carry over.
     */
    override fun convert(holder: BaseViewHolder, data: Free) {
        holder.getView<FrameLayout>(R.id.fl_root).layoutParams = getRootParamsByStyleType()
        // The image height is changed in place on the existing params. For example, type 2 makes
        // it dp_140 against a root of dp_180.
        holder.getView<DiversityImageView>(R.id.div_image).layoutParams.height =
            StyleUtils.getDpByDimen(getImageParamsByType())

        // When tags are disabled the tag view is removed from layout entirely, and changeTagStyle
        // is skipped.
        if (StyleUtils.tagEnable) {
            changeTagStyle(holder.getView(R.id.stv_tag))
        } else {
            holder.setGone(R.id.stv_tag, true)
        }

        // The same default drawable is used as the placeholder and as the error image, so a
        // missing or failed cover looks identical to one that is still loading.
        loadByGlide(
            holder.getView(R.id.div_image), GlideImageConfig(
                imageUrl(data.info.cover_vertical),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default,
                error = com.video.module_widget.R.drawable.common_ic_image_altas_default
            ), WeakReference(context)
        )

        // The description joins category and subcategory names through
        // CommonStringUtils.splicingObliqueLineStrings.
        holder.setText(R.id.tv_name, data.info.name)
            .setText(
                R.id.tv_desc, CommonStringUtils.splicingObliqueLineStrings(
                    data.info.categ_name,
                    data.info.subcateg_name
                )
            )
            .setGone(R.id.tv_desc, isHideTag)

    }

    /**
     * The tag's existing params are mutated rather than replaced. The cast throws
     * ClassCastException if the tag's parent does not give it FrameLayout.LayoutParams.
     */
    private fun changeTagStyle(tagView: ShapeTextViewExt) {
        val getParams = tagView.layoutParams as FrameLayout.LayoutParams
        // Only styles 2 and 3 change anything. Any other tagStyle leaves the layout defaults, and
        // reBuilder is called only after the shape has been altered.
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setBorderRadius(com.at.common.R.dimen.dp_10)
                getParams.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                getParams.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
            3 -> {
                tagView.setBorderRadius(com.at.common.R.dimen.dp_10, com.at.common.R.dimen.dp_10)
                getParams.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    /**
     * Returns a dimension resource id rather than pixels; the caller converts it through
     * StyleUtils.getDpByDimen.
     */
    private fun getImageParamsByType(): Int {
        return when (type) {
            1 -> com.at.common.R.dimen.dp_221
            2 -> com.at.common.R.dimen.dp_140
            else -> com.at.common.R.dimen.dp_118
        }
    }

    /**
     * Width starts as MATCH_PARENT and only the fallback type narrows it, to dp_80. The dp_137
     * height set at construction is overwritten in every branch of the when.
     */
    private fun getRootParamsByStyleType(): FrameLayout.LayoutParams {
        val params =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_137)
            )
        when (type) {
            1 -> params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_266)
            2 -> params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_180)
            else -> {
                params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_150)
                params.width = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_80)
            }
        }
        return params
    }

    /**
     * Wrapper type that lets the binder adapter route PictureBean entries to this binder by class.
     */
    data class Free(val info: PictureBean)
}
