/*
 * Wraps the order fragment layout so callers reach its five child views through typed final fields
 * instead of repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each required child by id, stops at the first one missing and throws, and
 * otherwise builds the instance through the private constructor. The fields are set once there and
 * never reassigned, so a binding always matches the tree it was built from.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.service.R;
import com.kennyc.view.MultiStateView;
import com.altemex.widget.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ServiceFragmentOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant LinearLayout return type spares
   * callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView msvView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final ShapeTextView stvAdd;

  private ServiceFragmentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView msvView, @NonNull RecyclerView rvList, @NonNull RecyclerView rvTab,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull ShapeTextView stvAdd) {
    this.rootView = rootView;
    this.msvView = msvView;
    this.rvList = rvList;
    this.rvTab = rvTab;
    this.srlRefresh = srlRefresh;
    this.stvAdd = stvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the view itself when asked. parent must be non-null whenever attachToParent is true, or
   * addView fails with a NullPointerException.
   */
  @NonNull
  public static ServiceFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFragmentOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.msv_view;
      MultiStateView msvView = ViewBindings.findChildViewById(rootView, id);
      if (msvView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.stv_add;
      ShapeTextView stvAdd = ViewBindings.findChildViewById(rootView, id);
      if (stvAdd == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ServiceFragmentOrderBinding((LinearLayout) rootView, msvView, rvList, rvTab,
          srlRefresh, stvAdd);
    }
    // id still holds the last id tried. If, for example, rv_list is absent, the message names
    // rv_list, and rv_tab, srl_refresh and stv_add are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
