/*
 * Wraps a layout whose root is a single ClearEditText, exposed as both the root and setInput. bind
 * checks for null and casts, with no child lookups.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.home.R;
import com.altemex.widget.ClearEditText;

public final class HomeSearchTitleBarTopSearchBinding implements ViewBinding {
  @NonNull
  private final ClearEditText rootView;

  @NonNull
  public final ClearEditText setInput;

  private HomeSearchTitleBarTopSearchBinding(@NonNull ClearEditText rootView,
      @NonNull ClearEditText setInput) {
    this.rootView = rootView;
    // Same object as rootView, since bind passes the root for both.
    this.setInput = setInput;
  }

  @Override
  @NonNull
  public ClearEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchTitleBarTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchTitleBarTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated ClearEditText itself reaches bind because attachToRoot is false. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_search_title_bar_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchTitleBarTopSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ClearEditText.
    ClearEditText setInput = (ClearEditText) rootView;

    return new HomeSearchTitleBarTopSearchBinding((ClearEditText) rootView, setInput);
  }
}
