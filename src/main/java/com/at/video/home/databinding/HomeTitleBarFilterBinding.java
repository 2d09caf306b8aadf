/*
 * Inflates or wraps a layout made of one ShapeTextView and nothing else. bind needs no child
 * lookup: the root is itself the filter view, so the root and stvFilter fields point to the same
 * object.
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

import java.util.Objects;

public final class HomeTitleBarFilterBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView stvFilter;

  private HomeTitleBarFilterBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView stvFilter) {
    this.rootView = rootView;
    this.stvFilter = stvFilter;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTitleBarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTitleBarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_title_bar_filter, parent, false);
    // Inflation is done unattached so the returned view is the ShapeTextView itself; a null parent
    // with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleBarFilterBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView"; a root of
    // another type fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    ShapeTextView stvFilter = (ShapeTextView) rootView;

    return new HomeTitleBarFilterBinding((ShapeTextView) rootView, stvFilter);
  }
}
