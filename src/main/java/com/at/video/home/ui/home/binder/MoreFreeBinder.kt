/*
 * Binds one free video item for a multi-type RecyclerView adapter. The root and cover are sized
 * from the constructor's type, and the corner tag is styled from StyleUtils. The full convert runs
 * on every bind: it sets the layout sizes, restyles the tag and shows or hides it, loads the cover
 * through Glide, picks the collect drawable and fills the text fields. The payload overload
 * redraws only the collect drawable, and only when it receives REFRESH_COLLECT. FreeCallback lets
 * the adapter diff Free lists by video id and by full VideoBean equality.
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
import com.video.module_widget.widget.ShapeTextViewExt

import java.lang.ref.WeakReference

/**
 * type picks the size preset: 1 and 2 are matched explicitly in the helpers below, and any other
 * value falls back to their defaults.
 */
class MoreFreeBinder(val type: Int = 1) :
  BaseItemBinder<MoreFreeBinder.Free, BaseViewHolder>() {
  companion object {
    /**
     * Payload value the partial convert compares against; a notify call must pass exactly this
     * string for the collect drawable to be redrawn.
     */
    const val REFRESH_COLLECT = "refresh_collect"
  }

  /**
   * Inflates without attaching (false) so that the RecyclerView attaches the view itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(
      R.layout.home_classify_free_view,
      parent, false
    )
    return BaseViewHolder(itemView)
  }

  /**
   * Wraps a VideoBean so this binder can be registered for its own item class.
   */
  data class Free(val info: VideoBean)

  /**
   * Starts at dp_137 height and overrides it per type: 1 gives dp_266 and 2 gives dp_190, while
   * any other type keeps dp_137. A new LayoutParams object is built on every bind.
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
   * Returns a dimen resource id rather than pixels, and the caller converts it. Type 2 gives
   * dp_150, and every other type, 1 included, gives dp_221.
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
   * Edits the tag's existing params in place, so the tag's parent must be a FrameLayout or the
   * cast throws. Style 2 sets one 10dp radius with 4dp right and top margins. Style 3 passes two
   * 10dp radii and sets only an 8dp top margin. Any other style leaves the tag untouched.
   */
  private fun changeTagStyle(tagView: ShapeTextViewExt) {
    val rootParams = tagView.layoutParams as FrameLayout.LayoutParams
    when (StyleUtils.tagStyle) {
      2 -> {
        with(tagView) {
          this.setBorderRadius(StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10))
          rootParams.rightMargin =
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
          rootParams.topMargin =
            StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_4)
          this.reBuilder()
        }
      }

      3 -> {
        with(tagView) {
          this.setBorderRadius(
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

  override fun convert(holder: BaseViewHolder, data: Free) {
    holder.getView<FrameLayout>(R.id.fl_root)
      .layoutParams =
      getRootParamsByStyleType()
    holder.getView<DiversityImageView>(R.id.div_image).layoutParams.height =
      StyleUtils.getDpByDimen(getImageParamsByType())

    // Restyling runs on every bind whether or not the tag is shown; tagEnable then decides only
    // visibility.
    changeTagStyle(holder.getView(R.id.stv_tag))
    holder.setGone(R.id.stv_tag, !StyleUtils.tagEnable)
    // The vertical cover is preferred. A null or empty vertical cover falls back to the horizontal
    // one, which is used even if it is empty too.
    val path = if (data.info.cover_vertical.isNullOrEmpty()) {
      data.info.cover_horizontal
    } else {
      data.info.cover_vertical
    }

    // Placeholder and error share the same default drawable, so a failed load looks the same as a
    // pending one.
    holder.getView<ImageView>(R.id.div_image).loadByGlide(
      GlideImageConfig(
        url = path.imageUrl(),
        placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
        error = com.video.module_widget.R.drawable.common_ic_image_video_default,
      ), WeakReference(context)
    )

    // The collect icon is hidden, yet its drawable is still chosen from is_collect: 1 shows the
    // checked icon and any other value shows the normal one.
    holder.setGone(R.id.iv_collect, true)
    if (data.info.is_collect == 1) {
      holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_checked)
    } else {
      holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_normal)
    }
    // The update label shows only for a non-empty episode whose number is above zero; for example,
    // "0" hides it and "12" shows it.
    holder.getView<TextView>(R.id.tv_update).isVisible =
      if (!data.info.episode.isNullOrEmpty()) {
        val episodeNumber = data.info.episode?.toInt() ?: 0
        episodeNumber > 0
      } else {
        false
      }

    // note is written to tv_update even when the label was hidden just above.
    with(holder) {
      setText(R.id.stv_name, data.info.highlight)
        .setText(R.id.tv_update, data.info.note)
        .setText(R.id.tv_title, data.info.name)
        .setText(R.id.tv_score, data.info.score)
    }
  }

  /**
   * Handles partial rebinds. Payloads other than REFRESH_COLLECT are ignored, so no other view is
   * refreshed on this path.
   */
  override fun convert(holder: BaseViewHolder, data: Free, payloads: List<Any>) {
    for (payload in payloads) {
      when (payload) {
        REFRESH_COLLECT -> {
          if (data.info.is_collect == 1) {
            holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_checked)
          } else {
            holder.setImageResource(R.id.iv_collect, R.drawable.home_ic_collect_normal)
          }
        }

      }
    }
  }

  /**
   * Two items are the same entry when their ids match, and they are unchanged only when
   * VideoBean's own equals holds for the whole bean.
   */
  class FreeCallback : DiffUtil.ItemCallback<Free>() {
    override fun areItemsTheSame(oldItem: Free, newItem: Free): Boolean {
      return oldItem.info.id == newItem.info.id
    }

    override fun areContentsTheSame(oldItem: Free, newItem: Free): Boolean {
      return oldItem.info == newItem.info
    }

    // Only a change of the collect state yields a partial-update payload
    override fun getChangePayload(oldItem: Free, newItem: Free): Any? {
      if (oldItem.info.is_collect != newItem.info.is_collect) {
        return "notify"
      }
      return null
    }
  }
}
