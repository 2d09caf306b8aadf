/*
 * Renders a row of filter tabs, each showing a condition name and styled as selected or unselected
 * from an optional style config. The adapter tracks one selected position. setSelectIndex moves it
 * and refreshes only the old and new rows with a payload, which routes them to the payload convert
 * so they are restyled without the text being rebound.
 */
package com.at.video.novel.ui.classify

import android.graphics.Color
import android.graphics.Typeface
import com.at.video.novel.R
import com.at.video.novel.entity.ConditionsInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.entity.Content
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.ShapeTextViewExt

internal class ClassifyTypeAdapter(
    val style: Content?,
    private val background: String,
) : BaseQuickAdapter<ConditionsInfo, BaseViewHolder>(R.layout.novel_item_classify_type) {

    /**
     * Starts at 0, so the first tab counts as selected before any call to setSelectIndex.
     */
    private var mSelectIndex: Int = 0

    override fun convert(holder: BaseViewHolder, item: ConditionsInfo) {
        holder.setText(R.id.stv_filter, item.name)
        changeTabStyle(this.mSelectIndex == holder.bindingAdapterPosition, holder.getView(R.id.stv_filter))
    }

    override fun convert(holder: BaseViewHolder, item: ConditionsInfo, payloads: List<Any>) {
        changeTabStyle(this.mSelectIndex == holder.bindingAdapterPosition, holder.getView(R.id.stv_filter))
    }

    private fun changeTabStyle(isSelected: Boolean, shapeTextViewExt: ShapeTextViewExt) {
        // Without a style config, the tab keeps whatever look its layout gives it.
        val config = this.style?.config ?: return
        val color = config.text?.let {
            (if (isSelected) it.selectedColor else it.color)!!.toArgb()
        }
        // Selected tabs use the configured fill, and unselected tabs use the background colour
        // passed to the constructor.
        val fill = if (isSelected) config.fill!! else background
        val fillColor = fill.toArgb()
        val border = config.border
        val borderWidth: Int
        val borderColor: String
        val borderRadius: Int

        if (border != null) {
            // The border width is applied only to the selected tab, while the radius applies to
            // both states.
            borderWidth = if (isSelected) border.width else 0
            borderColor = border.color!!
            borderRadius = border.radius
        } else {
            borderWidth = 0
            borderColor = ""
            borderRadius = 0
        }
        shapeTextViewExt.setTypeface(if(isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        shapeTextViewExt.setTextColor(color ?: Color.WHITE)
        shapeTextViewExt.setBackgroundColorWithRGBA(fillColor)
        shapeTextViewExt.setBorderWidth(borderWidth)
        shapeTextViewExt.setBorderRadius(borderRadius)
        shapeTextViewExt.setBorderColor(borderColor)
        shapeTextViewExt.reBuilder()
    }

    fun setSelectIndex(index: Int) {
        val oldIndex = mSelectIndex
        mSelectIndex = index
        // Both rows are notified, and when index equals oldIndex the same row is simply refreshed
        // twice.
        notifyItemChanged(index, "notify")
        notifyItemChanged(oldIndex, "notify")
    }
}
