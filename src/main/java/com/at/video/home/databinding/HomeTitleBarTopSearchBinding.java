/*
 * Inflates or wraps a layout whose only view is a ShapeTextViewExt used as the search box. The
 * root view is the search view, so bind casts it once and stores the same object in both the root
 * and stvSearch fields.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.home.R;
import com.video.module_widget.widget.ShapeTextViewExt;

import java.util.Objects;

public final class HomeTitleBarTopSearchBinding implements ViewBinding {
  @NonNull
  private final ShapeTextViewExt rootView;

  @NonNull
  public final ShapeTextViewExt stvSearch;

  private HomeTitleBarTopSearchBinding(@NonNull ShapeTextViewExt rootView,
      @NonNull ShapeTextViewExt stvSearch) {
    this.rootView = rootView;
    this.stvSearch = stvSearch;
  }

  @Override
  @NonNull
  public ShapeTextViewExt getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTitleBarTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTitleBarTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_title_bar_top_search, parent, false);
    // Adding by hand after an unattached inflate keeps root as the inflated view; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleBarTopSearchBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with message "rootView" for a null root, and the cast throws
    // ClassCastException for any non-ShapeTextViewExt root.
    Objects.requireNonNull(rootView, "rootView");
    ShapeTextViewExt stvSearch = (ShapeTextViewExt) rootView;

    return new HomeTitleBarTopSearchBinding((ShapeTextViewExt) rootView, stvSearch);
  }
}
