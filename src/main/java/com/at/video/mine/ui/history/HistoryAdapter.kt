/*
 * Binds string items to `mine_item_history` rows. Each row's checkbox is shown only when
 * `checkable` is true, and the adapter itself is the checkbox listener.
 */
package com.at.video.mine.ui.history

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.at.video.mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 观看记录Adapter
 */
class HistoryAdapter (var checkable :Boolean = false) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.mine_item_history),  CompoundButton.OnCheckedChangeListener{

    override fun convert(holder: BaseViewHolder, item: String) {

        // `checkable` is read at bind time, so after changing it rows show the new visibility only
        // once they are rebound.
        holder.getView<CheckBox>(R.id.cb_selected).visibility = if(checkable) View.VISIBLE else View.GONE
        holder.getView<CheckBox>(R.id.cb_selected).setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }
}
