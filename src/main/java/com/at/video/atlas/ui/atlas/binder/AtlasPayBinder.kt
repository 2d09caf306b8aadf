/*
 * Binds a Pay item, which wraps a PictureBean, into a priced picture card for a binder-based list
 * adapter. The constructor's type fixes the card's root size and cover height for every row, and
 * isHideTag hides the category line. Each convert call first resets the layout sizes, then styles
 * or hides the price tag according to StyleUtils, loads the vertical cover through Glide with the
 * shared default drawable as placeholder and error image, and finally fills the price, name and
 * category texts.
 */
package com.at.video.atlas.ui.atlas.binder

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
import com.video.module_widget.utils.CommonStringUtils
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.widget.ShapeMaterialButtonExt
import java.lang.ref.WeakReference

class AtlasPayBinder(val type: Int = 1, val isHideTag: Boolean = false) : BaseItemBinder<AtlasPayBinder.Pay, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.atlas_atlas_pay_view, parent, false))
    }

    override fun convert(holder: BaseViewHolder, data: Pay) {
        // A new LayoutParams object is assigned on every bind, so the root size always follows
        // type rather than the size in the inflated layout.
        holder.getView<FrameLayout>(R.id.fl_root).layoutParams = getRootParamsByStyleType()
        // getImageParamsByType returns a dimen resource id, not pixels, so it is converted here;
        // for example, type 2 gives dp_140.
        holder.getView<DiversityImageView>(R.id.div_image).layoutParams.height = StyleUtils.getDpByDimen(getImageParamsByType())
        if (StyleUtils.tagEnable) {
            changeTagStyle(holder.getView(R.id.smb_glod))
        } else {
            holder.setGone(R.id.smb_glod, true)
        }
        loadByGlide(holder.getView<ImageView>(R.id.div_image), GlideImageConfig(imageUrl(data.info.cover_vertical), placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default, error = com.video.module_widget.R.drawable.common_ic_image_altas_default), WeakReference(context))
        // setText returns the holder, which lets these calls chain; the description text is still
        // written when isHideTag hides it.
        holder.setText(R.id.smb_glod, data.info.price)
                .setText(R.id.tv_name, data.info.name)
                .setText(R.id.tv_desc, CommonStringUtils.splicingObliqueLineStrings(data.info.categ_name, data.info.subcateg_name))
                .setGone(R.id.tv_desc, isHideTag)
    }

    /**
     * Every branch overwrites the starting dp_137 height, and only the else branch replaces the
     * MATCH_PARENT width; for example, type 3 ends as dp_80 wide by dp_150 tall.
     */
    private fun getRootParamsByStyleType(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_137))
        when (type) {
            1 -> {
                params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_261)
            }
            2 -> {
                params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_180)
            }
            else -> {
                params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_150)
                params.width = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_80)
            }
        }
        return params
    }

    /**
     * Returns a resource id that the caller must convert; any type other than 1 or 2 falls to
     * dp_118, as in the else branch of the root size.
     */
    private fun getImageParamsByType(): Int = when (type) {
        1 -> com.at.common.R.dimen.dp_221
        2 -> com.at.common.R.dimen.dp_140
        else -> com.at.common.R.dimen.dp_118
    }

    private fun changeTagStyle(tagView: ShapeMaterialButtonExt) {
        // The cast requires the tag's parent to be a FrameLayout; margins are then edited on the
        // existing params object.
        val params = tagView.layoutParams as FrameLayout.LayoutParams
        // Only styles 2 and 3 change the tag, and reBuilder applies the new radius; any other
        // tagStyle leaves the tag as inflated.
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setShapeRadius(com.at.common.R.dimen.dp_10)
                params.apply {
                    rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                    topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                }
                tagView.reBuilder()
            }
            3 -> {
                tagView.setShapeRadius(com.at.common.R.dimen.dp_10, com.at.common.R.dimen.dp_10)
                // Style 3 moves only the top margin and keeps the inflated right margin.
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    /**
     * Wraps the bean so these cards are items of their own class.
     */
    data class Pay(val info: PictureBean)
}
