/*
 * Binds the atlas_search_title_bar_top_search layout, whose root is itself a ClearEditText, so
 * setInput and the root are the same object. The inflate overloads end in bind, which null-checks
 * and casts without any child lookup.
 */
package com.at.video.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.atlas.R;
import com.altemex.widget.ClearEditText;

public final class AtlasSearchTitleBarTopSearchBinding implements ViewBinding {
  @NonNull
  private final ClearEditText rootView;

  @NonNull
  public final ClearEditText setInput;

  private AtlasSearchTitleBarTopSearchBinding(@NonNull ClearEditText rootView,
      @NonNull ClearEditText setInput) {
    this.rootView = rootView;
    this.setInput = setInput;
  }

  @Override
  @NonNull
  public ClearEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static AtlasSearchTitleBarTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtlasSearchTitleBarTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached below when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.atlas_search_title_bar_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtlasSearchTitleBarTopSearchBinding bind(@NonNull View rootView) {
    // Null is rejected here because casting null succeeds and would otherwise yield a binding
    // whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    ClearEditText view = (ClearEditText) rootView;

    return new AtlasSearchTitleBarTopSearchBinding((ClearEditText) rootView, view);
  }
}
