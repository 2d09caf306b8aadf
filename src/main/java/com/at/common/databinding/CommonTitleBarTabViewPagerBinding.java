package com.at.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.at.common.R;
import com.at.common.widget.RefreshSlideLayout;

/**
* @noinspection unused
*/
public final class CommonTitleBarTabViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayoutBinding includedTabLayout;

  @NonNull
  public final RefreshSlideLayout refreshLayout;

  @NonNull
  public final ViewPager2 vpViewPager;

  private CommonTitleBarTabViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayoutBinding includedTabLayout, @NonNull RefreshSlideLayout refreshLayout,
      @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.includedTabLayout = includedTabLayout;
    this.refreshLayout = refreshLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarTabViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarTabViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below runs only when attachToParent is true, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_title_bar_tab_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in order tab include, refresh layout, pager; id holds the first one missing.
   */
  @NonNull
  public static CommonTitleBarTabViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.included_tab_layout;
      View includedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedTabLayout == null) {
        break missingId;
      }
      // Nested bind casts the include's root to TabLayout, so a different include root throws
      // ClassCastException here.
      CommonTabLayoutBinding binding_includedTabLayout = CommonTabLayoutBinding.bind(includedTabLayout);

      // Reassigning id before each lookup keeps the error message pointing at the view that
      // failed.
      id = R.id.refresh_layout;
      RefreshSlideLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new CommonTitleBarTabViewPagerBinding((LinearLayout) rootView,
          binding_includedTabLayout, refreshLayout, vpViewPager);
    }
    // If the include is present but its root is not a TabLayout, the nested bind throws and this
    // line is not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
