/*
 * Binds chat messages to left or right bubble layouts, each row showing an avatar plus either rich
 * text with emoji images or a single picture. View type 0 uses the left layout and type 1 the
 * right one, matched against each item's own type. Rows are recycled between text and picture
 * messages, so each branch sets both views' visibility.
 */
package com.at.video.service.ui.service.conversation

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.at.common.ImageConfig
import com.at.common.global.Constants
import com.at.common.load
import com.at.video.service.R
import com.at.video.service.ui.service.emoji.EmojiConversionUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ServiceAdapter : BaseMultiItemQuickAdapter<ChartData, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.service_item_service_left)
        addItemType(1, R.layout.service_item_service_right)
    }

    override fun convert(holder: BaseViewHolder, item: ChartData) {
        // A msg_type of 1 picks the service default avatar and any other value picks the user one;
        // it serves as both placeholder and error image.
        val header =
            if (item.message.msg_type == 1) R.drawable.service_ic_default_header else R.drawable.service_ic_user_default_header
        holder.getView<ImageView>(R.id.div_header).load(
            ImageConfig(
                url = Constants.SERVICE_URL + item.message.avatar,
                error = header,
                placeholder = header,
            )
        )

        val contentType = item.message.content_type
        // A null or empty content_type marks a text message; otherwise content_type itself is the
        // picture URL loaded below.
        if (contentType.isNullOrEmpty()) {
            holder.getView<ImageView>(R.id.div_image).visibility = View.GONE
            holder.setVisible(R.id.stv_message, true)
            // The !! throws if a text message has null content.
            var content = item.message.content!!
            // Paragraph tags are stripped so Html.fromHtml adds no paragraph spacing inside the
            // bubble; the emoji codes of its result are then drawn as images.
            content = content.replace("<p>", "").replace("</p>", "")
            holder.setText(R.id.stv_message, EmojiConversionUtils.getExpressionString(context, Html.fromHtml(content)))
        } else {
            holder.getView<TextView>(R.id.stv_message).visibility = View.GONE
            holder.setVisible(R.id.div_image, true)
            holder.getView<ImageView>(R.id.div_image)
                .load(ImageConfig(url = item.message.content_type))
        }
    }
}
