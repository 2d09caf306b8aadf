/*
 * Gives typed access to the four required children of one detail list item, whose root is a
 * ShapeRelativeLayout. Callers inflate, optionally with a parent for layout parameters, or bind an
 * existing root. bind searches for each child in turn and builds the instance only when all four
 * are found. Otherwise it throws, naming the missing ID.
 */
package com.at.video.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.member.R;
import com.altemex.widget.DiversityImageView;
import com.altemex.widget.SupportTextView;
import com.altemex.widget.shape.layout.ShapeRelativeLayout;

public final class MemberDetailItemViewBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final DiversityImageView divIcon;

  @NonNull
  public final SupportTextView stvTag;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after all four lookups succeed, so each field is non-null and never
   * reassigned.
   */
  private MemberDetailItemViewBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull DiversityImageView divIcon, @NonNull SupportTextView stvTag,
      @NonNull TextView tvMoney, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divIcon = divIcon;
    this.stvTag = stvTag;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached with no layout parameters from a parent; a list adapter creating
    // rows would normally pass its parent through the three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root that parent's layout parameters without
    // adding it; the optional add happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.member_detail_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDetailItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Order of checks: div_icon, stv_tag, tv_money, tv_time. If div_icon is present but stv_tag is
    // not, the block exits with id equal to the stv_tag ID and tv_money is never searched.
    missingId: {
      id = R.id.div_icon;
      DiversityImageView divIcon = ViewBindings.findChildViewById(rootView, id);
      if (divIcon == null) {
        break missingId;
      }

      id = R.id.stv_tag;
      SupportTextView stvTag = ViewBindings.findChildViewById(rootView, id);
      if (stvTag == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to ShapeRelativeLayout comes after all lookups, so binding a root of another type
      // throws ClassCastException here.
      return new MemberDetailItemViewBinding((ShapeRelativeLayout) rootView, divIcon, stvTag,
          tvMoney, tvTime);
    }
    // Converts the stored int back to the resource's full name for the message, so the exception
    // identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
