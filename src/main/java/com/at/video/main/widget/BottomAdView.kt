/*
 * Shows an image advert in a frame that removes itself from its parent when the close button is
 * tapped. Each constructor inflates the same layout through init, which sends close-button and
 * frame taps to onClick. setData loads the bean's image with Glide and keeps the bean as the
 * image's tag. onClick reads that tag back and, when the bean has a jump_addr, opens the web view
 * route with it, so setData must run before the frame is tapped.
 */
package com.at.video.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.at.video.main.R
import com.altemex.router.api.launcher.Router
import com.altemex.widget.DiversityImageView
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.home.Adv
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.loadByGlide
import java.lang.ref.WeakReference

class BottomAdView : FrameLayout, View.OnClickListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    /**
     * The one- and two-argument constructors delegate here, so init runs once for each of them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private lateinit var mIvAd: DiversityImageView

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.main_main_bottom_ad, this, true)
        mIvAd = findViewById(R.id.iv_ad)
        findViewById<View>(R.id.iv_close).setOnClickListener(this)
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == com.at.video.main.R.id.iv_close) {
            // Detaching from the parent is the whole close action; a view with no parent ignores
            // the tap.
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
        } else {
            // The tag is set by setData, so a tap before setData has run fails this cast; a bean
            // without jump_addr does nothing.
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
        mIvAd.loadByGlide(
            GlideImageConfig(url = data.image_url.imageUrl(),
                placeholder = com.video.module_widget.R.drawable.common_ic_ad_default,
                error = com.video.module_widget.R.drawable.common_ic_ad_default),
            WeakReference(context)
        )
        mIvAd.tag = data

        // With no style the image's corner radius is left unchanged; style.radius is passed as is,
        // with no density conversion.
        if (style != null) {
            mIvAd.setFullRadius(style.radius.toFloat())
        }
    }
}
