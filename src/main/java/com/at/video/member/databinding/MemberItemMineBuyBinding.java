/*
 * Binds one item of the purchase list, a ShapeConstraintLayout root with eight required children.
 * Inflation and binding run in sequence: inflate creates the detached layout, optionally adds it
 * to a parent, and hands it to bind. bind checks the eight IDs in order and returns an instance
 * only when all eight are found. Otherwise it throws, naming the first absent ID.
 */
package com.at.video.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.member.R;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.SupportTextView;
import com.altemex.widget.shape.layout.ShapeConstraintLayout;

public final class MemberItemMineBuyBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final DiversityImageView divIcon;

  @NonNull
  public final ImageView ivSubIcon;

  @NonNull
  public final SupportTextView stv;

  @NonNull
  public final SupportTextView stvPayTime;

  @NonNull
  public final SupportTextView stvSum;

  @NonNull
  public final SupportTextView stvTag;

  @NonNull
  public final SupportTextView stvTitle;

  @NonNull
  public final TextView tvBuyStatus;

  /**
   * Only bind constructs instances, and only once every lookup found its view, so the eight public
   * fields are all non-null.
   */
  private MemberItemMineBuyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull DiversityImageView divIcon, @NonNull ImageView ivSubIcon,
      @NonNull SupportTextView stv, @NonNull SupportTextView stvPayTime,
      @NonNull SupportTextView stvSum, @NonNull SupportTextView stvTag,
      @NonNull SupportTextView stvTitle, @NonNull TextView tvBuyStatus) {
    this.rootView = rootView;
    this.divIcon = divIcon;
    this.ivSubIcon = ivSubIcon;
    this.stv = stv;
    this.stvPayTime = stvPayTime;
    this.stvSum = stvSum;
    this.stvTag = stvTag;
    this.stvTitle = stvTitle;
    this.tvBuyStatus = tvBuyStatus;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemMineBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a parent; the caller attaches it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemMineBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the next step adds the root only when attachToParent is
    // true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.member_item_mine_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemMineBuyBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Checks run div_icon, iv_sub_icon, stv, stv_pay_time, stv_sum, stv_tag, stv_title,
    // tv_buy_status; a null ends the block at once.
    missingId: {
      id = R.id.div_icon;
      DiversityImageView divIcon = ViewBindings.findChildViewById(rootView, id);
      if (divIcon == null) {
        break missingId;
      }

      id = R.id.iv_sub_icon;
      ImageView ivSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubIcon == null) {
        break missingId;
      }

      // The entry is stored in id before the search, like every other lookup, so a missing stv is
      // reported by its own name.
      id = R.id.stv;
      SupportTextView stv = ViewBindings.findChildViewById(rootView, id);
      if (stv == null) {
        break missingId;
      }

      id = R.id.stv_pay_time;
      SupportTextView stvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (stvPayTime == null) {
        break missingId;
      }

      id = R.id.stv_sum;
      SupportTextView stvSum = ViewBindings.findChildViewById(rootView, id);
      if (stvSum == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      SupportTextView stvTag = ViewBindings.findChildViewById(rootView, id);
      if (stvTag == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SupportTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_status;
      TextView tvBuyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStatus == null) {
        break missingId;
      }

      // Casting the root is deferred to this point, so a root that is not a ShapeConstraintLayout
      // throws ClassCastException only after all eight children were found.
      return new MemberItemMineBuyBinding((ShapeConstraintLayout) rootView, divIcon, ivSubIcon, stv,
          stvPayTime, stvSum, stvTag, stvTitle, tvBuyStatus);
    }
    // id is left from the failed lookup; with stv_pay_time missing, for example, the message ends
    // in id/stv_pay_time and stv_sum onward is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
