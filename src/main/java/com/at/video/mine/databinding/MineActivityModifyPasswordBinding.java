/*
 * Binds mine_activity_modify_password: three ClearEditText fields, three ImageViews and a
 * ShapeButtonExt under a LinearLayout root. Both inflate overloads finish in bind, which finds the
 * seven children in a fixed order and returns a binding only when all are present. The first
 * missing child ends binding with a NullPointerException naming its resource.
 */
package com.at.video.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.video.mine.R;
import com.altemex.widget.ClearEditText;
import com.video.module_widget.widget.ShapeButtonExt;

public final class MineActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ClearEditText and ImageView fields are paired only by the ids bind matched: cet_confirm,
   * cet_new and cet_raw, and iv_confirm_visible, iv_new_visible and iv_raw_visible. The binding
   * itself links no image to any input.
   */
  @NonNull
  public final ClearEditText cetConfirm;

  @NonNull
  public final ClearEditText cetNew;

  @NonNull
  public final ClearEditText cetRaw;

  @NonNull
  public final ImageView ivConfirmVisible;

  @NonNull
  public final ImageView ivNewVisible;

  @NonNull
  public final ImageView ivRawVisible;

  @NonNull
  public final ShapeButtonExt sbConfirm;

  private MineActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText cetConfirm, @NonNull ClearEditText cetNew,
      @NonNull ClearEditText cetRaw, @NonNull ImageView ivConfirmVisible,
      @NonNull ImageView ivNewVisible, @NonNull ImageView ivRawVisible,
      @NonNull ShapeButtonExt sbConfirm) {
    this.rootView = rootView;
    this.cetConfirm = cetConfirm;
    this.cetNew = cetNew;
    this.cetRaw = cetRaw;
    this.ivConfirmVisible = ivConfirmVisible;
    this.ivNewVisible = ivNewVisible;
    this.ivRawVisible = ivRawVisible;
    this.sbConfirm = sbConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens through addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cet_confirm, cet_new, cet_raw, iv_confirm_visible, iv_new_visible,
    // iv_raw_visible, sb_confirm; e.g. if only the three ImageViews are missing, the message names
    // iv_confirm_visible.
    missingId: {
      id = R.id.cet_confirm;
      // The generic lookup result is cast to ClearEditText on assignment, so a different view type
      // under this id throws ClassCastException rather than reaching the missing-id path.
      ClearEditText cetConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cetConfirm == null) {
        break missingId;
      }

      id = R.id.cet_new;
      ClearEditText cetNew = ViewBindings.findChildViewById(rootView, id);
      if (cetNew == null) {
        break missingId;
      }

      id = R.id.cet_raw;
      ClearEditText cetRaw = ViewBindings.findChildViewById(rootView, id);
      if (cetRaw == null) {
        break missingId;
      }

      id = R.id.iv_confirm_visible;
      ImageView ivConfirmVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmVisible == null) {
        break missingId;
      }

      id = R.id.iv_new_visible;
      ImageView ivNewVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVisible == null) {
        break missingId;
      }

      id = R.id.iv_raw_visible;
      ImageView ivRawVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivRawVisible == null) {
        break missingId;
      }

      id = R.id.sb_confirm;
      ShapeButtonExt sbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sbConfirm == null) {
        break missingId;
      }

      return new MineActivityModifyPasswordBinding((LinearLayout) rootView, cetConfirm, cetNew,
          cetRaw, ivConfirmVisible, ivNewVisible, ivRawVisible, sbConfirm);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
