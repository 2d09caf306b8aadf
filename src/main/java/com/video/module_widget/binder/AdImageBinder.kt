/*
 * Binds one advertising image into a grid list item. The constructor fixes the margin flags, an
 * optional background colour and an optional size style for every item this binder draws. convert
 * applies them, loads the image through Glide with the default ad drawable as placeholder and
 * error image, and sends a tap to the web view with the advert's jump address.
 */
package com.video.module_widget.binder

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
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
import com.video.module_widget.R as WidgetR

class AdImageBinder(
    private val showMarginVertical: Boolean = false,
    private val showMarginHorizontal: Boolean = true,
    val style: Content? = null,
    val bg: String? = null
) : BaseItemBinder<AdImageBinder.Data, BaseViewHolder>() {
    private val mPadding: Int = AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_16)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(WidgetR.layout.common_ad_image_view, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun convert(
        holder: BaseViewHolder,
        data: Data
    ) {
        val root = holder.getView<FrameLayout>(WidgetR.id.ad_root)
        // The cast assumes the list uses a GridLayoutManager; under any other layout manager it
        // throws ClassCastException.
        val layoutParams = root.layoutParams as GridLayoutManager.LayoutParams
        // Only three of the four flag combinations set margins; with vertical off and horizontal
        // on, the default, the layout's own margins are left as they are.
        if (showMarginVertical && showMarginHorizontal) {
            layoutParams.setMargins(mPadding, mPadding, mPadding, 0)
        }
        if (!showMarginHorizontal && !showMarginVertical) {
            layoutParams.setMargins(0, 0, 0, 0)
        }
        if (!showMarginHorizontal && showMarginVertical) {
            layoutParams.setMargins(0, mPadding, 0, 0)
        }
        bg?.let {
            root.setBackgroundColor(bg!!.toArgb()!!)
        }
        val img  = holder.getView<DiversityImageView>(WidgetR.id.div_ad)
        val url = imageUrl(data.data.image_url)
        img.loadByGlide(GlideImageConfig(
           url,
            error = WidgetR.drawable.common_ic_ad_default,
            placeholder = WidgetR.drawable.common_ic_ad_default
        ), WeakReference(context))
        // Height and corner radius from the style's config go through getPx before use; the height
        // lands on the same params that carry the margins.
        style?.config?.let {
            layoutParams.height = getPx(context,it.height)
            img.setFullRadius(getPx(context,it.radius).toFloat(),)
        }
        Log.e("Banner",url!!)
        holder.itemView.setOnClickListener {
            // Does nothing on click when the advert has no jump address.
            data.data.jump_addr?.let { Router.getInstance().build("/webview/WebViewActivity").withString("key_data",it).navigation() }
        }
    }

    /**
     * Wraps the advert so the adapter can pick this binder by the item's class.
     */
    data class Data(val data: AdvertisingBean)

}
