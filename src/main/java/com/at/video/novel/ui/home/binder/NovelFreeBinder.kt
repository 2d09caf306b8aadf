/*
 * Binds one free novel card inside a section's nested list, sized by the type passed in so one
 * card layout fits a 2-column grid, a 3-column grid or a horizontal strip. Each call to convert
 * replaces the root layout params, sets the cover height, styles or hides the corner tag using
 * StyleUtils flags, then loads the vertical cover and sets the name. type is fixed per binder, so
 * every card from one binder gets the same size.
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
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.widget.ShapeTextViewExt
import java.lang.ref.WeakReference

class NovelFreeBinder(val type: Int = 3) :
    BaseItemBinder<NovelFreeBinder.Free, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.novel_free_view, parent, false)
        )


    /**
     * Built fresh on every bind so a recycled view never keeps an old size. Width -1 is
     * MATCH_PARENT for types 1 and 2. Any other type, including the default 3, gets a fixed dp_80
     * width with a dp_150 height, so the dp_137 starting height is always overwritten.
     */
    private fun getRootParamsByStyleType(): FrameLayout.LayoutParams {
        val rootParams = FrameLayout.LayoutParams(-1, StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_137))
        when (type) {
            1 -> {
                rootParams.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_240)
            }
            2 -> {
                rootParams.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_180)
            }
            else -> {
                rootParams.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_150)
                rootParams.width = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_80)
            }
        }
        return rootParams
    }



    /**
     * Returns a dimen resource id, not pixels; convert turns it into a size through
     * StyleUtils.getDpByDimen. Unknown types fall back to dp_118.
     */
    private fun getImageParamsByType(): Int {
        return when (type) {
            1 -> {
                com.at.common.R.dimen.dp_210
            }
            2 -> {
                com.at.common.R.dimen.dp_150
            }
            else -> {
                com.at.common.R.dimen.dp_118
            }
        }
    }

    private fun changeTagStyle(tagView: ShapeTextViewExt){
        // The cast requires the tag's parent to be a FrameLayout, otherwise it throws
        // ClassCastException. Margins are changed on the existing params object, and tagStyle
        // values other than 2 and 3 leave the tag as inflated.
        val rootParams = tagView.layoutParams as FrameLayout.LayoutParams
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setBorderRadius(com.at.common.R.dimen.dp_10)
                rootParams.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                rootParams.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
            3 -> {
                tagView.setBorderRadius(com.at.common.R.dimen.dp_10, com.at.common.R.dimen.dp_10)
                rootParams.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, data: Free) {
        holder.getView<FrameLayout>(R.id.fl_root)
            .layoutParams = getRootParamsByStyleType()

        val divImg = holder.getView<DiversityImageView>(R.id.div_img)

        divImg.layoutParams.run {
            height = StyleUtils.getDpByDimen(getImageParamsByType())
        }
        if (StyleUtils.tagEnable){
            changeTagStyle(holder.getView<ShapeTextViewExt>(R.id.stv_tag))
        }else{
            holder.setGone(R.id.stv_tag, true)
        }
        // div_img is the same view fetched above as a DiversityImageView; the novel default
        // drawable shows while loading and when loading fails.
        holder.getView<ImageView>(R.id.div_img).loadByGlide(GlideImageConfig(
            data.info.cover_vertical.run {
                imageUrl(this)
            },
            placeholder = com.video.module_widget.R.drawable.common_ic_image_novel_default,
            error = com.video.module_widget.R.drawable.common_ic_image_novel_default
        ), WeakReference(context))

        holder.setText(R.id.tv_name, data.info.name)
    }


    data class Free(
        val info: Article
    )


}
