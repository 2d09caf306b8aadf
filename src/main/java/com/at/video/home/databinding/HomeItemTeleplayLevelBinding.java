/*
 * Wraps a layout whose root is a single ShapeTextView, exposed as both the root and stvLevel. bind
 * only null-checks and casts that view; no child lookup takes place.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.home.R;
import com.altemex.widget.shape.view.ShapeTextView;

public final class HomeItemTeleplayLevelBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView stvLevel;

  private HomeItemTeleplayLevelBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView stvLevel) {
    this.rootView = rootView;
    this.stvLevel = stvLevel;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTeleplayLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTeleplayLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_teleplay_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTeleplayLevelBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the level label; any other view type throws ClassCastException here.
    ShapeTextView stvLevel = (ShapeTextView) rootView;

    return new HomeItemTeleplayLevelBinding((ShapeTextView) rootView, stvLevel);
  }
}
