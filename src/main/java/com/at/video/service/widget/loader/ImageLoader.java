/*
 * Contract for drawing an untyped source into an ImageView, given placeholder and error drawables.
 */
package com.at.video.service.widget.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, Object o, Drawable placeDrawable, Drawable errorDrawable);
}
