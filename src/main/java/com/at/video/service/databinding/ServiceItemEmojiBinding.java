/*
 * Wraps a layout whose root is itself a single ImageView, so there are no children to search and
 * binding reduces to a cast.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.service.R;

public final class ServiceItemEmojiBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView object as rootView, so a change through either handle affects the
   * same view.
   */
  @NonNull
  public final ImageView ivImage;

  private ServiceItemEmojiBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemEmojiBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an ImageView. No id lookup happens, so
    // the root's own id is never checked.
    ImageView ivImage = (ImageView) rootView;

    return new ServiceItemEmojiBinding((ImageView) rootView, ivImage);
  }
}
