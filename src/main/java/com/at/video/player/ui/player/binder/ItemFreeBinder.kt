/*
 * Binds a free video entry into a card in a multi-type list: onCreateViewHolder inflates the card
 * layout once per holder, and convert then resizes the card and its cover by the constructor's
 * type, loads the cover image, picks the collect icon and fills the text fields from the wrapped
 * VideoBean. Both heights are set again on every bind, so a recycled holder gets sizes that match
 * this binder's type rather than keeping earlier ones.
 */
package com.at.video.player.ui.player.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.at.common.R
import com.at.video.player.entity.VideoBean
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
 * type selects the size tier used by both sizing helpers: 1 gives a tall card, 2 a medium one, and
 * any other value keeps the root at dp_137 while the cover stays at dp_221.
 */
class ItemFreeBinder(val type: Int = 1) : BaseItemBinder<ItemFreeBinder.Free, BaseViewHolder>() {
  /**
   * 转化RootView布局
   */
  private fun getRootParamsByStyleType(): FrameLayout.LayoutParams{
    // dp_137 is the height kept for types other than 1 and 2; for example type 3 yields
    // MATCH_PARENT by dp_137, while type 2 overrides it to dp_190.
    val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, StyleUtils.getDpByDimen(R.dimen.dp_137))
    when(type){
      1-> layoutParams.height = StyleUtils.getDpByDimen(R.dimen.dp_266)//高
      2-> layoutParams.height = StyleUtils.getDpByDimen(R.dimen.dp_190)//中
    }
    return layoutParams
  }

  /**
   * Returns a dimension resource id, not pixels; convert passes it through StyleUtils.getDpByDimen
   * to get the real height.
   */
  private fun getImageParamsByType(): Int{
    return when(type){
      1-> R.dimen.dp_221 //高
      2-> R.dimen.dp_150 //中
      else -> R.dimen.dp_221//小
    }
  }

  /**
   * 转化Tag标签
   */
  private fun changeTagStyle(tagView: ShapeTextViewExt){
    val layoutParams = tagView.layoutParams as FrameLayout.LayoutParams
    when(StyleUtils.tagStyle){
      2->{
        tagView.setBorderRadius(R.dimen.dp_10)//圆角矩形
        layoutParams.rightMargin = StyleUtils.getDpByDimen(R.dimen.dp_4)
        layoutParams.topMargin = StyleUtils.getDpByDimen(R.dimen.dp_4)
        tagView.reBuilder()
      }
      3->{
        tagView.setBorderRadius(R.dimen.dp_10, R.dimen.dp_10)//部分圆角矩形
        layoutParams.topMargin = StyleUtils.getDpByDimen(R.dimen.dp_8)
        tagView.reBuilder()
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(com.at.video.player.R.layout.player_item_free_view, parent, false)
    return BaseViewHolder(view)
  }

  override fun convert(
    holder: BaseViewHolder,
    item: Free
  ) {
    // A new LayoutParams object is assigned on each bind, so the root height follows type even on
    // a recycled holder.
    val rootView = holder.getView<FrameLayout>(com.at.video.player.R.id.fl_root)
    rootView.layoutParams = getRootParamsByStyleType()
    //计算图片大小
    val reImageView = holder.getView<DiversityImageView>(com.at.video.player.R.id.div_image)
    // The cover's existing params are changed in place, so only the height is replaced and the
    // width and other settings from the layout remain.
    reImageView.layoutParams.height = StyleUtils.getDpByDimen(getImageParamsByType())
    // The same default drawable serves as both placeholder and error image, and the binder's
    // context is handed to the loader inside a WeakReference.
    reImageView.loadByGlide(GlideImageConfig(
        url = item.info.cover_vertical.imageUrl(),
        placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
        error = com.video.module_widget.R.drawable.common_ic_image_video_default), WeakReference(context))

    // Only is_collect equal to 1 counts as collected; 0 or any other value shows the default icon.
    val isCollected = item.info.is_collect == 1
    val drawableId = if (isCollected) com.at.video.player.R.drawable.player_ic_collect_checked else com.at.video.player.R.drawable.player_ic_collect_default
    holder.setImageResource(com.at.video.player.R.id.iv_collect, drawableId)
    // Passing false to setGone makes the collect icon visible on every bind.
    holder.setGone(com.at.video.player.R.id.iv_collect, false)

    // setText returns the holder, so the four text fields are filled in one chain, with the score
    // shown through toString.
    holder.setText(com.at.video.player.R.id.stv_name, item.info.highlight)
      .setText(com.at.video.player.R.id.tv_update, item.info.note)
      .setText(com.at.video.player.R.id.tv_title, item.info.name)
      .setText(com.at.video.player.R.id.tv_score, item.info.score.toString())
  }

  /**
   * Free wraps a VideoBean so the multi-type adapter can send items of this class to this binder.
   */
  data class Free(val info: VideoBean)
}
