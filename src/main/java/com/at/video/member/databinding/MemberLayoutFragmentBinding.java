/*
 * Binds the member fragment layout, a LinearLayout root with eight required views. Callers either
 * inflate, which creates the layout detached, adds it when asked and calls bind, or call bind on a
 * root they already have. bind checks each ID in a fixed order and, once all are found, passes the
 * views to the private constructor. The instance then exposes the same final references for as
 * long as it lives.
 */
package com.at.video.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.member.R;
import com.kennyc.view.MultiStateView;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MemberLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiversityImageView divHeader;

  @NonNull
  public final LinearLayout llMemberInfo;

  @NonNull
  public final MultiStateView msvView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeButton sbBuyVip;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvVipDes;

  /**
   * Private; reached only from bind after all eight lookups succeeded, so no field is ever null.
   */
  private MemberLayoutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divHeader, @NonNull LinearLayout llMemberInfo,
      @NonNull MultiStateView msvView, @NonNull RecyclerView rvList,
      @NonNull ShapeButton sbBuyVip, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvLogin, @NonNull TextView tvVipDes) {
    this.rootView = rootView;
    this.divHeader = divHeader;
    this.llMemberInfo = llMemberInfo;
    this.msvView = msvView;
    this.rvList = rvList;
    this.sbBuyVip = sbBuyVip;
    this.srlRefresh = srlRefresh;
    this.tvLogin = tvLogin;
    this.tvVipDes = tvVipDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; a fragment would
    // usually pass its container through the other form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so layout parameters come from the parent while
    // adding is decided by attachToParent below; adding needs a non-null parent.
    View root = inflater.inflate(R.layout.member_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLayoutFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's ID.
    missingId: {
      // Lookup order is div_header, ll_member_info, msv_view, rv_list, sb_buy_vip, srl_refresh,
      // tv_login, tv_vip_des, and only the first missing one is reported.
      id = R.id.div_header;
      DiversityImageView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.ll_member_info;
      // Also a LinearLayout, but it is looked up as a child of the root, so it is a different view
      // from getRoot().
      LinearLayout llMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMemberInfo == null) {
        break missingId;
      }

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

      id = R.id.sb_buy_vip;
      ShapeButton sbBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (sbBuyVip == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_vip_des;
      TextView tvVipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a wrong root type
      // surfaces here as ClassCastException.
      return new MemberLayoutFragmentBinding((LinearLayout) rootView, divHeader, llMemberInfo,
          msvView, rvList, sbBuyVip, srlRefresh, tvLogin, tvVipDes);
    }
    // Reached only by a break; if msv_view is the first missing view, the message names msv_view
    // even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
