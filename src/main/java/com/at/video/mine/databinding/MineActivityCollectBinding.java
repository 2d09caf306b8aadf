/*
 * Binds mine_activity_collect, giving typed access to a TabLayout, a plain View and a ViewPager2
 * under a LinearLayout root. Both inflate overloads end in bind. bind resolves the three children
 * by id and either returns a binding holding them or throws, naming the first one that is missing.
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

public final class MineActivityCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbTab;

  @NonNull
  public final View vTab;

  @NonNull
  public final ViewPager2 vpViewPager;

  private MineActivityCollectBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tbTab,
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
  public static MineActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCollectBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id at the last lookup
    // attempted. getResourceName then turns that id into a readable name of the form
    // package:id/entry.
    missingId: {
      id = R.id.tb_tab;
      TabLayout tbTab = ViewBindings.findChildViewById(rootView, id);
      if (tbTab == null) {
        break missingId;
      }

      id = R.id.v_tab;
      // vTab is looked up as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new MineActivityCollectBinding((LinearLayout) rootView, tbTab, vTab, vpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
