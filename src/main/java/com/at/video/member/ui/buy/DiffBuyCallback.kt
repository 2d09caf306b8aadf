/*
 * Lets a list diff of GoldsItem rows match items by id and redraw a row only when any of its
 * data-class fields differs.
 */
package com.at.video.member.ui.buy

import androidx.recyclerview.widget.DiffUtil
import com.at.video.member.entity.GoldsItem

class DiffBuyCallback : DiffUtil.ItemCallback<GoldsItem>() {
    override fun areItemsTheSame(oldItem: GoldsItem, newItem: GoldsItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: GoldsItem, newItem: GoldsItem) = oldItem == newItem
}
