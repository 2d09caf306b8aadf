/*
 * Binds vp_image_viewer_item, whose root is itself a PhotoView, so the binding exposes that one
 * view twice: as getRoot() and as the photoView field. bind looks up no children; it only rejects
 * null and casts.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.service.R;
import com.lxj.xpopup.photoview.PhotoView;

public final class VpImageViewerItemBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView photoView;

  private VpImageViewerItemBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    // rootView and photoView always refer to the same object, since bind passes the one root for
    // both, so changes through either are seen by the other.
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
    View root = inflater.inflate(R.layout.vp_image_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpImageViewerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PhotoView fails this cast with ClassCastException.
    PhotoView photoView = (PhotoView) rootView;
    return new VpImageViewerItemBinding((PhotoView) rootView, photoView);
  }
}
