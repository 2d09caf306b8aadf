/*
 * Binds the home_fragment_home tree, whose root is a LinearLayout, to six required descendants
 * plus llBody. llBody is the root itself and is not a separate child. The inflate overloads build
 * the tree, optionally attach it and call bind. bind resolves each id in order and throws with the
 * first id it cannot find. The descendants include a MultiStateView, a RefreshSlideLayout, a
 * FlexboxLayout and a ViewPager2.
 */
package com.at.video.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.at.common.widget.RefreshSlideLayout;
import com.at.video.home.R;
import com.google.android.flexbox.FlexboxLayout;
import com.kennyc.view.MultiStateView;

public final class HomeFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBody;

  /**
   * Same object as rootView and the value getRoot returns, because bind assigns the root here
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final MultiStateView msvView;

  @NonNull
  public final RefreshSlideLayout refreshLayout;

  @NonNull
  public final FlexboxLayout topBg;

  @NonNull
  public final ViewPager2 vpViewPager;

  private HomeFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBody,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llNotice,
      @NonNull MultiStateView msvView, @NonNull RefreshSlideLayout refreshLayout,
      @NonNull FlexboxLayout topBg, @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.llBody = llBody;
    this.llNotice = llNotice;
    this.msvView = msvView;
    this.refreshLayout = refreshLayout;
    this.topBg = topBg;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. The explicit addView attaches the view,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // fl_body is checked first, so it is the id reported whenever it is absent, regardless of
      // the other children.
      id = R.id.fl_body;
      FrameLayout flBody = ViewBindings.findChildViewById(rootView, id);
      if (flBody == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, so this step can fail only through the cast.
      // id keeps the fl_body value until ll_notice is assigned next.
      LinearLayout llBody = (LinearLayout) rootView;

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.msv_view;
      MultiStateView msvView = ViewBindings.findChildViewById(rootView, id);
      if (msvView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshSlideLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      FlexboxLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // This id is checked last, so it is reported only when every earlier id was found.
      id = R.id.vp_view_pager;
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // rootView is cast again and passed as both the root and llBody, so the two fields hold one
      // view.
      return new HomeFragmentHomeBinding((LinearLayout) rootView, flBody, llBody, llNotice, msvView,
          refreshLayout, topBg, vpViewPager);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
