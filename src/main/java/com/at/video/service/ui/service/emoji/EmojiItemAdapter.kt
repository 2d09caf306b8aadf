/*
 * Draws one emoji cell as a padded ImageView sized to fill a third of its grid's height. Blank
 * slots show nothing, and the delete key always shows its icon.
 */
package com.at.video.service.ui.service.emoji

import android.view.ViewGroup
import android.widget.ImageView
import com.at.video.service.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EmojiItemAdapter : BaseQuickAdapter<EmojiEntry, BaseViewHolder>(R.layout.service_item_emoji) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            parent.measuredHeight / 3
        )
        val padding = parent.context.resources.getDimensionPixelOffset(
            com.at.common.R.dimen.dp_15
        )
        imageView.setPadding(padding, padding, padding, padding)
        return createBaseViewHolder(imageView)
    }

    override fun convert(holder: BaseViewHolder, item: EmojiEntry) {
        val imageView = holder.itemView as ImageView
        // The entry's id is used as a drawable resource, and the delete key is drawn even though
        // it may carry no character.
        if (item.id == R.drawable.service_ic_emoji_item_delete) {
            imageView.setImageResource(item.id)
            return
        }
        if (item.character.isNullOrEmpty()) {
            // Clearing the drawable keeps a recycled cell from showing a previous emoji.
            imageView.setImageDrawable(null)
        } else {
            imageView.setImageResource(item.id)
        }
    }
}
