/*
 * Keeps references to the four text views of the member_no_gold_dialog layout. Either inflate
 * overload passes the new root to bind, which looks up each child by id and builds an object that
 * never changes. If a child is missing, bind throws NullPointerException naming the first absent
 * id, checked in declaration order.
 */
package com.at.video.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.member.R;

public final class MemberNoGoldDialogBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout must have a FrameLayout at its root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsSub;

  private MemberNoGoldDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTips, @NonNull TextView tvTipsSub) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTipsSub = tvTipsSub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberNoGoldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberNoGoldDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the dialog root, not the parent. The parent still
    // supplies layout params, and it is added to by hand only on request.
    View root = inflater.inflate(R.layout.member_no_gold_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberNoGoldDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Breaking out leaves id holding the view that was not found, for the message after the block.
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_sub;
      TextView tvTipsSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSub == null) {
        break missingId;
      }

      return new MemberNoGoldDialogBinding((FrameLayout) rootView, tvLeft, tvRight, tvTips,
          tvTipsSub);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
