/*
 * Binds the views of the mine_activity_reset_password layout to typed fields: two new-password
 * inputs, a visibility icon for each, and the confirm button. Instances come only from bind,
 * reached directly or through either inflate method. bind finds the five required views in a fixed
 * order, then either builds the binding or throws naming the first absent id.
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

public final class MineActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText cetNewOne;

  @NonNull
  public final ClearEditText cetNewTwo;

  @NonNull
  public final ImageView ivNewOneVisible;

  @NonNull
  public final ImageView ivNewTwoVisible;

  @NonNull
  public final ShapeButtonExt sbConfirm;

  /**
   * Private and called only from bind once all five views are found. The fields are set once and
   * stay fixed for the life of the binding.
   */
  private MineActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText cetNewOne, @NonNull ClearEditText cetNewTwo,
      @NonNull ImageView ivNewOneVisible, @NonNull ImageView ivNewTwoVisible,
      @NonNull ShapeButtonExt sbConfirm) {
    this.rootView = rootView;
    this.cetNewOne = cetNewOne;
    this.cetNewTwo = cetNewTwo;
    this.ivNewOneVisible = ivNewOneVisible;
    this.ivNewTwoVisible = ivNewTwoVisible;
    this.sbConfirm = sbConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not parent, comes back and can be bound. The addView
    // below attaches it only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.mine_activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that leaving the block reports the view that
      // failed. With cet_new_one and cet_new_two found but iv_new_one_visible absent, the
      // exception names iv_new_one_visible and the last two views are never searched.
      id = R.id.cet_new_one;
      ClearEditText cetNewOne = ViewBindings.findChildViewById(rootView, id);
      if (cetNewOne == null) {
        break missingId;
      }

      id = R.id.cet_new_two;
      ClearEditText cetNewTwo = ViewBindings.findChildViewById(rootView, id);
      if (cetNewTwo == null) {
        break missingId;
      }

      id = R.id.iv_new_one_visible;
      ImageView ivNewOneVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivNewOneVisible == null) {
        break missingId;
      }

      id = R.id.iv_new_two_visible;
      ImageView ivNewTwoVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTwoVisible == null) {
        break missingId;
      }

      id = R.id.sb_confirm;
      ShapeButtonExt sbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sbConfirm == null) {
        break missingId;
      }

      return new MineActivityResetPasswordBinding((LinearLayout) rootView, cetNewOne, cetNewTwo,
          ivNewOneVisible, ivNewTwoVisible, sbConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
