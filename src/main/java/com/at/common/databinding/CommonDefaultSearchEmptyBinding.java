package com.at.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.common.R;

/**
* @noinspection unused
*/
public final class CommonDefaultSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CommonDefaultSearchEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDefaultSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDefaultSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below runs only when attachToParent is true, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_default_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child views to look up; a null root is rejected, then the root is cast to FrameLayout.
   */
  @NonNull
  public static CommonDefaultSearchEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonDefaultSearchEmptyBinding((FrameLayout) rootView);
  }
}
