/*
 * Binds an advertising item to a list row that shows one image. convert sets the row's grid
 * margins from the two flags and paints the optional background colour. It then loads the ad image
 * through Glide, with the default ad drawable as placeholder and error image, and applies height
 * and corner radius from the optional style config. A tap opens the web view route with the ad's
 * jump address. The constructor values are fixed per binder, so every row it binds gets the same
 * margins, background and sizing.
 */
package com.at.video.game.ui.game.binder

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.at.common.R
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.altemex.utils.AppInstance
import com.altemex.widget.DiversityImageView
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.Content
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.getPx
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.toArgb

import java.lang.ref.WeakReference

class AdImageBinder(
    private val showMarginVertical: Boolean = false, private val showMarginHorizontal: Boolean = true,
    val style: Content? = null,
    val bg: String? = null
) : BaseItemBinder<AdImageBinder.Data, BaseViewHolder>() {
    /**
     * Read once per binder from the application's resources, in pixels.
     */
    private val mPadding = AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_16)

    data class Data(val data: AdvertisingBean)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(com.at.video.game.R.layout.game_ad_image_view, parent, false)
        )
    }

    override fun convert(holder: BaseViewHolder, data: Data) {
        val adRoot = holder.getView<RelativeLayout>(com.at.video.game.R.id.ad_root)
        // The cast needs the row to sit in a GridLayoutManager; any other layout manager makes it
        // throw ClassCastException.
        val adParams = adRoot.layoutParams as GridLayoutManager.LayoutParams
        // Both flags on gives 16dp on the left, top and right; both off clears all margins;
        // vertical only keeps just the top. The defaults (horizontal only) match no branch and
        // leave the inflated margins as they are.
        if (showMarginVertical && showMarginHorizontal) {
            adParams.setMargins(mPadding, mPadding, mPadding, 0)
        }
        if (!showMarginHorizontal && !showMarginVertical) {
            adParams.setMargins(0, 0, 0, 0)
        }
        if (!showMarginHorizontal && showMarginVertical) {
            adParams.setMargins(0, mPadding, 0, 0)
        }
        bg?.let {
            adRoot.setBackgroundColor(it.toArgb())
        }

        val adImageUrl = imageUrl(data.data.image_url)
        val imageView = holder.getView<ImageView>(com.at.video.game.R.id.div_ad)
        imageView.loadByGlide(
            GlideImageConfig(
                url = adImageUrl,
                error = com.video.module_widget.R.drawable.common_ic_ad_default,
                placeholder = com.video.module_widget.R.drawable.common_ic_ad_default
            ),
            WeakReference(context)
        )

        // Without a style config the row keeps the layout's height and the image's own corners.
        style?.config?.let {
            adParams.height = context.getPx(it.height)
            holder.getView<DiversityImageView>(com.at.video.game.R.id.div_ad)
                .setFullRadius(context.getPx(it.radius).toFloat())
        }
        Log.e("Banner", adImageUrl!!)
        // A null jump_addr makes a tap do nothing.
        holder.itemView.setOnClickListener {
            data.data.jump_addr?.let {
                Router.getInstance().build("/webview/WebViewActivity")
                    .withString("key_data", it)
                    .navigation()
            }
        }

    }

}
