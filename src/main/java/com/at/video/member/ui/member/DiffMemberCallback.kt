/*
 * Lets a list diff of plans match rows by id and redraw one only when any data-class field
 * differs, isSelected included.
 */
package com.at.video.member.ui.member

import androidx.recyclerview.widget.DiffUtil
import com.at.video.member.entity.ComboInfo

class DiffMemberCallback : DiffUtil.ItemCallback<ComboInfo>() {
    override fun areItemsTheSame(oldItem: ComboInfo, newItem: ComboInfo) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ComboInfo, newItem: ComboInfo) = oldItem == newItem
}
