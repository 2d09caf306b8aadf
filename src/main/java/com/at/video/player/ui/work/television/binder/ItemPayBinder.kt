/*
 * Binds Pay rows, each wrapping one StarVideoInfo, into the paid-item layout. On every bind,
 * convert resets the root and cover heights from the constructor's type and loads the vertical
 * cover with ImageConfig. It then writes the name, episode label and price, and restyles the price
 * button from the shared StyleUtils.tagStyle. changeTagStyle only touches shape and margins, so
 * the price text set just before it stays on the same button.
 */
package com.at.video.player.ui.work.television.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.at.common.ImageConfig
import com.at.common.R
import com.at.common.load
import com.at.video.player.entity.StarVideoInfo
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.StyleUtils.getDpByDimen
import com.video.module_widget.widget.ShapeMaterialButtonExt

class ItemPayBinder(val type: Int = 1) : BaseItemBinder<
        ItemPayBinder.Pay,
        BaseViewHolder>() {

    data class Pay(val info: StarVideoInfo)

    /**
     * Builds new params on each call: the height is dp_266 for type 1 and dp_190 for type 2 or any
     * other type.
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
     * Returns a dimen id that convert turns into pixels; unknown types fall back to dp_141, the
     * same as type 2.
     */
    private fun getImageParamsByType():Int= when (type) {
        1 -> R.dimen.dp_221
        2 -> R.dimen.dp_141
        else -> R.dimen.dp_141
    }

    /**
     * Edits the button's FrameLayout params in place and calls reBuilder after setShapeRadius so
     * the new shape applies; tagStyle values other than 2 and 3 leave the button unchanged.
     */
    private fun changeTagStyle(tagView:ShapeMaterialButtonExt){
        val lp=(tagView.layoutParams as FrameLayout.LayoutParams)
        when(StyleUtils.tagStyle){
            2->{
                tagView.setShapeRadius(R.dimen.dp_10)
                lp.rightMargin = getDpByDimen(R.dimen.dp_4)
                lp.topMargin = getDpByDimen(R.dimen.dp_4)
                tagView.reBuilder()
            }
            3->{
                tagView.setShapeRadius(R.dimen.dp_10,R.dimen.dp_10)
                lp.topMargin = getDpByDimen(R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.at.video.player.R.layout.player_item_television_pay, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: Pay) {
        holder.getView<FrameLayout>(com.at.video.player.R.id.fl_root).layoutParams=getRootParamsByStyleType()
        //竖图
        holder.getView<DiversityImageView>(com.at.video.player.R.id.div_icon).layoutParams.height =getDpByDimen(getImageParamsByType())
        holder.getView<ImageView>(com.at.video.player.R.id.div_icon)
            .load(
                ImageConfig(
                    url = item.info.cover_vertical.imageUrl(),
                    placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
                    error = com.video.module_widget.R.drawable.common_ic_image_video_default
                )
            )
        // publish_status 1 gives 已完结, and anything else, null included, builds 全N集 from episode;
        // for example, 12 episodes shows 全12集.
        val letters = if (item.info.publish_status?.toInt() == 1) {
            "已完结"
        } else {
            "全" + item.info.episode.toString() + "集"
        }

        holder.setText(com.at.video.player.R.id.tv_name, item.info.name)
            .setText(com.at.video.player.R.id.tv_numEpisodes, letters)

        // price goes into the button text as it is, with no formatting.
        holder.setText(com.at.video.player.R.id.smb_glod,item.info.price)
        changeTagStyle(holder.getView<ShapeMaterialButtonExt>(com.at.video.player.R.id.smb_glod))
    }
}
