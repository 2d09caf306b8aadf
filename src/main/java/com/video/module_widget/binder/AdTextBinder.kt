/*
 * Binds a text-only advert as a card in a grid list, styled from a JSON word_style string carried
 * by the advert. onCreateViewHolder captures the layout's default background, height, text size
 * and colours from the first card it inflates. convert then resets each card to those defaults and
 * overrides only what the parsed style supplies. A tap opens the web view with the jump address.
 */
package com.video.module_widget.binder

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import com.at.common.R
import com.at.common.utils.JsonUtils
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.altemex.utils.AppInstance
import com.altemex.utils.DensityUtils
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.WordStyle
import com.video.module_widget.utils.toRgb
import com.video.module_widget.R as WidgetR

class AdTextBinder(
    private val showMarginVertical: Boolean = false,
    private val showMarginHorizontal: Boolean = true
) : BaseItemBinder<AdTextBinder.Data, BaseViewHolder>() {
    private val mPadding: Int = AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_16)
    // The layout's own look, read from the first view made, which convert restores before it styles
    // a recycled view.
    private var mDefaultBackground: ColorStateList? = null
    private var mDefaultHeight = 0
    private var mDefaultTextSize = 0f
    private var mDefaultTextColors: ColorStateList? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(WidgetR.layout.common_ad_text_view, parent, false)
        // mDefaultTextColors marks that the defaults are already captured, so only the first
        // inflated card is read.
        if (mDefaultTextColors == null) {
            val tv = itemView.findViewById<TextView>(WidgetR.id.tv_content)
            mDefaultBackground = (itemView as CardView).cardBackgroundColor
            mDefaultHeight = itemView.layoutParams.height
            mDefaultTextSize = tv.textSize
            mDefaultTextColors = tv.textColors
        }
        return BaseViewHolder(itemView)
    }

    override fun convert(
        holder: BaseViewHolder,
        data: Data
    ) {
        val root = holder.itemView as CardView
        val layoutParams = root.layoutParams
        // Margins are set through the view with id ad_root, cast to grid params; the height below
        // goes on the card root's params.
        val layoutParams2 = holder.getView<FrameLayout>(WidgetR.id.ad_root).layoutParams as GridLayoutManager.LayoutParams
        if (showMarginVertical && showMarginHorizontal) {
            layoutParams2.setMargins(mPadding, mPadding, mPadding, 0)
        }
        if (!showMarginHorizontal && !showMarginVertical) {
            layoutParams2.setMargins(0, 0, 0, 0)
        }
        if (!showMarginHorizontal && showMarginVertical) {
            layoutParams2.setMargins(0, mPadding, 0, 0)
        }
        val tv  = holder.getView<TextView>(WidgetR.id.tv_content)
        val layoutParamsTv = tv.layoutParams as FrameLayout.LayoutParams
        tv.text = data.data.image_url
        val style = data.data.word_style?.let { parseStyle(it) }
        // A recycled view first gets the layout's look back, so an ad without a style, or with only
        // part of one, doesn't keep the previous ad's.
        root.setCardBackgroundColor(mDefaultBackground)
        layoutParams.height = mDefaultHeight
        layoutParamsTv.gravity = Gravity.CENTER
        tv.typeface = Typeface.DEFAULT
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTextSize)
        // The !! relies on onCreateViewHolder having run before any convert.
        tv.setTextColor(mDefaultTextColors!!)
        style?.let {
            it.background?.let {
                root.setCardBackgroundColor(it.toRgb())
            }
            it.height?.let {
                // A height such as "40px" has "px" stripped and is then treated as dp: 40 becomes
                // dp2px(40), which is 120 pixels at density 3. A value that isn't a number throws
                // NumberFormatException.
                layoutParams.height = DensityUtils.dp2px(context,it.replace("px","").toFloat())
            }
            it.textAlign?.let {
                // "left" and "right" align horizontally and stay vertically centred; any other
                // value centres both ways.
                layoutParamsTv.gravity = if(it == "left") Gravity.LEFT or Gravity.CENTER_VERTICAL else if(it == "right")Gravity.RIGHT or Gravity.CENTER_VERTICAL else Gravity.CENTER
            }
            it.fontWeight?.let {
                // Only "normal" gives a regular face; any other weight, such as "bold" or "600",
                // gives bold.
                tv.typeface = if(it == "normal") Typeface.DEFAULT else  Typeface.DEFAULT_BOLD
            }
            // Unlike height, the font size goes through textSize, which reads the number as sp:
            // "14px" becomes 14sp.
            it.fontSize?.let { tv.textSize = it.replace("px","").toFloat() }
            it.color?.let {
                tv.setTextColor(it.toRgb())
            }
        }

        // Reassigning the params makes each view request a new layout, so the changed height and
        // gravity take effect.
        holder.itemView.layoutParams = layoutParams
        tv.layoutParams = layoutParamsTv
        holder.itemView.setOnClickListener {
            data.data.jump_addr?.let { Router.getInstance().build("/webview/WebViewActivity").withString("key_data",it).navigation() }
        }

    }

    /**
     * Empty input yields no style. Otherwise the JSON adapter parses the string, and any parse
     * failure propagates out of convert, since nothing here catches it.
     */
    private fun parseStyle(str:String): WordStyle? {
        if(str.isEmpty()){
            return null
        }
        return JsonUtils.getInstance().adapter(WordStyle::class.java).fromJson(str)
    }

    data class Data(val data: AdvertisingBean){

    }

}
