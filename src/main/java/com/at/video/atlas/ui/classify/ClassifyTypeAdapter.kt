package com.at.video.atlas.ui.classify

import android.graphics.Color
import android.graphics.Typeface
import com.at.video.atlas.R
import com.at.video.atlas.entity.ConditionsInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.entity.Content
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.ShapeTextViewExt

internal class ClassifyTypeAdapter(
    val style: Content?,
    private val background: String,
) : BaseQuickAdapter<ConditionsInfo, BaseViewHolder>(R.layout.atlas_item_classify_type) {

    private var mSelectIndex: Int = 0

    override fun convert(holder: BaseViewHolder, item: ConditionsInfo) {
        holder.setText(R.id.stv_filter, item.name)
        changeTabStyle(this.mSelectIndex == holder.bindingAdapterPosition, holder.getView(R.id.stv_filter))
    }

    override fun convert(holder: BaseViewHolder, item: ConditionsInfo, payloads: List<Any>) {
        changeTabStyle(this.mSelectIndex == holder.bindingAdapterPosition, holder.getView(R.id.stv_filter))
    }

    private fun changeTabStyle(isSelected: Boolean, shapeTextViewExt: ShapeTextViewExt) {
        val config = this.style?.config ?: return
        val color = config.text?.let {
            (if (isSelected) it.selectedColor else it.color)!!.toArgb()
        }
        val fill = if (isSelected) config.fill!! else background
        val fillColor = fill.toArgb()
        val border = config.border
        val borderWidth: Int
        val borderColor: String
        val borderRadius: Int

        if (border != null) {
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
        notifyItemChanged(index, "notify")
        notifyItemChanged(oldIndex, "notify")
    }
}
