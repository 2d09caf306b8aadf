/*
 * Passes viewer settings to ImageViewerActivity through the process-wide ViewerSpec object rather
 * than the Intent. The ImageViewer builder writes it, start launches the activity, and the
 * activity reads it in onCreate, so every setting must be made before start. Settings that load
 * does not reset stay in effect for later viewers.
 */
package com.at.video.atlas.widget

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.at.video.atlas.R
import com.at.video.atlas.widget.loader.ImageLoader

/**
 * What the viewer shows: set by the ImageViewer builder, read by ImageViewerActivity and its pager.
 */
object ViewerSpec {
    @JvmField var images: List<Any> = emptyList()
    @JvmField var selection = 0
    @JvmField var indicator = false
    /**
     * Left null, every page stays blank because the pager skips loading.
     */
    @JvmField var imageLoader: ImageLoader? = null
    @JvmField var placeholderDrawable: Drawable? = null
    @JvmField var errorDrawable: Drawable? = null
    @JvmField var theme = R.style.ImageViewerTheme
    /**
     * -1 keeps the activity's default; ImageViewerActivity only applies values of 0 or more.
     */
    @JvmField var orientation = -1
}

/**
 * Full-screen image viewer: ImageViewer.load(images).selection(i).indicator(true)
 * .imageLoader(loader).theme(style).orientation(screenOrientation).start(activity, view[, launcher]).
 * The viewer pages through the images and returns RESULT_OK with the last shown index as "pos".
 */
object ImageViewer {
    fun load(images: List<Any>) = apply {
        // The list is copied, so later changes to the caller's list do not change the pages;
        // selection and indicator are reset, while loader, theme and orientation keep their
        // earlier values.
        ViewerSpec.images = images.toList()
        ViewerSpec.selection = 0
        ViewerSpec.indicator = false
    }

    fun load(image: Any) = load(listOf(image))

    fun selection(position: Int) = apply { ViewerSpec.selection = position }

    fun indicator(show: Boolean) = apply { ViewerSpec.indicator = show }

    fun imageLoader(loader: ImageLoader) = apply { ViewerSpec.imageLoader = loader }

    fun theme(style: Int) = apply { ViewerSpec.theme = style }

    fun orientation(orientation: Int) = apply { ViewerSpec.orientation = orientation }

    fun start(activity: Activity, view: View?, launcher: ActivityResultLauncher<Intent>? = null) {
        val intent = Intent(activity, ImageViewerActivity::class.java)
        val options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.iv_anim_in, R.anim.iv_anim_out)
        // With a launcher, the "pos" result reaches its callback; plain startActivity gives the
        // caller no result.
        if (launcher != null) launcher.launch(intent, options) else activity.startActivity(intent, options.toBundle())
    }

    /**
     * Needs an attached fragment, since requireActivity throws otherwise, and passes no launcher,
     * so no result comes back.
     */
    fun start(fragment: Fragment, view: View?) = start(fragment.requireActivity(), view)
}
