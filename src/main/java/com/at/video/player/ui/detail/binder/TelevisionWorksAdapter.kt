/*
 * Adapts StarVideoInfo items into a list whose free and paid entries use separate layouts. convert
 * loads the cover and fills the name and episode note, then restyles one price tag: the free tag
 * when price_type is 1, otherwise the paid button after writing the price into it. Tag styling
 * reads the shared StyleUtils.tagStyle value, so every row follows the same tag shape.
 */
package com.at.video.player.ui.detail.binder

import android.widget.FrameLayout
import android.widget.ImageView
import com.at.video.player.R
import com.at.video.player.entity.StarVideoInfo
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeMaterialButtonExt
import com.video.module_widget.widget.ShapeTextViewExt
import java.lang.ref.WeakReference

class TelevisionWorksAdapter : BaseMultiItemQuickAdapter<StarVideoInfo, BaseViewHolder>() {
    /**
     * Type 1 inflates the free layout and type 2 the paid one. The item's own type value picks
     * between them, so no other type has a layout registered here.
     */
    init {
        addItemType(1, R.layout.player_item_television_works_free)
        addItemType(2, R.layout.player_item_television_works_pay)
    }

    override fun convert(holder: BaseViewHolder, item: StarVideoInfo) {
        // The vertical cover is used when present, with the horizontal one as fallback.
        holder.getView<ImageView>(R.id.div_icon).loadByGlide(GlideImageConfig(url = (item.cover_vertical ?: item.cover_horizontal).imageUrl(),
            placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default, error = com.video.module_widget.R.drawable.common_ic_image_video_default), WeakReference(context))

        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_numEpisodes, item.note)

        // A null or non-numeric price_type gives null from toIntOrNull, so such items take the
        // paid branch.
        if (item.price_type?.toIntOrNull() == 1) changeTagStyle(holder.getView<ShapeTextViewExt>(R.id.stv_free))
        else {
            holder.setText(R.id.smb_glod, item.price)
            changeTagStyle(holder.getView<ShapeMaterialButtonExt>(R.id.smb_glod))
        }
    }

    private fun changeTagStyle(tagView: ShapeTextViewExt) {
        // The cast assumes the tag sits directly in a FrameLayout, and the margins are written
        // into these params in place. Style 2 sets one radius plus 4dp right and top margins.
        // Style 3 passes the radius twice and sets an 8dp top margin. Any other value leaves the
        // tag untouched, and reBuilder follows each change.
        val params = tagView.layoutParams as FrameLayout.LayoutParams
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

    /**
     * Mirrors the ShapeTextViewExt overload for the paid button type, using setShapeRadius in
     * place of setBorderRadius.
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
                tagView.setShapeRadius(com.at.common.R.dimen.dp_10, com.at.common.R.dimen.dp_10)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }
}
