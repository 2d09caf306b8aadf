/*
 * Binds a fixed row of four entries whose clicks all go to this binder. Two entries open fixed
 * router paths, and two open a web view for the AdvertisingInfo stored in the tapped view's tag.
 * convert binds nothing, so the ad targets come only from those tags.
 */
package com.at.video.home.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.at.video.home.R
import com.at.video.home.databinding.HomeFunctionViewBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.altemex.router.api.launcher.Router
import com.video.module_widget.entity.AdvertisingInfo

class FunctionBinder : QuickViewBindingItemBinder<FunctionBinder.FunctionInfo, HomeFunctionViewBinding>(), View.OnClickListener {

    data class FunctionInfo(val list: List<AdvertisingInfo>?)

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HomeFunctionViewBinding {
        /**
         * Listeners are attached once for each created binding, not on every bind, and all of them
         * point to the binder itself.
         */
        return HomeFunctionViewBinding.inflate(layoutInflater, parent, false).apply {
            llNovel.setOnClickListener(this@FunctionBinder)
            llAtlas.setOnClickListener(this@FunctionBinder)
            llAd1.setOnClickListener(this@FunctionBinder)
            llAd2.setOnClickListener(this@FunctionBinder)
        }
    }

    override fun convert(
        holder: BinderVBHolder<HomeFunctionViewBinding>,
        data: FunctionInfo
    ) {

    }

    /**
     * Dispatches on view id. Any id other than these four does nothing.
     */
    override fun onClick(view: View) {
        when(view.id) {
            R.id.ll_novel -> {
                Router.getInstance().build("/novel/NovelActivity").navigation()
            }
            R.id.ll_atlas-> {
                Router.getInstance().build("/atlas/AtlasActivity").navigation()
            }
            // The cast expects an AdvertisingInfo stored as the view's tag. If the tag is null or
            // of another type, the click is ignored.
            R.id.ll_ad_1 -> {
                val ad = view.tag as? AdvertisingInfo ?: return
                // The ad's jumpAddr is passed to WebViewActivity under the key key_data.
                Router.getInstance().build("/webview/WebViewActivity")
                    .withString("key_data", ad.jumpAddr)
                    .navigation()

            }
            R.id.ll_ad_2 -> {
                val ad = view.tag as? AdvertisingInfo ?: return
                Router.getInstance().build("/webview/WebViewActivity")
                    .withString("key_data", ad.jumpAddr)
                    .navigation()
            }
        }
    }

}
