/*
 * Binds the service_activity_service layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which finds the TabLayout, the plain view and the
 * ViewPager2 under their ids. bind returns only after all three are found, and the constructor is
 * private, so every instance has every public field set.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.at.video.service.R;
import com.google.android.material.tabs.TabLayout;

public final class ServiceActivityServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbTab;

  @NonNull
  public final View vTab;

  @NonNull
  public final ViewPager2 vpViewPager;

  private ServiceActivityServiceBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tbTab,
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
  public static ServiceActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than
    // parent, which is what bind must receive; parent still supplies layout params, and the attach
    // is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.service_activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivityServiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new ServiceActivityServiceBinding((LinearLayout) rootView, tbTab, vTab, vpViewPager);
    }
    // Example: if tb_tab is found but v_tab is not, id still holds R.id.v_tab, so the message ends
    // in a name of the form package:id/v_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
