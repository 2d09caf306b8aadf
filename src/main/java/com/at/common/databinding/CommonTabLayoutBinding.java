package com.at.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.at.common.R;
import com.google.android.material.tabs.TabLayout;

/**
* @noinspection unused
*/
public final class CommonTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tbTab;

  private CommonTabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabLayout tbTab) {
    this.rootView = rootView;
    this.tbTab = tbTab;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below runs only when attachToParent is true, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view is itself the tab layout, so tbTab and rootView hold the same object.
   */
  @NonNull
  public static CommonTabLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast throws ClassCastException if the layout root is not a TabLayout.
    TabLayout tbTab = (TabLayout) rootView;

    return new CommonTabLayoutBinding((TabLayout) rootView, tbTab);
  }
}
