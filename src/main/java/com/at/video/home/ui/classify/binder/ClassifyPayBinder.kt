/*
 * Binds Pay items, each wrapping a VideoBean, into rows inflated from home_classify_pay_view,
 * following the same path as ClassifyFreeBinder. The full convert sizes the row and cover from
 * type, restyles the smb_glod button from StyleUtils.tagStyle, loads the cover through Glide, and
 * fills the collect icon, the price in smb_glod and the texts. PayCallback emits
 * ClassifyFreeBinder.REFRESH_COLLECT when only the collect state changes, and the payload convert
 * then redraws just the collect icon. An uncollected row shows home_ic_collect_normal.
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
import com.video.module_widget.widget.ShapeMaterialButtonExt

import java.lang.ref.WeakReference

/**
 * type 1 or 2 selects a taller row, type 2 also a shorter cover, and any other value keeps the
 * dp_137 row and the dp_221 cover.
 */
class ClassifyPayBinder(
    val type: Int = 1
) : BaseItemBinder<ClassifyPayBinder.Pay, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.home_classify_pay_view,
                parent,
                false
            )
        )
    }

    /**
     * A new LayoutParams is made per bind at dp_137 height. Type 1 changes it to dp_266 and type 2
     * to dp_190.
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
     * Gives a dimen resource id that convert converts to pixels: dp_150 for type 2 and dp_221 for
     * all other types.
     */
    private fun getImageParamsByType(): Int {
        return when (type) {
            2 -> com.at.common.R.dimen.dp_150
            else -> com.at.common.R.dimen.dp_221
        }
    }

    /**
     * Changes the button's own FrameLayout params in place, and the cast throws for any other
     * parent type. Style 2 applies one radius plus dp_4 top and right margins. Style 3 applies two
     * dp_10 radii and a dp_8 top margin. Other styles skip both the edits and the reBuilder call.
     */
    private fun changeTagStyle(tagView: ShapeMaterialButtonExt) {
        val lp = tagView.layoutParams as FrameLayout.LayoutParams
        when (StyleUtils.tagStyle) {
            2 -> {
                tagView.setShapeRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))
                lp.rightMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                lp.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
                tagView.reBuilder()
            }
            3 -> {
                tagView.setShapeRadius(
                    StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10),
                    StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10)
                )
                lp.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
                tagView.reBuilder()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, data: Pay) {
        holder.getView<FrameLayout>(R.id.fl_root).layoutParams = getRootParamsByStyleType()
        holder.getView<DiversityImageView>(R.id.div_image).layoutParams.height =
            StyleUtils.getDpByDimen(getImageParamsByType())

        // The style is applied to the price button smb_glod, while the visibility toggle below
        // targets stv_tag.
        changeTagStyle(holder.getView(R.id.smb_glod))

        val tagEnable = StyleUtils.tagEnable
        holder.setGone(R.id.stv_tag, !tagEnable)

        // A null or empty vertical cover falls back to the horizontal one, and the shared default
        // drawable covers both loading and failure.
        loadByGlide(holder.getView(R.id.div_image), GlideImageConfig(
            imageUrl(if (!data.info.cover_vertical.isNullOrEmpty()) {
                data.info.cover_vertical
            } else {
                data.info.cover_horizontal
            }),
            placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
            error = com.video.module_widget.R.drawable.common_ic_image_video_default
        ), WeakReference(context))
        // Any is_collect value other than 1 shows the normal icon, both here and in the payload
        // convert.
        if (data.info.is_collect == 1) {
            holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_checked)
        } else {
            holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_normal)
        }
        // This reads as (episode?.toInt() ?: 0) > 0 with an empty episode treated as null, so a
        // null or empty episode hides the label and any other non-numeric one throws.
        holder.getView<TextView>(R.id.tv_update).visibility =
            if (data.info.episode?.takeIf { it.isNotEmpty() }?.toInt() ?: 0 > 0) View.VISIBLE else View.GONE
        holder.setText(R.id.tv_title, data.info.name)
            .setText(R.id.smb_glod, data.info.price)
            .setText(R.id.stv_name, data.info.highlight)
            .setText(R.id.tv_update, data.info.note)
            .setText(R.id.tv_score, data.info.score)
    }

    override fun convert(holder: BaseViewHolder, data: Pay, payloads: List<Any>) {
        for (item in payloads) {
            when (item) {
                // The payload is matched against the string declared in ClassifyFreeBinder, and
                // payloads with any other value are ignored.
                ClassifyFreeBinder.REFRESH_COLLECT -> {
                    if (data.info.is_collect == 1) {
                        holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_checked)
                    } else {
                        holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_normal)
                    }
                }
            }
        }
    }

    data class Pay(val info: VideoBean)

    /**
     * Items are treated as the same row when their info.id values are equal, and as unchanged only
     * when the whole VideoBean is equal.
     */
    class PayCallback : DiffUtil.ItemCallback<Pay>() {
        override fun areItemsTheSame(oldItem: Pay, newItem: Pay): Boolean {
            return oldItem.info.id == newItem.info.id
        }

        override fun areContentsTheSame(oldItem: Pay, newItem: Pay): Boolean {
            return oldItem.info == newItem.info
        }

        override fun getChangePayload(oldItem: Pay, newItem: Pay): Any? {
            // Only a collect-state change gives the REFRESH_COLLECT payload; any other change returns
            // null and triggers a full rebind.
            if (oldItem.info.is_collect != newItem.info.is_collect) {
                return ClassifyFreeBinder.REFRESH_COLLECT
            }
            return null
        }
    }
}
