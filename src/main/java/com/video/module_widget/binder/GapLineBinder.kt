/*
 * Provides a plain gap row between list sections. Each holder inflates common_gap_line_view, and
 * convert paints its root with the binder's bgColor. As a result, every gap row from one binder
 * instance shares the color fixed at construction. The layout's root must be a LinearLayout, or
 * the cast in convert fails.
 */
package com.video.module_widget.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.at.common.R
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.utils.AppInstance

/**
 * 一个间隙 分割线
 */
class GapLineBinder constructor(private val bgColor: Int = -0x1) :
    BaseItemBinder<GapLineBinder.Data, BaseViewHolder>() {

    data class Data(val color: String)

    private val mPadding = AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_16)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(com.video.module_widget.R.layout.common_gap_line_view, parent, false)
        )
    }

    override fun convert(holder: BaseViewHolder, data: Data) {
        val linearLayout: LinearLayout = (holder.itemView as LinearLayout)
        linearLayout.setBackgroundColor(bgColor)
    }
}
