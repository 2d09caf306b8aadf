/*
 * Binds an advertising item as a text row in a CardView, showing the ad's image_url as the text
 * and restyling it from an optional JSON word_style. onCreateViewHolder records the layout's
 * default look from the first view it inflates. convert resets every row to those defaults before
 * it applies the parsed style, so it relies on a view having been created first, as the !! on the
 * stored colours assumes. Taps open the web view route with the jump address when there is one.
 */
package com.at.video.game.ui.game.binder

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

class AdTextBinder(
    private val showMarginVertical: Boolean = false, private val showMarginHorizontal: Boolean = true,
) : BaseItemBinder<AdTextBinder.Data, BaseViewHolder>() {
    private val mPadding = AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_16)
    // The layout's own look, read from the first view made, which convert restores before it styles
    // a recycled view.
    private var mDefaultBackground: ColorStateList? = null
    private var mDefaultHeight = 0
    private var mDefaultTextSize = 0f
    private var mDefaultTextColors: ColorStateList? = null


    data class Data(val data: AdvertisingBean)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(com.at.video.game.R.layout.game_ad_text_view, parent, false)
        /**
         * mDefaultTextColors doubles as the captured flag, so only the first inflated view is
         * measured; later views come from the same layout.
         */
        if (mDefaultTextColors == null) {
            val textView = itemView.findViewById<TextView>(com.at.video.game.R.id.tv_content)
            // Needs the layout root to be a CardView, as convert also assumes.
            mDefaultBackground = (itemView as CardView).cardBackgroundColor
            mDefaultHeight = itemView.layoutParams.height
            mDefaultTextSize = textView.textSize
            mDefaultTextColors = textView.textColors
        }
        return BaseViewHolder(itemView)
    }

    override fun convert(holder: BaseViewHolder, data: Data) {
        val adRoot = holder.itemView as CardView
        val adParams = adRoot.layoutParams
        val adTxtRoot = holder.getView<FrameLayout>(com.at.video.game.R.id.ad_root)
        val adContentParams = adTxtRoot.layoutParams as GridLayoutManager.LayoutParams
        // Same margin rules as AdImageBinder, applied to the inner frame: both flags on gives 16dp
        // left, top and right, both off clears them, and vertical only keeps the top; the defaults
        // touch nothing.
        if (showMarginVertical && showMarginHorizontal) {
            adContentParams.setMargins(mPadding, mPadding, mPadding, 0)
        }
        if (!showMarginHorizontal && !showMarginVertical) {
            adContentParams.setMargins(0, 0, 0, 0)
        }
        if (!showMarginHorizontal && showMarginVertical) {
            adContentParams.setMargins(0, mPadding, 0, 0)
        }

        val textView = holder.getView<TextView>(com.at.video.game.R.id.tv_content)
        val txtParams = textView.layoutParams as FrameLayout.LayoutParams
        textView.text = data.data.image_url

        // word_style is a JSON string; null or empty gives no style. A recycled view first gets the
        // layout's look back, so an ad without a style, or with only part of one, doesn't keep the
        // previous ad's.
        val styleString = data.data.word_style
        val style = styleString?.let {
            parseStyle(it)
        }
        adRoot.setCardBackgroundColor(mDefaultBackground)
        adParams.height = mDefaultHeight
        txtParams.gravity = Gravity.CENTER
        textView.typeface = Typeface.DEFAULT
        // textSize reads back in pixels, so the default is restored in PX units rather than the sp
        // that the one-argument setter uses.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTextSize)
        textView.setTextColor(mDefaultTextColors!!)
        style?.let {
            it.background?.let {
                adRoot.setCardBackgroundColor(it.toRgb())
            }
            it.height?.let {
                // The px suffix is stripped and the number is treated as dp: "40px" becomes 40f,
                // then dp2px scales it by the screen density. A value that isn't numeric after
                // stripping makes toFloat throw NumberFormatException.
                adParams.height = DensityUtils.dp2px(context, it.replace("px", "").toFloat())
            }
            it.textAlign?.let {
                // Any unrecognised alignment falls back to centred.
                txtParams.gravity = when (it) {
                    "left" -> Gravity.CENTER_VERTICAL or Gravity.LEFT
                    "center" -> Gravity.CENTER
                    "right" -> Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    else -> Gravity.CENTER
                }
            }
            it.fontWeight?.let {
                // Anything other than "normal", including unknown values, gives bold.
                textView.typeface = when (it) {
                    "normal" -> Typeface.DEFAULT
                    "bold" -> Typeface.DEFAULT_BOLD
                    else -> Typeface.DEFAULT_BOLD
                }
            }
            it.fontSize?.let {
                // The one-argument setter takes sp, so "14px" gives 14sp, not 14 pixels.
                textView.textSize = it.replace("px", "").toFloat()
            }
            it.color?.let {
                textView.setTextColor(it.toRgb())
            }
        }
        // Assigning the params back requests a layout, so the new height and gravity take effect.
        holder.itemView.layoutParams = adParams
        textView.layoutParams = txtParams
        holder.itemView.setOnClickListener {
            data.data.jump_addr?.let {
                Router.getInstance().build("/webview/WebViewActivity").withString("key_data", it)
                    .navigation()
            }
        }
    }

    /**
     * An empty string returns null without parsing; otherwise the JSON is decoded into a
     * WordStyle.
     */
    private fun parseStyle(source: String): WordStyle? {
        if (source.isEmpty()) {
            return null
        }
        return JsonUtils.getInstance().adapter(WordStyle::class.java).fromJson(source)
    }

}
