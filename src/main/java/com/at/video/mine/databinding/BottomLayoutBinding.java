/*
 * Wraps the bottom_layout view tree, holding its FrameLayout root and two TextView children so
 * callers can reach them without repeated lookups. Callers get an instance from inflate, which
 * builds the tree and hands it to bind, or they call bind directly on a tree that is already
 * inflated. bind resolves both children and throws if either is absent.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.mine.R;

public final class BottomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for it, so getRoot()
   * and flBottom are interchangeable.
   */
  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCancel;

  private BottomLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBottom,
      @NonNull TextView tvAllSelect, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.tvAllSelect = tvAllSelect;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that parent only supplies layout params, and the
    // addView below does the attaching; parent must therefore be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that after a break it names the view not found; e.g. if
    // tv_all_select exists but tv_cancel does not, the message ends in the resource name for
    // tv_cancel.
    missingId: {
      FrameLayout flBottom = (FrameLayout) rootView;

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new BottomLayoutBinding((FrameLayout) rootView, flBottom, tvAllSelect, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
