/*
 * Adapter for a row of filter tabs. setConditions loads the list and selected index from a
 * ConditionsBinder.Conditions, and each bound tab turns bold and takes the selected colors when
 * its position equals the selected index. Selection changes are sent as payload notifications, so
 * the partial convert only restyles the tab. Colors, fill and border come from the optional style
 * config, and with no config changeTabStyle does nothing. getConditions works only after
 * setConditions, because the backing field is lateinit.
 */
package com.at.video.home.ui.classify

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.View
import com.at.video.home.R
import com.at.video.home.entity.ConditionsInfo
import com.at.video.home.ui.classify.binder.ConditionsBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.entity.Content
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.ShapeTextViewExt

class ClassifyTypeAdapter(val style: Content?): BaseQuickAdapter<ConditionsInfo, BaseViewHolder>(R.layout.home_item_classify_type, null) {

    fun getConditions(): ConditionsBinder.Conditions { return mConditions }

    override fun convert(holder: BaseViewHolder, item: ConditionsInfo) {
        holder.setText(R.id.stv_filter, item.name)
        changeTabStyle(mSelectIndex == holder.bindingAdapterPosition, holder.getView(R.id.stv_filter))
    }

    // Payload updates only restyle the tab, the text stays
    override fun convert(
        holder: BaseViewHolder,
        item: ConditionsInfo,
        payloads: List<Any>
    ) {
        changeTabStyle(mSelectIndex == holder.bindingAdapterPosition, holder.getView(R.id.stv_filter))
    }

    private fun changeTabStyle(isSelected: Boolean, shapeTextViewExt: ShapeTextViewExt) {
        this.style?.config?.let {
            val textColor = it.text?.let { text ->
                (if(isSelected) text.selectedColor else text.color)!!.toArgb()
            } ?: Color.WHITE
            // Unselected tabs get a white background, and a selected tab requires fill to be set
            // or this throws.
            val backgroundColor = if (isSelected) it.fill!!.toArgb() else Color.WHITE
            val border = it.border
            // Only a selected tab draws a border. Color and radius are applied to every tab, so a
            // width of 0 hides the border on the others.
            val borderWidth = if (border != null && isSelected) border.width else 0
            val borderColor = if (border != null) border.color!! else ""
            val borderRadius = border?.radius ?: 0
            shapeTextViewExt.apply {
                typeface =
                    if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setTextColor(textColor)
                setBackgroundColorWithRGBA(backgroundColor)
                setBorderWidth(borderWidth)
                setBorderRadius(borderRadius)
                setBorderColor(borderColor)
                reBuilder()
            }
        }
    }

    private var mSelectIndex: Int = 0
    private lateinit var mConditions: ConditionsBinder.Conditions

    fun setConditions(conditions: ConditionsBinder.Conditions) {
        this.mConditions = conditions
        setNewInstance(conditions.list.toMutableList())
        setSelectIndex(conditions.index)
    }

    /**
     * Both the new and the old positions are notified with a payload, so only those two tabs
     * restyle. When the two positions match, the same row is notified twice.
     */
    private fun setSelectIndex(index: Int) {
        val oldIndex = mSelectIndex
        mSelectIndex = index
        notifyItemChanged(index, "notify")
        notifyItemChanged(oldIndex, "notify")
    }

    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)
        Log.d("TAG123456987", mConditions.toString())
    }
}
