/*
 * Shows a text advert in a card and removes itself from its parent when the close button is
 * tapped. setData shows the bean's image_url as text and keeps the bean as the text view's tag for
 * onClick. It then parses the JSON word_style and applies whichever background, height, alignment,
 * weight, size and colour are present. Layout params are edited in place and set back at the end.
 * A body tap with a jump_addr opens the web view route.
 */
package com.at.video.main.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.at.common.utils.JsonUtils
import com.at.video.main.R
import com.altemex.router.api.launcher.Router
import com.altemex.utils.DensityUtils
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.WordStyle
import com.video.module_widget.entity.home.Adv
import com.video.module_widget.utils.toRgb

class BottomTxtAdView : FrameLayout, View.OnClickListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private lateinit var mIvAd: TextView
    private lateinit var cardView: CardView

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.main_main_bottom_txt_ad, this, true)
        mIvAd = findViewById(R.id.tv_content)
        cardView = findViewById(R.id.root_view)
        findViewById<View>(R.id.iv_close).setOnClickListener(this)
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == com.at.video.main.R.id.iv_close) {
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
        } else {
            // A tap before setData has run fails this cast; a bean without jump_addr does nothing.
            val data = mIvAd.tag as AdvertisingBean
            data.jump_addr?.let {
                Router.getInstance()
                    .build("/webview/WebViewActivity")
                    .withString("key_data", it)
                    .navigation()
            }
        }
    }

    fun setData(data: AdvertisingBean, style: Adv?) {
        mIvAd.text = data.image_url
        mIvAd.tag = data

        // With no word_style only the text, tag and card radius are set.
        val wordStyle = data.word_style?.parseStyle()
        val cardViewLayoutParams = cardView.layoutParams
        val leftLayoutParams = mIvAd.layoutParams as LayoutParams

        if (wordStyle != null) {
            // 背景色
            wordStyle.background?.apply {
                cardView.setCardBackgroundColor(toRgb())
            }
            // 高度设置
            wordStyle.height?.let {
                // The px suffix is dropped and the number is treated as dp, so "44px" becomes 44f,
                // which DensityUtils turns into pixels for the card height.
                cardViewLayoutParams.height = DensityUtils.dp2px(context, it.replace("px", "").toFloat())
            }
            // 对齐方式
            wordStyle.textAlign?.let { textAlign ->
                textAlign.let {
                    // Only "left" and "right" are matched; any other value, "center" included,
                    // centres the text both ways.
                    leftLayoutParams.gravity = when {
                        it == "left" -> Gravity.CENTER_VERTICAL or Gravity.LEFT
                        it == "right" -> Gravity.CENTER_VERTICAL or Gravity.RIGHT
                        else -> Gravity.CENTER
                    }
                }
            }
            // 字体的粗细
            wordStyle.fontWeight?.let {
                // Only "normal" gives the regular face; any other weight, such as "500", makes the
                // text bold.
                mIvAd.typeface = when (it) {
                    "normal" -> Typeface.DEFAULT
                    else -> Typeface.DEFAULT_BOLD
                }
            }
            // 字体大小
            wordStyle.fontSize?.let {
                // TextView.setTextSize(float) reads the value as sp, so "14px" sets 14sp; text
                // that is still not a number once the suffix is stripped throws
                // NumberFormatException.
                mIvAd.textSize = (it.replace("px", "")).toFloat()
            }
            // 字体颜色
            wordStyle.color?.let {
                mIvAd.setTextColor(it.toRgb())
            }
        }

        if (style != null) {
            cardView.radius = style.radius.toFloat()
        }

        // Assigning the edited params back makes the card and text view pick up the new height and
        // gravity.
        cardView.layoutParams = cardViewLayoutParams
        mIvAd.layoutParams = leftLayoutParams
    }

    private fun String.parseStyle(): WordStyle? {
        return JsonUtils.getInstance().adapter(WordStyle::class.java).fromJson(this)
    }
}
