/*
 * Fills one list row for a free Article with its cover, name, author, introduction and formatted
 * popularity. The cover shows the default novel image both while loading and on failure. Whether
 * the free tag is shown depends only on the global StyleUtils flags: if tagEnable is false the tag
 * is hidden. Otherwise changeTagStyle adjusts the tag's corners and margins for tag styles 3 and 2
 * and leaves any other style as inflated.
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
import com.video.module_widget.widget.ShapeTextViewExt

class ClassifyFreeBinder : BaseItemBinder<ClassifyFreeBinder.Free, BaseViewHolder>() {

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.novel_classify_free_view, parent, false)
        )

    override fun convert(holder: BaseViewHolder, data: Free) {
        holder.getView<ImageView>(R.id.div_img).load(
            ImageConfig(
                data.info.cover_vertical.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_novel_default,
                error = com.video.module_widget.R.drawable.common_ic_image_novel_default
            )
        )
        holder
            .setText(R.id.tv_name, data.info.name)
            .setText(R.id.tv_author, data.info.author)
            .setText(R.id.tv_description, data.info.introduction)
            .setText(R.id.tv_hot_num, data.info.popularity?.toInt()?.dealNum())
        // tagEnable is read on every bind, so a change in the global flag affects rows as they are
        // rebound.
        if (StyleUtils.tagEnable) {
            holder.getView<ShapeTextViewExt>(R.id.stv_free).changeTagStyle()
        } else {
            holder.setGone(R.id.stv_free, true)
        }
    }

    data class Free(val info: Article)

    /**
     * Edits the existing layout params object in place. The cast requires the tag's parent to be a
     * FrameLayout and throws ClassCastException otherwise.
     */
    private fun ShapeTextViewExt.changeTagStyle() {
        val tagView = this
        val params = tagView.layoutParams as FrameLayout.LayoutParams
        when (StyleUtils.tagStyle) {
            3 -> {
                tagView.setBorderRadius(com.at.common.R.dimen.dp_10, com.at.common.R.dimen.dp_10)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                // In both branches, reBuilder is called only after the radius and margin changes.
                tagView.reBuilder()
            }
            2 -> {
                tagView.setBorderRadius(com.at.common.R.dimen.dp_10)
                params.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
        }
    }
}
