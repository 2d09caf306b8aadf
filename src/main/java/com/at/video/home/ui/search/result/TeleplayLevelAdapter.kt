/*
 * Shows a list of strings in fixed-width cells, six to a row. A list longer than six collapses to
 * its first two items, an ellipsis cell and its last three items.
 */
package com.at.video.home.ui.search.result

import android.view.ViewGroup
import com.at.video.home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TeleplayLevelAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_item_teleplay_level) {

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        val vh = super.createBaseViewHolder(parent, layoutResId)
        val lp = vh.itemView.layoutParams
        val margin = parent.context.resources.getDimensionPixelSize(com.at.common.R.dimen.dp_40)
        // Each cell gets one sixth of the parent width left after the dp_40 margin; for example, a
        // 1080 px parent with a 120 px margin gives 160 px cells.
        lp.width = (parent.width - margin) / 6
        vh.itemView.layoutParams = lp
        return vh
    }

    override fun getDefItemCount(): Int {
        // Caps the bound rows at six, so only positions 0 to 5 ever reach convert.
        return if (isMoreThan()) 6 else data.size
    }

    private fun isMoreThan(): Boolean {
        return data.size > 6
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.bindingAdapterPosition
        if (position >= 2 && isMoreThan()) {
            if (position == 2) {
                holder.setText(R.id.stv_level, "...")
            } else {
                // Maps positions 3 to 5 onto the last three items: with 10 items, position 3 reads
                // index 10 - 3 = 7 and position 5 reads index 9.
                val index = data.size - (6 - position)
                holder.setText(R.id.stv_level, getItem(index))
            }
        } else {
            holder.setText(R.id.stv_level, item)
        }
    }
}
