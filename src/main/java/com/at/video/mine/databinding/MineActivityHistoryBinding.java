/*
 * Binds mine_activity_history with the same shape as the collect binding: a TabLayout, a View and
 * a ViewPager2 under a LinearLayout root. inflate builds the tree and delegates to bind, and bind
 * may also be called on an existing tree. Each child is required, and the first one not found ends
 * binding with a NullPointerException that names it.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.at.video.mine.R;
import com.google.android.material.tabs.TabLayout;

public final class MineActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbTab;

  @NonNull
  public final View vTab;

  @NonNull
  public final ViewPager2 vpViewPager;

  private MineActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tbTab,
      @NonNull View vTab, @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.tbTab = tbTab;
    this.vTab = vTab;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is tb_tab, v_tab, vp_view_pager; e.g. a tree holding only vp_view_pager
      // reports tb_tab, because the first failure breaks out before later ids are tried.
      id = R.id.tb_tab;
      TabLayout tbTab = ViewBindings.findChildViewById(rootView, id);
      if (tbTab == null) {
        break missingId;
      }

      id = R.id.v_tab;
      View vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // rootView is cast here rather than checked earlier, so a root that is not a LinearLayout
      // fails with ClassCastException only after every child lookup has succeeded.
      return new MineActivityHistoryBinding((LinearLayout) rootView, tbTab, vTab, vpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
