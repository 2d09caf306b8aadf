/*
 * Wraps the order list item layout with three text views on a ConstraintLayout root. Inflation
 * delegates to bind, which finds stv_status, tv_date and tv_title in that order. bind throws a
 * NullPointerException naming the first absent id; otherwise the private constructor stores the
 * root and the three views in final fields.
 */
package com.at.video.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.service.R;

public final class ServiceOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain TextView, so any TextView or subclass placed under stv_status satisfies the
   * lookup; a non-TextView there throws ClassCastException in bind.
   */
  @NonNull
  public final TextView stvStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ServiceOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stvStatus,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stvStatus = stvStatus;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation returns the layout root rather than the parent because attaching is handled
   * separately, which keeps the ConstraintLayout cast in bind valid.
   */
  @NonNull
  public static ServiceOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceOrderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.stv_status;
      TextView stvStatus = ViewBindings.findChildViewById(rootView, id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ServiceOrderItemBinding((ConstraintLayout) rootView, stvStatus, tvDate, tvTitle);
    }
    // id holds whichever lookup failed. With tv_date missing, the message names tv_date and
    // tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
