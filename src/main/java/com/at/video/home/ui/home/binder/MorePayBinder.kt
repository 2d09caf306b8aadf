/*
 * Binds one paid video item for a multi-type RecyclerView adapter. It uses the same type-based
 * root and cover sizing as the free binder and adds a price shown as the text of the smb_glod
 * button. convert does the whole bind on each call: sizes, button styling, tag visibility, the
 * Glide cover load, the update label and the text fields. PayCallback diffs Pay lists by video id
 * and by full VideoBean equality.
 */
package com.at.video.home.ui.home.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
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
 * Types 1 and 2 choose explicit size presets; other values fall back to the defaults in the
 * helpers below.
 */
class MorePayBinder(val type: Int = 1) :
  BaseItemBinder<MorePayBinder.Pay, BaseViewHolder>() {

  /**
   * Inflates home_classify_pay_view unattached so the RecyclerView can attach it.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(
      R.layout.home_classify_pay_view,
      parent, false
    )
    return BaseViewHolder(itemView)
  }

  data class Pay(val info: VideoBean)

  /**
   * The base height is dp_137, replaced with dp_266 for type 1 and dp_190 for type 2; other types
   * keep dp_137.
   */
  private fun getRootParamsByStyleType() =
    FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_137),

      ).apply {
      when (type) {
        1 -> {
          this.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_266)
        }

        2 -> {
          this.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_190)
        }
      }
    }

  /**
   * Returns a dimen resource id that the caller turns into pixels. Type 2 gives dp_150, and all
   * others give dp_221.
   */
  private fun getImageParamsByType(): Int {
    val dpValue: Int = when (type) {
      1 -> {
        com.at.common.R.dimen.dp_221
      }

      2 -> {
        com.at.common.R.dimen.dp_150
      }

      else -> {
        com.at.common.R.dimen.dp_221
      }
    }
    return dpValue
  }

  /**
   * The button's params are cast to FrameLayout.LayoutParams and changed in place, so its parent
   * must be a FrameLayout. Style 2 sets one 10dp radius with 4dp right and top margins. Style 3
   * sets two 10dp radii and an 8dp top margin. Other styles change nothing.
   */
  private fun changeTagStyle(tagView: ShapeMaterialButtonExt) {
    val rootParams = tagView.layoutParams as FrameLayout.LayoutParams
    when (StyleUtils.tagStyle) {
      2 -> {
        with(tagView) {
          this.setShapeRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))
          rootParams.rightMargin =
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
          rootParams.topMargin =
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
          this.reBuilder()
        }
      }

      3 -> {
        with(tagView) {
          this.setShapeRadius(
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10),
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10)
          )
          rootParams.topMargin =
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
          this.reBuilder()
        }
      }
    }
  }

  override fun convert(holder: BaseViewHolder, data: Pay) {
    holder.getView<FrameLayout>(R.id.fl_root)
      .layoutParams =
      getRootParamsByStyleType()
    holder.getView<DiversityImageView>(R.id.div_image).layoutParams.height =
      StyleUtils.getDpByDimen(getImageParamsByType())
    changeTagStyle(holder.getView(R.id.smb_glod))
    holder.setGone(R.id.stv_tag, !StyleUtils.tagEnable)
    // The vertical cover comes first, and the horizontal one is used when the vertical cover is
    // null or empty.
    val path = if (data.info.cover_vertical.isNullOrEmpty()) {
      data.info.cover_horizontal
    } else {
      data.info.cover_vertical
    }
    holder.getView<ImageView>(R.id.div_image).loadByGlide(
      GlideImageConfig(
        url = path.imageUrl(),
        placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
        error = com.video.module_widget.R.drawable.common_ic_image_video_default,
      ), WeakReference(context)
    )
    // The collect icon is hidden and, unlike in the free binder, no collect drawable is set here.
    holder.setGone(R.id.iv_collect, true)
    // A null or empty episode gives 0. For example, "5" gives 5 and shows the label, while "0"
    // hides it.
    val episodesNumber = data.info.episode?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
    holder.getView<TextView>(R.id.tv_update).isVisible = episodesNumber > 0

    // The price becomes the button's text, and note is set even when tv_update is hidden.
    holder.setText(R.id.tv_title, data.info.name)
      .setText(R.id.smb_glod, data.info.price)
      .setText(R.id.stv_name, data.info.highlight)
      .setText(R.id.tv_update, data.info.note)
      .setText(R.id.tv_score, data.info.score)
  }

  /**
   * Uses the same rules as the free list: id for identity, and whole VideoBean equality for
   * contents.
   */
  class PayCallback : DiffUtil.ItemCallback<Pay>() {
    override fun areItemsTheSame(oldItem: Pay, newItem: Pay): Boolean {
      return oldItem.info.id == newItem.info.id
    }

    override fun areContentsTheSame(oldItem: Pay, newItem: Pay): Boolean {
      return oldItem.info == newItem.info
    }

    // Only a change of the collect state yields a partial-update payload
    override fun getChangePayload(oldItem: Pay, newItem: Pay): Any? {
      if (oldItem.info.is_collect != newItem.info.is_collect) {
        return "notify"
      }
      return null
    }
  }
}
