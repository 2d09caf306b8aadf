/*
 * Draws a list header row from a single Int: it inflates the header layout and writes the number
 * into its total field.
 */
package com.at.video.member.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.at.video.member.R
import com.at.video.member.databinding.MemberDetailHeaderViewBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

class DetailHeaderBinder : QuickViewBindingItemBinder<Int, MemberDetailHeaderViewBinding>() {
    override fun convert(holder: BinderVBHolder<MemberDetailHeaderViewBinding>, data: Int) {
        // The string template turns the Int into plain text, so 250 shows as "250".
        holder.setText(R.id.stv_purchase_total, "$data")
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): MemberDetailHeaderViewBinding {
        // Passing false leaves the list to attach the row itself.
        return MemberDetailHeaderViewBinding.inflate(layoutInflater, parent, false)
    }
}
