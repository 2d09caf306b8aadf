/*
 * Binds a paid-video card: each bind sizes the card root and cover image for the constructor's
 * type, then restyles or hides the price tag according to the global StyleUtils tag settings. It
 * then loads a cover through Glide and fills in the price, popularity, name, note and highlight
 * texts. Type 1 is the default. Types 2 and 3 give taller cards, and type 3 also fixes a narrow
 * width.
 */
package com.at.video.home.ui.home.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.at.video.home.R
import com.at.video.home.entity.VideoBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeMaterialButtonExt
import java.lang.ref.WeakReference

/**
 * @Description  : 付费视频播放
 */
class CommonPayBinder(private val type: Int = 1) :
    BaseItemBinder<CommonPayBinder.Pay, BaseViewHolder>() {

    /**
     * Gives the item its own class, separate from the plain VideoBean that CommonSingleBinder
     * takes.
     */
    data class Pay(val data: VideoBean)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_common_pay_view, parent, false)
        )
    }

    /**
     * Returns new params: full width (-1) and dp_137 high. Type 2 raises the height to dp_200.
     * Type 3 sets the width to dp_136 and the height to dp_220. Any other type keeps the defaults.
     */
    private fun getRootParamsByStyleType(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            -1,
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_137)
        )
        when (type) {
            2 -> {
                params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_200)
            }
            3 -> {
                params.width = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_136)
                params.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_220)
            }
        }
        return params
    }

    /**
     * Returns a dimen resource id rather than pixels, which convert then turns into pixels. Type 2
     * gives dp_150, type 3 gives dp_170 and anything else gives dp_92.
     */
    private fun getImageParamsByType(): Int {
        return when (type) {
            2 -> com.at.common.R.dimen.dp_150
            3 -> com.at.common.R.dimen.dp_170
            else -> com.at.common.R.dimen.dp_92
        }
    }

    /**
     * Edits the tag's current params in place, then calls reBuilder after changing the radius.
     * Style 2 uses one radius and 4dp top and right margins, style 3 passes the radius twice with
     * an 8dp top margin, and other styles change nothing. The cast throws if the tag's parent is
     * not a FrameLayout.
     */
    private fun changeTagStyle(tagView: ShapeMaterialButtonExt) {
        val params = tagView.layoutParams as FrameLayout.LayoutParams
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


    override fun convert(holder: BaseViewHolder, data: Pay) {
        holder.getView<FrameLayout>(R.id.ll_recommend1)?.layoutParams = getRootParamsByStyleType()
        val imageView = holder.getView<DiversityImageView>(R.id.div_image)
        val imageViewParams = imageView.layoutParams
        // The image's existing params object is changed and then assigned back to the view.
        imageViewParams.height = StyleUtils.getDpByDimen(getImageParamsByType())
        imageView.layoutParams = imageViewParams
        val tagEnable = StyleUtils.tagEnable
        if (tagEnable) {
            val gold = holder.getView<ShapeMaterialButtonExt>(R.id.smb_glod)
            changeTagStyle(gold)
        } else {
            // With tags disabled the price tag is hidden, though its text is still set below.
            holder.setGone(R.id.smb_glod, true)
        }

        var image = ""
        data.data?.apply {
            // Type 1 prefers the horizontal cover and other types prefer the vertical one, each
            // falling back to the other when it is null or empty. For example, type 2 with an
            // empty cover_vertical uses cover_horizontal.
            image = if (type == 1) {
                if (this.cover_horizontal.orEmpty().isNotEmpty()) {
                    this.cover_horizontal.toString()
                } else {
                    this.cover_vertical.toString()
                }
            } else {
                if (this.cover_vertical.orEmpty().isNotEmpty()) {
                    this.cover_vertical.toString()
                } else {
                    this.cover_horizontal.toString()
                }
            }
        }
        // The context reaches the loader only through a WeakReference.
        holder.getView<ImageView>(R.id.div_image).loadByGlide(
            GlideImageConfig(
                image.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
                error = com.video.module_widget.R.drawable.common_ic_image_video_default
            ),
            WeakReference(context)
        )

        holder.setText(R.id.smb_glod, "${data.data.price}")
            .setText(R.id.tv_play_count, data.data.popularity)
            .setText(R.id.tv_title, data.data.name)
            .setText(R.id.tv_remarks, data.data.note)
            .setText(R.id.tv_time, "${data.data.highlight}")

    }
}
