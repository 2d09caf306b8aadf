/*
 * Binds a Free wrapper around a VideoBean into the home_common_free_view layout for a multi-type
 * list adapter. The constructor type sets the sizes: every bind rebuilds the root frame's layout
 * params, sets the cover height and picks the cover URL by orientation. Global StyleUtils flags
 * decide whether the corner tag is hidden or restyled. The cover loads through Glide with a
 * default image as both placeholder and error, and the text views get play count, note, name and
 * highlight.
 */
package com.at.video.home.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.at.video.home.R
import com.at.video.home.entity.VideoBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.ShapeTextViewExt
import java.lang.ref.WeakReference

/**
 * 普通视频Item
 */
class CommonFreeBinder(val type: Int = 1) : BaseItemBinder<CommonFreeBinder.Free, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_common_free_view, parent, false)

        return BaseViewHolder(itemView)
    }

    /**
     * Starts at full width and dp_137 height; type 2 lifts the height to dp_200, type 3 fixes the
     * width at dp_136 and the height at dp_220, and any other type keeps the defaults.
     */
    private fun getRootParamsByStyleType()= FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_137)
    ).apply {
        when (type) {
            2-> height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_200)
            3 -> {
                width = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_136)
                height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_220)
            }
        }
    }

    /**
     * Returns a dimen resource id, not pixels; convert turns it into a size. Type 1 and unknown
     * types get dp_92.
     */
    private fun getImageParamsByType(): Int {
        return when (type) {
            2-> com.at.common.R.dimen.dp_150
            3 -> com.at.common.R.dimen.dp_170
            else ->com.at.common.R.dimen.dp_92
        }
    }


    data class Free(val data: VideoBean)

    /**
     * Casts the tag's layout params to FrameLayout params, so the tag must sit inside a
     * FrameLayout. Tag styles other than 2 and 3 leave the tag untouched.
     */
    private fun changeTagStyle(tagView: ShapeTextViewExt){
        val lp = tagView.layoutParams as FrameLayout.LayoutParams
        when (StyleUtils.tagStyle){
            2 -> {
                //设置圆弧角
                tagView.setBorderRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))
                lp.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                lp.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
            //设置圆弧角
            3 -> {
                tagView.setBorderRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10),StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))
                lp.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, data: Free) {
        val root = holder.getView<FrameLayout>(R.id.ll_recommend1)
        // Reassigned on each bind so the root size always follows type.
        root.layoutParams = getRootParamsByStyleType()

        /**计算图片*/
        val image = holder.getView<DiversityImageView>(R.id.div_image)
        val params = image.layoutParams
        params.height = StyleUtils.getDpByDimen(getImageParamsByType())

        val tag = holder.getView<ShapeTextViewExt>(R.id.stv_tag)
        if (StyleUtils.tagEnable){
          changeTagStyle(tag)
        }else{
            tag.visibility = View.GONE
        }
        // Type 1 prefers the horizontal cover and other types the vertical one, falling back to
        // the other when the preferred one is null or empty; for example, type 2 with an empty
        // cover_vertical uses cover_horizontal.
        var picUrl: String?
        if(type ==1){
             picUrl = if (data.data.cover_horizontal?.isNotEmpty() == true) data.data.cover_horizontal else "${data.data.cover_vertical}"
        }else{
             picUrl = if (data.data.cover_vertical?.isNotEmpty() == true) data.data.cover_vertical else "${data.data.cover_horizontal}"
        }

        // Writing the params back makes the height set above take effect.
        image.layoutParams = params

        image.loadByGlide(
            GlideImageConfig(
                url = picUrl.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
                error = com.video.module_widget.R.drawable.common_ic_image_video_default,
            ),
            reqManager = WeakReference(this.context)
        )
        holder.setText(R.id.tv_play_count, data.data.popularity)
            .setText(R.id.tv_remarks, data.data.note)
            .setText(R.id.tv_title, data.data.name)
            .setText(R.id.tv_time, "${data.data.highlight}")
    }
}
