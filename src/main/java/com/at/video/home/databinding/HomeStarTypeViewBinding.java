/*
 * Inflates or wraps a layout whose root is a LinearLayout holding two lists, a RecyclerView and a
 * CustomRecyclerview, and keeps typed references to all three views. Both inflate overloads end in
 * bind, which looks up each child by ID and throws if any is absent, so a holder is only built
 * when every required view exists.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.home.R;
import com.at.video.home.ui.home.star.CustomRecyclerview;

public final class HomeStarTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final CustomRecyclerview rvList;

  private HomeStarTypeViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvData,
      @NonNull CustomRecyclerview rvList) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStarTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStarTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root, not the parent,
    // which bind needs; when attachToParent is true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.home_star_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStarTypeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Children are checked in order rv_data then rv_list, so when both are missing the message
    // names rv_data.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_list;
      CustomRecyclerview rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new HomeStarTypeViewBinding((LinearLayout) rootView, rvData, rvList);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
