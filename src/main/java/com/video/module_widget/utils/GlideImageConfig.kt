/*
 * Turns a GlideImageConfig into one Glide request on an ImageView, using the context held in the
 * weak reference. The member extension builds the request, and the top-level function only
 * forwards to it. The config is read once per call, and nothing is kept between calls.
 */
package com.video.module_widget.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

/**
 * What loadByGlide shows: the image (url, file, resource id, ...), an optional size to load it
 * at, and what stands in while it loads or when it fails, as a drawable or a resource.
 */
class GlideImageConfig(
    val url: Any?,
    val width: Int = 0,
    val height: Int = 0,
    val placeholderDrawable: Drawable? = null,
    @DrawableRes val placeholder: Int = 0,
    val errorDrawable: Drawable? = null,
    @DrawableRes val error: Int = 0,
)

/**
 * Loads the image with Glide in the context held by reqManager; nothing happens once that
 * context is gone.
 */
fun ImageView.loadByGlide(config: GlideImageConfig, reqManager: WeakReference<Context>) {
    /**
     * If the reference has been cleared, the call ends here without loading anything or touching
     * the view.
     */
    val context = reqManager.get() ?: return
    var request = Glide.with(context).load(config.url)
    /**
     * A drawable takes precedence over a resource id. When neither is given, the default id 0 is
     * passed on.
     */
    request = config.placeholderDrawable?.let { request.placeholder(it) } ?: request.placeholder(config.placeholder)
    request = config.errorDrawable?.let { request.error(it) } ?: request.error(config.error)
    /**
     * Both sides must be positive for the size to be overridden, so 200x0 leaves Glide's own
     * sizing in place.
     */
    if (config.width > 0 && config.height > 0) request = request.override(config.width, config.height)
    request.into(this)
}

/**
 * The extension and this function would compile to the same static JVM signature, so this one
 * takes a different Java name.
 */
@JvmName("loadByGlideInto")
fun loadByGlide(imageView: ImageView, config: GlideImageConfig, reqManager: WeakReference<Context>) =
    imageView.loadByGlide(config, reqManager)
