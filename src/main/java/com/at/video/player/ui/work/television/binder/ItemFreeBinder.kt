/*
 * Binds Free rows, each wrapping one StarVideoInfo, into the free-item layout. onCreateViewHolder
 * inflates the view, and convert runs on every bind. convert resets the root and cover heights
 * from type, loads the vertical cover through Glide, writes the name and episode label, then
 * restyles the tag from the shared StyleUtils.tagStyle. type is fixed at construction, so one
 * binder instance sizes every row alike.
 */
package com.at.video.player.ui.work.television.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.at.common.R
import com.at.video.player.entity.StarVideoInfo
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.StyleUtils.getDpByDimen
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeTextViewExt
import java.lang.ref.WeakReference

class ItemFreeBinder(val type: Int = 1) : BaseItemBinder<
        ItemFreeBinder.Free,
        BaseViewHolder>() {

    data class Free(val info: StarVideoInfo)

    /**
     * Builds fresh params on each call with a dp_190 default height; type 1 raises it to dp_266,
     * while type 2 and any other type end at dp_190.
     */
    private fun getRootParamsByStyleType(): FrameLayout.LayoutParams {
        val itemLayoutParams =
            FrameLayout.LayoutParams(
                MATCH_PARENT,
                getDpByDimen(R.dimen.dp_190)
            )
        when (type) {
            1 -> itemLayoutParams.height = getDpByDimen(R.dimen.dp_266)
            2 -> itemLayoutParams.height = getDpByDimen(R.dimen.dp_190)
        }
        return itemLayoutParams
    }

    /**
     * Returns a dimen resource id, not pixels, and convert passes it through getDpByDimen; unknown
     * types fall back to dp_221, the same as type 1.
     */
    private fun getImageParamsByType():Int= when (type) {
        1 -> R.dimen.dp_221
        2 -> R.dimen.dp_141
        else -> R.dimen.dp_221
    }


    /**
     * Edits the tag's existing params in place, so the cast throws unless they are FrameLayout
     * params. Only tagStyle 2 and 3 change anything, and each calls reBuilder after its radius and
     * margin edits; other values leave the view unchanged.
     */
    private fun changeTagStyle(tagView: ShapeTextViewExt) {
        val lp=(tagView.layoutParams as FrameLayout.LayoutParams)
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setBorderRadius(R.dimen.dp_10)
                lp.rightMargin = getDpByDimen(R.dimen.dp_4)
                lp.topMargin = getDpByDimen(R.dimen.dp_4)
                tagView.reBuilder()
            }
            3 -> {
                tagView.setBorderRadius(R.dimen.dp_10, R.dimen.dp_10)
                lp.topMargin = getDpByDimen(R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.at.video.player.R.layout.player_item_television_free, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: Free) {
        // Assigning a new params object, instead of editing the old one, makes the root lay out
        // again with the height picked by type.
        holder.getView<FrameLayout>(com.at.video.player.R.id.fl_root).layoutParams=getRootParamsByStyleType()
        //竖图
        holder.getView<DiversityImageView>(com.at.video.player.R.id.div_icon).layoutParams.height =getDpByDimen(getImageParamsByType())
        // The loader gets a WeakReference to the binder's context, and one default drawable serves
        // as both placeholder and error image.
        holder.getView<ImageView>(com.at.video.player.R.id.div_icon)
            .loadByGlide(
                GlideImageConfig(
                    url = item.info.cover_vertical.imageUrl(),
                    placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
                    error = com.video.module_widget.R.drawable.common_ic_image_video_default
                ),
                WeakReference(context)
            )
        // A null publish_status is not equal to 1, so it gets the episode-count label; for
        // example, status 1 shows 已完结, while status 0 with episode 24 shows 全24集.
        val letters = if (item.info.publish_status?.toInt() == 1) {
            "已完结"
        } else {
            "全" + item.info.episode.toString() + "集"
        }

        holder.setText(com.at.video.player.R.id.tv_name, item.info.name)
            .setText(com.at.video.player.R.id.tv_numEpisodes, letters)
        changeTagStyle(holder.getView<ShapeTextViewExt>(com.at.video.player.R.id.stv_free))
    }
}
