/*
 * Binds the novel detail header row: title, optional author, cover image and a price tag that is
 * either a free label or a gold button showing the price. convert fills the views from the wrapped
 * ArticleDetail, loads the cover through Glide with the same default image as placeholder and
 * error image, then restyles whichever tag matches price_type. StyleUtils.tagEnable then decides
 * whether that tag stays shown. The two changeTagStyle overloads apply the same
 * StyleUtils.tagStyle rules to the two tag widget types.
 */
package com.at.video.novel.ui.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.at.video.novel.R
import com.at.video.novel.entity.ArticleDetail
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeMaterialButtonExt
import com.video.module_widget.widget.ShapeTextViewExt
import java.lang.ref.WeakReference

class DetailHeaderBinder : BaseItemBinder<DetailHeaderBinder.Header, BaseViewHolder>() {

    /**
     * Wraps the ArticleDetail so this binder gets its own item type, separate from the Intro and
     * TagBean wrappers that the other detail binders use for the same bean.
     */
    data class Header(val bean: ArticleDetail)

    override fun convert(holder: BaseViewHolder, data: Header) {
        val bean = data.bean
        /**
         * An empty or null author removes the author line (GONE) rather than leaving a blank gap.
         * price_type 1 shows the free label and values above 1 show the gold button with the price
         * text. price_type must be non-null here, otherwise the !! throws.
         */
        holder.setText(R.id.tv_name, bean.name)
            .setText(R.id.tv_author, bean.author ?: "")
            .setGone(R.id.tv_author, bean.author.isNullOrEmpty())
            .setVisible(R.id.stv_free, bean.price_type == 1)
            .setVisible(R.id.smb_glod, bean.price_type!! > 1)
            .setText(R.id.smb_glod, bean.price.toString())
        /**
         * The placeholder and error drawables are the same default novel image, so a missing or
         * failed cover looks identical to one still loading.
         */
        holder.getView<ImageView>(R.id.div_img).loadByGlide(
            GlideImageConfig(
                url = bean.cover_vertical.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_novel_default,
                error = com.video.module_widget.R.drawable.common_ic_image_novel_default
            ),
            WeakReference(context)
        )
        /**
         * Any price_type other than 1, including 0, takes the gold-button branch. The setGone
         * calls run after the chained visibility calls above, so StyleUtils.tagEnable has the
         * final say on the chosen tag's visibility.
         */
        if (bean.price_type != 1) {
            changeTagStyle(holder.getView<ShapeMaterialButtonExt>(R.id.smb_glod))
            holder.setGone(R.id.smb_glod, !StyleUtils.tagEnable)
        } else {
            changeTagStyle(holder.getView<ShapeTextViewExt>(R.id.stv_free))
            holder.setGone(R.id.stv_free, !StyleUtils.tagEnable)
        }
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.novel_detail_header, parent, false)
        )
    }

    /**
     * Reshapes the free label according to StyleUtils.tagStyle. Style 2 rounds it with dp_10 and
     * sets dp_4 top and right margins. Style 3 passes dp_10 twice to setBorderRadius and sets a
     * dp_8 top margin. Any other value leaves the view untouched. The cast requires the tag's
     * parent to be a FrameLayout, otherwise it throws ClassCastException.
     */
    private fun changeTagStyle(tagView: ShapeTextViewExt) {
        // The existing params object is edited in place rather than a new one being assigned.
        val params = tagView.layoutParams as FrameLayout.LayoutParams
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setBorderRadius(com.at.common.R.dimen.dp_10)
                params.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }

            3 -> {
                tagView.setBorderRadius(
                    com.at.common.R.dimen.dp_10,
                    com.at.common.R.dimen.dp_10
                )
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    /**
     * Applies the same tagStyle rules as the ShapeTextViewExt overload to the gold button, whose
     * radius setter is setShapeRadius.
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
                tagView.setShapeRadius(
                    com.at.common.R.dimen.dp_10,
                    com.at.common.R.dimen.dp_10
                )
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

}
