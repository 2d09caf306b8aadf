/*
 * Shows ViewerSpec.images in a ViewPager2 whose pages all use one layout and load their image
 * through ViewerSpec.imageLoader. A page-change callback keeps the "position/total" label in step.
 * On finish, the index of the current page goes back as "pos" with RESULT_OK.
 */
package com.at.video.atlas.widget

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.at.video.atlas.R
import com.at.video.atlas.databinding.ImageViewerActivityBinding
import com.at.video.atlas.databinding.VpImageViewerItemBinding

/**
 * The pager of ImageViewer: one zoomable PhotoView per image, a "3/10" indicator, a tap closes it.
 */
class ImageViewerActivity : AppCompatActivity() {
    private lateinit var binding: ImageViewerActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate, so the window is created with it.
        setTheme(ViewerSpec.theme)
        super.onCreate(savedInstanceState)
        if (ViewerSpec.orientation >= 0) requestedOrientation = ViewerSpec.orientation
        binding = ImageViewerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val images = ViewerSpec.images
        // The label only shows when asked for and when there is more than one image.
        binding.tvIndicator.visibility = if (ViewerSpec.indicator && images.size > 1) View.VISIBLE else View.GONE
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                VpImageViewerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val photoView = VpImageViewerItemBinding.bind(holder.itemView).photoView
                // Placeholder and error drawables come from ViewerSpec as well; a null loader
                // leaves the page empty.
                ViewerSpec.imageLoader?.loadImage(photoView.context, photoView, images[position],
                    ViewerSpec.placeholderDrawable, ViewerSpec.errorDrawable)
                // Any tap on a page closes the viewer, and finish reports that page.
                photoView.setOnClickListener { finish() }
            }

            override fun getItemCount() = images.size
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tvIndicator.text = "${position + 1}/${images.size}"
            }
        })
        // The start index is clamped: selection 5 with 3 images opens index 2, and an empty list
        // uses 0.
        binding.viewPager.setCurrentItem(ViewerSpec.selection.coerceIn(0, maxOf(images.size - 1, 0)), false)
        // Set directly as well, in case no page-selected callback fires for the item already
        // shown.
        binding.tvIndicator.text = "${binding.viewPager.currentItem + 1}/${images.size}"
    }

    override fun finish() {
        // currentItem is read here, so every way of closing reports the last page shown.
        setResult(RESULT_OK, Intent().putExtra("pos", binding.viewPager.currentItem))
        super.finish()
        // Called after super.finish so these animations replace the default exit transition.
        overridePendingTransition(R.anim.iv_anim_in, R.anim.iv_anim_out)
    }
}
