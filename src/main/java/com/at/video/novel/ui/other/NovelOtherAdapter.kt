/*
 * Binds each Article into one row of a novel list, filling the name, author, introduction and
 * popularity text and loading the vertical cover through Glide, with the default novel drawable as
 * placeholder and error image. Tapping a row routes to "/novel/NovelDetailActivity" with the title
 * and novel id as string extras. The price tag depends on global StyleUtils settings: tagEnable
 * decides whether any tag shows, price_type picks the free label or the price button, and tagStyle
 * picks the corner radius and margins that the two changeTagStyle overloads apply.
 */
package com.at.video.novel.ui.other

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.at.video.novel.R
import com.at.video.novel.entity.Article
import com.at.video.novel.util.dealNum
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.facade.Postcard
import com.altemex.router.api.launcher.Router
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeMaterialButtonExt
import com.video.module_widget.widget.ShapeTextViewExt

import java.lang.ref.WeakReference

class NovelOtherAdapter : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.novel_other_layout) {
    override fun convert(holder: BaseViewHolder, item: Article) {
        val divImg: DiversityImageView = holder.getView(R.id.div_img)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvAuthor = holder.getView<TextView>(R.id.tv_author)
        val tvDescription = holder.getView<TextView>(R.id.tv_description)

        tvName.text = item.name
        tvAuthor.text = item.author
        tvDescription.text = item.introduction

        divImg.scaleType = ImageView.ScaleType.CENTER_CROP
        // The context is wrapped in a WeakReference, so the image request holds it only weakly.
        divImg.loadByGlide(
            GlideImageConfig(
                item.cover_vertical.imageUrl(),
                error = com.video.module_widget.R.drawable.common_ic_image_novel_default,
                placeholder = com.video.module_widget.R.drawable.common_ic_image_novel_default,
            ),
            WeakReference(context)
        )
        // Throws when id is null, but only on tap, not while binding.
        holder.itemView.setOnClickListener {
            // A null name is sent as an empty title string.
            Router.getInstance()
                .build("/novel/NovelDetailActivity")
                .withString("title", item.name ?: "")
                .withString("novelId", item.id!!)
                .navigation()
        }
        val stvFree = holder.getView<ShapeTextViewExt>(R.id.stv_free)
        val smbGlod = holder.getView<ShapeMaterialButtonExt>(R.id.smb_glod)
        // Both tag views get an explicit visibility on every bind, because holders are recycled
        // and a reused row would otherwise keep the previous item's tag.
        if (StyleUtils.tagEnable) {
            // Only price_type 1 shows the free label; any other value shows the price button with
            // item.price as its text.
            if (item.price_type == 1) {
                stvFree.visibility = View.VISIBLE
                smbGlod.visibility = View.GONE
                changeTagStyle(stvFree)
            } else {
                stvFree.visibility = View.GONE
                smbGlod.visibility = View.VISIBLE
                smbGlod.text = item.price
                changeTagStyle(smbGlod)
            }
        } else {
            stvFree.visibility = View.GONE
            smbGlod.visibility = View.GONE
        }
        // If popularity is null, null text is passed to setText rather than a formatted count.
        holder.setText(R.id.tv_hot_num, item.popularity?.toInt()?.dealNum())

    }

    /**
     * 更新tagView显示类型
     */
    private fun changeTagStyle(tagView: ShapeMaterialButtonExt) {
        // The cast needs the tag's parent to be a ConstraintLayout and throws ClassCastException
        // otherwise; the margins are written into the existing params object in place.
        val params = tagView.layoutParams as ConstraintLayout.LayoutParams
        // Style 2 sets one 10dp radius and 4dp right and top margins; style 3 passes the 10dp
        // radius twice and sets only an 8dp top margin; any other value changes nothing.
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

    /**
     * Same steps as the button overload, but calls setBorderRadius; Kotlin picks the overload from
     * the argument's declared type.
     */
    private fun changeTagStyle(tagView: ShapeTextViewExt) {
        val params = tagView.layoutParams as ConstraintLayout.LayoutParams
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

}
