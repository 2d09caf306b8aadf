/*
 * Wraps the search history header layout: a LinearLayout root with one required ImageView child,
 * ivClear. inflate creates the root and passes it to bind, which finds ivClear by id or throws
 * with its resource name.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.home.R;

public final class HomeSearchHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  /**
   * Reached only from bind, once ivClear has been found.
   */
  private HomeSearchHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the LinearLayout itself. Attaching is done next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.home_search_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchHistoryHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // Only R.id.iv_clear is tried, so that is the id named on failure.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new HomeSearchHistoryHeaderBinding((LinearLayout) rootView, ivClear);
    }
    // getResourceName gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
