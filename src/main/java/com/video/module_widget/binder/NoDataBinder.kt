/*
 * Shows an empty-state row with a single label. Each holder inflates common_empty_layout, and
 * convert writes into tv_label either Data's own string, when it is non-empty, or the binder's
 * label. For example, Data("") shows the label, default 暂无数据, while Data("No videos") shows that
 * text.
 */
package com.video.module_widget.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.at.common.R
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.utils.AppInstance

class NoDataBinder constructor(
    private val showMarginVertical: Boolean = false,
    private val showMarginHorizontal: Boolean = true,
    private val label: String = "暂无数据"
) :
    BaseItemBinder<NoDataBinder.Data, BaseViewHolder>() {

    data class Data(val data: String)

    private val mPadding = AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_16)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(com.video.module_widget.R.layout.common_empty_layout, parent, false)
        )
    }

    override fun convert(holder: BaseViewHolder, data: Data) {
        holder.setText(com.video.module_widget.R.id.tv_label, if (data.data.isNotEmpty()) data.data else label)
    }
}
