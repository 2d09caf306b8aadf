/*
 * Binds each Area to a styled text tag in a list and highlights the one row whose adapter position
 * equals mSelectIndex. A full bind sets the name and the style, while a payload bind re-applies
 * only the style. setSelectIndex stores the new index, then sends a payload to the old row and the
 * new row so that only their styles are rebound. Every style value comes from the optional
 * contentStyle config.
 */
package com.at.video.home.ui.home.star.binder

import com.at.video.home.R
import com.at.video.home.entity.Area
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.utils.DensityUtils
import com.video.module_widget.entity.Content
import com.video.module_widget.utils.getSp
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.ShapeTextViewExt

class StartTypeAdapter(
    private val contentStyle: Content? = null
) : BaseQuickAdapter<Area, BaseViewHolder>(R.layout.home_item_start_type) {
    // 当前选中位置
    private var mSelectIndex = 0

    override fun convert(holder: BaseViewHolder, item: Area) {
        //绑定item基础数据
        holder.setText(R.id.tv_text, item.name)
        //设置背景图和边框样式
        val view = holder.getView<ShapeTextViewExt>(R.id.tv_text)
        // Selection is matched by adapter position, not by item, so a row keeps the highlight for
        // its position even if the items change.
        setButtonStyle(mSelectIndex == holder.bindingAdapterPosition, view)
    }

    /**
     * This payload bind skips setText because a selection change only affects the style.
     */
    override fun convert(holder: BaseViewHolder, item: Area, payloads: List<Any>) {
        //局部刷新选中样式
        val view = holder.getView<ShapeTextViewExt>(R.id.tv_text)
        setButtonStyle(mSelectIndex == holder.bindingAdapterPosition, view)
    }

    private fun setButtonStyle(
        isSelected: Boolean,
        shapeTextViewExt: ShapeTextViewExt
    ) {
        // If contentStyle or its config is null, no style is applied and the view keeps its layout
        // defaults. Once config is present, text, tag, border and the chosen colors must be
        // non-null or the !! checks throw.
        contentStyle?.run {
            config?.run {
                val text = text!!
                val textColor = if (isSelected) text.selectedColor else text.color
                val tag = tag!!
                val tagColor = if (isSelected) tag.selected else tag.color
                val border = border!!
                val borderColor = if (isSelected) border.selected else border.color
                val textSize = if (isSelected) text.selectedSize else text.size

                shapeTextViewExt.setTextColor(textColor!!.toArgb())
                shapeTextViewExt.setBackgroundColor(tagColor!!)
                shapeTextViewExt.setBorderRadius(border.radius)
                shapeTextViewExt.setBorderWidth(border.width)
                shapeTextViewExt.setBorderColor(borderColor!!)
                // The result of getSp is truncated to an Int and passed to px2sp as pixels, and
                // that value is used as the sp size.
                shapeTextViewExt.setTextSize(
                    DensityUtils.px2sp(
                        shapeTextViewExt.context,
                        shapeTextViewExt.context.getSp(textSize).toInt()
                    ).toFloat()
                )
                shapeTextViewExt.reBuilder()
            }
        }
    }

    /**
     * No bounds check is made. If the index equals the current one, the same row is notified
     * twice.
     */
    fun setSelectIndex(index: Int) {
        val oldSelectIndex = mSelectIndex
        mSelectIndex = index
        notifyItemChanged(index, "notify")
        notifyItemChanged(oldSelectIndex, "notify")
    }
}
