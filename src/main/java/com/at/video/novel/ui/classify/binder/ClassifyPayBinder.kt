/*
 * Fills one list row for a paid Article with its cover, price, name, author, introduction and
 * formatted popularity. It mirrors the free binder, but the tag view here is the price button
 * itself. So when StyleUtils.tagEnable is false, the price is hidden together with the tag. When
 * the tag is shown, changeTagStyle sets corners and margins for tag styles 3 and 2 and leaves
 * other styles as inflated.
 */
package com.at.video.novel.ui.classify.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.at.common.ImageConfig
import com.at.common.load
import com.at.video.novel.R
import com.at.video.novel.entity.Article
import com.at.video.novel.util.dealNum
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.widget.ShapeMaterialButtonExt

class ClassifyPayBinder : BaseItemBinder<ClassifyPayBinder.Pay, BaseViewHolder>() {

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.novel_classify_pay_view, parent, false)
        )

    override fun convert(holder: BaseViewHolder, data: Pay) {
        holder.getView<ImageView>(R.id.div_img).load(
            ImageConfig(
                data.info.cover_vertical.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_novel_default,
                error = com.video.module_widget.R.drawable.common_ic_image_novel_default
            )
        )
        holder
            .setText(R.id.smb_glod, data.info.price)
            .setText(R.id.tv_name, data.info.name)
            .setText(R.id.tv_author, data.info.author)
            .setText(R.id.tv_description, data.info.introduction)
            .setText(R.id.tv_hot_num, data.info.popularity?.toInt()?.dealNum())
        // Hiding the view here hides the price text set above, not only a decoration.
        if (StyleUtils.tagEnable) {
            holder.getView<ShapeMaterialButtonExt>(R.id.smb_glod).changeTagStyle()
        } else {
            holder.setGone(R.id.smb_glod, true)
        }
    }

    data class Pay(val info: Article)

    /**
     * Edits the button's existing layout params in place. The cast throws unless the parent is a
     * FrameLayout.
     */
    private fun ShapeMaterialButtonExt.changeTagStyle() {
        val tagView = this
        val params = tagView.layoutParams as FrameLayout.LayoutParams
        when (StyleUtils.tagStyle) {
            3 -> {
                tagView.setShapeRadius(com.at.common.R.dimen.dp_10, com.at.common.R.dimen.dp_10)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                // In both branches, reBuilder runs only after the shape radius and margins are
                // set.
                tagView.reBuilder()
            }
            2 -> {
                tagView.setShapeRadius(com.at.common.R.dimen.dp_10)
                params.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
        }
    }
}
