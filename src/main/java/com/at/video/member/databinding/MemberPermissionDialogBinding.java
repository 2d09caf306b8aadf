/*
 * Keeps references to the cancel image, two shaped buttons and the subtitle of the
 * member_permission_dialog layout. inflate creates the layout and passes its root to bind, which
 * finds each child by id in a fixed order and stores them in final fields through the private
 * constructor. A root lacking any of these ids gets no binding: bind throws NullPointerException
 * naming the first one it could not find.
 */
package com.at.video.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.member.R;
import com.altemex.widget.SupportTextView;
import com.altemex.widget.shape.view.ShapeTextView;

public final class MemberPermissionDialogBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a differently rooted layout fails there with
   * ClassCastException.
   */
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

  /**
   * Called only from bind once all four views have been found.
   */
  private MemberPermissionDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCancel,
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
  public static MemberPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params but returns the
    // dialog root itself, which bind requires.
    View root = inflater.inflate(R.layout.member_permission_dialog, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberPermissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each failed check jumps past the return to the error path, carrying the current id.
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

      return new MemberPermissionDialogBinding((FrameLayout) rootView, ivCancel, stvBuyGold,
          stvBuyMember, tvSubtitle);
    }
    // For example, if only tv_subtitle is absent, id still holds its value here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
