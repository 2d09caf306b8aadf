/*
 * Binds Free items, each wrapping a VideoBean, into rows inflated from home_classify_free_view for
 * a multi-type adapter. The full convert sizes the row and cover from type, restyles the tag from
 * StyleUtils.tagStyle, loads the cover through Glide, then fills the collect icon, update label
 * and texts. FreeCallback compares items when the list changes. When only is_collect differs it
 * yields REFRESH_COLLECT, which the payload convert handles by redrawing just the collect icon.
 * ClassifyPayBinder reuses the same REFRESH_COLLECT string, so both binders answer the same
 * payload.
 */
package com.at.video.home.ui.classify.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.at.video.home.R
import com.at.video.home.entity.VideoBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.widget.DiversityImageView
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.widget.ShapeTextViewExt

import java.lang.ref.WeakReference

/**
 * type picks the size variant: 1 and 2 have their own row heights, type 2 has its own cover
 * height, and any other value keeps the defaults.
 */
class ClassifyFreeBinder(
    val type: Int = 1
) : BaseItemBinder<ClassifyFreeBinder.Free, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.home_classify_free_view,
                parent,
                false
            )
        )
    }

    /**
     * A new LayoutParams is built on every bind with a dp_137 height. Type 1 raises it to dp_266
     * and type 2 to dp_190, while any other type keeps dp_137.
     */
    private fun getRootParamsByStyleType(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_137)
        ).apply {
            when (type) {
                1 -> height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_266)
                2 -> height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_190)
            }
        }
    }

    /**
     * Returns a dimen resource id, not pixels, and convert resolves it. Type 2 gets dp_150 and
     * every other type gets dp_221.
     */
    private fun getImageParamsByType(): Int {
        return when (type) {
            2 -> com.at.common.R.dimen.dp_150
            else -> com.at.common.R.dimen.dp_221
        }
    }

    /**
     * Edits the tag's current layout params in place, and the cast throws unless they are
     * FrameLayout params. Style 2 sets one radius and dp_4 top and right margins. Style 3 passes
     * two radii and sets only a dp_8 top margin. Any other style leaves the tag untouched, and
     * reBuilder runs only in those two branches.
     */
    private fun changeTagStyle(tagView: ShapeTextViewExt) {
        val lp = tagView.layoutParams as FrameLayout.LayoutParams
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setBorderRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))
                lp.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                lp.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
            3 -> {
                tagView.setBorderRadius(
                    StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10),
                    StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10)
                )
                lp.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, data: Free) {
        holder.getView<FrameLayout>(R.id.fl_root).layoutParams = getRootParamsByStyleType()
        holder.getView<DiversityImageView>(R.id.div_image).layoutParams.height =
            StyleUtils.getDpByDimen(
                getImageParamsByType()
            )

        changeTagStyle(holder.getView(R.id.stv_tag))

        val tagEnable = StyleUtils.tagEnable
        // The tag is hidden when tagEnable is false, but changeTagStyle above still restyles it.
        holder.setGone(R.id.stv_tag, !tagEnable)

        // The vertical cover is used unless it is null or empty, in which case the horizontal
        // cover is loaded. The default video drawable serves as both placeholder and error image.
        loadByGlide(holder.getView(R.id.div_image), GlideImageConfig(
            imageUrl(if (!data.info.cover_vertical.isNullOrEmpty()) {
                data.info.cover_vertical
            } else {
                data.info.cover_horizontal
            }),
            placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
            error = com.video.module_widget.R.drawable.common_ic_image_video_default
        ), WeakReference(context))
        // Only is_collect == 1 counts as collected, and every other value shows the default icon.
        if (data.info.is_collect == 1) {
            holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_checked)
        } else {
            holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_default)
        }
        // A non-empty episode must parse as an Int, or toInt throws NumberFormatException. For
        // example, "12" shows the update label, while "0", an empty string or null hides it.
        holder.getView<TextView>(R.id.tv_update).visibility =
            if (!data.info.episode.isNullOrEmpty() && (data.info.episode?.toInt() ?: 0) > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        holder.setText(R.id.stv_name, data.info.highlight)
            .setText(R.id.tv_update, data.info.note)
            .setText(R.id.tv_title, data.info.name)
            .setText(R.id.tv_score, data.info.score)
    }

    /**
     * Only REFRESH_COLLECT payloads update the collect icon; any other payload leaves the view
     * as it is.
     */
    override fun convert(holder: BaseViewHolder, data: Free, payloads: List<Any>) {
        for (item in payloads) {
            when (item) {
                REFRESH_COLLECT -> {
                    if (data.info.is_collect == 1) {
                        holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_checked)
                    } else {
                        holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_default)
                    }
                }
            }
        }
    }

    data class Free(val info: VideoBean)

    companion object {
        const val REFRESH_COLLECT = "refresh_collect"
    }

    /**
     * Rows are matched by info.id and counted unchanged only when the whole VideoBean is equal.
     */
    class FreeCallback : DiffUtil.ItemCallback<Free>() {
        override fun areItemsTheSame(oldItem: Free, newItem: Free): Boolean {
            return oldItem.info.id == newItem.info.id
        }

        override fun areContentsTheSame(oldItem: Free, newItem: Free): Boolean {
            return oldItem.info == newItem.info
        }

        override fun getChangePayload(oldItem: Free, newItem: Free): Any? {
            // A change in collect state yields the REFRESH_COLLECT payload; any other difference
            // returns null and the whole row is rebound.
            if (oldItem.info.is_collect != newItem.info.is_collect) {
                return REFRESH_COLLECT
            }
            return null
        }
    }
}
