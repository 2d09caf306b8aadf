/*
 * Shows each String item in a black TextView that is built in code, with its text size and padding
 * taken from dimension resources; convert only sets the text.
 */
package com.at.video.player.ui.player.binder

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import com.at.common.R
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TitleBinder : BaseItemBinder<String, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = TextView(parent.context)
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = lp
        // The dimension is already in pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it twice.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.context.resources.getDimensionPixelSize(R.dimen.sp_14).toFloat())
        view.setTextColor(Color.BLACK)
        // Left and top get dp_16 and bottom gets dp_8; the right keeps the TextView's existing
        // padding.
        view.setPadding(
            parent.context.resources.getDimensionPixelSize(R.dimen.dp_16),
            parent.context.resources.getDimensionPixelSize(R.dimen.dp_16),
            view.paddingRight,
            parent.context.resources.getDimensionPixelSize(R.dimen.dp_8)
        )
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: String) {
        // The item view is always the TextView built in onCreateViewHolder, so this cast holds.
        val mTextView = holder.itemView as TextView
        mTextView.text = data
    }

}
