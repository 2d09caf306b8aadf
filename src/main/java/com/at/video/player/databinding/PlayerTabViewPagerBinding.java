/*
 * Gives typed access to the tab strip and the ViewPager2 of the tab pager layout. Both inflate
 * overloads build the view tree and end in bind. bind looks up each required child by id and
 * either returns a binding holding them or throws, naming the first id it could not find.
 */
package com.at.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.at.video.player.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of player_tab_view_pager that carry ids, looked up once in bind.
 */
public final class PlayerTabViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbTab;

  @NonNull
  public final ViewPager2 vpViewPager;

  private PlayerTabViewPagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tbTab, @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.tbTab = tbTab;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root layout parameters are not resolved against any container.
   */
  @NonNull
  public static PlayerTabViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTabViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params; the view is
    // added by hand below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.player_tab_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTabViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break out of this block leaves id
    // naming the missing view.
    missingId: {
      id = R.id.tb_tab;
      TabLayout tbTab = ViewBindings.findChildViewById(rootView, id);
      if (tbTab == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The root view passed in must be a LinearLayout, or this cast throws.
      return new PlayerTabViewPagerBinding((LinearLayout) rootView, tbTab, vpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
