/*
 * Binds a landscape video card. It loads a background and a front image through Glide, builds an
 * actors/category line, and splits the name on '-' to decide whether a description line shows. One
 * of two tags is shown depending on the price type. Tag visibility and shape follow the global
 * StyleUtils tagEnable and tagStyle values, applied through one changeTagStyle overload per tag
 * view class. Both overloads require the tags to sit directly in a ConstraintLayout, otherwise
 * their casts throw.
 */
package com.at.video.home.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.at.video.home.R
import com.at.video.home.entity.VideoBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.imageUrl
import com.video.module_widget.strToInt
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeMaterialButtonExt
import com.video.module_widget.widget.ShapeTextViewExt
import java.lang.ref.WeakReference

/**
 * @Description  : 横屏视频播放
 */
class CommonSingleBinder : BaseItemBinder<VideoBean, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_common_single_view, parent, false)
        )
    }

    override fun convert(holder: BaseViewHolder, data: VideoBean) {
        holder.getView<ImageView>(R.id.div_image).loadByGlide(
            GlideImageConfig(
                data.cover_horizontal.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
                error = com.video.module_widget.R.drawable.common_ic_image_video_default
            ),
            WeakReference(context)
        )
        // The background prefers the horizontal cover and falls back to the vertical one when it
        // is null or empty.
        val bgImage = if (data.cover_horizontal.orEmpty().isNotEmpty()) {
            data.cover_horizontal
        } else {
            data.cover_vertical
        }
        holder.getView<ImageView>(R.id.div_bg_image)?.loadByGlide(
            GlideImageConfig(
                bgImage.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
                error = com.video.module_widget.R.drawable.common_ic_image_video_default
            ),
            WeakReference(context)
        )
        // The front image uses the opposite order, vertical first. This load targets div_image
        // again after the horizontal load above, so the view ends up with the image from the later
        // request.
        val image = if (data.cover_vertical.orEmpty().isNotEmpty()) {
            data.cover_vertical
        } else {
            data.cover_horizontal
        }
        holder.getView<ImageView>(R.id.div_image)?.loadByGlide(
            GlideImageConfig(
                image.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
                error = com.video.module_widget.R.drawable.common_ic_image_video_default
            ),
            WeakReference(context)
        )
        // The split is used only to check for a '-' and to take the text before the first one. For
        // example, "Show-Ep 2" gives the title "Show". A null name leaves nameParts null.
        val nameParts = data.name?.split("-")
        // Actors "A,B" become "A / B". The " / " before the category is added only when both parts
        // are non-empty. So actors "A,B" with category "Drama" give "A / B / Drama", and no actors
        // gives just "Drama".
        val actorStr = StringBuilder(data.actors?.split(",")?.joinToString(separator = " / ").orEmpty())
        if (actorStr.isNotEmpty()){
            if (!data.categ_name.isNullOrEmpty()){
                actorStr.append(" / ")
            }
        }
        actorStr.append(data.categ_name.orEmpty())
        holder.setText(R.id.tv_actors, actorStr)
        // When the name contains a dash, the description is shown and filled with highlight, not
        // with the rest of the name. Otherwise the whole name becomes the title and the
        // description is hidden.
        if (nameParts != null && nameParts.size > 1) {
            holder.getView<TextView>(R.id.tv_desc)?.run {
                visibility = View.VISIBLE
            }
            holder.setText(
                R.id.tv_title, nameParts[0]
            ).setText(R.id.tv_desc, data.highlight)
        } else {
            holder.setText(R.id.tv_title, data.name)
            holder.getView<TextView>(R.id.tv_desc)?.run {
                visibility = View.GONE
            }
        }
        val tag1 = holder.getView<ShapeTextViewExt>(R.id.stv_tag)
        val tag2 = holder.getView<ShapeMaterialButtonExt>(R.id.smb_glod)
        if (StyleUtils.tagEnable) {
            // A null price_type, or a null result from strToInt, counts as 1. Type 1 shows
            // stv_tag, and any other value shows smb_glod carrying the price text.
            when(data.price_type?.strToInt()?:1) {
                1 -> {
                    tag1.visibility = View.VISIBLE
                    tag2.visibility = View.GONE
                    changeTagStyle(tag1)
                }
                else -> {
                    tag1.visibility = View.GONE
                    tag2.visibility = View.VISIBLE
                    tag2.text = data.price
                    changeTagStyle(tag2)
                }
            }
        } else {
            tag1.visibility = View.GONE
            tag2.visibility = View.GONE
        }
    }


    /**
     * Style 2 uses one radius and 4dp top and right margins, and style 3 passes the radius twice
     * with an 8dp top margin. Other styles leave the tag unchanged. The params are edited in place
     * before reBuilder.
     */
    private fun changeTagStyle(tagView: ShapeMaterialButtonExt) {
        val params = tagView.layoutParams as ConstraintLayout.LayoutParams
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setShapeRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))
                params.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
            3 -> {
                tagView.setShapeRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10), StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    /**
     * Follows the same style rules as the button overload, but uses setBorderRadius for the
     * text-view tag.
     */
    private fun changeTagStyle(tagView: ShapeTextViewExt) {
        val params = tagView.layoutParams as ConstraintLayout.LayoutParams
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setBorderRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))
                params.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
            3 -> {
                tagView.setBorderRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10), StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))
                params.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }
}
