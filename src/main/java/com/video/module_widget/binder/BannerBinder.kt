/*
 * Shows a list row holding a CustomBanner carousel of AdvertisingBean images. onCreateViewHolder
 * builds the banner and inflates its overlay (indicator, title text, tag) into it. It then sizes
 * and styles the banner from the optional Content config and attaches an Adapter whose pages are
 * Glide-loaded DiversityImageViews. convert then gives the banner its BannerInfo list and sets the
 * first title and the tag look. The binder itself listens for page changes, which update indicator
 * and title, and for clicks, which open the web view. mBinding and mAdapter are replaced on every
 * created holder.
 */
package com.video.module_widget.binder

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router
import com.altemex.utils.AppInstance
import com.altemex.widget.DiversityImageView
import com.video.module_widget.databinding.CommonBannerViewBinding
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.Content
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.getDp
import com.video.module_widget.utils.getPx
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.widget.CustomBanner
import com.video.module_widget.widget.ShapeTextViewExt
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import java.lang.ref.WeakReference

/**
 * 轮播图
 */
class BannerBinder(
    val style: Content? = null,
    val showMarginVertical: Boolean = false
) : BaseItemBinder<BannerBinder.BannerInfo, BaseViewHolder>(), OnPageChangeListener,
    OnBannerListener<AdvertisingBean> {
    /**
     * The dp_16 inset is used for margins and paddings; mWidePadding (dp_24) is used for the title
     * under banner style 3 and for the tag's left margin under banner style 2.
     */
    private val mPadding = AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_16)
    private val mWidePadding = AppInstance.getApplication().resources.getDimensionPixelSize(R.dimen.dp_24)
    private var mBinding: CommonBannerViewBinding? = null
    /**
     * This is the adapter of the most recently created holder; onPageSelected reads titles from
     * it.
     */
    private var mAdapter: Adapter? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val banner = CustomBanner(parent.context)
        // The binding is inflated into the banner itself, so the indicator, title and tag views
        // live inside each item view; each banner keeps its own binding as its tag, while
        // mBinding holds only the last created one.
        mBinding = CommonBannerViewBinding.inflate(layoutInflater, banner, true)
        banner.tag = mBinding
        banner.addOnPageChangeListener(this)
        val bannerConfig = style?.config
        // The default is kept only without a config; otherwise config.duration replaces it, so a
        // duration of 5000 gives 5000L.
        var loopTime = 3000L
        if (bannerConfig != null) {
            // Only with a config does the banner get explicit params: full width and config.height
            // converted with getPx. Without a config, layoutParams are left untouched.
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                getPx(context, bannerConfig.height)
            )
            if (showMarginVertical) {
                layoutParams.topMargin = mPadding
            }
            loopTime = bannerConfig.duration.toLong()
            // Style 2 insets the banner by mPadding on both sides and rounds it by config.radius
            // through getDp.
            if (bannerConfig.style == 2) {
                layoutParams.leftMargin = mPadding
                layoutParams.rightMargin = mPadding
                banner.setBannerRound(getDp(parent.context, bannerConfig.radius))
            }
            // Style 3 hides the indicator, so a later setIndex in onPageSelected changes a view
            // that is not shown.
            if (bannerConfig.style == 3) {
                banner.setBannerGalleryEffect(10, 6)
                mBinding!!.rivIndicator.visibility = View.GONE

                mBinding!!.flRoot.setPadding(0, 0, mPadding, 0)
                mBinding!!.tvText.setPadding(mWidePadding, 0, 0, 0)
            }
            if (bannerConfig.style == 1) {
                mBinding!!.tvText.setPadding(mPadding, 0, 0, 0)
            }

            banner.layoutParams = layoutParams
        }
        banner.setLoopTime(loopTime)
        mAdapter = Adapter(context, style)
        // setStyle is what gives pages their corner radius, because onCreateHolder reads the
        // private style in BannerRadiusImageAdapter and not Adapter's own style property.
        mAdapter!!.setStyle(style)
        banner.setAdapter(mAdapter)
        banner.setOnBannerListener(this)
        return BaseViewHolder(banner)
    }

    /**
     * Precondition: data.list holds at least one item, since list[0] supplies the first title; an
     * empty list throws IndexOutOfBoundsException. The binding is read from the item's tag, so
     * here each holder updates its own overlay.
     */
    override fun convert(holder: BaseViewHolder, data: BannerInfo) {
        (holder.itemView as Banner<AdvertisingBean, Adapter>).setDatas(data.list)
        val binding = holder.itemView.tag as? CommonBannerViewBinding
        binding?.rivIndicator?.setCount(data.list.size)
        binding?.tvText?.text = data.list[0].name
        changeTagStyle(holder.getView(com.video.module_widget.R.id.stv_tag))
    }

    /**
     * 动态修改样式
     */
    private fun changeTagStyle(shapeTextViewExt: ShapeTextViewExt) {
        // The tag's existing FrameLayout params are edited in place, so the tag's parent in the
        // overlay must be a FrameLayout for this cast.
        val layoutParams = shapeTextViewExt.layoutParams as FrameLayout.LayoutParams
        // With no Content, the tag keeps its inflated look.
        if (style == null) return
        val tagStyle = style.config?.tagStyle
        if (tagStyle != null) {
            // For tagStyle 1 the radius is 20 and the tag sits bottom-left. Its left margin
            // follows the banner style: style 2 gives mWidePadding, style 3 gives mPadding, and
            // style 1 leaves the margin unchanged.
            if (tagStyle == 1) {
                shapeTextViewExt.setBorderRadius(20)
                layoutParams.gravity = Gravity.LEFT or Gravity.BOTTOM
                val bannerStyle = style.config?.style
                if (bannerStyle == 2) {
                    layoutParams.leftMargin = mWidePadding
                }
                if (bannerStyle == 3) {
                    layoutParams.leftMargin = mPadding
                }
                shapeTextViewExt.reBuilder()
                return
            }
            // For tagStyle 3 the same margin rules apply, but the radius is 4 and the tag sits
            // top-left.
            if (tagStyle == 3) {
                shapeTextViewExt.setBorderRadius(4)
                layoutParams.gravity = Gravity.LEFT or Gravity.TOP
                val bannerStyle = style.config?.style
                if (bannerStyle == 2) {
                    layoutParams.leftMargin = mWidePadding
                }
                if (bannerStyle == 3) {
                    layoutParams.leftMargin = mPadding
                }
                shapeTextViewExt.reBuilder()
                return
            }
        }
        // This is the fallback for a null tagStyle or any other value, such as 2: two dp_20 radii
        // from getDp and top-right gravity, with leftMargin not touched.
        shapeTextViewExt.setBorderRadius(
            getDp(shapeTextViewExt.context, R.dimen.dp_20).toInt(),
            getDp(shapeTextViewExt.context, R.dimen.dp_20).toInt()
        )
        layoutParams.gravity = Gravity.RIGHT or Gravity.TOP

        shapeTextViewExt.reBuilder()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The page change can come from any banner, but it updates the overlay and reads the adapter
     * of the latest holder. For example, selecting position 2 sets indicator index 2 and shows
     * item 2's name.
     */
    override fun onPageSelected(position: Int) {
        mBinding?.rivIndicator?.setIndex(position)
        mBinding?.tvText?.text = mAdapter?.getData(position)?.name
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun OnBannerClick(data: AdvertisingBean, position: Int) {
        // Opens the item's link in the web view; an item with no link does nothing.
        data.jump_addr?.let {
            Router.getInstance().build("/webview/WebViewActivity")
                .withString("key_data", it).navigation()
        }
    }

    data class BannerInfo(val list: MutableList<AdvertisingBean>)

    /**
     * The view passed in must be an ImageView, as the cast requires.
     */
    class BannerRadiusImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view as ImageView

    }

    /**
     * Subclasses only bind data; this class creates each page as a full-size, center-cropped
     * image.
     */
    abstract class BannerRadiusImageAdapter<T>(data: List<T>) :
        BannerAdapter<T, BannerRadiusImageViewHolder>(data) {
        private var style: Content? = null
        fun setStyle(style: Content?) {
            this.style = style
        }

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerRadiusImageViewHolder {
            val imageView = DiversityImageView(parent!!.context)
            // Image scale will fill the image to the given ImageView
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.layoutParams = params
            // The radius is applied only when a config exists, converted with getPx against the
            // application context.
            if (style?.config != null) imageView.setFullRadius(getPx(AppInstance.getApplication(), style?.config?.radius!!).toFloat())
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return BannerRadiusImageViewHolder(imageView)
        }
    }

    /**
     * The adapter starts with an empty list, which setDatas in convert fills.
     */
    class Adapter(val context: Context, val style: Content? = null) :
        BannerRadiusImageAdapter<AdvertisingBean>(ArrayList<AdvertisingBean>()) {
        override fun onBindView(
            holder: BannerRadiusImageViewHolder,
            data: AdvertisingBean,
            position: Int,
            size: Int
        ) {
            // The default ad drawable serves as both placeholder and error image, and the context
            // is held only weakly.
            loadByGlide(
                holder.imageView, GlideImageConfig(
                    imageUrl(data.image_url),
                    placeholder = com.video.module_widget.R.drawable.common_ic_ad_default,
                    error = com.video.module_widget.R.drawable.common_ic_ad_default
                ),
                WeakReference(context)
            )
        }
    }

}
