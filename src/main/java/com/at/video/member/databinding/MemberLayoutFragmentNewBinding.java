/*
 * Keeps direct references to the views of the member_layout_fragment_new layout, so callers skip
 * repeated id lookups. Both inflate overloads build the layout and pass its root to bind. bind can
 * also wrap a root inflated elsewhere: it finds seven required children by id and hands them to
 * the private constructor. The object never changes after that, and a missing child stops
 * construction with an exception naming its id.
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

public final class MemberLayoutFragmentNewBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiversityImageView divHeader;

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
   * Only bind calls this, and only after every lookup has succeeded, so no field can be null.
   */
  private MemberLayoutFragmentNewBinding(@NonNull LinearLayout rootView,
      @NonNull DiversityImageView divHeader, @NonNull MultiStateView msvView,
      @NonNull RecyclerView rvList, @NonNull ShapeButton sbBuyVip,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvLogin,
      @NonNull TextView tvVipDes) {
    this.rootView = rootView;
    this.divHeader = divHeader;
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
  public static MemberLayoutFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLayoutFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, because an inflate that attaches itself returns the parent, not the
    // layout's root that bind needs.
    View root = inflater.inflate(R.layout.member_layout_fragment_new, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLayoutFragmentNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks to the error path below with id still set; full success returns
    // from inside the block.
    missingId: {
      // Lookups run in this fixed order, so if both rv_list and tv_login are absent the error
      // names rv_list.
      id = R.id.div_header;
      DiversityImageView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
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

      return new MemberLayoutFragmentNewBinding((LinearLayout) rootView, divHeader, msvView,
          rvList, sbBuyVip, srlRefresh, tvLogin, tvVipDes);
    }
    // getResourceName turns the integer id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
