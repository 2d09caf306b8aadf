/*
 * Binds each OrderData to a service_order_item row, showing its title, its creation time
 * reformatted, and a status pill whose label, text color and background fill are chosen from
 * visitor_state. BaseQuickAdapter calls convert once for every row it binds, so each call sets
 * every view from the item alone.
 */
package com.at.video.service.ui.service.order

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.at.video.service.R
import com.at.video.service.entity.OrderData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.utils.DateUtils
import org.joda.time.DateTime
import java.util.Locale

class OrderItemAdapter : BaseQuickAdapter<OrderData, BaseViewHolder>(
    R.layout.service_order_item
){
    override fun convert(holder: BaseViewHolder, item: OrderData) {
        holder.setText(R.id.tv_title,item.title)
        try {
            // created_at is parsed by Joda DateTime and turned into epoch millis through a
            // default-locale Calendar. A null or unparsable value throws here, and the catch below
            // means tv_date is not set for that row.
            val time = DateTime(item.created_at!!).toCalendar(Locale.getDefault()).timeInMillis
            val date = DateUtils.format(time, "yyyy-MM-dd HH:mm:ss")
            holder.setText(R.id.tv_date, date)
        }catch (e:Exception){

        }
       var str = ""
       var textColor = 0
       var bgColor = 0
        // Values 1 to 6 each pick a label, a text color and a fill color resource. States 3, 4 and
        // 5 share the same grey pair and differ only in label.
        when(item.visitor_state){
            1 ->{
                str = "处理中"
                textColor = R.color.color_FF0083FF
                bgColor = R.color.color_FFE6F4FF
            }
            2->{
                str = "待反馈"
                textColor = R.color.color_FFED7B2F
                bgColor = R.color.color_FFFEF3E6
            }
            3->{
                str = "已结束"
                textColor = R.color.color_FFC5C5C5
                bgColor = R.color.color_FFF5F5F5
            }
            4->{
                str = "已撤销"
                textColor = R.color.color_FFC5C5C5
                bgColor = R.color.color_FFF5F5F5
            }
            5->{
                str = "已失效"
                textColor = R.color.color_FFC5C5C5
                bgColor = R.color.color_FFF5F5F5
            }
            //未处理
            6 ->{
                str = "未处理"
                textColor = R.color.color_FFE34D59
                bgColor = R.color.color_FFFDECEE
            }
        }

        val filterView = holder.getView<TextView>(R.id.stv_status)
        filterView.text = str
        // The cast assumes the stv_status background is a shape drawable. setColor then fills it
        // with the resolved background color.
        val shapeDrawable: GradientDrawable = filterView.background as GradientDrawable
        shapeDrawable.setColor(context.resources.getColor(bgColor))

        holder.setTextColor(R.id.stv_status,context.resources.getColor(textColor))

    }


}
