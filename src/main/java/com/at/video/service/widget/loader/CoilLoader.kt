package com.at.video.service.widget.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.at.common.ImageConfig
import com.at.common.imageUrl
import com.at.common.load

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
                data = if (data is String) data.imageUrl() else data,
                placeholder = placeholderDrawable,
                error = errorDrawable
            )
        )
    }

}
