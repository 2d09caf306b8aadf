/*
 * Binds a StarDetailBean into the profile header of a multi-type list. The full convert loads the
 * cover, fills every text field and then collapses the info block. A partial refresh goes through
 * the payload convert, which only flips the expanded state. Both paths end in changeExtend, which
 * is driven by the optional style config given to the constructor.
 */
package com.at.video.player.ui.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.at.video.player.R
import com.at.video.player.entity.StarDetailBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.video.module_widget.entity.Content
import com.video.module_widget.imageUrl
import com.video.module_widget.strToFloat
import com.video.module_widget.strToInt
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.loadByGlide
import java.lang.ref.WeakReference

class DetailHeaderBinderView(val style: Content? = null) : BaseItemBinder<StarDetailBean, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.player_detail_header_view, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: StarDetailBean) {
        // Placeholder and error share the same default drawable, and the context reaches the
        // loader only as a WeakReference.
        holder.getView<ImageView>(R.id.div_header).loadByGlide(
            GlideImageConfig(data.cover_vertical.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_image_altas_default, error = com.video.module_widget.R.drawable.common_ic_image_altas_default
            ), WeakReference(context)
        )

        // Gender shows the first literal only when it converts to 1; a null gender yields null and
        // falls to the second. Height and weight get a unit suffix only when their converted value
        // is above zero. A null value becomes 0f, so a null height leaves tv_height empty rather
        // than showing a bare cm.
        holder.setText(R.id.tv_name, data.name)
            .setText(R.id.tv_sub_name, data.profession)
            .setText(R.id.tv_info, data.introduction)
            .setText(R.id.tv_alias, data.name_eng)
            .setText(R.id.tv_sex, if (data.gender?.strToInt() == 1) "男" else "女")
            .setText(R.id.tv_height, if ((data.height?.strToFloat() ?: 0f) > 0) data.height + "cm" else "")
            .setText(R.id.tv_weight, if ((data.weight?.strToFloat() ?: 0f) > 0) data.weight + "kg" else "")
            .setText(R.id.tv_birthday, data.birthday)
            .setText(R.id.tv_school, data.school)
            .setText(R.id.tv_blood, data.blood_type)
            .setText(R.id.tv_region, data.area_name)
            .setText(R.id.tv_constellation, data.constellation)
            .setText(R.id.tv_position, data.profession)

        // Every full rebind starts collapsed, so a recycled holder never keeps the expanded state
        // of the row it showed before.
        changeExtend(holder, false)
    }

    override fun convert(holder: BaseViewHolder, data: StarDetailBean, payloads: List<Any>) {
        // payloads[0] must be a Boolean expanded flag, and an empty list or another payload type
        // throws here. No other field is rebound on this path.
        changeExtend(holder, payloads[0] as Boolean)
    }

    // Style 2 toggles with a text button, other styles rotate the arrow icon
    private fun changeExtend(holder: BaseViewHolder, isExtension: Boolean) {
        // With a null style or config nothing changes. Expanding shows ll_info and lifts the
        // tv_info line limit; collapsing hides ll_info and caps tv_info at config.maxLine.
        style?.config?.let {
            if (it.style == 2) {
                holder.setGone(R.id.iv_extension, true)
                holder.setGone(R.id.mb_extension, false)

                if (isExtension) {
                    holder.setText(R.id.mb_extension, "收起")
                    holder.getView<MaterialButton>(R.id.mb_extension)
                        .setIconResource(R.drawable.player_arrow_up)
                    holder.setGone(R.id.ll_info, false)
                    holder.getView<TextView>(R.id.tv_info).maxLines = Int.MAX_VALUE
                } else {
                    holder.setText(R.id.mb_extension, "展开")
                    holder.getView<MaterialButton>(R.id.mb_extension)
                        .setIconResource(R.drawable.player_arrow_down)
                    holder.setGone(R.id.ll_info, true)
                    holder.getView<TextView>(R.id.tv_info).maxLines = it.maxLine
                }
            } else {
                holder.setGone(R.id.mb_extension, true)

                if (isExtension) {
                    // Expanding turns the arrow from 0 to 180 degrees about its centre, and
                    // fillAfter holds it flipped once the 500 ms run ends.
                    val anim = RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                        fillAfter = true
                        duration = 500
                        interpolator = AccelerateInterpolator()
                    }

                    holder.getView<ImageView>(R.id.iv_extension).startAnimation(anim)
                    holder.setGone(R.id.ll_info, false)
                    holder.getView<TextView>(R.id.tv_info).maxLines = Int.MAX_VALUE
                } else {
                    // Collapsing plays a full 0 to 360 turn, which ends at the original
                    // orientation and replaces the held 180-degree pose. Every full bind passes
                    // false, so each fresh bind of these styles plays this spin too.
                    val anim = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                        fillAfter = true
                        duration = 500
                        interpolator = AccelerateInterpolator()
                    }

                    holder.getView<ImageView>(R.id.iv_extension).startAnimation(anim)
                    holder.setGone(R.id.ll_info, true)
                    holder.getView<TextView>(R.id.tv_info).maxLines = it.maxLine
                }
            }
        }
    }
}
