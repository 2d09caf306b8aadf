/*
 * Inflates or wraps the novel_permission_dialog layout, holding its FrameLayout root, an
 * ImageView, two ShapeTextViews and a SupportTextView. inflate ends in bind, which looks up
 * iv_cancel, stv_buy_gold, stv_buy_member and tv_subtitle in that order. The first absent id stops
 * the search and is named in the thrown exception, so a returned binding has all four child fields
 * set.
 */
package com.at.video.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.novel.R;
import com.altemex.widget.SupportTextView;
import com.altemex.widget.shape.view.ShapeTextView;

public final class NovelPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ShapeTextView stvBuyGold;

  @NonNull
  public final ShapeTextView stvBuyMember;

  @NonNull
  public final SupportTextView tvSubtitle;

  private NovelPermissionDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ShapeTextView stvBuyGold, @NonNull ShapeTextView stvBuyMember,
      @NonNull SupportTextView tvSubtitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.stvBuyGold = stvBuyGold;
    this.stvBuyMember = stvBuyMember;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; parent only shapes layout params, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.novel_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelPermissionDialogBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.stv_buy_gold;
      ShapeTextView stvBuyGold = ViewBindings.findChildViewById(rootView, id);
      if (stvBuyGold == null) {
        break missingId;
      }

      id = R.id.stv_buy_member;
      ShapeTextView stvBuyMember = ViewBindings.findChildViewById(rootView, id);
      if (stvBuyMember == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      SupportTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the four lookups, so a missing child is reported
      // ahead of a wrong root type.
      return new NovelPermissionDialogBinding((FrameLayout) rootView, ivCancel, stvBuyGold,
          stvBuyMember, tvSubtitle);
    }
    // Example: if stv_buy_member is missing, id was last set to R.id.stv_buy_member, so that name
    // is reported and tv_subtitle is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
