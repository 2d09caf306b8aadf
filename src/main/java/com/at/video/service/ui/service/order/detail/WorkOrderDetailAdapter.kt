/*
 * Binds each work-order message row. Content without img is shown as emoji-converted text;
 * otherwise the first quoted value after src is loaded as an image. The time is set in both cases.
 * The avatar is a remote visitor image for msg_type 2 and a local default for any other type. Each
 * row builds a nested OrderDetailFileAdapter over the message attachments and gives it the two
 * listeners stored through the setters, so setOnItemClickListenerTemp must be called before any
 * row is bound.
 */
package com.at.video.service.ui.service.order.detail

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.at.common.ImageConfig
import com.at.common.global.Constants
import com.at.common.load
import com.at.video.service.R
import com.at.video.service.entity.FileInfo
import com.at.video.service.entity.OrderDetailMsgInfo
import com.at.video.service.ui.service.emoji.EmojiConversionUtils
import com.at.video.service.ui.service.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WorkOrderDetailAdapter :
    BaseQuickAdapter<OrderDetailMsgInfo, BaseViewHolder>(R.layout.service_item_work_order_left) {

    /**
     * These are stored here and handed to every row's nested file adapter in convert.
     */
    private var onItemClickListenerTemp: OnItemClickListener? = null
    private var onChildItemClickListener: OnItemChildClickListener? = null

    override fun convert(holder: BaseViewHolder, item: OrderDetailMsgInfo) {

        // A new file adapter is made on each bind, so rows never share attachment adapter state.
        val fileAdapter = OrderDetailFileAdapter()

        //根据内容判断是否为图片消息
        if (item.content!!.indexOf("img") == -1) {
            val imageView = holder.getView<ImageView>(R.id.div_image)
            imageView.visibility = View.GONE

            val textView = holder.getView<TextView>(R.id.tv_service_message)
            holder.setVisible(R.id.tv_service_message, true)
            val expressionString: SpannableString =
                EmojiConversionUtils.getExpressionString(context, item.content!!.replace("<p>","").replace("</p>",""))
            textView.text = expressionString.toString()
            // Formatting errors are swallowed, which leaves tv_time unchanged.
            try {
                holder.setText(R.id.tv_time,TimeUtils.getTimeStr(item.created_at))
            }catch (exception:Exception){

            }

        } else {
            // For example, <img src="a.png"> splits into "<img " and ="a.png">, and splitting the
            // second part on quotes gives "=", "a.png", ">", so index 1 is the image path.
            val content: List<String> = item.content!!.split("src")
            // Without a src part or a quote, neither view's visibility is changed here.
            if (content.size > 1 && content[1].split("\"").size > 1) {
                val textView = holder.getView<TextView>(R.id.tv_service_message)
                textView.visibility = View.GONE

                holder.setVisible(R.id.div_image, true)
                val imageView = holder.getView<ImageView>(R.id.div_image)
                imageView.load(ImageConfig(content[1].split("\"")[1]))
            }
            try {
                holder.setText(R.id.tv_time,TimeUtils.getTimeStr(item.created_at))
            }catch (exception:Exception){

            }
        }

        // The service icon is the default for msg_type 1, and the user icon is the default for
        // every other type.
        var headerImage: Int = 0
        if(item.msg_type == 1){
            headerImage = R.drawable.service_ic_default_header
        }else{
            headerImage = R.drawable.service_ic_user_default_header
        }
        //根据type判断当前的消息类型
        if(item.msg_type == 2){
            val headerView = holder.getView<ImageView>(R.id.div_header)
            headerView.load(
                ImageConfig(
                    Constants.SERVICE_URL + item.visitor_avatar,
                    error = headerImage,
                    placeholder = headerImage
                )
            )
        }else{
            holder.getView<ImageView>(R.id.div_header).load(ImageConfig(headerImage, placeholder = headerImage))
        }

        holder.getView<RecyclerView>(R.id.rv_service_file).adapter = fileAdapter
        // The cast requires appendix to be a MutableList or null; any other list type throws.
        fileAdapter.setNewInstance(item.appendix as MutableList<FileInfo>?)

        // Taps on the download icon are routed to the child click listener rather than the item
        // listener.
        fileAdapter.addChildClickViewIds(R.id.iv_download)
        // This throws if setOnItemClickListenerTemp was not called before binding, while the child
        // listener may stay null.
        fileAdapter.setOnItemClickListener(onItemClickListenerTemp!!)


        fileAdapter.setOnItemChildClickListener(onChildItemClickListener)
    }

    fun setOnItemClickListenerTemp(childItemClickListener: OnItemClickListener) {
        this.onItemClickListenerTemp = childItemClickListener
    }

    fun setOnChildItemClickListener(childClickListener: OnItemChildClickListener) {
        this.onChildItemClickListener = childClickListener

    }
}
