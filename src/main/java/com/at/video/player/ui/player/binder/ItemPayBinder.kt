/*
 * Binds a paid video entry into a card: like the free card it resizes root and cover by the
 * constructor's type, loads the cover, picks the collect icon and fills the text fields, and it
 * also writes the price onto the smb_glod button. The shared StyleUtils.tagEnable flag then
 * decides whether that price button is restyled according to StyleUtils.tagStyle or hidden, so the
 * tag's look depends on global style state read at bind time, not on the item.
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
import com.video.module_widget.widget.ShapeMaterialButtonExt

import java.lang.ref.WeakReference

/**
 * type selects the size tier: 1 gives a tall card, 2 a medium one, and any other value keeps the
 * root at dp_137 while the cover stays at dp_221.
 */
class ItemPayBinder(val type: Int = 1) : BaseItemBinder<ItemPayBinder.Pay, BaseViewHolder>() {
  /**
   * 转化RootView布局
   */
  private fun getRootParamsByStyleType(): FrameLayout.LayoutParams{
    // dp_137 is the height kept for types other than 1 and 2; type 1, for example, overrides it to
    // dp_266.
    val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, StyleUtils.getDpByDimen(R.dimen.dp_137))
    when(type){
      1-> layoutParams.height = StyleUtils.getDpByDimen(R.dimen.dp_266)//高
      2-> layoutParams.height = StyleUtils.getDpByDimen(R.dimen.dp_190)//中
    }
    return layoutParams
  }

  /**
   * Returns a dimension resource id; convert turns it into the cover height through
   * StyleUtils.getDpByDimen.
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
  private fun changeTagStyle(tagView: ShapeMaterialButtonExt){
    // The cast requires the button to sit in a FrameLayout, otherwise it throws
    // ClassCastException; margins are written into this same params object rather than a new one.
    val layoutParams = tagView.layoutParams as FrameLayout.LayoutParams
    // Style 2 rounds the whole button with dp_10 and sets its top and right margins to dp_4; style
    // 3 passes two radii and only sets the top margin to dp_8; any other style leaves the button
    // as inflated.
    when(StyleUtils.tagStyle){
      2->{
        tagView.setShapeRadius(R.dimen.dp_10)//圆角矩形
        layoutParams.rightMargin = StyleUtils.getDpByDimen(R.dimen.dp_4)
        layoutParams.topMargin = StyleUtils.getDpByDimen(R.dimen.dp_4)
        // reBuilder runs after the radius change so the new shape takes effect.
        tagView.reBuilder()
      }
      3->{
        tagView.setShapeRadius(R.dimen.dp_10, R.dimen.dp_10)//部分圆角矩形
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
      .inflate(com.at.video.player.R.layout.player_item_pay_view, parent, false)
    return BaseViewHolder(view)
  }

  override fun convert(
    holder: BaseViewHolder,
    item: Pay
  ) {
    // A new LayoutParams object is assigned on each bind, so the root height follows type even on
    // a recycled holder.
    val rootView = holder.getView<FrameLayout>(com.at.video.player.R.id.fl_root)
    rootView.layoutParams = getRootParamsByStyleType()
    //计算图片大小
    val reImageView = holder.getView<DiversityImageView>(com.at.video.player.R.id.div_image)
    reImageView.layoutParams.height = StyleUtils.getDpByDimen(getImageParamsByType())
    // The same default drawable is used as placeholder and as error image; the context goes to the
    // loader inside a WeakReference.
    reImageView.loadByGlide(GlideImageConfig(
      url = item.info.cover_vertical.imageUrl(),
      placeholder = com.video.module_widget.R.drawable.common_ic_image_video_default,
      error = com.video.module_widget.R.drawable.common_ic_image_video_default), WeakReference(context))

    val number = item.info.episode_total
    val showLabel = !(number != null && Integer.parseInt(number) == 0)
    val text = item.info.episode_total

    // Only is_collect equal to 1 shows the checked icon; every other value shows the default one.
    val isCollected = item.info.is_collect == 1
    val drawableId = if (isCollected) com.at.video.player.R.drawable.player_ic_collect_checked else com.at.video.player.R.drawable.player_ic_collect_default
    holder.setImageResource(com.at.video.player.R.id.iv_collect, drawableId)

    // The chain fills name, update note, title and score, and puts the price text on the smb_glod
    // button.
    holder.setText(com.at.video.player.R.id.stv_name, item.info.highlight)
      .setText(com.at.video.player.R.id.tv_update, item.info.note)
      .setText(com.at.video.player.R.id.tv_title, item.info.name)
      .setText(com.at.video.player.R.id.tv_score, item.info.score.toString())
      .setText(com.at.video.player.R.id.smb_glod, item.info.price)

    // When tags are enabled the price button is restyled in place; when disabled it is hidden, and
    // because tagEnable is global, every card bound under one setting takes the same branch.
    if (StyleUtils.tagEnable) {
      changeTagStyle(holder.getView<ShapeMaterialButtonExt>(com.at.video.player.R.id.smb_glod))
    } else {
      holder.setGone(com.at.video.player.R.id.smb_glod, true)
    }
  }

  /**
   * Pay wraps a VideoBean so the multi-type adapter can send items of this class to this binder.
   */
  data class Pay(val info: VideoBean)
}
