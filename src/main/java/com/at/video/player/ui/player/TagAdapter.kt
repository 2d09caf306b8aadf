/*
 * Shows line entries as fixed-width tags with one selected tag highlighted. A full bind sets the
 * label and the style. setIndex posts a payload change for the old and new index, so the payload
 * convert only restyles those two rows and leaves their text alone.
 */
package com.at.video.player.ui.player

import android.view.View
import com.at.video.player.R
import com.at.video.player.entity.LineBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.widget.ShapeTextViewExt

class TagAdapter : BaseQuickAdapter<LineBean, BaseViewHolder>(R.layout.player_item_tag) {

    /**
     * Every tag's width is forced to the dp_100 dimension before its holder is created.
     */
    protected override fun createBaseViewHolder(view: View): BaseViewHolder {
        val layoutParams = view.layoutParams
        layoutParams.width = view.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_100)
        view.layoutParams = layoutParams
        return super.createBaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: LineBean) {
        // When the name is null or empty, the label falls back to a prefix followed by the line
        // number.
        holder.setText(
            R.id.tv_text,
            if (item.name.isNullOrEmpty()) "线路" + item.number else item.name
        )
        changeTxtStyle(
            holder.getView<View>(R.id.tv_text) as ShapeTextViewExt,
            mSelectIndex == holder.bindingAdapterPosition
        )
    }

    /**
     * A selected tag gets the primary color and a border width of 2; any other tag gets fixed grey
     * colors and a width of 1. reBuilder is called after all the setters.
     */
    private fun changeTxtStyle(text: ShapeTextViewExt, isSelected: Boolean) {
        text.setTextColor(if (isSelected) StyleUtils.primaryColor else text.context.resources.getColor(R.color.color_FF333333))
        text.setBorderWidth(if (isSelected) 2 else 1)
        text.setBorderColor(if (isSelected) StyleUtils.primaryColor else text.context.resources.getColor(R.color.color_FFAEB3B9))
        text.reBuilder()
    }

    /**
     * Payload binds only restyle the tag; the text set in the full bind stays as it is.
     */
    override fun convert(holder: BaseViewHolder, item: LineBean, payloads: List<Any>) {
        changeTxtStyle(
            holder.getView<View>(R.id.tv_text) as ShapeTextViewExt,
            mSelectIndex == holder.bindingAdapterPosition
        )
    }

    /**
     * Starts at 0, so the first tag shows as selected until setIndex is called.
     */
    private var mSelectIndex = 0
    fun setIndex(index: Int) {
        val lastSelect = mSelectIndex
        mSelectIndex = index
        // Both the previous and the new row are notified with a payload, which routes them to the
        // three-argument convert; setting the same index notifies that row twice.
        notifyItemChanged(lastSelect, "notify")
        notifyItemChanged(mSelectIndex, "notify")
    }
}
