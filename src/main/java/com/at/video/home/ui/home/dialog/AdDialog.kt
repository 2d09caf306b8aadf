/*
 * Shows a non-cancelable dialog that pages through AdvertisingBean images in a pager the user
 * cannot swipe, so the step button is the only way forward. The button's text holds the state: on
 * the last page (or with a single item) it carries the closing label, and the next click
 * dismisses. Tapping an image opens its jump_addr in the web view route. An optional Adv style
 * rounds the corners of the root and of each image and makes the dialog 70% of the screen height.
 */
package com.at.video.home.ui.home.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.at.common.R
import com.at.common.binding.BaseBindingDialogFragment
import com.at.video.home.databinding.HomeDialogAdBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.altemex.utils.DensityUtils
import com.altemex.widget.DiversityImageView
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.home.Adv
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.toArgb
import java.lang.ref.WeakReference

class AdDialog : BaseBindingDialogFragment<HomeDialogAdBinding>(), View.OnClickListener,
    OnItemClickListener {
    companion object {
        @JvmStatic
        fun showDialog(manager: FragmentManager, imags: ArrayList<AdvertisingBean>, advStyle: Adv?) {
            // Only the image list goes into the arguments; style is set on a plain field, so an
            // instance the system re-creates from its arguments starts with style null.
            AdDialog().apply {
                arguments = bundleOf(
                    "key_data" to imags
                )
                style = advStyle
            }.show(manager, null)
        }
    }

    override fun getCustomTheme(): Int = R.style.CommonDialogStyle

    override fun getCancelable(): Boolean = false

    /**
     * Null keeps the default dp_472 height and leaves the corner radii untouched.
     */
    private var style:Adv? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): HomeDialogAdBinding {
        return HomeDialogAdBinding.inflate(inflater, container, false)
    }

    private var mAdapter: AdAdapter? = null

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // The list must be set on the adapter before the item-count check below, since the
        // button's first label depends on it.
        with(requireBinding()) {
            ivClose.setOnClickListener(this@AdDialog)
            mAdapter = AdAdapter(this@AdDialog.style)
            vpViewPager.adapter = mAdapter
            // With swiping off, the pager moves only through setCurrentItem in onClick.
            vpViewPager.isUserInputEnabled = false
            mAdapter?.setOnItemClickListener(this@AdDialog)
            mAdapter?.setNewInstance(requireArguments().getParcelableArrayList<AdvertisingBean>("key_data"))
            sbNext.setOnClickListener(this@AdDialog)
            sbNext.setBackgroundColor(StyleUtils.primaryColor_2.toArgb())
            sbNext.setShapeSolidDisabledColor(StyleUtils.primaryColor_2.toArgb(0.2))
            sbNext.setShapeRadius(sbNext.resources.getDimensionPixelOffset(R.dimen.dp_4))
            sbNext.reBuilder()
            // One item shows the closing label at once; two or more start with the next label.
            if (mAdapter?.itemCount == 1) {
                sbNext.text = "关闭"
            } else {
                sbNext.text = "下一个"
            }
            style?.let {
                slRoot.setBorderRadius(it.radius)
                slRoot.reBuilder()
            }
        }
    }


    override fun loadData() {
    }


    /**
     * Falls back to dp_335 only when no context is attached; otherwise the dialog spans the full
     * screen width.
     */
    override fun getWidth(): Int {
        var width = resources.getDimensionPixelSize(R.dimen.dp_335)
        context?.let {
            width = DensityUtils.getDisplayMetrics(it).widthPixels
        }
        return width
    }

    /**
     * With a style, a 2000 px tall screen gives 2000 * 0.7 = 1400 px; without one, dp_472.
     */
    override fun getHeight(): Int {
        var height = resources.getDimensionPixelSize(R.dimen.dp_472)
        style?.let {
            height = (DensityUtils.getDisplayMetrics(context!!).heightPixels * 0.7).toInt()
        }

        Log.e("height",height.toString())
        return height
    }

    /**
     * Only ivClose and sbNext are given this listener, so every click other than the close icon
     * comes from the step button.
     */
    override fun onClick(view: View) {
        if (view.id == com.at.video.home.R.id.iv_close) {
            this.dismissAllowingStateLoss()
        } else {
            with(requireBinding()) {
                // The label check ends the dialog once the last page has been reached, even though
                // itemCount is above one.
                if (mAdapter?.itemCount == 1 || sbNext.text == "关闭") {
                    this@AdDialog.dismissAllowingStateLoss()
                    return
                }
                // Example with three items: the first click goes from page 0 to 1; the second goes
                // to 2, which equals itemCount - 1, so the label changes; the third click
                // dismisses.
                val item = vpViewPager.currentItem + 1
                vpViewPager.setCurrentItem(item, false)
                if (item == mAdapter!!.itemCount - 1) {
                    sbNext.text = "关闭"
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every item is an AdvertisingBean; one with no jump_addr does nothing.
        val data = adapter.getItem(position) as AdvertisingBean
        data.jump_addr?.let {
            Router.getInstance().build("/webview/WebViewActivity")
                .withString("key_data", it).navigation()
        }

    }

    /**
     * Each image is loaded from image_url through imageUrl(), with the default ad drawable used as
     * both placeholder and error image.
     */
    private class AdAdapter(val style:Adv?) :
        BaseQuickAdapter<AdvertisingBean, BaseViewHolder>(com.at.video.home.R.layout.home_item_dialog_ad) {
        override fun convert(holder: BaseViewHolder, item: AdvertisingBean) {
            holder.getView<DiversityImageView>(com.at.video.home.R.id.div_image).loadByGlide(
                GlideImageConfig(
                    url = item.image_url.imageUrl(),
                    placeholder = com.video.module_widget.R.drawable.common_ic_ad_default,
                    error = com.video.module_widget.R.drawable.common_ic_ad_default
                ), WeakReference(this@AdAdapter.context)
            )
            // Without a style the image keeps whatever radius its layout gives it.
            if (style != null){
                holder.getView<DiversityImageView>(com.at.video.home.R.id.div_image).setFullRadius(style.radius.toFloat())
            }
        }
    }
}
