/*
 * Binds a list of VideoUrl entries as selectable tiles in a RecyclerView and restyles each tile
 * according to whether it is the selected one. Every bind, whether full or partial, goes through
 * changeButtonStyle. That method picks one of two layouts: a square tile showing the item's name,
 * or a numbered card with a description when the name is null. The optional Content style supplies
 * colours, border, radius and a layout mode. Without it, built-in defaults apply. The selected
 * position lives only in mSelectIndex, and setIndex moves it and rebinds the tiles involved.
 */
package com.at.video.player.ui.player

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.at.video.player.R
import com.at.video.player.entity.VideoUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.entity.Content
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.toColor
import com.video.module_widget.widget.ShapeFrameLayoutExt

/**
 * When isMore is false, tiles get a fixed 53dp size and the description is limited to one line.
 * When isMore is true, the inflated size is kept and the description may use two lines.
 */
class LevelAdapter(val isMore: Boolean = false) :
    BaseQuickAdapter<VideoUrl, BaseViewHolder>(R.layout.player_item_episode) {

    /**
     * This is compared with each holder's bindingAdapterPosition to decide selection, so position
     * 0 starts selected.
     */
    private var mSelectIndex = 0
    /**
     * When this is null or has no config, changeTxtStyle's colour overrides and the whole of
     * changeContainerStyle are skipped.
     */
    private var style: Content? = null

    private var type = 1

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        if (!isMore) {
            val layoutParams = view.layoutParams
            // This is applied once per created holder, before any item is bound, so every tile in
            // the compact list starts as a 53dp square.
            layoutParams.width = view.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_53)
            layoutParams.height = view.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_53)
            view.layoutParams = layoutParams
        }
        return super.createBaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: VideoUrl) {
        changeButtonStyle(holder, item)
    }

    /**
     * Both the new and the old position are notified with a payload, so the three-argument convert
     * restyles just those two tiles. For example, moving from 2 to 5 rebinds positions 5 and 2. If
     * index equals the current one, the same position is notified twice.
     */
    fun setIndex(index: Int) {
        val last = mSelectIndex
        mSelectIndex = index
        notifyItemChanged(mSelectIndex, "notify")
        notifyItemChanged(last, "notify")
    }

    fun setType(mType: Int) {
        type = mType
    }

    /**
     * No notify is issued here, so a new style shows only on tiles bound afterwards.
     */
    fun setStyle(mStyle: Content?) {
        style = mStyle
    }

    private fun changeTxtStyle(text: TextView, isSelect: Boolean?) {
        // The primary-or-gray colour is the default. The config block below can override it, but
        // if a tile is selected and selectTextColor is null, the primary colour stays.
        text.setTextColor(if (isSelect!!) StyleUtils.primaryColor else text.context.resources.getColor(
            R.color.color_FF48494D
        ))
        if (style != null && style?.config != null) {
            var selectColor: Int? = null
            if (isSelect) {
                if (style!!.config!!.selectTextColor != null) {
                    selectColor = style!!.config!!.selectTextColor!!.toArgb()
                }
            } else {
                selectColor = text.context.resources.getColor(R.color.color_FF48494D)
            }
            selectColor?.let { text.setTextColor(it) }
        }
    }

    /**
     * Selected tiles take the border colour, border width and background from the config, and the
     * background is left unchanged when selectedBackground is null. Unselected tiles get a
     * transparent border, zero width and a fixed light background. Radius comes from the config in
     * both cases.
     */
    private fun changeContainerStyle(container: ShapeFrameLayoutExt, isSelect: Boolean?) {
        if (style != null && style?.config != null) {
            var selectColorText: String? = null
            var selectColor: Int? = null
            var width = 0
            if (isSelect!!) {
                selectColorText = style!!.config!!.selectedBorderColor
                width = style!!.config!!.width
                selectColor =
                    if (style!!.config!!.selectedBackground == null) null else style!!.config!!.selectedBackground!!.toArgb()
            } else {
                selectColorText = "rgba(0,0,0,0)"
                selectColor = "#F6F7F9".toColor()
            }
            container.setBorderRadius(style!!.config!!.radius)
            if (selectColor != null) {
                container.setBackgroundColor(selectColor)
            }
            container.setBorderWidth(width)
            if (selectColorText != null) {
                container.setBorderColor(selectColorText.toArgb())
            }
            // reBuilder is called after all the setters, so the shape view is rebuilt with the
            // values set above.
            container.reBuilder()
        }
    }

    private fun changeButtonStyle(holder: BaseViewHolder, item: VideoUrl) {
        // The flag view is hidden on every bind, in both layouts.
        holder.setGone(R.id.stv_flag, true)
        changeContainerStyle(
            holder.getView(R.id.scl_root),
            mSelectIndex == holder.bindingAdapterPosition
        )
        val layoutParams =
            holder.getView<ShapeFrameLayoutExt>(R.id.scl_root).layoutParams as RecyclerView.LayoutParams
        // A non-null name selects the square-tile layout. A null name selects the numbered-card
        // layout in the else branch below.
        if (item.name != null) {
            holder.setText(R.id.tv_text, item.name.toString())
            changeTxtStyle(
                holder.getView(R.id.tv_text),
                mSelectIndex == holder.bindingAdapterPosition
            )
            holder.setGone(R.id.tv_des, true)
            layoutParams.width = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_53)
            layoutParams.height = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_53)
            if (style != null) {
                style?.let {
                    it.config?.let { config ->
                        when (config.style) {
                            1 -> {
                                holder.setGone(
                                    R.id.iv_playing,
                                    mSelectIndex != holder.bindingAdapterPosition
                                )
                                holder.setGone(
                                    R.id.tv_text,
                                    mSelectIndex == holder.bindingAdapterPosition
                                )
                                val lp = (holder.getView<View>(R.id.iv_playing).layoutParams as FrameLayout.LayoutParams)
                                lp.width =
                                    context.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_20)
                                lp.height =
                                    context.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_20)
                            }
                            2 -> {
                                holder.setGone(R.id.tv_text, false)
                                holder.setGone(R.id.iv_playing, true)
                            }
                            else -> {
                                holder.setGone(
                                    R.id.iv_playing,
                                    mSelectIndex != holder.bindingAdapterPosition
                                )
                                holder.setGone(R.id.tv_text, false)
                                val lp = (holder.getView<View>(R.id.iv_playing).layoutParams as FrameLayout.LayoutParams)
                                if (config.selectTextColor != null) {
                                    holder.getView<ImageView>(R.id.iv_playing)
                                        .setColorFilter(config.selectTextColor!!.toArgb())
                                }
                                lp.gravity = Gravity.LEFT or Gravity.BOTTOM
                                lp.width =
                                    context.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_10)
                                lp.height =
                                    context.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_10)
                            }
                        }
                    }
                }
            } else {
                // With no style, the name is left as set above, and only the selected tile also
                // shows the playing icon.
                holder.setGone(
                    R.id.iv_playing,
                    mSelectIndex != holder.bindingAdapterPosition
                )
            }
        } else {
            if (!isMore) {
                val params = holder.getView<ShapeFrameLayoutExt>(R.id.scl_root).layoutParams
                // The 130dp width applies only in the compact list. With isMore, the inflated
                // width is used.
                params.width = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_130)
            }
            val lp1 = (holder.getView<View>(R.id.tv_text).layoutParams as FrameLayout.LayoutParams)
            lp1.gravity = Gravity.LEFT
            lp1.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_8)
            val tvDes = holder.getView<TextView>(R.id.tv_des)
            tvDes.maxLines = if (isMore) 2 else 1
            val lp = (tvDes.layoutParams as FrameLayout.LayoutParams)
            lp.leftMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_6)
            // The 36dp top margin places the description under the title line, which has an 8dp
            // top margin.
            lp.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_36)
            if (mSelectIndex == holder.bindingAdapterPosition) {
                holder.setGone(R.id.iv_playing, false)
                val lp = (holder.getView<View>(R.id.iv_playing).layoutParams as FrameLayout.LayoutParams)
                lp.gravity = Gravity.LEFT
                lp.leftMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_6)
                lp.topMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_10)
                // On the selected card the playing icon sits at a 6dp left margin, so the title
                // moves to 26dp to clear it. Unselected cards keep the title at 6dp.
                lp1.leftMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_26)
            } else {
                holder.setGone(R.id.iv_playing, true)
                lp1.leftMargin = StyleUtils.getDpByDimen(com.at.common.R.dimen.dp_6)
            }
            // The card title is the 1-based position, so position 0 shows "1".
            holder.setText(R.id.tv_text, (holder.bindingAdapterPosition + 1).toString())
            holder.setGone(R.id.tv_des, false)
        }
    }

    /**
     * Payloads are ignored here. Each partial rebind from setIndex reruns the full restyle for
     * that tile.
     */
    override fun convert(holder: BaseViewHolder, item: VideoUrl, payloads: List<Any>) {
        changeButtonStyle(holder, item)
    }
}
