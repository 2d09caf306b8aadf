/*
 * Defines one operation that loads an image from any path object into an ImageView, with
 * placeholder and error drawables.
 */
package com.at.video.atlas.widget.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(Context context, ImageView imageView, Object path,
                   Drawable placeholder, Drawable errorDrawable);
}
