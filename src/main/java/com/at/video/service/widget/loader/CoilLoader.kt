/*
 * Loads an image into an ImageView through the shared ImageConfig load extension. String data is
 * first rewritten by imageUrl, and any other data type is passed through unchanged.
 */
package com.at.video.service.widget.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.at.common.ImageConfig
import com.at.common.load
import com.video.module_widget.imageUrl

class CoilLoader : ImageLoader {

    override fun loadImage(
        context: Context?,
        imageView: ImageView?,
        data: Any?,
        placeholderDrawable: Drawable?,
        errorDrawable: Drawable?
    ) {
        imageView?.load(
            ImageConfig(
                url = if (data is String) data.imageUrl() else data,
                placeholderDrawable = placeholderDrawable,
                errorDrawable = errorDrawable
            )
        )
    }

}
