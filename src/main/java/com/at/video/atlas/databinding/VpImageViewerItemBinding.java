/*
 * Binds the vp_image_viewer_item layout, whose root is itself a PhotoView, so photoView and the
 * root are one object. inflate passes the tree to bind, which null-checks and casts with no child
 * lookup.
 */
package com.at.video.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.atlas.R;
import com.lxj.xpopup.photoview.PhotoView;

public final class VpImageViewerItemBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView photoView;

  private VpImageViewerItemBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static VpImageViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpImageViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.vp_image_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpImageViewerItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because a cast of null would succeed and yield a binding holding null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    PhotoView view = (PhotoView) rootView;

    return new VpImageViewerItemBinding((PhotoView) rootView, view);
  }
}
