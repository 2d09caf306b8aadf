/*
 * Wraps the novel_search_title_bar_top_search layout, whose root is itself a ClearEditText, so
 * bind does no id lookups and setInput and getRoot() return the same view.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.video.novel.R;
import com.altemex.widget.ClearEditText;

public final class NovelSearchTitleBarTopSearchBinding implements ViewBinding {
  @NonNull
  private final ClearEditText rootView;

  @NonNull
  public final ClearEditText setInput;

  private NovelSearchTitleBarTopSearchBinding(@NonNull ClearEditText rootView,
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
  public static NovelSearchTitleBarTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelSearchTitleBarTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.novel_search_title_bar_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelSearchTitleBarTopSearchBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; no missing-id error can occur in
    // this binding.
    ClearEditText setInput = (ClearEditText) rootView;

    return new NovelSearchTitleBarTopSearchBinding((ClearEditText) rootView, setInput);
  }
}
