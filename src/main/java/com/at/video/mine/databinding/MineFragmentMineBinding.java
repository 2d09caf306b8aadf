/*
 * Gives typed access to the views of the mine_fragment_mine layout, whose root is a ScrollView, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind can also wrap a tree that was inflated elsewhere. It finds each of the
 * 25 required child views by id and hands them to the private constructor. If any id is absent,
 * bind throws before an object exists, so a binding that was created never holds a null field.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.mine.R;
import com.at.video.mine.widget.BadgeView;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.StatusBarView;
import com.altemex.widget.SupportTextView;
import com.altemex.widget.shape.view.ShapeTextView;
import com.video.module_widget.widget.ShapeTextViewExt;

public final class MineFragmentMineBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is private so callers reach it only through getRoot, which
   * returns it already typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final DiversityImageView divHeader;

  @NonNull
  public final FrameLayout flSetting;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references. Toggling gMember,
   * gNoMember or gUser therefore shows or hides a whole set of views in one call.
   */
  @NonNull
  public final Group gMember;

  @NonNull
  public final Group gNoMember;

  @NonNull
  public final Group gUser;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final StatusBarView sbvView;

  @NonNull
  public final ShapeTextViewExt stvGold;

  @NonNull
  public final SupportTextView stvLogin;

  @NonNull
  public final SupportTextView stvName;

  @NonNull
  public final ShapeTextView stvRecharge;

  @NonNull
  public final SupportTextView stvRegister;

  @NonNull
  public final SupportTextView stvVipName;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvMineBuy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View vLoginLine;

  /**
   * Only bind calls this, after every lookup has succeeded. The arguments are positional, and many
   * share the type TextView or SupportTextView. Reordering parameters without reordering the call
   * in bind would wire fields to the wrong views with no compile error.
   */
  private MineFragmentMineBinding(@NonNull ScrollView rootView, @NonNull BadgeView badge,
      @NonNull DiversityImageView divHeader, @NonNull FrameLayout flSetting,
      @NonNull Group gMember, @NonNull Group gNoMember, @NonNull Group gUser,
      @NonNull ImageView ivVipFlag, @NonNull ImageView ivVipIcon, @NonNull LinearLayout llName,
      @NonNull StatusBarView sbvView, @NonNull ShapeTextViewExt stvGold,
      @NonNull SupportTextView stvLogin, @NonNull SupportTextView stvName,
      @NonNull ShapeTextView stvRecharge, @NonNull SupportTextView stvRegister,
      @NonNull SupportTextView stvVipName, @NonNull TextView tvCollect, @NonNull TextView tvDetail,
      @NonNull TextView tvHistory, @NonNull TextView tvInvitation, @NonNull TextView tvMineBuy,
      @NonNull TextView tvService, @NonNull TextView tvSettings, @NonNull TextView tvVipTime,
      @NonNull View vLoginLine) {
    this.rootView = rootView;
    this.badge = badge;
    this.divHeader = divHeader;
    this.flSetting = flSetting;
    this.gMember = gMember;
    this.gNoMember = gNoMember;
    this.gUser = gUser;
    this.ivVipFlag = ivVipFlag;
    this.ivVipIcon = ivVipIcon;
    this.llName = llName;
    this.sbvView = sbvView;
    this.stvGold = stvGold;
    this.stvLogin = stvLogin;
    this.stvName = stvName;
    this.stvRecharge = stvRecharge;
    this.stvRegister = stvRegister;
    this.stvVipName = stvVipName;
    this.tvCollect = tvCollect;
    this.tvDetail = tvDetail;
    this.tvHistory = tvHistory;
    this.tvInvitation = tvInvitation;
    this.tvMineBuy = tvMineBuy;
    this.tvService = tvService;
    this.tvSettings = tvSettings;
    this.tvVipTime = tvVipTime;
    this.vLoginLine = vLoginLine;
  }

  /**
   * The covariant override narrows the ViewBinding return type from View to ScrollView, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams.
   * The caller must supply LayoutParams when it adds the returned root to a container.
   */
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly and a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually afterwards instead of passing attachToParent through. With
    // attachToRoot true, LayoutInflater returns the parent rather than the inflated layout root,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.mine_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of a mine_fragment_mine tree. If it is some other view, the lookups
   * fail, or, if they all pass, the ScrollView cast in the return throws ClassCastException.
   */
  @NonNull
  public static MineFragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error message names the
    // exact view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the constructor.
    // The block ends in a return, so control reaches the throw only through a break.
    missingId: {
      id = R.id.badge;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // the id. Assigning the generic result to BadgeView inserts a cast, so a view of another
      // class under this id fails with ClassCastException.
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.div_header;
      DiversityImageView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.fl_setting;
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.g_member;
      Group gMember = ViewBindings.findChildViewById(rootView, id);
      if (gMember == null) {
        break missingId;
      }

      id = R.id.g_no_member;
      Group gNoMember = ViewBindings.findChildViewById(rootView, id);
      if (gNoMember == null) {
        break missingId;
      }

      id = R.id.g_user;
      Group gUser = ViewBindings.findChildViewById(rootView, id);
      if (gUser == null) {
        break missingId;
      }

      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.sbv_view;
      StatusBarView sbvView = ViewBindings.findChildViewById(rootView, id);
      if (sbvView == null) {
        break missingId;
      }

      id = R.id.stv_gold;
      ShapeTextViewExt stvGold = ViewBindings.findChildViewById(rootView, id);
      if (stvGold == null) {
        break missingId;
      }

      id = R.id.stv_login;
      SupportTextView stvLogin = ViewBindings.findChildViewById(rootView, id);
      if (stvLogin == null) {
        break missingId;
      }

      id = R.id.stv_name;
      SupportTextView stvName = ViewBindings.findChildViewById(rootView, id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stv_recharge;
      ShapeTextView stvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (stvRecharge == null) {
        break missingId;
      }

      id = R.id.stv_register;
      SupportTextView stvRegister = ViewBindings.findChildViewById(rootView, id);
      if (stvRegister == null) {
        break missingId;
      }

      id = R.id.stv_vip_name;
      SupportTextView stvVipName = ViewBindings.findChildViewById(rootView, id);
      if (stvVipName == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tv_mine_buy;
      TextView tvMineBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBuy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.v_login_line;
      View vLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (vLoginLine == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view.
      return new MineFragmentMineBinding((ScrollView) rootView, badge, divHeader, flSetting,
          gMember, gNoMember, gUser, ivVipFlag, ivVipIcon, llName, sbvView, stvGold, stvLogin,
          stvName, stvRecharge, stvRegister, stvVipName, tvCollect, tvDetail, tvHistory,
          tvInvitation, tvMineBuy, tvService, tvSettings, tvVipTime, vLoginLine);
    }
    // Converts the numeric id to its resource name in package:type/entry form; for example, a
    // failed tv_history lookup yields a name ending in id/tv_history. The lookups run in
    // alphabetical order of id, so when several views are missing, the first one in that order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates through either inflate overload without a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
