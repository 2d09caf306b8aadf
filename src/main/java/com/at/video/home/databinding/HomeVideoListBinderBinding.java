/*
 * Inflates or wraps a layout whose root is a NestedScrollableHost wrapping one RecyclerView, and
 * keeps typed references to both. Either inflate overload inflates unattached, optionally adds the
 * view to the parent, then calls bind. bind finds the rv_data child by ID and throws a
 * NullPointerException naming it if it is absent, so a returned binding always holds both views.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.home.R;
import com.at.video.home.ui.widget.NestedScrollableHost;

public final class HomeVideoListBinderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView rvData;

  private HomeVideoListBinderBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVideoListBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVideoListBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the NestedScrollableHost itself rather than the
    // parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.home_video_list_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVideoListBinderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // With one required child the block has a single exit path: success returns inside it, and
    // failure falls through to the error below.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a NestedScrollableHost.
      return new HomeVideoListBinderBinding((NestedScrollableHost) rootView, rvData);
    }
    // getResourceName converts the missing integer ID into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
